// Stand-in for the Kotlin text prefix check.
package text;

public final class StringPrefixes {

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
