// Part of the backend stand-in (stubs/server): small helpers to read and build Gson JSON records.
package stubserver;

import java.util.Collection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class J {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private J() {
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return "true".equals(v) || "1".equals(v);
    }

    /** True when the field's text equals the value's text (ids may be stored as 3, 3.0 or "3"). */
    static boolean eq(JsonObject o, String k, Object v) {
        String a = s(o, k);
        if (a == null || v == null) {
            return a == null && v == null;
        }
        String b = String.valueOf(v);
        if (a.equals(b)) {
            return true;
        }
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static JsonElement tree(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return GSON.toJsonTree(v);
    }

    /** Builds an object from key, value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) {
            if (kv[n + 1] != null) {
                o.add((String) kv[n], tree(kv[n + 1]));
            }
        }
        return o;
    }

    /** Sets key, value pairs on an existing record (null removes the key). */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int n = 0; n + 1 < kv.length; n += 2) {
            if (kv[n + 1] == null) {
                o.remove((String) kv[n]);
            } else {
                o.add((String) kv[n], tree(kv[n + 1]));
            }
        }
        return o;
    }

    /** A copy of the named fields that the record has. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k).deepCopy());
            }
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object v : items) {
            a.add(tree(v));
        }
        return a;
    }

    /** Splits a comma-joined URL field into a list (empty for null or ""). */
    static JsonArray split(String csv) {
        JsonArray a = new JsonArray();
        if (csv != null) {
            for (String p : csv.split(",")) {
                if (!p.trim().isEmpty()) {
                    a.add(p.trim());
                }
            }
        }
        return a;
    }
}
