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
        routes.on("data.weather-service.example/zmDataServer/zmGetIndexs", this::indexData);
        routes.on("code:3002", this::indexList);
        routes.on("code:3001", this::hotCities);
        routes.on("code:3007", this::moreForecast);
        routes.on("code:3005", this::pmRank);
        routes.on("code:3004", this::getCorrect);
        routes.on("code:3003", this::doCorrect);
        routes.on("code:3222", this::compare);
        routes.on("radar.weather-service.example/radarServer/getRadarInfo", this::radar);
        routes.on("db.weather-service.example/proGolfServer/3.0", this::hours144);
        routes.on("code:2066", this::stat);
        routes.on("code:3066", this::stat);
        routes.on("pro.weather-service.example/logServer/3.0", this::stat);
        routes.on("code:2066", this::stat);
        routes.on("code:3009", this::barrages);
        routes.on("code:3008", this::sendBarrage);
        routes.on("bs.weather-service.example/card/get", this::cardGet);
        routes.on("bs.weather-service.example/card/save", this::cardSave);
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

    /** The request's list of cities ("cityList", or a JSON array body), else null. */
    static JsonElement cityList(Req r) {
        JsonElement list = r.body != null && r.body.isJsonObject() ? r.bodyObject().get("cityList") : null;
        if (list != null && list.isJsonPrimitive()) list = Codec.decodeJson(list.getAsString());
        if (list == null && r.body != null && r.body.isJsonArray()) list = r.body;
        return list != null && list.isJsonArray() ? list : null;
    }

    private Routes.Answer weather(Req r) {
        JsonElement list = cityList(r);
        if (list != null) {
            JsonArray out = new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject req = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String code = firstOf(req, "cityCode", "citycode", "cityId", "cityid", "city");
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

    // ---- indexes ---------------------------------------------------------------------------

    private Routes.Answer indexList(Req r) {
        return Routes.Answer.json(zm(data.get("indexes")));
    }

    /** Index levels for the cities a request names (one city, or a list of them). */
    private Routes.Answer indexData(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : citiesIn(r)) {
            JsonArray idx = new JsonArray();
            JsonObject levels = c.getAsJsonObject("indexLevels");
            String today = LocalDate.now(ZoneId.of(c.get("timezone").getAsString())).toString();
            java.util.Set<String> asked = idsAsked(r, c.get("citycode").getAsString());
            for (JsonElement e : data.get("indexes").getAsJsonArray()) {
                JsonObject i = e.getAsJsonObject();
                String id = i.get("id").getAsString();
                if (!levels.has(id) || asked != null && !asked.contains(id)) continue;
                JsonObject lv = levels.getAsJsonObject(id).deepCopy();
                lv.addProperty("date", today);
                JsonArray levelList = new JsonArray();
                levelList.add(lv);
                idx.add(obj("id", id, "name", i.get("title"), "smallIcon", i.get("pic"), "bigIcon", i.get("pic"),
                        "sort", i.get("sorter"), "type", i.get("type"), "levelTotal", i.get("levelTotal"),
                        "effect", i.get("desc"), "levelList", levelList));
            }
            out.add(obj("cityCode", c.get("citycode"), "index", idx));
        }
        return Routes.Answer.json(zm(obj("cityIndexs", out)));
    }

    /** The index ids the request's city list asks for a city ({"city", "data": [{"id"}]}); null: all of them. */
    static java.util.Set<String> idsAsked(Req r, String code) {
        JsonElement list = cityList(r);
        if (list == null) return null;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject c = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (!code.equals(firstOf(c, "city")) || !c.has("data")) continue;
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (JsonElement i : c.getAsJsonArray("data")) ids.add(firstOf(i.getAsJsonObject(), "id"));
            return ids;
        }
        return null;
    }

    /** Every known city named anywhere in the request (by its code), else the one cityOf finds. */
    List<JsonObject> citiesIn(Req r) {
        List<JsonObject> out = new java.util.ArrayList<>();
        String text = r.body != null ? r.body.toString() : r.fields.toString();
        String located = r.get("locationCity");
        for (JsonElement e : data.cities()) {
            JsonObject c = e.getAsJsonObject();
            String code = c.get("citycode").getAsString();
            int n = text.split(code, -1).length - 1;
            if (code.equals(located)) n--;
            if (n > 0) out.add(c);
        }
        if (out.isEmpty()) {
            JsonObject c = cityOf(r);
            if (c != null) out.add(c);
        }
        return out;
    }

    // ---- forecasts, rankings, corrections, comparison, radar --------------------------------

    private Routes.Answer moreForecast(Req r) {
        JsonObject c = cityOf(r);
        JsonArray out = new JsonArray();
        if (c != null) {
            JsonArray days = c.getAsJsonObject("weather").getAsJsonArray("days");
            LocalDate today = Instant.ofEpochMilli(timeOf(r)).atZone(ZoneId.of(c.get("timezone").getAsString())).toLocalDate();
            for (int i = 0; i < 40; i++) {
                JsonObject d = days.get(i % days.size()).getAsJsonObject();
                int aqi = d.get("aqi").getAsInt();
                out.add(obj("date", today.plusDays(i).toString(), "min", d.get("mintemp"), "max", d.get("maxtemp"),
                        "weaDay", d.getAsJsonObject("conditionDay").get("cnweatherid"),
                        "weaNight", d.getAsJsonObject("conditionNight").get("cnweatherid"),
                        "aqi", Integer.toString(aqi), "aqiLevel", Integer.toString(aqiLevel(aqi))));
            }
        }
        return Routes.Answer.json(zm(out));
    }

    static int aqiLevel(int aqi) {
        return aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
    }

    private Routes.Answer pmRank(Req r) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : data.cities()) list.add(e.getAsJsonObject());
        list.sort(java.util.Comparator.comparingInt(
                c -> c.getAsJsonObject("weather").getAsJsonObject("aqi").get("aqivalue").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            JsonObject aqi = c.getAsJsonObject("weather").getAsJsonObject("aqi");
            out.add(obj("cityCode", c.get("citycode"), "cityName", c.get("localizedname"), "cityProv", c.get("province"),
                    "aqi", aqi.get("aqivalue"), "lv", aqi.get("lv")));
        }
        return Routes.Answer.json(zm(out));
    }

    /** Counts of the weather kinds users reported for a city (what doCorrect kept). */
    private Routes.Answer getCorrect(Req r) {
        JsonObject c = cityOf(r);
        String code = c == null ? r.get("cityCode") : c.get("citycode").getAsString();
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        long last = 0;
        synchronized (store) {
            for (String w : store.corrections.getOrDefault(code, java.util.Collections.emptyList())) {
                counts.merge(w, 1, Integer::sum);
            }
            last = store.correctionTimes.getOrDefault(code, 0L);
        }
        JsonArray status = new JsonArray();
        for (java.util.Map.Entry<String, Integer> e : counts.entrySet()) {
            status.add(obj("wea", e.getKey(), "cnt", e.getValue().toString(), "pTm", last));
        }
        String desc = c == null ? "" : c.getAsJsonObject("weather").getAsJsonObject("condition").get("cnweatherid").getAsString();
        return Routes.Answer.json(zm(obj("cityCode", code, "desc", desc, "status", status)));
    }

    private Routes.Answer doCorrect(Req r) {
        JsonObject c = cityOf(r);
        String wea = r.get("wea", "weather", "weatherType", "type");
        if (c == null || wea.isEmpty()) return Routes.Answer.json(obj("resultcode", "1", "resultifo", "no city or weather"));
        String code = c.get("citycode").getAsString();
        synchronized (store) {
            store.corrections.computeIfAbsent(code, k -> new java.util.ArrayList<>()).add(wea);
            store.correctionTimes.put(code, System.currentTimeMillis());
        }
        return Routes.Answer.json(zm(null));
    }

    private Routes.Answer compare(Req r) {
        List<JsonObject> cities = citiesIn(r);
        JsonObject first = cities.isEmpty() ? null : cities.get(0);
        JsonObject second = cities.size() > 1 ? cities.get(1) : first;
        JsonObject out = obj("firstWeathers", compareDays(first), "secondWeathers", compareDays(second),
                "suggest", data.get("compareSuggest"));
        return Routes.Answer.json(camel(out));
    }

    private JsonArray compareDays(JsonObject c) {
        JsonArray out = new JsonArray();
        if (c == null) return out;
        JsonObject w = cityWeather(c, System.currentTimeMillis());
        JsonArray days = w.getAsJsonObject("dailys").getAsJsonArray("dailyweathers");
        for (int i = 1; i < days.size(); i++) {
            JsonObject d = days.get(i).getAsJsonObject();
            int aqi = d.get("aqi").getAsInt();
            JsonObject o = obj("publictime", d.get("publictime"), "maxtemp", d.get("maxtemp"), "mintemp", d.get("mintemp"),
                    "aqi", Integer.toString(aqi), "aqiLevel", Integer.toString(aqiLevel(aqi)), "uvLevel", "2", "uvLevelDesc", "弱",
                    "conditionDay", d.get("conditionDay"), "conditionNight", d.get("conditionNight"),
                    "moonRise", d.get("moonRise"), "moonSet", d.get("moonSet"), "sunRise", d.get("sunRise"), "sunSet", d.get("sunSet"));
            out.add(o);
        }
        return out;
    }

    /** Short-term rain for a place (latitude/longitude) or a city. */
    private Routes.Answer radar(Req r) {
        JsonObject c = nearestFrom(r);
        if (c == null) c = cityOf(r);
        if (c == null) return Routes.Answer.json(obj("resultcode", "1", "resultifo", "no place", "servertime", System.currentTimeMillis()));
        JsonObject w = cityWeather(c, System.currentTimeMillis());
        JsonObject radar = w.getAsJsonObject("radar");
        JsonObject cond = w.getAsJsonObject("condition");
        JsonObject o = obj("resultcode", "0", "resultifo", "success", "servertime", System.currentTimeMillis(),
                "summary", radar.get("summary"), "temp", Integer.parseInt(cond.get("temperature").getAsString()),
                "cityCode", c.get("citycode"), "aqiDesc", w.getAsJsonObject("aqi").get("aqidesc"), "descModifyFlag", "0",
                "dataTime", radar.get("dataTime"), "descriptNow", radar.get("summary"), "realSkycon", radar.get("skycon"),
                "realActual", cond.get("cnweatherid"), "realDesc", radar.get("summary"), "skycon", radar.get("skycon"),
                "dataseries", radar.get("dataseries"), "daysAqi", w.get("daysAqi"), "hoursAqi", w.get("hoursAqi"));
        return Routes.Answer.json(o);
    }

    /** 144 hours for a city, from its day's hourly pattern. */
    private Routes.Answer hours144(Req r) {
        JsonObject c = cityOf(r);
        JsonArray out = new JsonArray();
        if (c != null) {
            JsonObject w = c.getAsJsonObject("weather");
            JsonArray hours = w.getAsJsonArray("hours");
            JsonObject cond = w.getAsJsonObject("condition");
            int aqi = w.getAsJsonObject("aqi").get("aqivalue").getAsInt();
            ZonedDateTime start = ZonedDateTime.now(ZoneId.of(c.get("timezone").getAsString())).truncatedTo(ChronoUnit.HOURS);
            for (int i = 0; i < 144; i++) {
                ZonedDateTime at = start.plusHours(i);
                JsonObject h = hours.get(at.getHour() % hours.size()).getAsJsonObject();
                out.add(obj("aqi", aqi, "cloudCover", 40, "cnweatherid", Integer.parseInt(h.get("cnweatherid").getAsString()),
                        "date", at.toInstant().toEpochMilli(), "humidity", Integer.parseInt(cond.get("humidity").getAsString()),
                        "pressure", Integer.parseInt(cond.get("pressure").getAsString()), "visibility", 12.0,
                        "temp", Integer.parseInt(h.get("temp").getAsString()), "realfeel", Integer.parseInt(h.get("temp").getAsString()) - 2,
                        "wp", h.get("wp"), "wd", h.get("wd")));
            }
        }
        return Routes.Answer.json(camel(obj("hourlyWeathers", out)));
    }

    // ---- statistics, card settings ---------------------------------------------------------

    /** Statistics and reports: kept, answered with success. */
    private Routes.Answer stat(Req r) {
        JsonObject rec = new JsonObject();
        for (java.util.Map.Entry<String, String> e : r.fields.entrySet()) rec.addProperty(e.getKey(), e.getValue());
        rec.addProperty("path", r.host + r.path);
        synchronized (store) {
            store.events.add(rec);
        }
        return Routes.Answer.json(zm(null));
    }

    private static String cardKey(Req r) {
        String code = r.get("imgCode", "img_code", "themeId", "theme_id");
        return r.get("user_id", "userId", "market_user_id") + "/" + code;
    }

    /** The card settings saved for a picture code (the card text goes Base64 both ways). */
    private Routes.Answer cardGet(Req r) {
        String card;
        synchronized (store) {
            card = store.cardSettings.get(cardKey(r));
        }
        JsonObject d = obj("market_user_id", r.get("market_user_id"), "user_id", r.get("user_id", "userId"),
                "card", card == null ? "" : card);
        return Routes.Answer.json(obj("code", "0", "msg", "success", "success", true, "data", d));
    }

    private Routes.Answer cardSave(Req r) {
        String card = r.get("card", "cardSettings", "card_settings", "settings");
        if (card.isEmpty()) return Routes.Answer.json(obj("code", "1", "msg", "no card", "success", false));
        if (card.trim().startsWith("{") || card.trim().startsWith("[")) {
            card = Routes.utf8(Codec.encode(card, Codec.Form.BASE64_GZIP));
        }
        synchronized (store) {
            store.cardSettings.put(cardKey(r), card);
        }
        JsonObject d = obj("market_user_id", r.get("market_user_id"), "user_id", r.get("user_id", "userId"), "card", card);
        return Routes.Answer.json(obj("code", "0", "msg", "success", "success", true, "data", d));
    }

    // ---- barrage ---------------------------------------------------------------------------

    private Routes.Answer barrages(Req r) {
        JsonObject c = cityOf(r);
        JsonArray list;
        synchronized (store) {
            list = c == null ? new JsonArray() : store.barrages.getOrDefault(c.get("citycode").getAsString(), new JsonArray()).deepCopy();
        }
        return Routes.Answer.json(obj("rtnCode", "0", "rtnMsg", "success", "serverDate", System.currentTimeMillis(), "data", list));
    }

    private Routes.Answer sendBarrage(Req r) {
        JsonObject c = cityOf(r);
        String msg = r.get("barrageMsg", "msg", "content");
        if (c == null || msg.isEmpty()) {
            return Routes.Answer.json(obj("rtnCode", "1", "rtnMsg", "no city or message", "serverDate", System.currentTimeMillis()));
        }
        String user = r.get("userId");
        JsonObject u = store.users.get(user);
        synchronized (store) {
            store.barrages.computeIfAbsent(c.get("citycode").getAsString(), k -> new JsonArray()).add(obj("barrageMsg", msg,
                    "city", c.get("localizedname"), "headUrl", u == null ? "" : u.get("headUrl"),
                    "nickName", u == null ? "" : u.get("nickname"), "userId", user));
        }
        return barrages(r);
    }
}
