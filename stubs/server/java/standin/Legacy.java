package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/** The legacy API of the stand-in: answers {"response": {"status": {"type","code","message"}, ...}}. */
final class Legacy {
    static final String UNVERIFIED = "Your email is not verified. Please check inbox.";

    private Legacy() {
    }

    static JsonElement handle(State s, Call c, String server) {
        String key = c.query.get("api_key");
        JsonObject user = s.accountByKey(key);
        boolean open = c.path.equals("user_login") || c.path.equals("user_register") || c.path.equals("user_password_reset");
        if (!open && key != null && !key.isEmpty() && user == null) return fail(401, "Invalid API key");
        switch (c.path) {
            case "widgets_list": {
                JsonObject city = city(s, c);
                if (city == null) return fail(404, "Unknown client");
                JsonArray out = new JsonArray();
                for (JsonObject w : of(s, "widgets", city)) out.add(wrap("widget", w));
                return ok("widgets", out);
            }
            case "requesttypes_list": {
                JsonObject city = city(s, c);
                if (city == null) return fail(404, "Unknown client");
                JsonObject body = new JsonObject();
                body.add("request_types", wrapAll("request_type", of(s, "request_types", city)));
                body.add("categories", wrapAll("category", of(s, "categories", city)));
                body.add("order_relations", wrapAll("order_relation", of(s, "order_relations", city)));
                return ok(body);
            }
            case "user_login": {
                JsonObject a = s.account(c.param("email"));
                if (a == null || !String.valueOf(c.param("password")).equals(Mobile.str(a, "password"))) {
                    return fail(401, "Invalid email or password");
                }
                if (!a.get("verified").getAsBoolean()) return fail(401, UNVERIFIED);
                return ok("api_key", new JsonPrimitive(a.get("api_key").getAsString()));
            }
            case "user_register": {
                String email = c.param("email"), password = c.param("password"), name = c.param("username");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(422, "Please enter a valid email address");
                if (password == null || password.length() < 6) return fail(422, "Password must be at least 6 characters");
                if (s.account(email) != null) return fail(409, "An account with this email already exists");
                JsonObject a = newAccount(s, email, password, name);
                a.addProperty("verified", false); // until the user follows the verification e-mail
                return ok("api_key", new JsonPrimitive(a.get("api_key").getAsString()));
            }
            case "user_password_reset": {
                JsonObject a = s.account(c.param("email"));
                if (a == null) return fail(404, "No account with this email");
                a.addProperty("password_resets", a.has("password_resets") ? a.get("password_resets").getAsInt() + 1 : 1);
                return ok(new JsonObject());
            }
            default:
        }
        // The rest of the users' calls need a signed-in caller.
        if (user == null && (c.path.startsWith("user_") || c.path.startsWith("notifications_")
                || c.path.equals("request_follow") || c.path.equals("request_flag") || c.path.equals("comment_add"))) {
            return fail(401, "Please sign in");
        }
        switch (c.path) {
            case "user_view": {
                JsonObject v = Mobile.pick(user, "email", "username", "image", "firstname", "lastname", "home_address",
                        "work_address", "phone", "timezone", "email_settings", "push_settings");
                int uid = id(user);
                int own = 0, commented = 0, followed = 0;
                for (JsonObject r : objects(s.list("requests"))) {
                    if (r.get("user_id").getAsInt() == uid) own++;
                    if (commentedBy(r, uid)) commented++;
                    if (r.getAsJsonArray("followers").contains(new JsonPrimitive(uid))) followed++;
                }
                v.addProperty("request_count", own);
                v.addProperty("request_commented_on_public_count", commented);
                v.addProperty("follow_count", followed);
                return ok(v);
            }
            case "user_update": {
                String email = c.param("email");
                if (email != null && !email.isEmpty() && !email.equalsIgnoreCase(user.get("email").getAsString())) {
                    if (s.account(email) != null) return fail(409, "An account with this email already exists");
                    user.addProperty("email", email);
                }
                for (String k : new String[]{"username", "firstname", "lastname", "phone", "timezone"}) {
                    if (c.param(k) != null) user.addProperty(k, c.param(k));
                }
                String json = c.param("jsonData");
                if (json != null && !json.isEmpty()) {
                    JsonObject settings;
                    try {
                        settings = JsonParser.parseString(json).getAsJsonObject();
                    } catch (RuntimeException e) {
                        return fail(422, "Malformed settings");
                    }
                    for (String group : new String[]{"email_settings", "push_settings"}) {
                        if (!settings.has(group)) continue;
                        for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject(group).entrySet()) {
                            JsonElement v = e.getValue();
                            boolean on = v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : v.getAsInt() == 1;
                            user.getAsJsonObject(group).addProperty(e.getKey(), on ? 1 : 0);
                        }
                    }
                }
                return ok(new JsonObject());
            }
            case "user_password_update": {
                if (!String.valueOf(c.param("old_password")).equals(Mobile.str(user, "password"))) return fail(422, "The old password is not correct");
                String pw = c.param("new_password");
                if (pw == null || !pw.equals(c.param("new_password_confirm"))) return fail(422, "The new passwords do not match");
                if (pw.length() < 6) return fail(422, "Password must be at least 6 characters");
                user.addProperty("password", pw);
                return ok(new JsonObject());
            }
            case "user_delete":
                s.list("accounts").remove(user);
                return ok(new JsonObject());
            default:
                return Requests.handle(s, c, user, server);
        }
    }

    static JsonObject newAccount(State s, String email, String password, String username) {
        JsonObject a = new JsonObject();
        a.addProperty("id", s.nextId("accounts"));
        a.addProperty("email", email);
        a.addProperty("password", password);
        a.addProperty("verified", true);
        a.addProperty("api_key", UUID.randomUUID().toString().replace("-", ""));
        a.addProperty("username", username);
        for (String k : new String[]{"firstname", "lastname", "phone", "home_address", "work_address"}) a.addProperty(k, "");
        a.addProperty("timezone", "America/New_York");
        a.add("image", null);
        JsonObject off = new JsonObject();
        for (String k : new String[]{"requests_all_changes", "requests_only_completed", "requests_comments"}) off.addProperty(k, 0);
        a.add("email_settings", off);
        a.add("push_settings", off.deepCopy());
        a.add("ion_save_id_map", new JsonObject());
        s.list("accounts").add(a);
        return a;
    }

    /** The city of the call's client_id, else the first city serving its bundle_id. */
    static JsonObject city(State s, Call c) {
        JsonObject city = s.byId("clients", c.intParam("client_id", 0));
        if (city != null || c.param("client_id") != null) return city;
        for (JsonObject o : objects(s.list("clients"))) {
            if (o.getAsJsonArray("bundle_ids").contains(new JsonPrimitive(String.valueOf(c.param("bundle_id"))))) return o;
        }
        return null;
    }

    /** The entries of a list that belong to the client. */
    static List<JsonObject> of(State s, String list, JsonObject city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(s.list(list))) if (o.get("client_id").getAsInt() == id(city)) out.add(o);
        return out;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean commentedBy(JsonObject r, int uid) {
        for (JsonObject u : objects(r.getAsJsonArray("status_updates"))) {
            if (u.get("user_id").getAsInt() == uid && u.has("comment") && !u.get("comment").isJsonNull() && u.get("status").isJsonNull()) return true;
        }
        return false;
    }

    static int id(JsonObject o) { return o.get("id").getAsInt(); }

    /** {name: o} */
    static JsonObject wrap(String name, JsonObject o) {
        JsonObject w = new JsonObject();
        w.add(name, o);
        return w;
    }

    static JsonArray wrapAll(String name, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(wrap(name, o));
        return out;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        return ok(body);
    }

    static JsonObject ok(JsonObject body) { return envelope(body, "success", 200, "OK"); }

    static JsonObject fail(int code, String message) { return envelope(new JsonObject(), "error", code, message); }

    private static JsonObject envelope(JsonObject body, String type, int code, String message) {
        JsonObject st = new JsonObject();
        st.addProperty("type", type);
        st.addProperty("code", code);
        st.addProperty("message", message);
        body.add("status", st);
        return wrap("response", body);
    }

    /** Seconds since the epoch of a yyyy-MM-dd date (UTC), or fallback when absent or malformed. */
    static long day(String date, long fallback) {
        if (date == null || date.isEmpty()) return fallback;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return fallback;
        }
    }

    static Comparator<JsonObject> byDistance(double lat, double lon) {
        return Comparator.comparingDouble(r -> Math.pow(r.get("lat").getAsDouble() - lat, 2)
                + Math.pow((r.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat)), 2));
    }
}
