// Stand-in for the Kotlin runtime's not-null assertion.
package s7;

public final class g_2 {

    public static void c(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
