// Stand-in for Gson under its obfuscated name: hands on to Gson.
package t6;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public final class h_2 {
    private final Gson gson = new Gson();

    public <T> T c(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String g(Object value) {
        return gson.toJson(value);
    }
}
