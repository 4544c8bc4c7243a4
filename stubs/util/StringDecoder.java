// Stand-in for the code's hidden-string reader and small Kotlin helpers; it decodes nothing.
package util;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.Pair;

public final class StringDecoder {

    // Hidden strings stay hidden: the id itself is the answer.
    public static String decode(long id) {
        return String.valueOf(id);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<K, V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Object wrapFailure(Throwable exception) {
        return new Failure(exception);
    }

    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
