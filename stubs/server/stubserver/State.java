// Part of the backend stand-in (stubs/server): the in-memory state, loaded from the class-path seed /seed.json.
package stubserver;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Tables are the seed's top-level arrays of records (users, orders, sites, posts, ...); their
 * field names are the app's model field names, so handlers hand records (or picks of them) back
 * as they are. Other top-level values are settings (e.g. appVersion). "${BASE}" in any seed string
 * becomes this server's base URL, so seeded image URLs are served by the server itself.
 * Tokens, the login secretStr per token, issued SMS codes and uploaded files live beside them.
 */
final class State {

    final String base;
    final JsonObject db;
    /** rememberToken -> user id. */
    final Map<String, Integer> tokens = new HashMap<>();
    /** rememberToken -> the secretStr of the last login with it (AES key of the session). */
    final Map<String, String> secrets = new HashMap<>();
    /** phone -> the last SMS code issued to it. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** file name -> uploaded bytes, served back under base + "files/" + name. */
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    State(String base) {
        this.base = base;
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not on the class path");
            }
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        fillBase(db);
        for (JsonObject u : rows("users")) {
            String token = J.s(u, "rememberToken");
            if (token != null && !token.isEmpty()) {
                tokens.put(token, J.i(u, "id"));
            }
        }
    }

    private JsonElement fillBase(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(fillBase(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int n = 0; n < a.size(); n++) {
                a.set(n, fillBase(a.get(n)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("${BASE}")) {
            return new JsonPrimitive(e.getAsString().replace("${BASE}", base));
        }
        return e;
    }

    int setting(String key) {
        return J.i(db, key);
    }

    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Records whose fields equal the given key, value pairs. */
    List<JsonObject> where(String name, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(name)) {
            boolean ok = true;
            for (int n = 0; n + 1 < kv.length && ok; n += 2) {
                ok = J.eq(o, (String) kv[n], kv[n + 1]);
            }
            if (ok) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String name, Object... kv) {
        List<JsonObject> l = where(name, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject find(String name, long id) {
        return first(name, "id", id);
    }

    /** Appends the record, giving it the next id when it has none. */
    JsonObject insert(String name, JsonObject rec) {
        if (!rec.has("id") || J.i(rec, "id") == 0) {
            int max = 0;
            for (JsonObject o : rows(name)) {
                max = Math.max(max, J.i(o, "id"));
            }
            rec.addProperty("id", max + 1);
        }
        table(name).add(rec);
        return rec;
    }

    void delete(String name, JsonObject rec) {
        table(name).remove(rec);
    }

    JsonObject user(long id) {
        return find("users", id);
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    /** Issues a new rememberToken for the user and remembers the session's secretStr. */
    String issueToken(JsonObject user, String secretStr) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, J.i(user, "id"));
        secrets.put(token, secretStr);
        user.addProperty("rememberToken", token);
        return token;
    }

    /** The AES secret of the session behind this user's current token. */
    String secretOf(JsonObject user) {
        return secrets.get(J.s(user, "rememberToken"));
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
