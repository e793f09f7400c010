// Part of the stand-in server (see StandInServer): maps each request (by protocol code, else by
// host and path) to the handler that answers it from Data (read-only data) and Store (what was
// sent), and writes the answer in the form the calling client stack reads.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

final class Routes {
    final Data data;
    final Store store;
    /** Handlers by protocol code ("code:3002") or by host + path ("host/path", no trailing slash). */
    final Map<String, Function<Req, Answer>> handlers = new HashMap<>();

    Routes(Data data, Store store) {
        this.data = data;
        this.store = store;
        new WeatherApi(this).register();
        new SceneApi(this).register();
        new UserApi(this).register();
        new UpgradeApi(this).register();
        new NewsApi(this).register();
    }

    /** One answer: JSON (or other) text, or raw bytes, with a status. */
    static final class Answer {
        int status = HttpURLConnection.HTTP_OK;
        String text;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        /** Overrides the host's form (null: use the host's). */
        Codec.Form form;

        static Answer json(JsonElement json) {
            Answer a = new Answer();
            a.text = json.toString();
            return a;
        }

        static Answer bytes(byte[] bytes, String type) {
            Answer a = new Answer();
            a.bytes = bytes;
            a.type = type;
            return a;
        }

        static Answer status(int status) {
            Answer a = new Answer();
            a.status = status;
            a.text = "";
            return a;
        }
    }

    Dispatcher dispatcher(final boolean tunnel) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                try {
                    return respond(new Req(request));
                } catch (Exception e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(HttpURLConnection.HTTP_INTERNAL_ERROR);
                }
            }

            @Override
            public MockResponse peek() {
                return tunnel ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
                        : new MockResponse();
            }
        };
    }

    private MockResponse respond(Req r) {
        Answer a = null;
        String code = r.code();
        Function<Req, Answer> h = code.isEmpty() ? null : handlers.get("code:" + code);
        if (h == null) h = handlers.get(key(r.host, r.path));
        if (h == null) h = handlers.get(r.host + "/*");
        if (h != null) a = h.apply(r);
        if (a == null) a = table(code.isEmpty() ? null : "code:" + code, key(r.host, r.path));
        if (a == null && r.path.matches(".*\\.(png|jpe?g|gif|webp)")) a = picture(r.path);
        if (a == null) a = Answer.status(HttpURLConnection.HTTP_NOT_FOUND);
        MockResponse res = new MockResponse().setResponseCode(a.status);
        if (a.status != HttpURLConnection.HTTP_OK && a.text != null && a.text.isEmpty()) return res;
        Codec.Form form = a.form != null ? a.form : formOf(r.host, r.path);
        byte[] out = a.bytes != null ? a.bytes : Codec.encode(a.text, form);
        res.setHeader("Content-Type", a.bytes != null || form == Codec.Form.PLAIN ? a.type : "text/plain; charset=utf-8");
        res.setBody(new Buffer().write(out));
        return res;
    }

    /**
     * Read-only answers kept in the data file's "tables", by code or by host + path: the answer's
     * envelope (its result-code names, as each parser reads them) around the given members.
     */
    private Answer table(String... keys) {
        JsonElement tables = data.get("tables");
        if (tables == null) return null;
        for (String k : keys) {
            if (k == null || !tables.getAsJsonObject().has(k)) continue;
            JsonObject t = tables.getAsJsonObject().getAsJsonObject(k);
            long now = System.currentTimeMillis();
            JsonObject o;
            switch (t.get("envelope").getAsString()) {
                case "zm":
                    o = obj("resultcode", "0", "resultifo", "success", "servertime", now);
                    break;
                case "camel":
                    o = obj("resultCode", "0", "resultInfo", "success", "serverTime", now);
                    break;
                case "rtn":
                    o = obj("rtnCode", 0, "rtnMsg", "success", "serverDate", Long.toString(now));
                    break;
                case "code":
                    o = obj("code", "0", "msg", "success", "success", true);
                    break;
                default:
                    o = new JsonObject();
            }
            for (java.util.Map.Entry<String, JsonElement> e : t.getAsJsonObject("body").entrySet()) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
            return Answer.json(o);
        }
        return null;
    }

    /** Every picture path the data hands out: a small placeholder PNG of one colour, taken from the path. */
    static Answer picture(String path) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++) image.setRGB(i % 16, i / 16, path.hashCode() & 0xffffff);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            return Answer.status(HttpURLConnection.HTTP_INTERNAL_ERROR);
        }
        return Answer.bytes(png.toByteArray(), "image/png");
    }

    static String key(String host, String path) {
        String p = path;
        while (p.endsWith("/") && p.length() > 1) p = p.substring(0, p.length() - 1);
        return host + p;
    }

    /**
     * The form each host's answers take, after the client stack that calls it: the scene API and the
     * "?p=" servers go through interceptors that read Base64 of gzip (so does the upgrade check's ad
     * server); the other weather servers through
     * HttpRequest's WeatherInterceptor (gzip), as the upgrade's WeatherRequest reads its statistic server;
     * card/picture/calendar servers and uploads through clients with no decoding step (plain).
     */
    static Codec.Form formOf(String host, String path) {
        if (host.equals("api.scene-host.example")) return Codec.Form.BASE64_GZIP;
        if (path.contains("weaDbServer") || path.contains("weaImgServer")) return Codec.Form.BASE64_GZIP;
        if (host.equals("ad.adserver.example")) return Codec.Form.BASE64_GZIP;
        if (host.equals("bs.weather-service.example") || host.equals("calendar-api.example")
                || host.startsWith("upload") || host.equals("ad.partner-service.example")) {
            return Codec.Form.PLAIN;
        }
        return Codec.Form.GZIP;
    }

    void on(String key, Function<Req, Answer> h) {
        handlers.put(key, h);
    }

    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }
}
