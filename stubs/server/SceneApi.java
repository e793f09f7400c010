// Part of the stand-in server (see StandInServer): the social "scene" API (posts with pictures,
// comments and replies, likes, deletes, reports, topic and city feeds, message counts, "related to
// me"), kept in Store and read back in the shapes the scene parsers read.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static server.Routes.obj;

/**
 * Serves an in-memory social post service: register binds each path under one host prefix to a
 * handler in the Routes table, and each handler reads the request's fields through Req. Posts,
 * comments, likes and reports are kept in Store, and every read or write of them holds the store's
 * lock. Views of posts and comments are rebuilt on each read, so like and comment counts, the
 * viewer's like flag and user records come from Store at that moment. Group and winner lists join
 * the read-only Data groups with counts worked out from the kept posts. Answers carry rtn_code
 * "0", or "1" with a message when a handler refuses.
 */
final class SceneApi {
    private static final String BASE = "api.scene-host.example/corperation/2.1/";
    private final Routes routes;
    private final Store store;

    SceneApi(Routes routes) {
        this.routes = routes;
        this.store = routes.store;
    }

    void register() {
        routes.on(BASE + "community/send_weather_group_share.php", this::sendShare);
        routes.on(BASE + "community/statuses/weather_add2.php", this::sendShare);
        routes.on(BASE + "statuses/get_weather_share_by_id.php", this::sharesById);
        routes.on(BASE + "community/get_weather_share_by_uid.php", this::sharesByUser);
        routes.on(BASE + "community/get_weather_share_by_gid2.php", r -> feed(r, false));
        routes.on(BASE + "community/get_weather_mix_share.php", r -> feed(r, false));
        routes.on(BASE + "community/get_weather_share_topic.php", r -> feed(r, true));
        routes.on(BASE + "community/search_share_by_key.php", r -> feed(r, false));
        routes.on(BASE + "community/send_weather_group_comment.php", this::sendComment);
        routes.on(BASE + "community/get_weather_comm_by_sid.php", r -> comments(r, false));
        routes.on(BASE + "community/get_weather_comm_by_cid.php", r -> comments(r, true));
        routes.on(BASE + "community/good_for_group_share_by_sid.php", this::like);
        routes.on(BASE + "community/del_share_by_sid.php", this::delete);
        routes.on(BASE + "community/get_new_msg_count_by_uid.php", this::newCount);
        routes.on(BASE + "statuses/weather_report.php", this::report);
        routes.on(BASE + "community/get_cg_relate_to_me_list_by_sid.php", this::relateToMe);
        routes.on(BASE + "community/get_weather_group_info_by_type2.php", this::groups);
        routes.on(BASE + "community/get_weather_group_list.php", this::groups);
        routes.on(BASE + "community/get_weather_winners_list.php", this::winners);
    }

    private static JsonObject rtn() {
        return obj("rtn_code", "0", "rtn_msg", "success", "rtn_server_date", Long.toString(System.currentTimeMillis()));
    }

    private static JsonObject fail(String msg) {
        return obj("rtn_code", "1", "rtn_msg", msg, "rtn_server_date", Long.toString(System.currentTimeMillis()));
    }

    static String uid(Req r) {
        return r.get("uid", "userId", "user_id", "userid");
    }

    /** Share ids a request names (share_ids may be a list, a JSON array or one id). */
    static List<String> shareIds(Req r) {
        JsonElement items = r.bodyObject().get("data");
        if (items != null && items.isJsonArray()) {
            List<String> out = new ArrayList<>();
            for (JsonElement e : items.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("share_id")) out.add(e.getAsJsonObject().get("share_id").getAsString());
            }
            if (!out.isEmpty()) return out;
        }
        String raw = r.get("share_ids", "shareIds", "share_id", "shareId", "ref_share_id", "sid", "id");
        List<String> out = new ArrayList<>();
        for (String s : raw.replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    private JsonObject user(String id) {
        JsonObject u = store.users.get(id);
        String name = u != null && u.has("nickname") ? u.get("nickname").getAsString() : id;
        String head = u != null && u.has("headUrl") ? u.get("headUrl").getAsString() : "";
        return obj("id", id, "name", name, "real_name", name, "headurl", head, "ent_id", "", "cul_cnt", "0");
    }

    /** A kept post as ShareObject reads it, seen by user {@code viewer}. */
    private JsonObject shareView(JsonObject p, String viewer) {
        JsonObject o = p.deepCopy();
        String id = p.get("id").getAsString();
        List<String> liked = store.likes.getOrDefault(id, Collections.emptyList());
        o.addProperty("good_count", Integer.toString(liked.size()));
        o.addProperty("good_flag", liked.contains(viewer) ? "1" : "0");
        JsonArray goodUsers = new JsonArray();
        for (String u : liked) goodUsers.add(user(u));
        o.add("good_user", goodUsers);
        o.addProperty("comments_count", Integer.toString(store.comments.getOrDefault(id, Collections.emptyList()).size()));
        o.add("user", user(p.get("uid").getAsString()));
        return o;
    }

    private Routes.Answer sendShare(Req r) {
        JsonObject b = r.bodyObject();
        String uid = uid(r);
        if (uid.isEmpty()) return Routes.Answer.json(fail("no user"));
        JsonArray pics = new JsonArray();
        JsonElement sent = b.get("pic");
        if (sent != null && sent.isJsonArray()) {
            int i = 0;
            for (JsonElement e : sent.getAsJsonArray()) {
                String url = picUrl(e);
                JsonObject size = obj("url", url, "size", "");
                pics.add(obj("index", Integer.toString(i++), "url", url, "size", "", "thumbnail", size,
                        "bmiddle", size, "original", size, "small", size, "hd", size));
            }
        }
        String groupId = r.get("group_id", "t_header", "groupId");
        String now = Long.toString(System.currentTimeMillis());
        JsonObject post;
        synchronized (store) {
            String id = store.newId();
            post = obj("id", id, "share_id", id, "task_id", "", "uid", uid, "from", uid, "subject", r.get("subject"),
                    "content", r.get("content"), "istransmit", "0", "date", now, "share_mode", r.get("share_mode"),
                    "localid", r.get("localid"), "location", r.get("location", "address"), "reposts_count", "0",
                    "group_id", groupId, "group_name", "", "group_icon", "", "msg_type", r.get("msg_type"),
                    "third_part_extend", r.get("third_part_extend"), "tc_flag", "0", "top_time", "", "ent_id", "",
                    "reply_id", "", "task_status", "", "type", r.get("type"), "expire_date", "", "coc_id", r.get("coc_id"),
                    "browse_cnt", "0", "theme_id", "", "city_id", r.get("city_id", "cityCode", "city_code", "third_part_extend"),
                    "pic", pics, "attachments", b.has("attachments") ? b.get("attachments") : new JsonArray(),
                    "comments", new JsonArray());
            store.posts.put(id, post);
        }
        JsonObject o = rtn();
        JsonArray items = new JsonArray();
        items.add(obj("share_id", post.get("id"), "group_id", groupId));
        o.addProperty("del_group_ids", "");
        o.addProperty("share_mode", post.get("share_mode").getAsString());
        o.addProperty("date", now);
        o.addProperty("id", post.get("id").getAsString());
        o.addProperty("sms_url", "");
        o.addProperty("send_nums", "0");
        o.addProperty("sms_content", "");
        o.add("data", items);
        o.add("pic", pics);
        o.add("attachments", post.get("attachments"));
        return Routes.Answer.json(o);
    }

    /** The address of a sent picture entry (a URL string or an object naming one). */
    private static String picUrl(JsonElement e) {
        if (e.isJsonPrimitive()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        for (String k : new String[]{"url", "org_index", "index", "uri", "original", "path", "fileUri", "pic"}) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
        }
        return "";
    }

    private JsonObject userShares(List<JsonObject> posts, String viewer) {
        JsonArray shares = new JsonArray();
        for (JsonObject p : posts) shares.add(shareView(p, viewer));
        JsonArray data = new JsonArray();
        data.add(obj("shares", shares));
        JsonObject o = rtn();
        o.addProperty("del_share_ids", "");
        o.add("local_data", new JsonArray());
        o.add("data", data);
        return o;
    }

    /** Posts by id, in the paging form (the share list parser reads it). */
    private Routes.Answer sharesById(Req r) {
        JsonArray data = new JsonArray();
        synchronized (store) {
            for (String id : shareIds(r)) {
                JsonObject p = store.posts.get(id);
                if (p != null) data.add(shareView(p, uid(r)));
            }
        }
        return Routes.Answer.json(paging(data));
    }

    private Routes.Answer sharesByUser(Req r) {
        String target = r.get("from", "targetUserId", "target_uid", "from_id", "uid");
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject p : store.posts.values()) {
                if (p.get("uid").getAsString().equals(target)) found.add(0, p);
            }
            return Routes.Answer.json(userShares(found, uid(r)));
        }
    }

    /** Posts of a group (or holding the topic text asked as group), of a city, or holding a key word; newest first.
     *  Topic lists show topics with their cover picture, so there only posts with a picture stand. */
    private Routes.Answer feed(Req r, boolean withPicture) {
        String group = r.get("group_id", "groupId", "talkId", "talk_id", "t_header");
        String city = r.get("city_id", "cityCode", "city_code");
        String key = r.get("key", "keyword", "keyWord", "key_word").toLowerCase(Locale.ROOT);
        int limit = r.getInt(20, "limit_count", "count", "limit");
        // A campaign's feed names its group as the key of last_time ({group id: time of the last post shown}).
        String last = r.get("last_time");
        if (last.startsWith("{")) {
            for (java.util.Map.Entry<String, JsonElement> e : com.google.gson.JsonParser.parseString(last).getAsJsonObject().entrySet()) {
                if (group.isEmpty()) group = e.getKey();
                last = e.getValue().getAsString();
            }
        }
        // Loading more gives the posts older than the last one shown.
        long before = "1".equals(r.get("get_mode")) && last.matches("[1-9]\\d*") ? Long.parseLong(last) : Long.MAX_VALUE;
        JsonArray data = new JsonArray();
        synchronized (store) {
            List<JsonObject> all = new ArrayList<>(store.posts.values());
            Collections.reverse(all);
            for (JsonObject p : all) {
                if (Long.parseLong(p.get("date").getAsString()) >= before) continue;
                if (!group.isEmpty() && !java.util.Arrays.asList(p.get("group_id").getAsString().split(",")).contains(group)
                        && !p.get("content").getAsString().contains(group)) continue;
                if (!city.isEmpty() && !city.equals(p.get("city_id").getAsString())) continue;
                if (!key.isEmpty() && !p.get("content").getAsString().toLowerCase(Locale.ROOT).contains(key)) continue;
                if (withPicture && p.getAsJsonArray("pic").size() == 0) continue;
                if (data.size() >= limit) break;
                data.add(shareView(p, uid(r)));
            }
        }
        return Routes.Answer.json(paging(data));
    }

    private static JsonObject paging(JsonArray data) {
        JsonObject o = rtn();
        for (String k : new String[]{"del_share_ids", "new_comm_count", "top_total_count", "remain_msg_count", "vote_count"}) {
            o.addProperty(k, k.equals("del_share_ids") ? "" : "0");
        }
        o.add("data", data);
        o.add("drip_data", new JsonArray());
        o.add("local_data", new JsonArray());
        return o;
    }

    private Routes.Answer sendComment(Req r) {
        String uid = uid(r);
        String shareId = r.get("ref_share_id", "share_id", "shareId", "talkId");
        String content = r.get("content");
        if (uid.isEmpty()) return Routes.Answer.json(fail("no user"));
        String now = Long.toString(System.currentTimeMillis());
        String id;
        synchronized (store) {
            JsonObject post = store.posts.get(shareId);
            if (post == null) return Routes.Answer.json(fail("no such share"));
            id = store.newId();
            JsonObject c = obj("id", id, "reply_id", id, "uid", uid, "ref_share_id", shareId, "ref_task_id", "",
                    "orgi_reply_id", r.get("orgi_reply_id").isEmpty() ? "0" : r.get("orgi_reply_id"), "pre_reply_id", r.get("pre_reply_id"), "reply_status", "0",
                    "content", content, "favourited", "0", "date", now, "subject", r.get("subject"), "localid", r.get("localid"),
                    "location", r.get("location"), "share_mode", "", "main_type", r.get("main_type"), "coc_id", "",
                    "groupid", r.get("group_id", "groupId"), "encrypt_fd", "0", "comm_good_cnt", "0",
                    "receiver", r.get("receiver", "sharer"));
            store.comments.computeIfAbsent(shareId, k -> new ArrayList<>()).add(c);
        }
        JsonObject o = rtn();
        o.addProperty("reply_id", id);
        o.addProperty("date", now);
        o.add("pic", new JsonArray());
        o.add("attachments", new JsonArray());
        return Routes.Answer.json(o);
    }

    private JsonObject commentView(JsonObject c, List<JsonObject> all) {
        JsonObject o = c.deepCopy();
        o.add("user", user(c.get("uid").getAsString()));
        String receiver = c.get("receiver").getAsString();
        o.add("receive", user(receiver.isEmpty() ? "" : receiver));
        int second = 0;
        for (JsonObject x : all) {
            if (c.get("id").getAsString().equals(x.get("orgi_reply_id").getAsString())) second++;
        }
        o.addProperty("second_comm_cnt", Integer.toString(second));
        o.add("pic", new JsonArray());
        o.add("attachments", new JsonArray());
        o.add("comments", new JsonArray());
        return o;
    }

    /** Replies shown under each comment of a post's comment list; the rest come when the user asks for more. */
    private static final int PREVIEW_REPLIES = 2;

    /** Comments of a post (top level, each followed by its newest replies), or the replies under one comment
     *  (orgi_reply_id, else reply_ids); newest first, at most limit_count, leaving out the ids in reply_ids that
     *  the screen already shows. All the comments of one post go in one entry. */
    private Routes.Answer comments(Req r, boolean replies) {
        String shareId = r.get("share_ids", "ref_share_id", "share_id", "shareId", "talkId").replaceAll("[\\[\\]\"]", "");
        String orgi = r.get("orgi_reply_id");
        String under = !replies ? "" : !orgi.isEmpty() ? orgi : r.get("reply_ids", "floor", "comm_id").replaceAll("[\\[\\]\"]", "");
        if (replies && under.isEmpty()) return Routes.Answer.json(fail("no comment named"));
        List<String> shown = replies && orgi.isEmpty() ? Collections.emptyList()
                : java.util.Arrays.asList(r.get("reply_ids").replaceAll("[\\[\\]\"]", "").split(","));
        int limit = r.getInt(20, "limit_count");
        java.util.Map<String, JsonArray> items = new java.util.LinkedHashMap<>();
        synchronized (store) {
            List<JsonObject> scope = new ArrayList<>();
            if (!shareId.isEmpty()) {
                scope.addAll(store.comments.getOrDefault(shareId, Collections.emptyList()));
            } else {
                for (List<JsonObject> l : store.comments.values()) scope.addAll(l);
            }
            Collections.reverse(scope);
            int n = 0;
            for (JsonObject c : scope) {
                String id = c.get("id").getAsString();
                String top = c.get("orgi_reply_id").getAsString();
                boolean isTop = top.isEmpty() || top.equals("0");
                if (under.isEmpty() ? !isTop : !under.equals(top)) continue;
                if (shown.contains(id) || n++ >= limit) continue;
                JsonArray item = items.computeIfAbsent(c.get("ref_share_id").getAsString(), k -> new JsonArray());
                item.add(commentView(c, scope));
                int k = 0;
                for (JsonObject x : scope) {
                    if (!replies && id.equals(x.get("orgi_reply_id").getAsString()) && k++ < PREVIEW_REPLIES) item.add(commentView(x, scope));
                }
            }
        }
        JsonArray data = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> e : items.entrySet()) {
            data.add(obj("task_status", "", "ref_share_id", e.getKey(), "ref_task_id", "", "pre_reply_id", "",
                    "del_reply_ids", "", "comments_count", Integer.toString(e.getValue().size()), "isfrom", "",
                    "tc_flag", "0", "top_time", "", "main_type", "", "type", "", "expire_date", "", "vote_user_count", "0",
                    "vote_count", "0", "good_flag", "0", "item", e.getValue(), "good_count", "0", "good_user", new JsonArray()));
        }
        JsonObject o = rtn();
        o.addProperty("new_comm_count", "0");
        o.add("data", data);
        return Routes.Answer.json(o);
    }

    /** Likes a post or takes the like back (operate_type 1 / 0; without it, toggles). */
    private Routes.Answer like(Req r) {
        String uid = uid(r);
        JsonArray data = new JsonArray();
        JsonElement items = r.bodyObject().get("data");
        String op = r.get("operate_type");
        if (op.isEmpty() && items != null && items.isJsonArray() && items.getAsJsonArray().size() > 0
                && items.getAsJsonArray().get(0).isJsonObject()) {
            JsonElement o = items.getAsJsonArray().get(0).getAsJsonObject().get("operate_type");
            op = o == null ? "" : o.getAsString();
        }
        synchronized (store) {
            for (String id : shareIds(r)) {
                if (!store.posts.containsKey(id)) continue;
                List<String> l = store.likes.computeIfAbsent(id, k -> new ArrayList<>());
                boolean had = l.remove(uid);
                boolean on = op.isEmpty() ? !had : !op.equals("0");
                if (on) l.add(uid);
                data.add(obj("id", id, "operate_res", on ? "1" : "0"));
            }
        }
        if (data.size() == 0 || uid.isEmpty()) return Routes.Answer.json(fail("no such share"));
        JsonObject o = rtn();
        o.add("data", data);
        return Routes.Answer.json(o);
    }

    /** Deletes the user's own posts (with their comments and likes); answers which went. */
    private Routes.Answer delete(Req r) {
        String uid = uid(r);
        JsonArray data = new JsonArray();
        int gone = 0;
        synchronized (store) {
            for (String id : shareIds(r)) {
                JsonObject p = store.posts.get(id);
                boolean own = p != null && p.get("uid").getAsString().equals(uid);
                if (own) {
                    store.posts.remove(id);
                    store.comments.remove(id);
                    store.likes.remove(id);
                    gone++;
                }
            }
        }
        if (gone == 0) return Routes.Answer.json(fail("nothing deleted"));
        JsonObject o = rtn();
        o.addProperty("new_comm_count", "0");
        o.add("data", data);
        return Routes.Answer.json(o);
    }

    /** Comments and likes others left on the user's posts. */
    private List<JsonObject> related(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.posts.values()) {
            if (!p.get("uid").getAsString().equals(uid)) continue;
            String id = p.get("id").getAsString();
            for (JsonObject c : store.comments.getOrDefault(id, Collections.emptyList())) {
                if (c.get("uid").getAsString().equals(uid)) continue;
                JsonArray cs = new JsonArray();
                cs.add(commentView(c, Collections.emptyList()));
                out.add(obj("time", c.get("date"), "relate_id", c.get("id"), "type", "1", "content", c.get("content"),
                        "share_id", id, "task_id", "", "comm_id", c.get("id"), "org_comm_id", c.get("orgi_reply_id"),
                        "group_id", p.get("group_id"), "coc_id", "", "is_task_flag", "0",
                        "from_user", user(c.get("uid").getAsString()), "shares", shareView(p, uid), "comments", cs));
            }
            for (String liker : store.likes.getOrDefault(id, Collections.emptyList())) {
                if (liker.equals(uid)) continue;
                out.add(obj("time", p.get("date"), "relate_id", id + "-" + liker, "type", "2", "content", "",
                        "share_id", id, "task_id", "", "comm_id", "", "org_comm_id", "", "group_id", p.get("group_id"),
                        "coc_id", "", "is_task_flag", "0", "from_user", user(liker), "shares", shareView(p, uid),
                        "comments", new JsonArray()));
            }
        }
        return out;
    }

    private Routes.Answer relateToMe(Req r) {
        String type = r.get("get_type", "type");
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (JsonObject o : related(uid(r))) {
                if (type.isEmpty() || type.equals("0") || type.equals(o.get("type").getAsString())) list.add(o);
            }
        }
        JsonObject o = rtn();
        o.add("relate_info", list);
        return Routes.Answer.json(o);
    }

    private Routes.Answer newCount(Req r) {
        int n;
        synchronized (store) {
            n = related(uid(r)).size();
        }
        JsonObject o = rtn();
        o.addProperty("new_msg_count", n);
        return Routes.Answer.json(o);
    }

    private Routes.Answer report(Req r) {
        JsonObject rec = new JsonObject();
        for (java.util.Map.Entry<String, String> e : r.fields.entrySet()) rec.addProperty(e.getKey(), e.getValue());
        synchronized (store) {
            store.reports.add(rec);
        }
        return Routes.Answer.json(rtn());
    }

    // ---- groups (topics, campaigns) and winners ---------------------------------------------

    private List<JsonObject> postsOf(String groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.posts.values()) {
            if (java.util.Arrays.asList(p.get("group_id").getAsString().split(",")).contains(groupId)) out.add(p);
        }
        return out;
    }

    /** The groups of the data file (of one type when asked), with their counts from the kept posts. */
    private Routes.Answer groups(Req r) {
        String type = r.get("group_type", "groupType");
        JsonArray data = new JsonArray();
        synchronized (store) {
            for (JsonElement e : routes.data.get("groups").getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                if (!type.isEmpty() && !type.equals(g.get("group_type").getAsString())) continue;
                List<JsonObject> posts = postsOf(g.get("group_id").getAsString());
                int comments = 0;
                int likes = 0;
                java.util.Set<String> people = new java.util.HashSet<>();
                for (JsonObject p : posts) {
                    String id = p.get("id").getAsString();
                    comments += store.comments.getOrDefault(id, Collections.emptyList()).size();
                    likes += store.likes.getOrDefault(id, Collections.emptyList()).size();
                    people.add(p.get("uid").getAsString());
                }
                g.addProperty("share_count", Integer.toString(posts.size()));
                g.addProperty("comments_count", Integer.toString(comments));
                g.addProperty("good_count", Integer.toString(likes));
                g.addProperty("partake_count", Integer.toString(people.size()));
                g.addProperty("part_count", people.size());
                g.add("user", user(g.get("creator_id").getAsString()));
                // A campaign's start, end and winners' day are kept as days from today.
                for (String k : new String[] {"start", "end", "publish"}) {
                    if (g.has(k + "_day")) g.addProperty(k + "_time", System.currentTimeMillis() + g.remove(k + "_day").getAsLong() * 86400000L);
                }
                data.add(g);
            }
        }
        JsonObject o = rtn();
        o.addProperty("ent_id", "");
        o.addProperty("pidx", "0");
        o.addProperty("eidx", "0");
        o.addProperty("coc_id", "");
        o.addProperty("encrypt_fd", "0");
        o.add("task_data", new JsonObject());
        o.add("data", data);
        return Routes.Answer.json(o);
    }

    /** A campaign's winners: its posts with the most likes, one per prize level. */
    private Routes.Answer winners(Req r) {
        String groupId = r.get("group_id", "groupId");
        JsonArray levels = routes.data.get("prizeLevels").getAsJsonArray();
        JsonArray data = new JsonArray();
        String rule = "";
        for (JsonElement e : routes.data.get("groups").getAsJsonArray()) {
            if (groupId.equals(e.getAsJsonObject().get("group_id").getAsString())) rule = e.getAsJsonObject().get("prize_rule").getAsString();
        }
        synchronized (store) {
            List<JsonObject> posts = postsOf(groupId);
            posts.sort((a, b) -> store.likes.getOrDefault(b.get("id").getAsString(), Collections.emptyList()).size()
                    - store.likes.getOrDefault(a.get("id").getAsString(), Collections.emptyList()).size());
            for (int i = 0; i < posts.size() && i < levels.size(); i++) {
                JsonObject p = posts.get(i);
                JsonObject v = shareView(p, "");
                JsonObject u = v.getAsJsonObject("user");
                JsonArray pics = new JsonArray();
                for (JsonElement pic : p.getAsJsonArray("pic")) pics.add(obj("thumbnail", pic.getAsJsonObject().get("thumbnail")));
                data.add(obj("prize_level", levels.get(i), "uid", p.get("uid"), "nickname", u.get("name"), "head_url", u.get("headurl"),
                        "comments_count", v.get("comments_count"), "good_count", v.get("good_count"), "share_id", p.get("id"),
                        "pic_url", pics));
            }
        }
        JsonObject o = rtn();
        o.addProperty("prize_rule", rule);
        o.add("data", data);
        return Routes.Answer.json(o);
    }
}
