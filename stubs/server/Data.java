// Part of the stand-in server (see StandInServer): the read-only data it serves (cities, weather,
// indexes, radar, ...) from stubs/server/data.json, looked up by the request's city, place or time.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Data {
    final JsonObject root;

    private Data(JsonObject root) {
        this.root = root;
    }

    /** Reads the file named by -Dstandin.data, else stubs/server/data.json under the working directory. */
    static Data load() throws Exception {
        String path = System.getProperty("standin.data", "stubs/server/data.json");
        File f = new File(path);
        if (f.isFile()) {
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                return new Data(JsonParser.parseReader(r).getAsJsonObject());
            }
        }
        try (InputStream in = Data.class.getResourceAsStream("/server/data.json")) {
            if (in == null) throw new IllegalStateException("stand-in server data not found: " + f.getAbsolutePath());
            return new Data(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    JsonArray cities() {
        return root.getAsJsonArray("cities");
    }

    JsonObject city(String code) {
        if (code == null) return null;
        for (JsonElement e : cities()) {
            JsonObject c = e.getAsJsonObject();
            if (code.equals(c.get("citycode").getAsString())) return c;
        }
        return null;
    }

    /** Cities whose name, province or one of their other names contains the key (case-blind). */
    List<JsonObject> search(String key) {
        List<JsonObject> out = new ArrayList<>();
        String k = key.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return out;
        for (JsonElement e : cities()) {
            JsonObject c = e.getAsJsonObject();
            List<String> names = new ArrayList<>();
            names.add(c.get("localizedname").getAsString());
            for (JsonElement n : c.getAsJsonArray("names")) names.add(n.getAsString());
            for (String n : names) {
                if (n.toLowerCase(Locale.ROOT).contains(k)) {
                    out.add(c);
                    break;
                }
            }
        }
        return out;
    }

    /** The city nearest to a place (latitude, longitude). */
    JsonObject nearest(double lat, double lon) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : cities()) {
            JsonObject c = e.getAsJsonObject();
            double dLat = c.get("latitude").getAsDouble() - lat;
            double dLon = c.get("longitude").getAsDouble() - lon;
            double d = dLat * dLat + dLon * dLon;
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    JsonElement get(String name) {
        return root.get(name);
    }
}
