// Part of the stand-in server (see StandInServer): the weather side (city search, hot cities,
// weather by city or place, indexes, radar, forecasts, rankings, cards and pictures, statistics),
// answered from Data and, where the app sends something, from Store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

import static server.Routes.obj;

final class WeatherApi {
    private static final String DB = "db.weather-service.example/zmDbServer/3.0";
    private final Routes routes;
    private final Data data;
    private final Store store;

    WeatherApi(Routes routes) {
        this.routes = routes;
        this.data = routes.data;
        this.store = routes.store;
    }

    void register() {
        routes.on("search.weather-service.example/pubDbServer/searchCityMain", this::searchCity);
        routes.on("data.weather-service.example/zmDataServer/zmGetWeathers", this::weather);
    }

    // ---- envelopes -------------------------------------------------------------------------

    /** The "resultcode/resultifo/servertime" envelope most zm servers answer with. */
    static JsonObject zm(JsonElement payload) {
        JsonObject o = obj("resultcode", "0", "resultifo", "success", "servertime", System.currentTimeMillis());
        if (payload != null) o.add("data", payload);
        return o;
    }

    /** The camel-case envelope ("resultCode/resultInfo/serverTime") of the search and data servers. */
    static JsonObject camel(JsonElement payload) {
        JsonObject o = obj("resultCode", "0", "resultInfo", "success", "serverTime", System.currentTimeMillis());
        if (payload != null) o.add("data", payload);
        return o;
    }

    // ---- cities ----------------------------------------------------------------------------

    /** A city as the search and hot-city parsers read it. */
    JsonObject cityItem(JsonObject c) {
        return obj("citycode", c.get("citycode"), "localizedname", c.get("localizedname"), "type", c.get("type"),
                "scenicLevel", c.has("scenicLevel") ? c.get("scenicLevel") : "",
                "timezone", obj("name", c.get("timezone")),
                "administrativearea", obj("localizedname", c.get("province")),
                "country", obj("localizedname", c.get("country")),
                "geoposition", obj("latitude", c.get("latitude").getAsString(), "longitude", c.get("longitude").getAsString()));
    }

    private Routes.Answer searchCity(Req r) {
        String key = r.get("keyword", "keyWord", "key", "cityName", "cityname", "city_name", "name", "searchKey",
                "search", "query", "q", "word", "kw", "city", "body");
        JsonArray list = new JsonArray();
        List<JsonObject> found;
        if (!key.isEmpty()) {
            found = data.search(key);
        } else {
            JsonObject near = nearestFrom(r);
            found = near == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(near);
        }
        for (JsonObject c : found) list.add(cityItem(c));
        return Routes.Answer.json(camel(obj("citys", list)));
    }

    JsonObject nearestFrom(Req r) {
        String lat = r.get("latitude", "lat");
        String lon = r.get("longitude", "lon", "lng");
        if (lat.isEmpty() || lon.isEmpty()) return null;
        try {
            return data.nearest(Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Routes.Answer hotCities(Req r) {
        JsonArray hot = new JsonArray();
        JsonArray scenic = new JsonArray();
        for (JsonElement e : data.cities()) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("hot") && c.get("hot").getAsBoolean()) hot.add(cityItem(c));
            if ("scenic".equals(c.get("type").getAsString())) scenic.add(cityItem(c));
        }
        return Routes.Answer.json(zm(obj("hotCity", hot, "hotScenic", scenic)));
    }

    // ---- weather ---------------------------------------------------------------------------

    /** The city a request names: by code, else by place. */
    JsonObject cityOf(Req r) {
        String code = r.get("cityCode", "citycode", "cityId", "cityid", "city_id", "cityIds", "cityCodes", "city");
        if (code.startsWith("[")) code = code.replaceAll("[\\[\\]\" ]", "").split(",")[0];
        JsonObject c = data.city(code);
        return c != null ? c : nearestFrom(r);
    }

    /** Request time: zmTime / time fields when given (ms), else now. */
    static long timeOf(Req r) {
        long t = r.getLong(0, "zmTime", "zmtime", "time", "currTime", "currentTime", "lastUpdateTime");
        return t > 1000000000000L ? t : System.currentTimeMillis();
    }

    private Routes.Answer weather(Req r) {
        JsonElement list = r.body != null && r.body.isJsonObject() ? r.bodyObject().get("cityList") : null;
        if (list == null && r.body != null && r.body.isJsonArray()) list = r.body;
        if (list != null && list.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject req = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String code = firstOf(req, "cityCode", "citycode", "cityId", "cityid");
                JsonObject c = data.city(code);
                if (c != null) out.add(cityWeather(c, System.currentTimeMillis()));
            }
            JsonObject o = camel(out);
            return Routes.Answer.json(o);
        }
        JsonObject c = cityOf(r);
        if (c == null) return Routes.Answer.json(camel(obj("cityDatas", new JsonArray())));
        JsonArray cities = new JsonArray();
        cities.add(cityWeather(c, timeOf(r)));
        JsonObject o = camel(obj("cityDatas", cities));
        if (data.get("fourbanner") != null) o.add("fourbanner", data.get("fourbanner"));
        return Routes.Answer.json(o);
    }

    static String firstOf(JsonObject o, String... names) {
        for (String n : names) {
            if (o.has(n) && !o.get(n).isJsonNull()) return o.get(n).getAsString();
        }
        return "";
    }

    /** One city's weather as the weather parsers read it, its times laid on the day of {@code time}. */
    JsonObject cityWeather(JsonObject c, long time) {
        ZoneId zone = ZoneId.of(c.get("timezone").getAsString());
        ZonedDateTime now = Instant.ofEpochMilli(time).atZone(zone);
        LocalDate today = now.toLocalDate();
        JsonObject w = c.getAsJsonObject("weather").deepCopy();
        JsonObject out = new JsonObject();
        out.add("city", obj("citycode", c.get("citycode"), "name", c.get("localizedname"),
                "timezone", c.get("timezone"), "provincename", c.get("province")));
        JsonObject cond = w.getAsJsonObject("condition");
        cond.addProperty("updatetime", time);
        out.add("condition", cond);
        JsonObject aqi = w.getAsJsonObject("aqi");
        aqi.addProperty("updatetime", time);
        out.add("aqi", aqi);
        out.add("liveInfos", w.get("liveInfos"));
        JsonObject radar = w.getAsJsonObject("radar");
        radar.addProperty("dataTime", time);
        out.add("radar", radar);
        String[] weekNames = weekNames();
        JsonArray days = new JsonArray();
        JsonArray daysAqi = new JsonArray();
        JsonArray dailies = w.getAsJsonArray("days");
        for (int i = 0; i < dailies.size(); i++) {
            JsonObject d = dailies.get(i).getAsJsonObject();
            LocalDate day = today.plusDays(i - 1);
            d.addProperty("publictime", day.atStartOfDay(zone).toInstant().toEpochMilli());
            d.addProperty("week", weekNames[day.getDayOfWeek().getValue() % 7]);
            for (String k : new String[]{"sunRise", "sunSet", "moonRise", "moonSet"}) {
                if (d.has(k)) d.addProperty(k, at(day, d.get(k).getAsString(), zone));
            }
            days.add(d);
            daysAqi.add(obj("aqi", d.has("aqi") ? d.get("aqi").getAsInt() : aqi.get("aqivalue").getAsInt(),
                    "pm25", aqi.get("pm25").getAsInt(), "date", day.toString(), "lv", aqi.get("lv").getAsInt()));
        }
        out.add("dailys", obj("desc", w.get("dailyDesc"), "dailyweathers", days));
        out.add("daysAqi", daysAqi);
        JsonArray hours = new JsonArray();
        JsonArray hoursAqi = new JsonArray();
        ZonedDateTime hour = now.truncatedTo(ChronoUnit.HOURS);
        JsonArray hourly = w.getAsJsonArray("hours");
        DateTimeFormatter hh = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < 24; i++) {
            JsonObject h = hourly.get((hour.getHour() + i) % hourly.size()).getAsJsonObject().deepCopy();
            ZonedDateTime at = hour.plusHours(i);
            h.addProperty("date", at.toInstant().toEpochMilli());
            hours.add(h);
            hoursAqi.add(obj("aqi", aqi.get("aqivalue").getAsInt(), "time", at.format(hh), "lv", aqi.get("lv").getAsInt()));
        }
        out.add("hourlys", obj("desc", w.get("hourlyDesc"), "hourlyweathers", hours));
        out.add("hoursAqi", hoursAqi);
        JsonArray alerts = w.has("alert") ? w.getAsJsonArray("alert") : new JsonArray();
        for (JsonElement a : alerts) a.getAsJsonObject().addProperty("publictime", time);
        out.add("alert", alerts);
        return out;
    }

    String[] weekNames() {
        JsonArray a = data.get("weekNames").getAsJsonArray();
        String[] out = new String[7];
        for (int i = 0; i < 7; i++) out[i] = a.get(i).getAsString();
        return out;
    }

    static long at(LocalDate day, String hhmm, ZoneId zone) {
        return day.atTime(LocalTime.parse(hhmm)).atZone(zone).toInstant().toEpochMilli();
    }
}
