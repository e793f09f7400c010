// Part of the stand-in server (see StandInServer): the ad/upgrade server the upgrade check asks
// (request 1003 names the ad slots; the answer lists the data file's entries for those slots, e.g.
// the newest version for the upgrade slot), the package file each entry names, and the statistic
// servers it reports to.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.Routes.obj;

final class UpgradeApi {
    private final Routes routes;

    UpgradeApi(Routes routes) {
        this.routes = routes;
    }

    void register() {
        routes.on("ad.adserver.example/AdvertisServer/adserverfilter", this::adServer);
        routes.on("stat.forecast-service.example/weaStatServer/2.0", this::record);
        for (JsonElement e : routes.data.get("ads").getAsJsonArray()) {
            URI file = URI.create(e.getAsJsonObject().get("clickUrl").getAsString());
            routes.on(Routes.key(file.getHost(), file.getPath()), r -> apk(e.getAsJsonObject()));
        }
    }

    /** The package an entry offers: a stand-in archive holding the entry's version name. */
    private static Routes.Answer apk(JsonObject ad) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(ad.get("appVersion").getAsString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return Routes.Answer.status(HttpURLConnection.HTTP_INTERNAL_ERROR);
        }
        return Routes.Answer.bytes(out.toByteArray(), "application/vnd.android.package-archive");
    }

    private Routes.Answer adServer(Req r) {
        JsonObject o = obj("rtnCode", 0, "rtnMsg", "success", "serverDate", Long.toString(System.currentTimeMillis()));
        if (!"1003".equals(r.code())) {
            record(r);
            return Routes.Answer.json(o);
        }
        List<String> slots = Arrays.asList(r.get("adspaceId").split(","));
        JsonArray ads = new JsonArray();
        for (JsonElement e : routes.data.get("ads").getAsJsonArray()) {
            if (slots.contains(e.getAsJsonObject().get("adspaceId").getAsString())) ads.add(e.deepCopy());
        }
        o.add("listAds", ads);
        return Routes.Answer.json(o);
    }

    /** Reports and statistics: kept, answered with success. */
    private Routes.Answer record(Req r) {
        JsonObject rec = new JsonObject();
        for (java.util.Map.Entry<String, String> e : r.fields.entrySet()) rec.addProperty(e.getKey(), e.getValue());
        rec.addProperty("path", r.host + r.path);
        synchronized (routes.store) {
            routes.store.events.add(rec);
        }
        return Routes.Answer.json(obj("rtnCode", 0, "rtnMsg", "success", "resultcode", "0"));
    }
}
