/*
 * Parses a two-city comparison reply into a CityCompareResult holding a forecast list for each
 * city and a list of suggestions. parse reads the header, then walks the firstWeathers,
 * secondWeathers and suggest arrays in turn; each forecast element goes through parseWeatherData,
 * and every date-time field goes through parseTime, which turns text such as 2018-08-10 18:09 into
 * epoch milliseconds. A list is attached only when it ends up non-empty. Empty text or a
 * non-object element gives null for the whole result.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.CityCompareResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityCompareParser implements IParser<CityCompareResult> {
    @Override
    public CityCompareResult parse(String response) {
        try {
            if (TextUtils.isEmpty(response)) return null;
            CityCompareResult cityCompareResult = new CityCompareResult();
            JSONObject jsonObject = new JSONObject(response);
            cityCompareResult.rtnCode = jsonObject.optString("resultCode");
            cityCompareResult.rtnMsg = jsonObject.optString("resultInfo");
            cityCompareResult.serverDate = jsonObject.optLong("serverTime");
            // If data is absent, dataJson is null and the has call below throws, so the catch
            // returns null.
            JSONObject dataJson = jsonObject.optJSONObject("data");

            // first city weather
            if (dataJson.has("firstWeathers")) {
                JSONArray firstWeathers = dataJson.optJSONArray("firstWeathers");
                if (firstWeathers != null && firstWeathers.length() > 0) {
                    List<CityCompareResult.CityWeather> weathers = new ArrayList<>();
                    for (int i = 0; i < firstWeathers.length(); i++) {
                        // The cast throws for a non-object element, ending the parse with null
                        // rather than skipping that element.
                        JSONObject weatherObject = (JSONObject) firstWeathers.get(i);
                        CityCompareResult.CityWeather cityWeather = parseWeatherData(weatherObject);
                        // parseWeatherData returns null only when its own catch fires; such
                        // entries are dropped rather than stored.
                        if (cityWeather != null) weathers.add(cityWeather);
                    }
                    // If every entry was dropped, mFirstWeathers stays unassigned instead of being
                    // set to an empty list.
                    if (weathers.size() > 0) {
                        cityCompareResult.mFirstWeathers = weathers;
                    }
                }
            }

            // second city weather
            if (dataJson.has("secondWeathers")) {
                // Same walk as for the first city, filling mSecondWeathers.
                JSONArray firstWeathers = dataJson.optJSONArray("secondWeathers");
                if (firstWeathers != null && firstWeathers.length() > 0) {
                    List<CityCompareResult.CityWeather> weathers = new ArrayList<>();
                    for (int i = 0; i < firstWeathers.length(); i++) {
                        JSONObject weatherObject = (JSONObject) firstWeathers.get(i);
                        CityCompareResult.CityWeather cityWeather = parseWeatherData(weatherObject);
                        if (cityWeather != null) weathers.add(cityWeather);
                    }
                    if (weathers.size() > 0) {
                        cityCompareResult.mSecondWeathers = weathers;
                    }
                }
            }

            // city suggest
            if (dataJson.has("suggest")) {
                JSONArray suggestArray = dataJson.optJSONArray("suggest");
                if (suggestArray != null && suggestArray.length() > 0) {
                    List<CityCompareResult.CitySuggestions> citySuggestions = new ArrayList<>();
                    for (int i = 0; i < suggestArray.length(); i++) {
                        CityCompareResult.CitySuggestions suggestions = new CityCompareResult.CitySuggestions();
                        JSONObject suggestObject = (JSONObject) suggestArray.get(i);
                        // Suggestion text fields are empty strings when their keys are absent.
                        suggestions.mAqiDesc = suggestObject.optString("aqiDesc");
                        suggestions.mTemperDesc = suggestObject.optString("tempDesc");
                        suggestions.mUVDesc = suggestObject.optString("uvDesc");
                        suggestions.mGoods = suggestObject.optString("goods");
                        // publictime is date-time text or a number, as in the forecast entries.
                        suggestions.publicTime = parseTime(suggestObject, "publictime");
                        citySuggestions.add(suggestions);
                    }
                    if (citySuggestions.size() > 0) {
                        cityCompareResult.mSuggestions = citySuggestions;
                    }
                }
            }
            return cityCompareResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps one forecast object to a CityWeather: temperatures, air quality and UV text as strings,
     * day and night conditions from two nested objects, and five time fields as epoch
     * milliseconds. Being public, it can also be called on a single forecast object outside parse.
     */
    public CityCompareResult.CityWeather parseWeatherData(JSONObject jsonObject) {
        CityCompareResult.CityWeather cityWeather = new CityCompareResult.CityWeather();
        try {

//{"aqi":"234","aqiLevel":"明日空气重度污染","conditionDay":{"cnweatherid":"3","winddir":"无持续风向","windid":"13","windlevel":"1级"},"conditionNight":{"cnweatherid":"3","winddir":"无持续风向","windid":"21","windlevel":"1级"},"humi":"","maxtemp":"46","mintemp":"24","moonRise":"2018-08-10 18:09","moonSet":"2018-08-10 6:14","pressure":"","publictime":"2018-08-10 10:10","sunRise":"2018-08-10 4:24","sunSet":"2018-08-10 19:35","uvLevel":"太强，尽量减少户外活动","uvLevelDesc":"非常强的紫外线辐射","visble":""}

            cityWeather.mHighTemper = jsonObject.optString("maxtemp");
            cityWeather.mLowTemper = jsonObject.optString("mintemp");
            cityWeather.mAqi = jsonObject.optString("aqi");
            cityWeather.mAqiLevel = jsonObject.optString("aqiLevel");
            cityWeather.mUVLevel = jsonObject.optString("uvLevel");
            cityWeather.mUVLevelDesc = jsonObject.optString("uvLevelDesc");

            JSONObject day = jsonObject.optJSONObject("conditionDay");
            // A missing conditionDay leaves the day weather and wind fields unset; the night block
            // below works the same way.
            if (day != null) {
                cityWeather.mWeatherDay = day.optString("cnweatherid");
                cityWeather.mWindDay = day.optString("winddir");
                cityWeather.mWindLevelDay = day.optString("windlevel");
            }

            JSONObject night = jsonObject.optJSONObject("conditionNight");
            if (night != null) {
                cityWeather.mWeatherNight = night.optString("cnweatherid");
                cityWeather.mWindNight = night.optString("winddir");
                cityWeather.mWindLevelNight = night.optString("windlevel");
            }

            // These time fields are date-time text such as "2018-08-10 18:09" and are parsed to
            // a timestamp; values that are not such text are read with optLong.
            cityWeather.publicTime = parseTime(jsonObject, "publictime");
            cityWeather.mMoonRise = parseTime(jsonObject, "moonRise");
            cityWeather.mMoonset = parseTime(jsonObject, "moonSet");
            cityWeather.mSunrise = parseTime(jsonObject, "sunRise");
            cityWeather.mSunset = parseTime(jsonObject, "sunSet");

            return cityWeather;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns epoch milliseconds for a key: 0 for a missing or empty value, the parsed time for
     * yyyy-MM-dd HH:mm text, and otherwise optLong of the raw value. The default time zone of the
     * device is used, so the same text gives different instants in different zones.
     */
    private static long parseTime(JSONObject jsonObject, String key) {
        String value = jsonObject.optString(key);
        if (TextUtils.isEmpty(value)) return 0;
        try {
            // Example: "2018-08-10 6:14" parses, since a single-digit hour is accepted; text with
            // extra characters at the end, such as seconds, still parses because DateFormat.parse
            // need not consume the whole string. Locale.US keeps digit parsing independent of the
            // device language.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(value).getTime();
        } catch (ParseException e) {
            // Example: a value such as 1533773413439 cannot match the pattern, so it is read as
            // that number; text that fails both ways gives 0.
            return jsonObject.optLong(key);
        }
    }
}
