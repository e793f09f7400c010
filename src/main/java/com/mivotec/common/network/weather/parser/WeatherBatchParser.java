/*
 * Converts a JSON weather response covering several cities into a list of CityWeather objects, one
 * per element of the top-level "data" array, kept in array order. For each city the "city" block
 * is read first, because the city id and time zone it gives are copied into every later section:
 * air quality, life indices, current conditions, daily forecast, hourly forecast and alerts. Each
 * section has its own try block, so a failure in one leaves that section unset while the rest of
 * the city and the later cities are still parsed. Current conditions must be parsed before the
 * daily forecast, since today's forecast entry fills in their high and low temperatures. After all
 * cities, the "fourbanner" entries are built once and the same list is attached to every city.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;
import android.util.Log;

import com.mivotec.common.network.weather.model.ActualBean;
import com.mivotec.common.network.weather.model.BlockData;
import com.mivotec.common.network.weather.model.CityWeather;
import com.mivotec.common.network.weather.model.ExpBean;
import com.mivotec.common.network.weather.model.ExpData;
import com.mivotec.common.network.weather.model.ForecastBean;
import com.mivotec.common.network.weather.model.HourWeather;
import com.mivotec.common.network.weather.model.MyCityBean;
import com.mivotec.common.network.weather.model.PmBean;
import com.mivotec.common.network.weather.model.WarningBean;
import com.mivotec.common.network.weather.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parse Weather Data
 */
public class WeatherBatchParser implements IParser<List<CityWeather>> {

    /**
     * Returns the cities parsed so far. A failure outside the per-section try blocks ends parsing
     * and returns the list as it stands. Unparseable JSON, a missing "serverTime" (getLong throws)
     * or a missing "data" array (optJSONArray gives null, so length() throws) all end up in the
     * outer catch with an empty list.
     */
    @Override
    public List<CityWeather> parse(String result) {
        List<CityWeather> mCityWeatherList = new ArrayList<CityWeather>();
        // Declared outside the loop but reset to the default at the start of each city, so a city
        // without a "city" block does not inherit the previous city's zone.
        String cityzone = null;
        // Read once for the whole response and copied into each CityWeather and, as a decimal
        // string, into each warning.
        long serverDate_zhdata = 0;
        try {
            JSONObject jsonObject = new JSONObject(result);

            // Per-city weather entries
            JSONArray dataArray = jsonObject.optJSONArray("data");
            // Server time of the JSON package
            serverDate_zhdata = jsonObject.getLong("serverTime");

            // The following are parsing a few pages of weather forecast
            for (int k = 0; k < dataArray.length(); k++) {
                // A non-object element throws here and is caught only by the outer catch, which
                // stops the loop; cities already added stay in the result.
                JSONObject myCiyObject = (JSONObject) dataArray.get(k);

                // Holds the city, AQI, warning and forecast data
                CityWeather mCityWeather = new CityWeather();

                // Stays empty when the entry has no "city" block, and that empty id is then copied
                // into every bean built for this city.
                String mCityId = "";
                // Default time zone is Beijing time
                cityzone = "Asia/Shanghai";
                // Parse data city
                if (myCiyObject.has("city")) {
                    JSONObject cityNode = myCiyObject.optJSONObject("city");
                    mCityId = cityNode.optString("citycode");
                    MyCityBean myCityBean = new MyCityBean();
                    myCityBean.city_id = mCityId;
                    myCityBean.city_name = cityNode.optString("name");
                    // Replaces the default zone for this city; the value becomes the time zone of
                    // the date format below and is stored on the city bean.
                    cityzone = cityNode.optString("timezone");
                    myCityBean.timeZone = cityzone;
                    myCityBean.city_ph = cityNode.optString("provincename");
                    mCityWeather.myCityBean = myCityBean;
                }

                mCityWeather.mCityId = mCityId;
                mCityWeather.mServerDate = serverDate_zhdata;
                // Formats dates in the city's own time zone, so "today" is the city's calendar
                // date. For example, 23:30 UTC is 07:30 of the next day in Asia/Shanghai (UTC+8),
                // so the two zones give different strings. The same format is reused for forecast
                // publish times, so both sides of the today comparison use one zone.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                df.setTimeZone(TimeZone.getTimeZone(cityzone));
                // Uses the device clock, not serverTime, to decide which forecast day counts as
                // today.
                String todayDateString = DateUtils.format(System.currentTimeMillis(), df);
                // Parsing PM2.5
                try {
                    // getJSONObject throws if "aqi" is present but not an object; the catch below
                    // then leaves mPmBean unset for this city.
                    if (myCiyObject.has("aqi")) {
                        JSONObject pmNode = myCiyObject.getJSONObject("aqi");
                        if (pmNode != null) {
                            PmBean pm = new PmBean();
                            pm.pm_10 = pmNode.optString("pm10");
                            pm.pm_2 = pmNode.optString("pm25");
                            pm.pm_aqi = pmNode.optString("aqivalue");
                            pm.pm_city_id = mCityId;
                            pm.pm_co = pmNode.optString("co");
                            pm.pm_guard = pmNode.optString("aqivaluetext");
                            pm.pm_lv = pmNode.optString("lv");
                            pm.pm_no2 = pmNode.optString("no2");
                            pm.pm_o3 = pmNode.optString("o3");
                            pm.pm_so2 = pmNode.optString("so2");
                            // optLong gives 0 when "updatetime" is absent; the millisecond value
                            // is handed to DateUtils for a date-and-time string.
                            pm.pm_time = DateUtils
                                    .getDateAndTimeSecondByMillissecond(pmNode.optLong("updatetime"));
                            // Assigned only when non-empty, so an empty suggestion leaves
                            // pm_suggest at its initial value.
                            if (pmNode.optString("sugg") != null
                                    && !TextUtils.isEmpty(pmNode.optString("sugg"))) {
                                pm.pm_suggest = pmNode.optString("sugg");
                            }
                            if (pmNode.optString("desc") != null
                                    && !TextUtils.isEmpty(pmNode.optString("desc"))) {
                                pm.pm_note = pmNode.optString("desc");
                            }
                            // Unlike pm_note above, pm_desc takes "desc" unconditionally, so it
                            // may hold an empty string.
                            pm.pm_desc = pmNode.optString("desc");
                            pm.aqiDesc = pmNode.optString("aqidesc");
                            pm.pm_linkUrl = pmNode.optString("link");
                            pm.pm_link = pmNode.optString("mobilelink");
                            mCityWeather.mPmBean = pm;
                        }
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    Log.d("parse weather ", "parse error: " + e.getMessage());

                }

                // Analytical recommendations
                try {
                    // Index entries are collected in mExpListBeans, and that list is what the city
                    // receives at the end of this block.
                    List<ExpData> mExpList = new ArrayList<ExpData>();
                    List<ExpBean> mExpListBeans = new ArrayList<ExpBean>();
                    ExpData expData = new ExpData();
                    // If an entry fails partway through the array, the entries added before it are
                    // kept, because mExpListBeans is still assigned to the city after the catch.
                    try {
                        if (myCiyObject.has("liveInfos")) {
                            JSONArray expArray = myCiyObject.getJSONArray("liveInfos");
                            if (expArray != null && expArray.length() > 0) {
                                // Analytical recommendations
                                try {
                                    // Logging has its own try, so a failure while building the log
                                    // text does not skip parsing the indices.
                                    Log.d("provider",
                                            "parse exp for " + mCityId + " json string : " + expArray.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                for (int m = 0; m < expArray.length(); m++) {
                                    // A non-object element throws here and ends the loop; the
                                    // remaining entries are not read.
                                    JSONObject expObject = (JSONObject) expArray.get(m);
                                    // Parsing recommended index name
                                    String name = expObject.optString("name");
                                    ExpBean expBean = new ExpBean();
                                    expBean.exp_level = expObject.optString("level");// Recommended index level value

                                    expBean.exp_level = expObject.optString("level");// Recommended index level value
                                    // Index recommendation time
                                    expBean.exp_time = expObject.optString("date");
                                    // The value of the recommended index number
                                    expBean.exp_no = expObject.optString("code");
                                    expBean.exp_linkUrl = expObject.optString("mobilelilnk");
                                    // Every index entry parsed here gets type "1".
                                    expBean.exp_type = "1";
                                    expBean.city_id = mCityId;
                                    expBean.exp_name = name;

                                    mExpListBeans.add(expBean);
                                }

                            }
                        }
                        expData.mExpList = mExpListBeans;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("parse  weather  exp ", "parse error: " + e.getMessage());
                    }
                    // Contains a collection of each recommended index information
                    mExpList.add(expData);
                    // Runs even when "liveInfos" is absent or empty, so the city then gets an
                    // empty list rather than null.
                    mCityWeather.mExpBeans = mExpListBeans;
                } catch (Exception e) {

                    e.printStackTrace();
                    Log.d("parse weather", "parse error: " + e.getMessage() + "-result-" + result);

                }

                // Parse current conditions
                try {
                    // Stays null when "condition" is absent; getJSONObject throws when it is not
                    // an object. Either way mActual stays unset and the daily loop later skips
                    // filling in high and low.
                    JSONObject actualNode = null;
                    if (myCiyObject.has("condition")) {
                        actualNode = myCiyObject.getJSONObject("condition");
                    }
                    if (actualNode != null) {
                        ActualBean actualBean = new ActualBean();
                        actualBean.actual_city_id = mCityId;
                        // optLong gives 0 when absent, so the stored string is then "0".
                        actualBean.actual_date = actualNode.optLong("updatetime") + "";
                        actualBean.actual_weather_type = actualNode.optString("cnweatherid");
                        actualBean.actual_temp_curr = actualNode.optString("temperature");
                        actualBean.actual_wind_power = actualNode.optString("windlevel");
                        actualBean.actual_wind_degree = actualNode.optString("winddir");
                        actualBean.actual_uv_index = actualNode.optString("uVIndex");
                        actualBean.actual_humidity = actualNode.optString("humidity");
                        actualBean.actual_vis = actualNode.optString("visibility");
                        actualBean.actual_actual_link = actualNode.optString("mobilelink");
                        // High and low temperatures are filled in from today's forecast

                        actualBean.actual_lowTemp = "";
                        // Both stay empty unless a daily forecast entry dated today is found
                        // further down.
                        actualBean.actual_highTemp = "";
                        try {
                            actualBean.actual_fell_temp = actualNode.optString("realfeel");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Fall back to the current temperature when there is no feels-like value
                            actualBean.actual_fell_temp = actualNode.optString("temperature");
                        }

                        actualBean.actual_pressure = actualNode.optString("pressure");

                        // The nested ActualColor holds a display color string and an integer level
                        // for each of feels-like, pressure, humidity and visibility.
                        actualBean.actual_color = new ActualBean.ActualColor();
                        // Color values and levels for feels-like temperature, pressure, humidity and visibility
                        actualBean.actual_color.actual_fell_color = actualNode.optString("realfeelColor");
                        actualBean.actual_color.actual_pressure_color = actualNode.optString("pressureColor");
                        actualBean.actual_color.actual_humidity_color = actualNode.optString("humidityColor");
                        actualBean.actual_color.actual_visibility_color = actualNode.optString("visibilityColor");

                        // optInt gives 0 when a level is absent or not numeric.
                        actualBean.actual_color.actual_fell_percent = actualNode.optInt("realfeelLevel");
                        actualBean.actual_color.actual_pressure_percent = actualNode.optInt("pressureLevel");
                        actualBean.actual_color.actual_humidity_percent = actualNode.optInt("humidityLevel");
                        actualBean.actual_color.actual_visibility_percent = actualNode.optInt("visibilityLevel");

                        mCityWeather.mActual = actualBean;

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    Log.d("parse weather ", "parse error: " + e.getMessage());
                }

                // Parse seven days forecast
                try {
                    JSONObject dailys = null;
                    if (myCiyObject.has("dailys")) {
                        dailys = myCiyObject.getJSONObject("dailys");
                    }
                    // A "dailys" block without "dailyweathers" can still supply the description
                    // read at the end.
                    if (dailys != null) {
                        if (dailys.has("dailyweathers")) {
                            JSONArray sevenArray = dailys.getJSONArray("dailyweathers");
                            List<ForecastBean> mForecastBeans = new ArrayList<ForecastBean>();
                            ForecastBean forecastBean;
                            for (int j = 0; j < sevenArray.length(); j++) {
                                forecastBean = new ForecastBean();
                                JSONObject day7Object = (JSONObject) sevenArray.get(j);
                                // getJSONObject throws when either "conditionDay" or
                                // "conditionNight" is missing, which aborts the whole daily
                                // section. The list is assigned only after the loop, so one bad
                                // day drops every day for this city.
                                JSONObject conditionDay = day7Object.getJSONObject("conditionDay");
                                JSONObject conditionNight = day7Object.getJSONObject("conditionNight");
                                // These start null; TextUtils.isEmpty treats null and "" alike, so
                                // a missing value leaves the bean field untouched below.
                                String windlevel = null, maxtemp = null, windspeed = null, winddir = null, mintemp = null,
                                        publictime = null, weather_code = null, ftv = null, week = null;
                                try {
                                    windlevel = conditionDay.optString("windlevel");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                try {
                                    maxtemp = day7Object.optString("maxtemp");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                try {
                                    windspeed = conditionDay.optString("windspeed");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                try {
                                    // Wind direction comes from the night condition, while wind
                                    // level and speed come from the day condition.
                                    winddir = conditionNight.optString("winddir");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                try {
                                    mintemp = day7Object.optString("mintemp");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                try {
                                    // Formatted with the same city-zone yyyy-MM-dd format as
                                    // todayDateString, so equal strings mean the same local
                                    // calendar day.
                                    publictime = DateUtils.format(day7Object.optLong("publictime"), df);
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                                try {
                                    // Joins the day and night weather ids with a slash: day id 7
                                    // and night id 3 give "7/3". The result always contains the
                                    // slash, even when both ids are empty.
                                    weather_code = conditionDay.optString("cnweatherid") + "/"
                                            + conditionNight.optString("cnweatherid");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                try {
                                    ftv = day7Object.optString("ftv");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                try {
                                    week = day7Object.optString("week");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                if (!TextUtils.isEmpty(mCityId)) {
                                    forecastBean.forecast_city_id = mCityId;
                                }
                                if (!TextUtils.isEmpty(windlevel)) {
                                    forecastBean.forecast_wind_power = windlevel;
                                }
                                if (!TextUtils.isEmpty(maxtemp)) {
                                    forecastBean.forecast_temp_high = maxtemp;
                                }
                                if (!TextUtils.isEmpty(windspeed)) {
                                    forecastBean.forecast_wind_vane = windspeed;
                                }
                                if (!TextUtils.isEmpty(winddir)) {
                                    forecastBean.forecast_wind_degree = winddir;
                                }
                                if (!TextUtils.isEmpty(mintemp)) {
                                    forecastBean.forecast_temp_low = mintemp;
                                }
                                if (!TextUtils.isEmpty(todayDateString)) {
                                    // The high and low are copied from forecastBean, so this must
                                    // stay after those fields are set above. If several entries
                                    // fall on today, the last one wins.
                                    if (todayDateString.equals(publictime) && mCityWeather.mActual != null) {
                                        // Today's forecast supplies the high and low of the current conditions
                                        mCityWeather.mActual.actual_highTemp = forecastBean.forecast_temp_high;
                                        mCityWeather.mActual.actual_lowTemp = forecastBean.forecast_temp_low;
                                    }
                                }

                                try {
                                    if (!TextUtils.isEmpty(publictime)) {
                                        forecastBean.forecast_time = publictime;
                                    }
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }

                                if (!TextUtils.isEmpty(weather_code)) {
                                    forecastBean.forecast_weather_code = weather_code;
                                }
                                if (!TextUtils.isEmpty(ftv)) {
                                    forecastBean.forecast_festival = ftv;
                                }

                                if (!TextUtils.isEmpty(week)) {
                                    forecastBean.forecast_week = week;
                                }

                                // Sun and moon times are stored as decimal strings of the raw long
                                // values, "0" when a key is absent.
                                forecastBean.forecast_sunrise = day7Object.optLong("sunRise") + "";
                                forecastBean.forecast_sunset = day7Object.optLong("sunSet") + "";
                                forecastBean.forecast_moonrise = day7Object.optLong("moonRise") + "";
                                forecastBean.forecast_moonset = day7Object.optLong("moonSet") + "";
                                String yx = day7Object.optString("yx");
                                if (!TextUtils.isEmpty(yx)) {
                                    forecastBean.forecast_moon_name = yx;
                                }
                                String currentlyRestrict = day7Object.optString("currentRestrict");
                                if (!TextUtils.isEmpty(currentlyRestrict)) {
                                    forecastBean.forecast_new_moon = currentlyRestrict;
                                }
                                // mobilelink: sunrise details page link
                                // currentlink: current weather description link
                                forecastBean.forecast_sunrise_link = day7Object.optString("mobilelink");
                                // forecast_link is taken from "currentlink" and
                                // forecast_sunrise_link from "mobilelink"; both may be empty
                                // strings.
                                forecastBean.forecast_link = day7Object.optString("currentlink");
                                String rain =  day7Object.optString("dayRainProbability");
                                if(!TextUtils.isEmpty(rain)){
                                    forecastBean.forecast_rain=rain;
                                }
                                mForecastBeans.add(forecastBean);
                            }

                            // Reached only when every day parsed without error.
                            mCityWeather.mForecastBeans = mForecastBeans;
                        }
                        // Read whether or not "dailyweathers" was present.
                        if(dailys.has("desc")){
                            mCityWeather.mDailyWeatherDesc = dailys.optString("desc");
                        }

                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    Log.d("parse weather ", "parse error: " + e.getMessage());
                }

                // Parsing hourly weather forecast
                try {
                    JSONObject hourlys = null;
                    if (myCiyObject.has("hourlys")) {
                        hourlys = myCiyObject.getJSONObject("hourlys");
                    }
                    if (hourlys != null) {
                        if (hourlys.has("hourlyweathers")) {
                            JSONArray hourlyArray = hourlys.getJSONArray("hourlyweathers");
                            // An empty array leaves mHourWeathers unset on the city instead of
                            // assigning an empty list.
                            if (hourlyArray != null && hourlyArray.length() > 0) {
                                List<HourWeather> mHourWeathers = new ArrayList<HourWeather>();
                                List<HourWeather> mHourWeathersTmp = new ArrayList<HourWeather>();
                                
                                for (int i = 0; i < hourlyArray.length(); i++) {
                                    HourWeather dayWeather = new HourWeather();

                                    // A non-object element throws here, discarding the whole
                                    // hourly list and the hourly description, because both
                                    // assignments come after the loop.
                                    JSONObject dayNode = hourlyArray.getJSONObject(i);
                                    dayWeather.mTime = dayNode.optLong("date");
                                    dayWeather.mTemperature = dayNode.optString("temp");
                                    dayWeather.mWeatherCode = dayNode.optString("cnweatherid");
                                    dayWeather.mWindDegree = dayNode.optString("wd");
                                    dayWeather.mWindPower = dayNode.optString("wp");
                                    dayWeather.mLink = dayNode.optString("mobilelink");
                                    // An absent "rainprobability" becomes "0"; a present but empty
                                    // value is kept as an empty string.
                                    if(dayNode.has("rainprobability")){
                                        dayWeather.rainfall = dayNode.optString("rainprobability");
                                    }else{
                                        dayWeather.rainfall = "0";
                                    }
                                    dayWeather.cityCode = mCityId;

                                    mHourWeathers.add(dayWeather);
                                }
                                if(mHourWeathersTmp.size()>0){
                                    mHourWeathers=mHourWeathersTmp;
                                }
                                mCityWeather.mHourWeathers = mHourWeathers;

                            }
                            
                            // Unlike the daily description, this is read only when
                            // "hourlyweathers" exists.
                            if(hourlys.has("desc")){
                                mCityWeather.mHoursWeatherDesc = hourlys.optString("desc");
                            }
                            
                        }
                        

                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    Log.d("parse weather ", "parse error: " + e.getMessage());

                }

                // Parse weather alerts

                try {
                    if (myCiyObject.has("alert")) {
                        // getJSONArray throws when "alert" is not an array, leaving mWarningBeans
                        // unset.
                        JSONArray alertArray = myCiyObject.getJSONArray("alert");

                        if (alertArray != null) {

                            List<WarningBean> mWarningBeans = new ArrayList<WarningBean>();
                            for (int a = 0; a < alertArray.length(); a++) {
                                JSONObject alertObject = (JSONObject) alertArray.get(a);
                                String typeName = alertObject.optString("TypeName");
                                String levelName = alertObject.optString("levelName");
                                String title = alertObject.optString("title");
                                String mobilelink = alertObject.optString("mobilelink");
                                String alertDetailsurl = alertObject.optString("content");

                                String alertId = alertObject.optString("id");
                                // optLong gives 0 when "publictime" is absent; DateUtils turns the
                                // milliseconds into a date-and-time string.
                                String alertTime = DateUtils.getDateAndTimeSecondByMillissecond(alertObject
                                        .optLong("publictime"));
                                WarningBean warningBean = new WarningBean();
                                warningBean.warning_city_id = mCityId;
                                warningBean.warning_servertime = String.valueOf(serverDate_zhdata);
                                // optInt gives 0 for a missing or non-numeric type or level.
                                warningBean.warning_type_int = alertObject.optInt("type");
                                warningBean.warning_level_int = alertObject.optInt("level");
                                try {
                                    // Relies on the city block parsed earlier in this iteration;
                                    // without it the warning has no city name.
                                    if (mCityWeather.myCityBean != null) {
                                        warningBean.warning_city_name = mCityWeather.myCityBean.city_name;
                                    }
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                                if (!TextUtils.isEmpty(typeName)) {
                                    warningBean.warning_type = typeName;
                                }
                                if (!TextUtils.isEmpty(levelName)) {
                                    warningBean.warning_level = levelName;
                                }
                                if (!TextUtils.isEmpty(title)) {
                                    warningBean.warning_title = title;
                                }
                                if (!TextUtils.isEmpty(alertDetailsurl)) {
                                    warningBean.warning_detail = alertDetailsurl;
                                }
                                if (!TextUtils.isEmpty(alertId)) {
                                    warningBean.warning_id = alertId;
                                }
                                if (!TextUtils.isEmpty(alertTime)) {
                                    warningBean.warning_time = alertTime;
                                }
                                if (!TextUtils.isEmpty(mobilelink)) {
                                    warningBean.warning_link = mobilelink;
                                }
                                // Every newly parsed warning starts with the read flag "0".
                                warningBean.warning_read = "0";
                                mWarningBeans.add(warningBean);
                            }
                            // Assigned only after the loop, so a failing alert element drops all
                            // alerts for this city.
                            mCityWeather.mWarningBeans = mWarningBeans;
                        }
                        
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    Log.d("parse weather ", "parse error: " + e.getMessage());
                }
                // Added even when every section failed, so each "data" element reached by the loop
                // yields one CityWeather.
                mCityWeatherList.add(mCityWeather);
            }
            // A failure here leaves cities without block data but still returns them, since the
            // list is already complete.
            try {
                if (jsonObject.has("fourbanner")) {
                    JSONArray parseData = jsonObject.getJSONArray("fourbanner");
                    if (parseData != null) {
                        List<com.mivotec.common.network.weather.model.BlockData> models = new ArrayList<com.mivotec.common.network.weather.model.BlockData>();

                        for (int i = 0; i < parseData.length(); i++) {
                            JSONObject childObject = (JSONObject) parseData.get(i);
                            BlockData data = new com.mivotec.common.network.weather.model.BlockData();
                            data.block_icon = childObject.optString("icon");
                            data.block_id = childObject.optString("id");
                            data.block_name = childObject.optString("name");
                            // optInt gives 0 when "sort" is missing or not numeric.
                            data.block_sort = childObject.optInt("sort");
                            data.block_type = childObject.optString("type");
                            data.block_url = childObject.optString("url");
                            models.add(data);

                        }

                        // Every city receives the same list instance, so a change made through one
                        // city's mBlockDatas is seen by all of them.
                        if (mCityWeatherList.size() > 0) {
                            for (CityWeather citry : mCityWeatherList) {
                                citry.mBlockDatas = models;
                            }
                        }

                    }
                }
            } catch (Exception e) {

            }

        } catch (Exception e) {

            e.printStackTrace();
            Log.d("parse  weather  exp ", "parse error: " + e.getMessage());

        }
        // Returned in "data" array order; empty when parsing failed before the first city was
        // added.
        return mCityWeatherList;
    }

}
