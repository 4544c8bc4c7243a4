// Stand-in for the Kotlin coroutine context: answers the element under a key, or null.
package l7;

public interface f_2 {
    b_2 b(Object key);

    interface b_2 {
    }
}
