// Stand-in for the Firebase remote message over its Bundle.
package o6;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class s_2 {
    public final Bundle a;

    public s_2(Bundle a) {
        this.a = a;
    }

    public Map<String, String> c() {
        Map<String, String> data = new HashMap<>();
        for (String key : a.keySet()) {
            Object value = a.get(key);
            // Only google.-prefixed keys are dropped here; Firebase's getData also drops
            // gcm.-prefixed ones.
            if (value instanceof String && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
