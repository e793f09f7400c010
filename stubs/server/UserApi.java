// Part of the stand-in server (see StandInServer): user-side requests: sign-in (a plain stand-in:
// any sign-in succeeds and names the user by the account it came with), profile read/update,
// account deletion, file uploads (kept and served back), theme pictures, smart reminders, tags,
// the opinion report and the voice packs (the list, the packs' archives and previews).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.Map;

import static server.Routes.obj;
import static server.WeatherApi.zm;

final class UserApi {
    private static final String FILES = "upload.weather-service.example/files/";
    private final Routes routes;
    private final Store store;

    UserApi(Routes routes) {
        this.routes = routes;
        this.store = routes.store;
    }

    void register() {
        routes.on("upload.weather-service.example/zmFileUpload/uploadImg", this::upload);
        routes.on("upload.weather-service.example/zmFileUpload/phoneUploadImg", this::upload);
        routes.on("upload.weather-service.example/zmFileUpload/deleteImg", this::deleteFile);
        routes.on("upload.weather-service.example/*", this::file);
        routes.on("upload-host.example/upload_share", this::uploadShare);
        routes.on("upload-host.example/upload_share_attachment", this::uploadShare);
        routes.on("code:3010", this::themeAdd);
        routes.on("code:3011", this::themeDel);
        routes.on("code:3012", this::themeList);
        routes.on("code:3013", this::reminders);
        routes.on("code:3014", this::reminderSet);
        routes.on("code:3018", this::reminderCharts);
        routes.on("code:login", this::login);
        routes.on("code:getUserInfo", this::profile);
        routes.on("code:updateUserInfo", this::updateProfile);
        routes.on("code:delAccount", this::deleteAccount);
        routes.on("code:getPreId", this::preId);
        routes.on("code:commitReport", this::report);
        routes.on("code:reportAnswers", this::reportAnswers);
        routes.on("code:3019", r -> Routes.Answer.json(zm(routes.data.get("tags"))));
        routes.on("code:2039", this::voicePacks);
        JsonArray packs = voicePackList();
        for (int i = 0; i < packs.size(); i++) {
            int pitch = i + 1;
            routes.on(hostPath(packs.get(i), "dlurl"), r -> Routes.Answer.bytes(voicePack(pitch), "application/zip"));
            routes.on(hostPath(packs.get(i), "tryUrl"), r -> Routes.Answer.bytes(preview(pitch), "audio/wav"));
        }
    }

    private static String hostPath(JsonElement pack, String member) {
        java.net.URI url = java.net.URI.create(pack.getAsJsonObject().get(member).getAsString());
        return url.getHost() + url.getPath();
    }

    // ---- voice packs -----------------------------------------------------------------------

    private JsonArray voicePackList() {
        JsonObject t = routes.data.get("tables").getAsJsonObject().getAsJsonObject("code:2039");
        return t == null ? new JsonArray() : t.getAsJsonObject("body").getAsJsonArray("data").deepCopy();
    }

    private final Map<Integer, byte[]> packs = new java.util.HashMap<>();

    /**
     * The clips of a voice pack: the sound clips of the app's bundled pack (src/main/assets), each
     * 16-bit sample stream sped up by the pack's pitch (1: as bundled), so each pack has its own voice.
     */
    private static Map<String, byte[]> clips(int pitch) throws java.io.IOException {
        Map<String, byte[]> clips = new java.util.LinkedHashMap<>();
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(
                new java.io.FileInputStream("src/main/assets/putonghuanvsheng.zip"))) {
            for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] clip = in.readAllBytes();
                byte[] voiced = new byte[clip.length];
                for (int n = 0; n < clip.length / 2; n++) {
                    int from = (n * pitch) % (clip.length / 2);
                    voiced[2 * n] = clip[2 * from];
                    voiced[2 * n + 1] = clip[2 * from + 1];
                }
                clips.put(e.getName(), voiced);
            }
        }
        return clips;
    }

    /** A voice pack's archive: its clips, stored uncompressed as a downloaded pack is. */
    private synchronized byte[] voicePack(int pitch) {
        if (packs.containsKey(pitch)) return packs.get(pitch);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(bytes)) {
            out.setMethod(java.util.zip.ZipOutputStream.STORED);
            for (Map.Entry<String, byte[]> clip : clips(pitch).entrySet()) {
                java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                crc.update(clip.getValue());
                java.util.zip.ZipEntry stored = new java.util.zip.ZipEntry(clip.getKey());
                stored.setSize(clip.getValue().length);
                stored.setCrc(crc.getValue());
                out.putNextEntry(stored);
                out.write(clip.getValue());
                out.closeEntry();
            }
        } catch (java.io.IOException e) {
            return new byte[0];
        }
        packs.put(pitch, bytes.toByteArray());
        return packs.get(pitch);
    }

    /** A voice pack's preview: its first second of clips as a WAV file (8 kHz, 16-bit mono, as the clips are). */
    private static byte[] preview(int pitch) {
        java.io.ByteArrayOutputStream pcm = new java.io.ByteArrayOutputStream();
        try {
            for (byte[] clip : clips(pitch).values()) if (pcm.size() < 16000) pcm.write(clip);
        } catch (java.io.IOException e) {
            return new byte[0];
        }
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + pcm.size()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + pcm.size()).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.size()).put(pcm.toByteArray());
        return wav.array();
    }

    /** The voice packs offered (from the data file), each with the size and MD5 of its archive. */
    private Routes.Answer voicePacks(Req r) {
        JsonArray packs = voicePackList();
        for (int i = 0; i < packs.size(); i++) {
            JsonElement e = packs.get(i);
            byte[] zip = voicePack(i + 1);
            e.getAsJsonObject().addProperty("md5", md5(zip));
            e.getAsJsonObject().addProperty("size", Integer.toString(zip.length));
        }
        return Routes.Answer.json(zm(packs));
    }

    // ---- sign-in and profile ---------------------------------------------------------------

    /** Sign-in stand-in: the account (openid, phone or token) names the user; a profile is made on first sign-in, its
     *  city the name of the device's located city (the request's city field is a region code, not a name). */
    Routes.Answer login(Req r) {
        String account = r.get("openId", "openid", "open_id", "phone", "access_token", "accessToken", "token", "code");
        if (account.isEmpty()) return Routes.Answer.json(obj("rtnCode", 1, "rtnMsg", "no account"));
        String userId = "u" + Integer.toHexString(account.hashCode() & 0x7fffffff);
        JsonObject u;
        synchronized (store) {
            u = store.users.get(userId);
            if (u == null) {
                u = obj("userId", userId, "nickname", "用户" + userId.substring(1, Math.min(7, userId.length())),
                        "headUrl", "", "sex", r.get("gender", "sex"), "city", cityName(r.get("locationCity")), "birthday", "", "job", "",
                        "prizeName", "", "prizePhone", r.get("phone"), "prizeAddress", "", "sign", "",
                        "source", r.get("source", "type", "loginType"), "tags", "");
                store.users.put(userId, u);
            }
            u = u.deepCopy();
        }
        return Routes.Answer.json(obj("rtnCode", 0, "rtnMsg", "success", "data", u));
    }

    private String cityName(String code) {
        JsonObject c = routes.data.city(code);
        return c == null ? "" : c.get("localizedname").getAsString();
    }

    Routes.Answer profile(Req r) {
        String userId = r.get("userId", "user_id", "uid");
        synchronized (store) {
            JsonObject u = store.users.get(userId);
            if (u == null) return Routes.Answer.json(obj("rtnCode", 1, "rtnMsg", "no such user"));
            return Routes.Answer.json(obj("rtnCode", 0, "rtnMsg", "success", "data", u.deepCopy()));
        }
    }

    /** Keeps the profile fields sent (the User bean's names and the sign-in answer's names). */
    Routes.Answer updateProfile(Req r) {
        String userId = r.get("userId", "user_id", "uid");
        String[][] names = {{"nickname", "nickName", "nickname", "name"}, {"headUrl", "headUrl", "headurl"},
                {"sex", "gender", "sex"}, {"city", "city"}, {"birthday", "birthday"}, {"job", "profession", "job"},
                {"sign", "sign"}, {"tags", "tags"}, {"prizeAddress", "address", "prizeAddress"},
                {"prizePhone", "phone", "prizePhone"}, {"prizeName", "prizeName"}};
        synchronized (store) {
            JsonObject u = store.users.get(userId);
            if (u == null) return Routes.Answer.json(obj("rtnCode", 1, "rtnMsg", "no such user"));
            for (String[] n : names) {
                for (int i = 1; i < n.length; i++) {
                    if (r.fields.containsKey(n[i])) {
                        u.addProperty(n[0], r.fields.get(n[i]));
                        break;
                    }
                }
            }
        }
        return Routes.Answer.json(obj("rtnCode", 0, "rtnMsg", "success"));
    }

    /** A pre-sign-in id for the device (the same device gets the same id). */
    private Routes.Answer preId(Req r) {
        String dev = r.get("devNo", "androidId", "imei", "oaid");
        return Routes.Answer.json(obj("rtnCode", 0, "rtnMsg", "success",
                "data", obj("userId", "p" + Integer.toHexString(dev.hashCode() & 0x7fffffff))));
    }

    /** Keeps an opinion report. */
    private Routes.Answer report(Req r) {
        if (r.get("content").isEmpty() && r.get("attachment").isEmpty()) return Routes.Answer.json(obj("resultcode", "1", "resultifo", "no content"));
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, String> e : r.fields.entrySet()) rec.addProperty(e.getKey(), e.getValue());
        rec.addProperty("createTime", System.currentTimeMillis());
        synchronized (store) {
            store.reports.add(rec);
        }
        return Routes.Answer.json(zm(null));
    }

    /** The staff's answers to this device's reports: nobody answers reports here, so there are none. */
    private Routes.Answer reportAnswers(Req r) {
        return Routes.Answer.json(obj("resultCode", 0, "resultInfo", "success", "serverTime", Long.toString(System.currentTimeMillis()),
                "data", obj("answers", new JsonArray())));
    }

    Routes.Answer deleteAccount(Req r) {
        String userId = r.get("userId", "user_id", "uid");
        synchronized (store) {
            if (store.users.remove(userId) == null) return Routes.Answer.json(obj("resultcode", "1", "resultifo", "no such user"));
        }
        return Routes.Answer.json(zm(null));
    }

    // ---- files -----------------------------------------------------------------------------

    private String keep(Req r) {
        if (r.files.isEmpty()) return null;
        Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
        String name = r.fileNames.get(f.getKey());
        synchronized (store) {
            String id = store.newId();
            store.files.put(id, f.getValue());
            store.fileNames.put(id, name.substring(name.lastIndexOf('/') + 1));
            return id;
        }
    }

    static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Keeps an uploaded picture and answers where it can be read back. */
    private Routes.Answer upload(Req r) {
        String id = keep(r);
        if (id == null) return Routes.Answer.json(obj("code", 1, "msg", "no file"));
        byte[] b = store.files.get(id);
        JsonObject d = obj("imgCode", id, "id", id, "imgUrl", "http://" + FILES + id, "imgMd5", md5(b), "status", 1,
                "fileName", store.fileNames.get(id));
        return Routes.Answer.json(obj("code", 0, "msg", "success", "data", d));
    }

    private Routes.Answer deleteFile(Req r) {
        String id = r.get("imgCode", "id", "fileId");
        synchronized (store) {
            boolean had = store.files.remove(id) != null;
            store.fileNames.remove(id);
            return Routes.Answer.json(obj("code", had ? 0 : 1, "msg", had ? "success" : "no such file"));
        }
    }

    /** Serves a kept file back (GET upload.weather-service.example/files/<id>). */
    private Routes.Answer file(Req r) {
        String p = r.host + r.path;
        if (!p.startsWith(FILES)) return null;
        byte[] b;
        synchronized (store) {
            b = store.files.get(p.substring(FILES.length()));
        }
        if (b == null) return Routes.Answer.status(HttpURLConnection.HTTP_NOT_FOUND);
        return Routes.Answer.bytes(b, "application/octet-stream");
    }

    /** The share uploader's form: a JSON array whose first item names the kept file and its thumbnail. */
    private Routes.Answer uploadShare(Req r) {
        String id = keep(r);
        if (id == null) return Routes.Answer.status(HttpURLConnection.HTTP_BAD_REQUEST);
        String url = "http://" + FILES + id;
        String md5 = md5(store.files.get(id));
        JsonArray out = new JsonArray();
        out.add(obj("id", id, "url", url, "md5", md5, "thumbId", id, "thumbUrl", url, "thumbMd5", md5));
        JsonArray sizes = new JsonArray();
        for (int i = 0; i < 4; i++) sizes.add(url);
        out.add(sizes);
        return Routes.Answer.json(out);
    }

    // ---- theme pictures, reminders ---------------------------------------------------------

    private Routes.Answer themeAdd(Req r) {
        String url = r.get("imgUrl", "themeUrl", "url");
        if (url.isEmpty()) return Routes.Answer.json(obj("resultcode", "1", "resultifo", "no picture"));
        synchronized (store) {
            String code = store.newId();
            store.themes.put(code, obj("themeUrl", url, "imgCode", code, "userId", r.get("userId", "uid")));
        }
        return themeList(r);
    }

    private Routes.Answer themeDel(Req r) {
        synchronized (store) {
            store.themes.remove(r.get("imgCode", "themeId", "id"));
        }
        return themeList(r);
    }

    private Routes.Answer themeList(Req r) {
        String user = r.get("userId", "uid");
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (JsonObject t : store.themes.values()) {
                if (user.isEmpty() || user.equals(t.get("userId").getAsString())) out.add(t.deepCopy());
            }
        }
        return Routes.Answer.json(zm(out));
    }

    /** The reminder cards offered (from the data file), the user's saved ones, and the rules. */
    private Routes.Answer reminders(Req r) {
        JsonObject rem = routes.data.get("reminders").getAsJsonObject();
        JsonArray users = new JsonArray();
        synchronized (store) {
            for (JsonObject c : store.reminders.values()) users.add(c.deepCopy());
        }
        JsonObject o = zm(null);
        o.add("defaultCardsList", rem.get("defaultCardsList"));
        o.add("userCardsList", users);
        o.add("rulesList", rem.get("rulesList"));
        return Routes.Answer.json(o);
    }

    /** Saves one reminder card (by card id; a new card gets one) with its time and rule values. */
    private Routes.Answer reminderSet(Req r) {
        String cardId = r.get("cardId", "card_id", "id");
        if (cardId.isEmpty()) cardId = store.newId();
        JsonObject def = null;
        for (JsonElement e : routes.data.get("reminders").getAsJsonObject().getAsJsonArray("defaultCardsList")) {
            if (cardId.equals(e.getAsJsonObject().get("cardId").getAsString())) def = e.getAsJsonObject();
        }
        JsonObject card = def == null ? obj("cardId", cardId, "cardName", "", "cardUrl", "") : def.deepCopy();
        card.addProperty("time", r.get("time"));
        card.addProperty("week", r.get("week", "type"));
        if (!r.get("cardName").isEmpty()) card.addProperty("cardName", r.get("cardName"));
        JsonElement rules = Codec.decodeJson(r.get("cardRules", "remindCards", "rules"));
        if (rules != null && rules.isJsonArray()) card.add("defaultRule", rules);
        synchronized (store) {
            store.reminders.put(cardId, card);
        }
        return Routes.Answer.json(zm(null));
    }

    /** The user's saved reminders as charts of the next 24 hours and 7 days: 100 where the card reminds (its hours, its weekdays). */
    private Routes.Answer reminderCharts(Req r) {
        long hour = 3600000L, now = System.currentTimeMillis() / hour * hour;
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (JsonObject c : store.reminders.values()) {
                java.util.List<Integer> at = new java.util.ArrayList<>();
                for (String t : c.get("time").getAsString().split(",")) {
                    String d = t.replaceAll("\\D", "");
                    if (d.length() > 2) at.add(Integer.valueOf(d.substring(0, d.length() - 2)));
                }
                java.util.List<String> week = java.util.Arrays.asList(c.get("week").getAsString().split(","));
                JsonArray hours = new JsonArray(), days = new JsonArray();
                for (long h = now; h < now + 24 * hour; h += hour) {
                    hours.add(obj("hour", h, "val", at.contains(java.time.Instant.ofEpochMilli(h).atZone(zone).getHour()) ? 100 : 0));
                }
                for (int i = 0; i < 7; i++) {
                    java.time.LocalDate d = java.time.LocalDate.now(zone).plusDays(i);
                    days.add(obj("day", d.atStartOfDay(zone).toInstant().toEpochMilli(),
                            "val", week.contains(String.valueOf(d.getDayOfWeek().getValue())) ? 100 : 0));
                }
                out.add(obj("cardId", c.get("cardId"), "cardName", c.get("cardName"), "hourResult", hours, "dayResult", days));
            }
        }
        return Routes.Answer.json(zm(out));
    }
}
