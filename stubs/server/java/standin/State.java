package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's in-memory data, loaded from seed.json: named arrays of JSON objects
 * (clients, widgets, request_types, categories, order_relations, accounts, requests,
 * notifications, ion_categories, files). Tests read it through ApiStandIn.shared().state().
 */
public final class State {
    public final JsonObject db;
    final Map<Integer, byte[]> fileData = new HashMap<>();

    State(JsonObject db) { this.db = db; }

    public JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The object of list name whose field key equals value (compared as strings, case-insensitive), or null. */
    public JsonObject find(String name, String key, Object value) {
        if (value == null) return null;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && !o.get(key).isJsonArray()
                    && o.get(key).getAsString().equalsIgnoreCase(String.valueOf(value))) return o;
        }
        return null;
    }

    public JsonObject byId(String name, int id) { return find(name, "id", id); }

    public JsonObject account(String email) { return find("accounts", "email", email); }

    public JsonObject request(int id) { return byId("requests", id); }

    /** The account holding this API key; null for a missing or empty key. */
    public JsonObject accountByKey(String key) {
        return key == null || key.isEmpty() ? null : find("accounts", "api_key", key);
    }

    int nextId(String name) {
        int max = 0;
        for (JsonElement e : list(name)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    public byte[] fileBytes(int id) { return fileData.get(id); }
}
