// Stand-in for the string builder helper.
package androidx.activity;

public final class TextBuilder {

    public static StringBuilder of(String s) {
        return new StringBuilder(s);
    }
}
