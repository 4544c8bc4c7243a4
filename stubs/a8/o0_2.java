// Stand-in for the continuation interceptor: no dispatcher here, so the continuation is its own.
package a8;

import l7.d_2;

public final class o0_2 {

    public static <T> d_2<T> w(d_2<T> continuation) {
        return continuation;
    }
}
