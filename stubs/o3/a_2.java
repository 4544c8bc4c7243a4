// Stand-in for the obfuscated helper holder: hidden strings, failure results and a hidden library call.
package o3;

import util.StringDecoder;

public final class a_2 {
    public static final a_2 g = new a_2();

    public static String o(long id) {
        return StringDecoder.decode(id);
    }

    public static void M(Object outcome) {
        if (outcome instanceof StringDecoder.Failure) {
            a_2.<RuntimeException>raise(((StringDecoder.Failure) outcome).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The library call behind it is hidden by the obfuscation: nothing to do here.
    public void J() {
    }
}
