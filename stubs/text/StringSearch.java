// Stand-in for the Kotlin text search.
package text;

public final class StringSearch {

    public static boolean contains(String s, String part) {
        return s.contains(part);
    }
}
