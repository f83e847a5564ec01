package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The stand-in's legacy calls on requests, comments, notifications and devices. */
final class Requests {
    private static final String[] ITEM = {"id", "title", "description", "address", "zipcode", "status", "image", "lat", "lon", "date_created"};

    private Requests() {
    }

    static JsonElement handle(State s, Call c, JsonObject user, String server) {
        int uid = user == null ? 0 : Legacy.id(user);
        JsonObject r = s.request(c.intParam("request_id", -1));
        switch (c.path) {
            case "requests_list": {
                JsonObject city = Legacy.city(s, c);
                if (city == null) return Legacy.fail(404, "Unknown client");
                double lat = num(c.param("lat"), city.get("lat").getAsDouble());
                double lon = num(c.param("lon"), city.get("lon").getAsDouble());
                String status = c.param("status");
                int type = c.intParam("request_type_id", 0);
                boolean mine = "1".equals(c.param("my_requests"));
                if (mine && user == null) return Legacy.fail(401, "Please sign in");
                long after = Legacy.day(c.param("after"), Long.MIN_VALUE), before = Legacy.day(c.param("before"), Long.MAX_VALUE - 86400) + 86400;
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject q : Legacy.of(s, "requests", city)) {
                    String st = q.get("status").getAsString();
                    long date = q.get("date_created").getAsLong();
                    if (status != null && !status.isEmpty() && !(status.equals("open") ? !st.equals("completed")
                            : status.equals("closed") ? st.equals("completed") : st.equalsIgnoreCase(status))) continue;
                    if (type > 0 && q.get("request_type_id").getAsInt() != type) continue;
                    if (mine && q.get("user_id").getAsInt() != uid) continue;
                    if (date < after || date >= before) continue;
                    if (!visibleTo(q, uid)) continue;
                    out.add(q);
                }
                out.sort(Legacy.byDistance(lat, lon));
                return list(out, c);
            }
            case "user_requests_followed":
            case "user_requests_commented": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject q : Legacy.objects(s.list("requests"))) {
                    boolean hit = c.path.endsWith("followed") ? q.getAsJsonArray("followers").contains(new JsonPrimitive(uid)) : Legacy.commentedBy(q, uid);
                    if (hit && visibleTo(q, uid)) out.add(q);
                }
                out.sort(Comparator.comparingLong((JsonObject q) -> q.get("date_created").getAsLong()).reversed());
                return list(out, c);
            }
            case "request_view":
                // An anonymous submitter holds the number of a private request that has no owner.
                if (r == null || !visibleTo(r, uid) && (uid != 0 || r.get("user_id").getAsInt() != 0)) return Legacy.fail(404, "Request not found");
                return Legacy.ok("request", view(r, uid, server));
            case "request_create":
                return create(s, c, user, server);
            case "request_follow": {
                if (r == null || !visibleTo(r, uid)) return Legacy.fail(404, "Request not found");
                JsonArray f = r.getAsJsonArray("followers");
                if (!f.remove(new JsonPrimitive(uid))) f.add(uid);
                return Legacy.ok("request", view(r, uid, server));
            }
            case "request_flag": {
                if (r == null || !visibleTo(r, uid)) return Legacy.fail(404, "Request not found");
                String kind = String.valueOf(c.param("flag"));
                boolean owner = r.get("user_id").getAsInt() == uid;
                if (kind.equals("inappropriate")) {
                    if (owner) return Legacy.fail(422, "You cannot flag your own request");
                    JsonArray by = r.getAsJsonArray("flagged_by");
                    if (!by.contains(new JsonPrimitive(uid))) by.add(uid);
                } else if (kind.equals("completed")) {
                    if (!r.get("allow_citizen_closure").getAsBoolean() && !owner) return Legacy.fail(403, "This request cannot be closed by residents");
                    if (r.get("status").getAsString().equals("completed")) return Legacy.fail(422, "This request is already completed");
                    r.addProperty("status", "completed");
                    String reason = c.param("reason");
                    addUpdate(s, r, user, "completed", reason == null || reason.isEmpty() ? "Marked completed" : "Marked completed: " + reason, new JsonArray(), server);
                } else if (kind.equals("private")) {
                    if (!r.get("allow_residents_to_mark_private").getAsBoolean() && !owner) return Legacy.fail(403, "This request cannot be made private");
                    r.addProperty("is_visible", false);
                } else {
                    return Legacy.fail(422, "Unknown flag type");
                }
                return Legacy.ok("request", view(r, uid, server));
            }
            case "comment_add": {
                if (r == null || !visibleTo(r, uid)) return Legacy.fail(404, "Request not found");
                String text = c.param("comment");
                if (text == null || text.trim().isEmpty()) return Legacy.fail(422, "Please enter a comment");
                addUpdate(s, r, user, null, text, attachments(s, c.param("file_ref_ids")), server);
                return Legacy.ok(new JsonObject());
            }
            case "notifications_list": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject n : Legacy.objects(s.list("notifications"))) if (n.get("user_id").getAsInt() == uid) out.add(n);
                out.sort(Comparator.comparingLong((JsonObject n) -> n.get("date_created").getAsLong()).reversed());
                JsonArray a = new JsonArray();
                for (JsonObject n : page(out, c)) {
                    a.add(Legacy.wrap("notification", Mobile.pick(n, "id", "type_id", "title", "message", "route_url", "is_read", "date_created")));
                }
                return Legacy.ok("notifications", a);
            }
            case "device_register": {
                String token = c.param("device_token");
                if (token == null || token.isEmpty()) return Legacy.fail(422, "Missing device token");
                s.list("devices").remove(s.find("devices", "token", c.param("old_device_token")));
                JsonObject d = s.find("devices", "token", token);
                if (d == null) {
                    d = new JsonObject();
                    s.list("devices").add(d);
                }
                d.addProperty("token", token);
                d.addProperty("user_id", uid);
                d.addProperty("client_id", c.intParam("client_id", 0));
                d.addProperty("device", c.param("device"));
                return Legacy.ok(new JsonObject());
            }
            default:
                return null;
        }
    }

    private static JsonElement create(State s, Call c, JsonObject user, String server) {
        JsonObject city = Legacy.city(s, c);
        JsonObject type = s.byId("request_types", c.intParam("request_type_id", 0));
        if (city == null || type == null || type.get("client_id").getAsInt() != Legacy.id(city)) return Legacy.fail(422, "Please choose a request type");
        if (user == null && type.get("allow_anonymous").getAsInt() != 1) return Legacy.fail(401, "Please sign in to submit this request");
        String address = c.param("address");
        double lat = num(c.param("lat"), 0), lon = num(c.param("lon"), 0);
        if (type.get("address_required").getAsBoolean() && (address == null || address.isEmpty()) && lat == 0 && lon == 0) {
            return Legacy.fail(422, "Please choose a location");
        }
        JsonObject answers = c.param("custom_fields") == null || c.param("custom_fields").isEmpty() ? new JsonObject()
                : JsonParser.parseString(c.param("custom_fields")).getAsJsonObject();
        JsonArray fields = new JsonArray();
        int order = 0;
        for (JsonObject f : Legacy.objects(type.getAsJsonArray("custom_fields"))) {
            JsonElement a = answers.get(f.get("id").getAsString());
            String value = a == null || a.isJsonNull() ? "" : a.getAsString();
            if (value.isEmpty() && f.get("is_required").getAsBoolean()) return Legacy.fail(422, "Please answer: " + f.get("name").getAsString());
            if (value.isEmpty()) continue;
            JsonObject v = Mobile.pick(f, "id", "name", "type", "is_public");
            v.addProperty("value", value);
            v.addProperty("order", ++order);
            fields.add(v);
        }
        JsonObject r = new JsonObject();
        int id = s.nextId("requests");
        r.addProperty("id", id);
        r.addProperty("client_id", Legacy.id(city));
        r.addProperty("request_type_id", Legacy.id(type));
        r.addProperty("title", type.get("name").getAsString());
        r.addProperty("status", "submitted");
        r.addProperty("description", c.param("description") == null ? "" : c.param("description"));
        r.addProperty("address", address == null ? "" : address);
        r.addProperty("location", city.get("name").getAsString() + ", " + city.get("state").getAsString());
        r.addProperty("zipcode", c.param("zipcode") == null ? "" : c.param("zipcode"));
        r.addProperty("lat", lat);
        r.addProperty("lon", lon);
        JsonArray files = attachments(s, c.param("file_ref_ids"));
        r.add("image", files.size() == 0 ? null : files.get(0).getAsJsonObject().get("url"));
        r.addProperty("date_created", System.currentTimeMillis() / 1000);
        r.addProperty("user_id", user == null ? 0 : Legacy.id(user));
        r.addProperty("user", user == null ? "Anonymous" : name(user));
        boolean isPrivate = "1".equals(c.param("is_private")) || "true".equals(c.param("is_private")) || type.get("force_private").getAsInt() == 1;
        r.addProperty("is_visible", !isPrivate);
        r.addProperty("allow_citizen_closure", false);
        r.addProperty("allow_residents_to_mark_private", false);
        r.addProperty("display_foreign_id", false);
        r.add("custom_fields", fields);
        r.add("attachments", files);
        r.add("status_updates", new JsonArray());
        r.add("followers", new JsonArray());
        r.add("flagged_by", new JsonArray());
        s.list("requests").add(r);
        addUpdate(s, r, user, "submitted", null, new JsonArray(), server);
        return Legacy.ok("request_id", new JsonPrimitive(id));
    }

    /** Adds a status change (status set) or a comment (status null) and notifies the owner and followers but the actor. */
    private static void addUpdate(State s, JsonObject r, JsonObject actor, String status, String comment, JsonArray files, String server) {
        int uid = actor == null ? 0 : Legacy.id(actor);
        JsonObject u = new JsonObject();
        u.addProperty("id", r.getAsJsonArray("status_updates").size() + 1 + Legacy.id(r) * 1000);
        u.addProperty("status", status);
        u.addProperty("comment", comment);
        u.addProperty("user", actor == null ? "Anonymous" : name(actor));
        u.addProperty("user_id", uid);
        u.addProperty("date_created", System.currentTimeMillis() / 1000);
        u.add("attachments", files);
        r.getAsJsonArray("status_updates").add(u);
        List<Integer> notify = new ArrayList<>();
        notify.add(r.get("user_id").getAsInt());
        for (JsonElement f : r.getAsJsonArray("followers")) notify.add(f.getAsInt());
        for (int to : notify.stream().distinct().toArray(Integer[]::new)) {
            if (to == uid || to == 0 || (status != null && status.equals("submitted"))) continue;
            JsonObject n = new JsonObject();
            n.addProperty("id", s.nextId("notifications"));
            n.addProperty("user_id", to);
            n.addProperty("type_id", status == null ? 1 : 2);
            n.addProperty("title", status == null ? "New comment on " + r.get("title").getAsString() : r.get("title").getAsString() + " is now " + status);
            n.addProperty("message", comment);
            n.addProperty("route_url", server + "/request/" + Legacy.id(r));
            n.addProperty("is_read", false);
            n.addProperty("date_created", System.currentTimeMillis() / 1000);
            s.list("notifications").add(n);
        }
    }

    /** The request as the caller sees it (RequestView JSON). */
    static JsonObject view(JsonObject r, int uid, String server) {
        int id = Legacy.id(r);
        boolean owner = uid != 0 && r.get("user_id").getAsInt() == uid;
        JsonObject v = Mobile.pick(r, "title", "description", "address", "location", "zipcode", "lat", "lon", "user", "date_created",
                "allow_citizen_closure", "is_visible", "allow_residents_to_mark_private", "display_foreign_id");
        v.addProperty("request_id", id);
        v.add("request_status", r.get("status"));
        v.addProperty("url_title", r.get("title").getAsString() + " - #" + id);
        v.addProperty("request_url", server + "/request/" + id);
        v.addProperty("follower_count", r.getAsJsonArray("followers").size());
        v.addProperty("is_user_request", owner);
        v.addProperty("is_user_flagged", r.getAsJsonArray("flagged_by").contains(new JsonPrimitive(uid)));
        v.addProperty("is_user_following", r.getAsJsonArray("followers").contains(new JsonPrimitive(uid)));
        v.add("attachments", wrapAttachments(r.getAsJsonArray("attachments")));
        JsonArray fields = new JsonArray();
        for (JsonObject f : Legacy.objects(r.getAsJsonArray("custom_fields"))) {
            if (owner || f.get("is_public").getAsInt() == 1) fields.add(Legacy.wrap("custom_field", f));
        }
        v.add("custom_fields", fields);
        JsonArray updates = new JsonArray();
        for (JsonObject u : Legacy.objects(r.getAsJsonArray("status_updates"))) {
            JsonObject copy = Mobile.pick(u, "status", "comment", "user", "date_created");
            copy.add("attachments", wrapAttachments(u.getAsJsonArray("attachments")));
            updates.add(Legacy.wrap("status_update", copy));
        }
        v.add("status_updates", updates);
        return v;
    }

    private static JsonArray wrapAttachments(JsonArray files) {
        JsonArray out = new JsonArray();
        for (JsonObject f : Legacy.objects(files)) out.add(Legacy.wrap("attachment", f));
        return out;
    }

    /** Attachments for the uploaded files named by a comma-separated id list; unknown ids are skipped. */
    private static JsonArray attachments(State s, String ids) {
        JsonArray out = new JsonArray();
        if (ids == null) return out;
        for (String id : ids.split("[,\\s]+")) {
            if (!id.matches("\\d+")) continue;
            JsonObject f = s.byId("files", Integer.parseInt(id));
            if (f == null) continue;
            JsonObject a = new JsonObject();
            a.add("url", f.get("url"));
            a.add("url_large", f.get("url"));
            a.add("content_type", f.get("content_type"));
            out.add(a);
        }
        return out;
    }

    private static JsonObject list(List<JsonObject> all, Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject q : page(all, c)) {
            JsonObject item = Mobile.pick(q, ITEM);
            int comments = 0;
            for (JsonObject u : Legacy.objects(q.getAsJsonArray("status_updates"))) if (u.get("status").isJsonNull()) comments++;
            item.addProperty("count_comments", comments);
            item.addProperty("count_followers", q.getAsJsonArray("followers").size());
            a.add(Legacy.wrap("request", item));
        }
        return Legacy.ok("requests", a);
    }

    /** Page number page (from 0) of limit entries (default 10); all entries when neither is given. */
    private static List<JsonObject> page(List<JsonObject> all, Call c) {
        if (c.param("page") == null && c.param("limit") == null) return all;
        int limit = Math.max(1, c.intParam("limit", 10)), from = Math.max(0, c.intParam("page", 0)) * limit;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + limit));
    }

    private static boolean visibleTo(JsonObject r, int uid) {
        return r.get("is_visible").getAsBoolean() || (uid != 0 && r.get("user_id").getAsInt() == uid);
    }

    private static String name(JsonObject a) {
        String first = Mobile.str(a, "firstname"), last = Mobile.str(a, "lastname");
        if (first == null || first.isEmpty()) return Mobile.str(a, "username");
        return first + (last == null || last.isEmpty() ? "" : " " + last.charAt(0) + ".");
    }

    private static double num(String v, double fallback) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
