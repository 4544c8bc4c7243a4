// Stand-in for the obfuscated string builder helper.
package androidx.activity;

public final class f_2 {

    public static StringBuilder e(String s) {
        return TextBuilder.of(s);
    }
}
