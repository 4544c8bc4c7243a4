// Stand-in for the Kotlin runtime's null-safe equality.
package runtime;

public final class Intrinsics {

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
