// Stand-in for the code's hidden-string reader; it decodes nothing.
package util;

public final class StringDecoder {

    // Hidden strings stay hidden: the id itself is the answer.
    public static String decode(long id) {
        return String.valueOf(id);
    }
}
