// Stand-in for the coroutine scope (a marker).
package a8;

public interface y_2 {
}
