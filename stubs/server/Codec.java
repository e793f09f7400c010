// Part of the stand-in server (see StandInServer): reads request payloads in the forms the app's
// codecs write them (plain JSON, form or query fields, BaseEncode's xor+Base64, DataEncoder's and
// the scene interceptor's gzip+Base64, multipart files) and writes answers in the forms the app's
// interceptors read back.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

final class Codec {
    /** Key NetDataNew hands to BaseEncode for the request bodies it builds. */
    static final String XOR_KEY = "zmtq";

    /** How an answer is written, by the client stack that reads it. */
    enum Form {
        /** Plain JSON text (clients without a decoding interceptor, HttpURLConnection). */
        PLAIN,
        /** Gzip bytes: HttpRequest's WeatherInterceptor inflates them. */
        GZIP,
        /** Base64 of gzip: HttpOldRequest's DecoderInterceptor and the scene RequestInterceptor. */
        BASE64_GZIP
    }

    private Codec() {
    }

    static byte[] encode(String text, Form form) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        switch (form) {
            case GZIP:
                return gzip(bytes);
            case BASE64_GZIP:
                return Base64.getEncoder().encode(gzip(bytes));
            default:
                return bytes;
        }
    }

    /** Decodes one payload string into JSON, trying each of the client's forms; null if none fits. */
    static JsonElement decodeJson(String text) {
        if (text == null) return null;
        String t = text.trim();
        if (t.isEmpty()) return null;
        JsonElement json = json(t);
        if (json != null) return json;
        byte[] raw = base64(t);
        if (raw == null) return null;
        if (raw.length > 2 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b) {
            return json(new String(gunzip(raw), StandardCharsets.UTF_8));
        }
        return json(new String(xor(raw), StandardCharsets.UTF_8));
    }

    /** Fields of an x-www-form-urlencoded string (a query or a form body). */
    static Map<String, String> form(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(urlDecode(k), urlDecode(v));
        }
        return out;
    }

    static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] gzip(byte[] data) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
                gz.write(data);
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] gunzip(byte[] data) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    private static byte[] xor(byte[] data) {
        byte[] out = data.clone();
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ XOR_KEY.charAt(i % XOR_KEY.length()));
        }
        return out;
    }

    private static byte[] base64(String t) {
        try {
            return Base64.getMimeDecoder().decode(t.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static JsonElement json(String t) {
        String s = t.trim();
        if (!(s.startsWith("{") || s.startsWith("["))) return null;
        try {
            return JsonParser.parseString(s);
        } catch (Exception e) {
            return null;
        }
    }

    /** Copies a JSON object's members into a flat field map (nested values as JSON text). */
    static void flatten(JsonObject obj, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            JsonElement v = e.getValue();
            into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
        }
    }
}
