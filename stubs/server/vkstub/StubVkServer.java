/*
 * Unlike the real service, it answers over plain HTTP on the loopback address, and its changes
 * last only as long as the process. Any path that is neither /authorize nor /method/ gets the
 * placeholder picture, not just the picture URLs it hands out.
 */
package vkstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the social network's HTTP API server, which can't be had here. It keeps its state in
 * memory, loaded from data.json beside it, and answers the methods the app calls
 * (POST /method/NAME, form fields plus access_token and v) in the API's envelope
 * ({"response":...} or {"error":{...}}), changing the state so that the next call shows the result.
 * It also serves a placeholder image for every picture URL it hands out (/img/..., /captcha.png).
 * Run on its own: see the README.
 */
public final class StubVkServer extends Dispatcher {
    static final int CHAT_PEER = 2_000_000_000;

    private final MockWebServer server = new MockWebServer();
    private final JsonObject state;
    private final Set<String> solvedCaptchas = new LinkedHashSet<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private String base;

    public StubVkServer() {
        state = JsonParser.parseReader(new InputStreamReader(
                StubVkServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject extra = state.getAsJsonObject("extra_friends");
        for (int i = 0; i < extra.get("count").getAsInt(); i++) {
            long id = extra.get("first_id").getAsLong() + i;
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("first_name", "Friend");
            u.addProperty("last_name", String.valueOf(i + 1));
            u.addProperty("sex", 1 + i % 2);
            u.addProperty("photo_50", "/img/user" + id + ".png");
            state.getAsJsonArray("users").add(u);
            account(1).getAsJsonArray("friends").add(id);
        }
        JsonObject photos = state.getAsJsonObject("extra_photos");
        for (int i = 0; i < photos.get("count").getAsInt(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", photos.get("first_id").getAsLong() + i);
            p.addProperty("owner_id", photos.get("owner_id").getAsLong());
            p.addProperty("album_id", photos.get("album_id").getAsLong());
            p.addProperty("date", 1691000000L + i);
            state.getAsJsonArray("photos").add(p);
        }
    }

    /** Starts on a free loopback port (0) or the given one; returns the API base URL, ".../method/". */
    public String start(int port) throws IOException {
        server.setDispatcher(this);
        server.start(java.net.InetAddress.getLoopbackAddress(), port);
        base = "http://" + server.getHostName() + ":" + server.getPort();
        return base + "/method/";
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The methods called so far, each as "name field=value&..." (decoded), for tests to read. */
    public List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The live state, for tests to read. */
    public JsonObject state() {
        return state;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath() == null ? "/" : request.getPath();
        if (path.startsWith("/authorize?")) {
            return authorize(parseForm(path.substring("/authorize?".length())));
        }
        if (!path.startsWith("/method/")) {
            return image();
        }
        // Fields are read only from the POST body, and the method name is the whole rest of the
        // path. A GET with its fields in the query string therefore fails here at the token check,
        // while the real API also accepts GET.
        String method = path.substring("/method/".length());
        String body = request.getBody().readUtf8();
        Map<String, String> form = parseForm(body);
        calls.add(method + " " + URLDecoder.decode(body, StandardCharsets.UTF_8));
        JsonObject reply = new JsonObject();
        try {
            // Only access_token is checked and v is never read, so every answer keeps one shape
            // whatever version the client asks for, while the real API shapes its answers by v.
            Long uid = state.getAsJsonObject("tokens").has(nz(form.get("access_token")))
                    ? state.getAsJsonObject("tokens").get(form.get("access_token")).getAsLong() : null;
            if (uid == null) {
                throw new ApiError(5, "User authorization failed: invalid access_token");
            }
            checkCaptcha(method, form);
            reply.add("response", call(method, form, uid, reply));
        } catch (ApiError e) {
            reply.add("error", e.json(method, form, base));
        }
        // pictures named in the data file by path are served here
        String json = reply.toString().replace("\"/img/", "\"" + base + "/img/");
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
    }

    private void checkCaptcha(String method, Map<String, String> form) {
        JsonObject c = state.getAsJsonObject("captcha");
        // Only the one method named in the data file is ever challenged, and once solved it is
        // never asked again for the rest of the run; the real API can ask for a captcha on any
        // call.
        if (c == null || !c.get("method").getAsString().equals(method) || solvedCaptchas.contains(method)) return;
        if (c.get("sid").getAsString().equals(form.get("captcha_sid")) && c.get("key").getAsString().equals(form.get("captcha_key"))) {
            solvedCaptchas.add(method);
            return;
        }
        ApiError e = new ApiError(14, "Captcha needed");
        e.captchaSid = c.get("sid").getAsString();
        throw e;
    }

    private JsonElement call(String method, Map<String, String> f, long uid, JsonObject reply) {
        JsonObject me = account(uid);
        switch (method) {
            case "stats.trackVisitor":
                return ok();
            case "users.get": {
                JsonArray out = new JsonArray();
                List<Long> ids = f.get("user_ids") == null ? List.of(uid) : ids(f.get("user_ids"));
                for (long id : ids) out.add(userWithCounters(id, nz(f.get("fields")).contains("counters")));
                return out;
            }
            // fields is never read here, so every item is a full user object. The real
            // friends.get, users.getFollowers and groups.getMembers return bare ids when no fields
            // are asked for.
            case "friends.get":
                return page(users(me.getAsJsonArray("friends")), f);
            case "users.getFollowers":
                return page(users(me.getAsJsonArray("followers")), f);
            case "friends.getRequests":
                return page(me.getAsJsonArray("1".equals(f.get("out")) ? "requests_out" : "requests_in"), f);
            case "friends.deleteAllRequests":
                me.addProperty("requests_in_viewed", true);
                return ok();
            case "execute.deleteFriends": {
                int n = 0;
                for (long id : batch(f.get("user_ids"))) {
                    boolean found = remove(me.getAsJsonArray("friends"), id) | remove(me.getAsJsonArray("requests_out"), id);
                    if (found) {
                        remove(account(id).getAsJsonArray("friends"), uid);
                        n++;
                    } else {
                        executeError(reply, new ApiError(15, "Access denied: No friend or friend request found"), method, f);
                    }
                }
                return new JsonPrimitive(n);
            }
            case "execute.addToFriends": {
                int n = 0;
                for (long id : batch(f.get("user_ids"))) {
                    JsonObject u = user(id);
                    if (u == null || u.has("deactivated")) {
                        executeError(reply, new ApiError(177, "Cannot add this user to friends as user not found"), method, f);
                    } else if (remove(me.getAsJsonArray("followers"), id) | remove(me.getAsJsonArray("requests_in"), id)) {
                        me.getAsJsonArray("friends").add(id);
                        n++;
                    } else if (!contains(me.getAsJsonArray("friends"), id) && !contains(me.getAsJsonArray("requests_out"), id)) {
                        me.getAsJsonArray("requests_out").add(id);
                        n++;
                    }
                }
                return new JsonPrimitive(n);
            }
            case "account.getBanned":
                return page(me.getAsJsonArray("banned"), f);
            case "account.ban": {
                long id = num(f, "owner_id");
                if (!contains(me.getAsJsonArray("banned"), id)) me.getAsJsonArray("banned").add(id);
                remove(me.getAsJsonArray("followers"), id);
                remove(me.getAsJsonArray("friends"), id);
                return ok();
            }
            case "account.unban":
                if (!remove(me.getAsJsonArray("banned"), num(f, "owner_id"))) throw new ApiError(15, "Access denied: user is not blacklisted");
                return ok();
            case "app.getConfig": // the app's own config backend, reached through the same base URL
                return state.get("config");
            case "groups.get": {
                boolean moder = "moder".equals(f.get("filter"));
                JsonArray out = new JsonArray();
                for (JsonElement g : state.getAsJsonArray("groups")) {
                    JsonObject group = g.getAsJsonObject();
                    boolean in = moder ? group.getAsJsonObject("managers").has(String.valueOf(uid)) : contains(group.getAsJsonArray("members"), uid);
                    if (in) out.add("1".equals(f.get("extended")) ? groupFor(group, uid) : new JsonPrimitive(group.get("id").getAsLong()));
                }
                return page(out, f);
            }
            case "execute.getGroupById": {
                JsonArray out = new JsonArray();
                out.add(groupFor(group(num(f, "group_id")), uid));
                return out;
            }
            case "groups.getMembers": {
                JsonObject group = group(num(f, "group_id"));
                JsonArray ids = new JsonArray();
                if ("managers".equals(f.get("filter"))) {
                    for (String id : group.getAsJsonObject("managers").keySet()) ids.add(Long.parseLong(id));
                } else {
                    ids = group.getAsJsonArray("members");
                }
                return page(users(ids), f);
            }
            case "groups.join": {
                JsonObject group = group(num(f, "group_id"));
                if (!contains(group.getAsJsonArray("members"), uid)) group.getAsJsonArray("members").add(uid);
                return ok();
            }
            case "groups.leave": {
                JsonObject group = group(num(f, "group_id"));
                if (!remove(group.getAsJsonArray("members"), uid)) throw new ApiError(15, "Access denied: you are not a member");
                return ok();
            }
            case "execute.deleteGroupMembers": {
                JsonObject group = group(num(f, "group_id"));
                if (!group.getAsJsonObject("managers").has(String.valueOf(uid))) throw new ApiError(15, "Access denied: no access to this community");
                int n = 0;
                for (long id : batch(f.get("user_ids"))) {
                    if (group.getAsJsonObject("managers").has(String.valueOf(id))) {
                        executeError(reply, new ApiError(15, "Access denied: can't remove a manager"), method, f);
                    } else if (remove(group.getAsJsonArray("members"), id)) {
                        n++;
                    }
                }
                return new JsonPrimitive(n);
            }
            case "photos.getAlbums": {
                long owner = f.get("owner_id") == null ? uid : num(f, "owner_id");
                boolean system = "true".equals(f.get("need_system")) || "1".equals(f.get("need_system"));
                JsonArray out = new JsonArray();
                for (JsonObject a : where("photo_albums", o -> o.get("owner_id").getAsLong() == owner && (system || o.get("id").getAsLong() > 0))) {
                    JsonObject album = a.deepCopy();
                    long id = a.get("id").getAsLong();
                    List<JsonObject> photos = where("photos", p -> p.get("owner_id").getAsLong() == owner && p.get("album_id").getAsLong() == id);
                    album.addProperty("size", photos.size());
                    album.addProperty("thumb_src", base + "/img/album" + id + ".png");
                    out.add(album);
                }
                return page(out, f);
            }
            case "photos.get": {
                long owner = f.get("owner_id") == null ? uid : num(f, "owner_id");
                long album = Long.parseLong(f.get("album_id"));
                List<JsonObject> photos = where("photos", p -> p.get("owner_id").getAsLong() == owner && p.get("album_id").getAsLong() == album);
                if ("1".equals(f.get("rev"))) Collections.reverse(photos);
                JsonArray out = new JsonArray();
                for (JsonObject p : photos) out.add(photo(p));
                return page(out, f);
            }
            case "photos.deleteAlbum": {
                long owner = f.get("group_id") == null ? uid : -num(f, "group_id");
                long album = num(f, "album_id");
                if (album <= 0) throw new ApiError(15, "Access denied: can't delete the main album");
                if (!removeWhere("photo_albums", a -> a.get("owner_id").getAsLong() == owner && a.get("id").getAsLong() == album)) {
                    throw new ApiError(100, "One of the parameters specified was missing or invalid: album_id is undefined");
                }
                removeWhere("photos", p -> p.get("owner_id").getAsLong() == owner && p.get("album_id").getAsLong() == album);
                return ok();
            }
            case "execute.deletePhotos": {
                long owner = num(f, "owner_id");
                int n = 0;
                for (long id : batch(f.get("photo_ids"))) {
                    if (removeWhere("photos", p -> p.get("owner_id").getAsLong() == owner && p.get("id").getAsLong() == id)) n++;
                }
                return new JsonPrimitive(n);
            }
            case "video.getAlbums": {
                long owner = f.get("owner_id") == null ? uid : num(f, "owner_id");
                JsonArray out = new JsonArray();
                for (JsonObject a : where("video_albums", o -> o.get("owner_id").getAsLong() == owner)) {
                    JsonObject album = a.deepCopy();
                    long id = a.get("id").getAsLong();
                    album.addProperty("count", where("videos", v -> v.get("owner_id").getAsLong() == owner && v.get("album_id").getAsLong() == id).size());
                    album.add("image", images("album" + id));
                    out.add(album);
                }
                return page(out, f);
            }
            case "video.get": {
                long owner = f.get("owner_id") == null ? uid : num(f, "owner_id");
                Long album = f.get("album_id") == null ? null : num(f, "album_id");
                JsonArray out = new JsonArray();
                for (JsonObject v : where("videos", v -> v.get("owner_id").getAsLong() == owner && (album == null || v.get("album_id").getAsLong() == album))) {
                    out.add(video(v));
                }
                return page(out, f);
            }
            case "video.deleteAlbum": {
                long owner = f.get("group_id") == null ? uid : -num(f, "group_id");
                long album = num(f, "album_id");
                if (!removeWhere("video_albums", a -> a.get("owner_id").getAsLong() == owner && a.get("id").getAsLong() == album)) {
                    throw new ApiError(100, "One of the parameters specified was missing or invalid: album_id is undefined");
                }
                for (JsonObject v : where("videos", v -> v.get("owner_id").getAsLong() == owner && v.get("album_id").getAsLong() == album)) {
                    v.addProperty("album_id", 0);
                }
                return ok();
            }
            case "execute.deleteVideos": {
                long target = num(f, "target_id");
                int n = 0;
                for (String item : batchOf(f.get("video_ids"))) {
                    String[] ov = item.split("_");
                    long owner = ov.length == 2 ? Long.parseLong(ov[0]) : target;
                    long id = Long.parseLong(ov[ov.length - 1]);
                    if (removeWhere("videos", v -> v.get("owner_id").getAsLong() == owner && v.get("id").getAsLong() == id)) n++;
                }
                return new JsonPrimitive(n);
            }
            case "wall.get": {
                // owner_id is required here, since num turns a missing value into error 100, while
                // the real wall.get falls back to the current user.
                long owner = num(f, "owner_id");
                List<JsonObject> posts = where("posts", p -> p.get("owner_id").getAsLong() == owner && !p.has("deleted"));
                posts.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));
                JsonArray out = new JsonArray();
                for (JsonObject p : posts) out.add(post(p));
                JsonObject page = page(out, f);
                if ("1".equals(f.get("extended"))) addProfiles(page);
                return page;
            }
            case "wall.post": {
                long owner = num(f, "owner_id");
                long id = 0;
                for (JsonObject p : where("posts", p -> p.get("owner_id").getAsLong() == owner)) id = Math.max(id, p.get("id").getAsLong());
                JsonObject post = new JsonObject();
                post.addProperty("id", id + 1);
                post.addProperty("owner_id", owner);
                post.addProperty("from_id", uid);
                post.addProperty("date", System.currentTimeMillis() / 1000);
                post.addProperty("text", nz(f.get("message")));
                state.getAsJsonArray("posts").add(post);
                JsonObject out = new JsonObject();
                out.addProperty("post_id", id + 1);
                return out;
            }
            case "execute.deletePosts":
            case "execute.restorePosts": {
                long owner = num(f, "owner_id");
                boolean delete = method.equals("execute.deletePosts");
                int n = 0;
                for (long id : batch(f.get("post_ids"))) {
                    for (JsonObject p : where("posts", p -> p.get("owner_id").getAsLong() == owner && p.get("id").getAsLong() == id)) {
                        if (delete != p.has("deleted")) {
                            if (delete) p.addProperty("deleted", true); else p.remove("deleted");
                            n++;
                        }
                    }
                }
                return new JsonPrimitive(n);
            }
            case "execute.deleteComments": {
                int n = 0;
                for (String item : batchOf(f.get("comment_ids"))) {
                    String[] oc = item.split("_");
                    if (removeWhere("comments", c -> c.get("owner_id").getAsString().equals(oc[0]) && c.get("id").getAsString().equals(oc[1]))) n++;
                }
                return new JsonPrimitive(n);
            }
            case "likes.delete": {
                // A like here is an entry in the account's fave list for the type, so unliking
                // also takes the object out of the matching fave.get list. The like count is the
                // number of accounts holding it there, whereas the real API keeps likes and
                // bookmarks apart.
                String list = "fave_" + f.get("type") + "s";
                if (!me.has(list) || !remove(me.getAsJsonArray(list), f.get("owner_id") + "_" + f.get("item_id"))) {
                    throw new ApiError(15, "Access denied: the object is not liked");
                }
                JsonObject out = new JsonObject();
                out.addProperty("likes", likes(list, f.get("owner_id") + "_" + f.get("item_id")));
                return out;
            }
            case "fave.getPhotos":
            case "fave.getVideos":
            case "fave.getPosts": {
                String kind = method.substring("fave.get".length()).toLowerCase();
                JsonArray out = new JsonArray();
                for (JsonElement e : me.getAsJsonArray("fave_" + kind)) {
                    String[] oi = e.getAsString().split("_");
                    long owner = Long.parseLong(oi[0]), id = Long.parseLong(oi[1]);
                    String table = kind;
                    for (JsonObject o : where(table, o -> o.get("owner_id").getAsLong() == owner && o.get("id").getAsLong() == id)) {
                        out.add(kind.equals("photos") ? photo(o) : kind.equals("videos") ? video(o) : post(o));
                    }
                }
                JsonObject page = page(out, f);
                if ("true".equals(f.get("extended")) || "1".equals(f.get("extended"))) addProfiles(page);
                return page;
            }
            case "messages.getConversations": {
                JsonArray out = new JsonArray();
                for (JsonElement e : me.getAsJsonArray("conversations")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    JsonObject item = new JsonObject();
                    item.add("last_message", c.remove("last_message"));
                    item.add("conversation", c);
                    out.add(item);
                }
                JsonObject page = page(out, f);
                if ("1".equals(f.get("extended"))) {
                    JsonArray profiles = new JsonArray();
                    for (JsonElement e : me.getAsJsonArray("conversations")) {
                        long peer = e.getAsJsonObject().getAsJsonObject("peer").get("id").getAsLong();
                        if (peer > 0 && peer < CHAT_PEER && user(peer) != null) profiles.add(user(peer));
                    }
                    page.add("profiles", profiles);
                }
                return page;
            }
            case "messages.markAsRead":
                conversation(me, num(f, "peer_id")).addProperty("unread_count", 0);
                return ok();
            case "messages.removeChatUser": {
                JsonObject chat = conversation(me, CHAT_PEER + num(f, "chat_id")).getAsJsonObject("chat_settings");
                if (!remove(chat.getAsJsonArray("members"), num(f, "user_id"))) throw new ApiError(935, "User not found in chat");
                if (num(f, "user_id") == uid) chat.addProperty("state", "left");
                return ok();
            }
            case "messages.deleteConversation": {
                long peer = num(f, "peer_id");
                conversation(me, peer);
                removeWhere(me.getAsJsonArray("conversations"), c -> c.getAsJsonObject("peer").get("id").getAsLong() == peer);
                JsonObject out = new JsonObject();
                // last_deleted_id is always 1 here, while the real API gives the id of the last
                // message it deleted.
                out.addProperty("last_deleted_id", 1);
                return out;
            }
            case "execute.leaveAndDeleteConversation": {
                long peer = num(f, "peer_id");
                JsonObject c = conversation(me, peer);
                if (c.has("chat_settings")) remove(c.getAsJsonObject("chat_settings").getAsJsonArray("members"), num(f, "user_id"));
                removeWhere(me.getAsJsonArray("conversations"), o -> o.getAsJsonObject("peer").get("id").getAsLong() == peer);
                return ok();
            }
            default:
                throw new ApiError(3, "Unknown method passed");
        }
    }

    // ---- state helpers

    JsonObject account(long uid) {
        JsonObject a = state.getAsJsonObject("accounts").getAsJsonObject(String.valueOf(uid));
        if (a == null) {
            a = JsonParser.parseString("{\"friends\":[],\"followers\":[],\"requests_out\":[],\"requests_in\":[],\"banned\":[],"
                    + "\"fave_photos\":[],\"fave_posts\":[],\"fave_videos\":[],\"conversations\":[]}").getAsJsonObject();
            state.getAsJsonObject("accounts").add(String.valueOf(uid), a);
        }
        return a;
    }

    private JsonObject user(long id) {
        List<JsonObject> u = where("users", o -> o.get("id").getAsLong() == id);
        return u.isEmpty() ? null : u.get(0);
    }

    private JsonObject userWithCounters(long id, boolean counters) {
        JsonObject u = user(id);
        if (u == null) throw new ApiError(113, "Invalid user id");
        u = u.deepCopy();
        if (counters) {
            JsonObject me = account(id), c = new JsonObject();
            c.addProperty("friends", me.getAsJsonArray("friends").size());
            c.addProperty("followers", me.getAsJsonArray("followers").size());
            c.addProperty("groups", where("groups", g -> contains(g.getAsJsonArray("members"), id)).size());
            c.addProperty("photos", where("photos", p -> p.get("owner_id").getAsLong() == id).size());
            c.addProperty("videos", where("videos", v -> v.get("owner_id").getAsLong() == id).size());
            c.addProperty("posts", where("posts", p -> p.get("owner_id").getAsLong() == id && !p.has("deleted")).size());
            u.add("counters", c);
        }
        return u;
    }

    private JsonArray users(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject u = user(id.getAsLong());
            if (u != null) out.add(u);
        }
        return out;
    }

    private JsonObject group(long id) {
        List<JsonObject> g = where("groups", o -> o.get("id").getAsLong() == id);
        if (g.isEmpty()) throw new ApiError(100, "One of the parameters specified was missing or invalid: group_id is undefined");
        return g.get(0);
    }

    /** A group as the API shows it to user uid: no member lists, but the user's rights and the counters. */
    private JsonObject groupFor(JsonObject group, long uid) {
        JsonObject g = group.deepCopy();
        long id = group.get("id").getAsLong();
        g.remove("members");
        g.remove("managers");
        g.addProperty("members_count", group.getAsJsonArray("members").size());
        JsonElement level = group.getAsJsonObject("managers").get(String.valueOf(uid));
        g.addProperty("is_admin", level == null ? 0 : 1);
        if (level != null) g.add("admin_level", level);
        JsonObject c = new JsonObject();
        c.addProperty("photos", where("photos", p -> p.get("owner_id").getAsLong() == -id).size());
        c.addProperty("albums", where("photo_albums", p -> p.get("owner_id").getAsLong() == -id).size());
        c.addProperty("videos", where("videos", p -> p.get("owner_id").getAsLong() == -id).size());
        c.addProperty("posts", where("posts", p -> p.get("owner_id").getAsLong() == -id && !p.has("deleted")).size());
        g.add("counters", c);
        return g;
    }

    private JsonObject photo(JsonObject p) {
        JsonObject photo = p.deepCopy();
        JsonArray sizes = new JsonArray();
        // Every photo gets the same two square sizes, s at 75 and x at 604, whatever the photo.
        // The real API lists more size types in the photo's own proportions.
        for (int w : new int[]{75, 604}) {
            JsonObject s = new JsonObject();
            s.addProperty("type", w == 75 ? "s" : "x");
            s.addProperty("url", base + "/img/photo" + p.get("id").getAsLong() + "_" + w + ".png");
            s.addProperty("width", w);
            s.addProperty("height", w);
            sizes.add(s);
        }
        photo.add("sizes", sizes);
        return photo;
    }

    private JsonObject video(JsonObject v) {
        JsonObject video = v.deepCopy();
        video.add("image", images("video" + v.get("id").getAsLong()));
        return video;
    }

    private JsonArray images(String name) {
        JsonArray out = new JsonArray();
        JsonObject i = new JsonObject();
        i.addProperty("url", base + "/img/" + name + ".png");
        i.addProperty("width", 320);
        i.addProperty("height", 240);
        out.add(i);
        return out;
    }

    /** A post with its attachments and reposts expanded from the references in the data file. */
    private JsonObject post(JsonObject p) {
        JsonObject post = p.deepCopy();
        post.remove("deleted");
        JsonArray attachments = new JsonArray();
        if (p.has("attachments")) for (JsonElement e : p.getAsJsonArray("attachments")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String type = a.get("type").getAsString();
            JsonObject ref = a.getAsJsonObject(type);
            if (type.equals("photo") || type.equals("video")) {
                for (JsonObject o : where(type + "s", o -> o.get("owner_id").equals(ref.get("owner_id")) && o.get("id").equals(ref.get("id")))) {
                    a.add(type, type.equals("photo") ? photo(o) : video(o));
                }
            }
            attachments.add(a);
        }
        post.add("attachments", attachments);
        JsonArray history = new JsonArray();
        if (p.has("copy_history")) for (JsonElement e : p.getAsJsonArray("copy_history")) {
            JsonObject ref = e.getAsJsonObject();
            for (JsonObject o : where("posts", o -> o.get("owner_id").equals(ref.get("owner_id")) && o.get("id").equals(ref.get("id")))) {
                history.add(post(o));
            }
        }
        post.add("copy_history", history);
        JsonObject ref = new JsonObject();
        ref.add("owner_id", p.get("owner_id"));
        ref.add("id", p.get("id"));
        int[] counts = {
                where("comments", o -> o.get("owner_id").equals(p.get("owner_id")) && o.get("post_id").equals(p.get("id"))).size(),
                likes("fave_posts", p.get("owner_id") + "_" + p.get("id")),
                where("posts", o -> o.has("copy_history") && o.getAsJsonArray("copy_history").contains(ref)).size(),
                p.has("views") ? p.get("views").getAsInt() : 0};
        String[] counters = {"comments", "likes", "reposts", "views"};
        for (int i = 0; i < counters.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("count", counts[i]);
            post.add(counters[i], c);
        }
        return post;
    }

    /** How many accounts hold the object ("ownerId_id") in the given fave list. */
    private int likes(String list, String object) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("accounts").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            if (a.has(list) && a.getAsJsonArray(list).contains(new JsonPrimitive(object))) n++;
        }
        return n;
    }

    /** Adds the authors of the page's posts and of the posts they repost: users as profiles, communities as groups. */
    private void addProfiles(JsonObject page) {
        Set<Long> ids = new LinkedHashSet<>();
        List<JsonElement> posts = new ArrayList<>();
        for (JsonElement e : page.getAsJsonArray("items")) {
            posts.add(e);
            if (e.getAsJsonObject().has("copy_history")) e.getAsJsonObject().getAsJsonArray("copy_history").forEach(posts::add);
        }
        for (JsonElement e : posts) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("from_id")) ids.add(item.get("from_id").getAsLong());
            if (item.has("owner_id")) ids.add(item.get("owner_id").getAsLong());
        }
        JsonArray profiles = new JsonArray(), groups = new JsonArray();
        for (long id : ids) {
            if (id > 0 && user(id) != null) profiles.add(user(id));
            if (id < 0) groups.add(groupFor(group(-id), 0));
        }
        page.add("profiles", profiles);
        page.add("groups", groups);
    }

    private JsonObject conversation(JsonObject account, long peer) {
        for (JsonElement e : account.getAsJsonArray("conversations")) {
            if (e.getAsJsonObject().getAsJsonObject("peer").get("id").getAsLong() == peer) return e.getAsJsonObject();
        }
        throw new ApiError(917, "You don't have access to this chat");
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(table)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private boolean removeWhere(String table, Predicate<JsonObject> test) {
        return removeWhere(state.getAsJsonArray(table), test);
    }

    private static boolean removeWhere(JsonArray array, Predicate<JsonObject> test) {
        boolean removed = false;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (test.test(array.get(i).getAsJsonObject())) {
                array.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private static boolean contains(JsonArray array, long id) {
        return array.contains(new JsonPrimitive(id));
    }

    private static boolean remove(JsonArray array, long id) {
        return array.remove(new JsonPrimitive(id));
    }

    private static boolean remove(JsonArray array, String value) {
        return array.remove(new JsonPrimitive(value));
    }

    /** {"count":N,"items":[...]} for the page that count and offset select. */
    private static JsonObject page(JsonArray all, Map<String, String> f) {
        int offset = f.get("offset") == null ? 0 : Integer.parseInt(f.get("offset"));
        // count defaults to 100 for every method and has no upper bound here. The real API sets
        // defaults and limits per method, such as 20 by default and at most 100 for wall.get.
        int count = f.get("count") == null ? 100 : Integer.parseInt(f.get("count"));
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) items.add(all.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("count", all.size());
        page.add("items", items);
        return page;
    }

    private static JsonPrimitive ok() {
        return new JsonPrimitive(1);
    }

    private static void executeError(JsonObject reply, ApiError error, String method, Map<String, String> form) {
        if (!reply.has("execute_errors")) reply.add("execute_errors", new JsonArray());
        reply.getAsJsonArray("execute_errors").add(error.json(method, form, null));
    }

    /** The ids of one execute.* call: at most 25. */
    private static List<String> batchOf(String csv) {
        List<String> items = new ArrayList<>();
        for (String s : nz(csv).split(",")) if (!s.isEmpty()) items.add(s.trim());
        if (items.size() > 25) throw new ApiError(13, "Runtime error occurred during code invocation: too many ids, 25 at most");
        return items;
    }

    private static List<Long> batch(String csv) {
        List<Long> ids = new ArrayList<>();
        for (String s : batchOf(csv)) ids.add(Long.parseLong(s));
        return ids;
    }

    private static List<Long> ids(String csv) {
        List<Long> ids = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.isEmpty()) ids.add(Long.parseLong(s.trim()));
        return ids;
    }

    private static long num(Map<String, String> f, String name) {
        try {
            return Long.parseLong(f.get(name));
        } catch (NumberFormatException e) {
            throw new ApiError(100, "One of the parameters specified was missing or invalid: " + name + " is undefined");
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * The OAuth authorize page: a plain page that redirects to the app's redirect_uri carrying the
     * token and id of the first user in the data file's "tokens".
     */
    private MockResponse authorize(Map<String, String> query) {
        // The real authorize page makes the user sign in and approve the app before it redirects.
        // This one redirects at once with the first token in the data file and reads nothing from
        // the query but redirect_uri.
        Map.Entry<String, JsonElement> first = state.getAsJsonObject("tokens").entrySet().iterator().next();
        String target = query.get("redirect_uri") + "#access_token=" + first.getKey()
                + "&expires_in=0&user_id=" + first.getValue().getAsLong();
        return new MockResponse().setResponseCode(302).setHeader("Location", target)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><a href=\"" + target + "\">Continue</a></body></html>");
    }

    /** A plain placeholder picture: one solid grey square, drawn once. */
    private static final byte[] PLACEHOLDER = placeholderPng();

    private static byte[] placeholderPng() {
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, 0x8899AA);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static MockResponse image() {
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PLACEHOLDER));
    }

    static final class ApiError extends RuntimeException {
        final int code;
        String captchaSid;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        JsonObject json(String method, Map<String, String> form, String base) {
            JsonObject e = new JsonObject();
            e.addProperty("error_code", code);
            e.addProperty("error_msg", getMessage());
            JsonArray params = new JsonArray();
            JsonObject m = new JsonObject();
            m.addProperty("key", "method");
            m.addProperty("value", method);
            params.add(m);
            // request_params holds only the method here; the real API also lists the other
            // parameters sent with the call.
            e.add("request_params", params);
            if (captchaSid != null) {
                e.addProperty("captcha_sid", captchaSid);
                e.addProperty("captcha_img", base + "/captcha.png?sid=" + captchaSid);
            }
            return e;
        }
    }

    /** Runs the server on its own, on the port that -Dvkstub.port gives (else a free one). */
    public static void main(String[] args) throws Exception {
        StubVkServer stub = new StubVkServer();
        System.out.println("stub API: " + stub.start(Integer.getInteger("vkstub.port", 0)));
        Thread.currentThread().join();
    }
}
