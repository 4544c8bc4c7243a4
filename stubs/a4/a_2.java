// Stand-in for the Google Play services task continuation.
package a4;

public interface a_2 {
    Object b(i_2 task);
}
