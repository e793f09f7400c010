// Part of the stand-in server (see StandInServer): one request as the handlers see it: host, path,
// and every field it carried (query, form, JSON or encoded body, multipart files) in one map.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

final class Req {
    final String method;
    final String host;
    final String path;
    final Map<String, String> fields = new LinkedHashMap<>();
    /** Multipart parts that carried a file name: name -> bytes. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new LinkedHashMap<>();
    /** The decoded JSON body when there was one (may be an array). */
    JsonElement body;

    Req(RecordedRequest r) {
        method = r.getMethod();
        String line = r.getRequestLine();
        String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
        String hostHeader = r.getHeader("Host");
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int start = target.indexOf("://") + 3;
            int slash = target.indexOf('/', start);
            hostHeader = slash < 0 ? target.substring(start) : target.substring(start, slash);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        String h = hostHeader == null ? "" : hostHeader;
        if (h.contains(":")) h = h.substring(0, h.indexOf(':'));
        host = h.toLowerCase();
        int q = target.indexOf('?');
        path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) addFields(Codec.form(target.substring(q + 1)));
        byte[] raw = r.getBody().readByteArray();
        String type = r.getHeader("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Multipart.read(type, raw, this);
        } else if (type != null && type.toLowerCase().startsWith("application/octet-stream")) {
            // A whole-body upload (the share uploader's): the file name is in Content-Disposition.
            String disposition = r.getHeader("Content-Disposition");
            String name = "file";
            if (disposition != null && disposition.contains("filename=\"")) {
                int s = disposition.indexOf("filename=\"") + 10;
                name = disposition.substring(s, Math.max(s, disposition.indexOf('"', s)));
            }
            files.put("file", raw);
            fileNames.put("file", name);
        } else if (raw.length > 0) {
            String text = new String(raw, StandardCharsets.UTF_8);
            JsonElement json = Codec.decodeJson(text);
            if (json != null) {
                body = json;
                if (json.isJsonObject()) Codec.flatten(json.getAsJsonObject(), fields);
            } else if (text.contains("=")) {
                addFields(Codec.form(text));
            } else {
                fields.put("body", text);
            }
        }
    }

    /** Adds fields; a field whose value is itself an encoded JSON object (e.g. "p") is opened too. */
    private void addFields(Map<String, String> in) {
        for (Map.Entry<String, String> e : in.entrySet()) {
            fields.put(e.getKey(), e.getValue());
            String v = e.getValue();
            if (v.length() > 8 && !v.contains(" ")) {
                JsonElement json = Codec.decodeJson(v);
                if (json != null && json.isJsonObject()) {
                    if (body == null) body = json;
                    Codec.flatten(json.getAsJsonObject(), fields);
                } else if (json == null && e.getKey().equals("p")) {
                    // The "?p=" servers' GET: Base64 of the gzipped form (NetDataUtils.getEncodeParams).
                    String form = new String(Codec.gunzip(Base64.getMimeDecoder().decode(v.replace(' ', '+'))),
                            StandardCharsets.UTF_8);
                    for (Map.Entry<String, String> f : Codec.form(form).entrySet()) fields.putIfAbsent(f.getKey(), f.getValue());
                }
            }
        }
    }

    /** First non-empty field among the names given, else "". */
    String get(String... names) {
        for (String n : names) {
            String v = fields.get(n);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    int getInt(int dflt, String... names) {
        try {
            return Integer.parseInt(get(names).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    long getLong(long dflt, String... names) {
        try {
            return Long.parseLong(get(names).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    JsonObject bodyObject() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The protocol code the request names (NetDataNew's procCode, or other spellings of it). */
    String code() {
        return get("procCode", "ProcCode", "proCode", "protocode", "procode", "code");
    }
}
