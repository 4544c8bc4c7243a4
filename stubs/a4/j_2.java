// Stand-in for the Google Play services task completion source.
package a4;

public final class j_2<T> {
    public final i_2<T> a = new i_2<>();

    /**
     * A second call overwrites here, while Play services throws.
     */
    public void b(T result) {
        a.complete(result, null);
    }
}
