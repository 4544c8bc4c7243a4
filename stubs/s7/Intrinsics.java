// Stand-in for the Kotlin runtime's null and equality checks.
package s7;

public final class Intrinsics {

    public static boolean a(Object first, Object second) {
        return runtime.Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
