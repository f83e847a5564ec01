package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The mobile API of the stand-in: answers {"status": {"type","code","message"}, "response": ...}. */
final class Mobile {
    private static final Pattern FILE = Pattern.compile("file_refs/(\\d+)");
    private static final Pattern CLIENT_ION = Pattern.compile("client_ion_view/(\\d+)");

    private Mobile() {
    }

    static JsonElement handle(State s, Call c, String server) {
        JsonObject user = user(s, c);
        String p = c.path;
        Matcher m;
        switch (c.method + " " + p) {
            case "GET clients": {
                JsonArray out = new JsonArray();
                for (JsonElement e : s.list("clients")) {
                    JsonObject city = e.getAsJsonObject();
                    if (city.getAsJsonArray("bundle_ids").contains(new com.google.gson.JsonPrimitive(String.valueOf(c.param("bundle_id"))))) {
                        out.add(pick(city, "id", "name", "state"));
                    }
                }
                return ok(out);
            }
            case "POST file_refs": {
                Call.Part f = c.part("uploadedfile");
                if (f == null && !c.parts.isEmpty()) f = c.parts.get(0);
                if (f == null || f.data.length == 0) return error(422, "No file uploaded", null);
                return ok(storeFile(s, f, server));
            }
            case "POST sessions/login": {
                JsonObject a = s.account(c.param("email"));
                if (a == null || !String.valueOf(c.param("password")).equals(str(a, "password"))) {
                    return error(401, "Invalid email or password", null);
                }
                if (!a.get("verified").getAsBoolean()) return error(401, Legacy.UNVERIFIED, null);
                return ok(session(a));
            }
            case "POST sessions/fb_login": {
                JsonObject fb = c.json == null || !c.json.isJsonObject() ? new JsonObject() : c.json.getAsJsonObject();
                String email = str(fb, "email");
                if (email == null || email.isEmpty()) return error(422, "Facebook user has no email", null);
                JsonObject a = s.account(email);
                if (a == null) {
                    String name = str(fb, "name") == null ? "" : str(fb, "name").trim();
                    a = Legacy.newAccount(s, email, null, name.replace(' ', '.').toLowerCase());
                    a.addProperty("firstname", name.replaceAll(" .*", ""));
                    a.addProperty("lastname", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
                }
                a.addProperty("facebook_id", str(fb, "fb_id"));
                return ok(session(a));
            }
            case "GET sessions/is_verified_user": {
                if (c.param("user_email") == null || c.param("user_email").isEmpty()) return error(422, "user_email missing", null);
                JsonObject a = s.account(c.param("user_email"));
                if (a == null) return error(404, "User not found", status("User not found"));
                return ok(status(String.valueOf(a.get("verified").getAsBoolean())));
            }
            case "POST sessions/send_verification_email": {
                if (c.param("user_email") == null || c.param("user_email").isEmpty()) return error(422, "user_email missing", null);
                JsonObject a = s.account(c.param("user_email"));
                if (a == null) return error(404, "User not found", status("User not found"));
                if (a.get("verified").getAsBoolean()) return error(422, "Email already verified", status("Email already verified"));
                a.addProperty("verification_emails_sent", a.has("verification_emails_sent") ? a.get("verification_emails_sent").getAsInt() + 1 : 1);
                return ok(status("sent"));
            }
            case "GET user_ion_view/me":
                if (user == null) return unauthorized();
                return ok(userIon(user));
            case "PATCH user_ion_view/me": {
                if (user == null) return unauthorized();
                JsonObject body = c.json == null ? null : c.json.getAsJsonObject().getAsJsonObject("user_ion_view");
                if (body == null) return error(422, "user_ion_view missing", null);
                JsonObject saves = userIon(user).getAsJsonObject("ion_save_id_map");
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (e.getValue().getAsBoolean()) saves.addProperty(e.getKey(), true);
                    else saves.remove(e.getKey());
                }
                JsonObject msg = new JsonObject();
                msg.addProperty("message", "Saved");
                return ok(msg);
            }
            default:
        }
        if (c.method.equals("GET") && (m = FILE.matcher(p)).matches()) {
            JsonObject f = s.byId("files", Integer.parseInt(m.group(1)));
            return f == null ? error(404, "File not found", null) : ok(f);
        }
        if (c.method.equals("GET") && (m = CLIENT_ION.matcher(p)).matches()) {
            JsonObject city = s.byId("clients", Integer.parseInt(m.group(1)));
            if (city == null) return error(404, "Client not found", null);
            JsonObject v = new JsonObject();
            v.addProperty("client_id", city.get("id").getAsInt());
            v.addProperty("title", city.get("name").getAsString() + " interests");
            v.addProperty("image_url", server + "/img/ion.png");
            JsonArray cats = new JsonArray();
            for (JsonElement e : s.list("ion_categories")) {
                if (e.getAsJsonObject().get("client_id").getAsInt() == city.get("id").getAsInt()) {
                    cats.add(pick(e.getAsJsonObject(), "id", "name", "description", "interests"));
                }
            }
            v.add("categories", cats);
            return ok(v);
        }
        return null;
    }

    /** Stores an uploaded part as a file served under /files/{id}; returns its FileRef JSON. */
    static JsonObject storeFile(State s, Call.Part part, String server) {
        int id = s.nextId("files");
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        String name = part.fileName == null ? "file" + id : part.fileName;
        f.addProperty("url", server + "/files/" + id + "/" + name);
        f.addProperty("content_type", part.contentType == null ? "application/octet-stream" : part.contentType);
        f.addProperty("filename", name);
        s.list("files").add(f);
        s.fileData.put(id, part.data);
        return pick(f, "id", "url", "content_type", "filename");
    }

    /** The account of the call's API key: query api_key, else an Authorization / api-key header. */
    static JsonObject user(State s, Call c) {
        String key = c.query.get("api_key");
        if (key == null || key.isEmpty()) key = c.header("Api-Key");
        if (key == null || key.isEmpty()) key = c.header("X-Api-Key");
        if ((key == null || key.isEmpty()) && c.header("Authorization") != null) {
            key = c.header("Authorization").replaceFirst("^(Bearer|Token)\\s+(token=)?", "").replace("\"", "");
        }
        return s.accountByKey(key);
    }

    private static JsonObject userIon(JsonObject user) {
        if (!user.has("ion_save_id_map")) user.add("ion_save_id_map", new JsonObject());
        return pick(user, "ion_save_id_map");
    }

    private static JsonObject session(JsonObject a) {
        if (str(a, "api_key") == null || str(a, "api_key").isEmpty()) {
            a.addProperty("api_key", UUID.randomUUID().toString().replace("-", ""));
        }
        return pick(a, "api_key", "email");
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject status(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("status", text);
        return o;
    }

    private static JsonObject unauthorized() { return error(401, "Unauthorized", null); }

    static JsonObject ok(JsonElement response) { return envelope("success", 200, "OK", response); }

    static JsonObject error(int code, String message, JsonElement response) { return envelope("error", code, message, response); }

    private static JsonObject envelope(String type, int code, String message, JsonElement response) {
        JsonObject st = new JsonObject();
        st.addProperty("type", type);
        st.addProperty("code", code);
        st.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("status", st);
        o.add("response", response);
        return o;
    }
}
