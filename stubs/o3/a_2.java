// Stand-in for the obfuscated helper holder: hidden strings and a hidden library call.
package o3;

import util.StringDecoder;

public final class a_2 {
    public static final a_2 g = new a_2();

    public static String o(long id) {
        return StringDecoder.decode(id);
    }

    // The library call behind it is hidden by the obfuscation: nothing to do here.
    public void J() {
    }
}
