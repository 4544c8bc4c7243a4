// Stand-in for the Kotlin coroutine continuation.
package l7;

public interface d_2<T> {
    void resumeWith(Object result);
}
