/*
 * Converts a city search response into a SearchCity holding CityBean entries with code, localized
 * name, province, country, timezone name, type and coordinates. Unlike most parsers in this
 * package, it returns the SearchCity even when parsing fails, swallowing the exception without
 * logging. Only an empty result code returns null.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.CityBean;
import com.mivotec.common.network.weather.model.SearchCity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchCityParser implements IParser<SearchCity> {

    @Override
    public SearchCity parse(String json) {
        // Created up front, so a failure after the header still returns this object with
        // resultCode and mServerDate filled in.
        SearchCity city = new SearchCity();
        List<CityBean> list = new ArrayList<>();
        String resultCode, cityCode, cityName, administrativearea, country, longitude, latitude, zoneName, type;
        JSONArray cityArray;
        JSONObject jsonObj, jsonOne, timezone;
        try {
            jsonObj = new JSONObject(json);
            // The chained assignment stores the code both in the result and in the local variable
            // used for the check below. A missing or empty code returns null even though
            // serverTime has already been read.
            resultCode = city.resultCode = jsonObj.optString("resultCode");
            city.mServerDate = jsonObj.optString("serverTime");
            if (TextUtils.isEmpty(resultCode)) {
                return null;
            }
            // getJSONObject and getJSONArray throw when "data" or "citys" is missing or has the
            // wrong type, which leaves cityList unset.
            jsonOne = jsonObj.getJSONObject("data");
            cityArray = jsonOne.getJSONArray("citys");
            if (cityArray != null && cityArray.length() > 0) {
                for (int i = 0; i < cityArray.length(); i++) {
                    CityBean bean = new CityBean();
                    JSONObject server = cityArray.getJSONObject(i);
                    cityCode = server.optString("citycode");
                    cityName = server.optString("localizedname");
                    timezone = server.optJSONObject("timezone");
                    type = server.optString("type");
                    // timezone and geoposition must both be present. A missing one throws, and
                    // cities already read are lost because the list is attached only after the
                    // loop. A missing administrativearea or country yields an empty string.
                    zoneName = timezone.optString("name");
                    JSONObject areaObject = server.optJSONObject("administrativearea");
                    JSONObject countryObject = server.optJSONObject("country");
                    // The province and country strings come from each nested object's
                    // "localizedname".
                    administrativearea = areaObject != null ? areaObject.optString("localizedname") : "";
                    country = countryObject != null ? countryObject.optString("localizedname") : "";
                    JSONObject lat = server.optJSONObject("geoposition");
                    longitude = lat.optString("longitude");
                    latitude = lat.optString("latitude");
                    bean.city_longitude = longitude;
                    bean.city_latitude = latitude;
                    bean.city_id = cityCode;
                    bean.city_name = cityName;
                    // The "_ph" fields receive the same localized strings as the name, country and
                    // province fields.
                    bean.city_ph = cityName;
                    bean.city_province = administrativearea;
                    bean.city_country = country;
                    bean.city_country_ph = country;
                    bean.city_province_ph = administrativearea;
                    bean.city_timezone = zoneName;
                    bean.city_type = type;
                    list.add(bean);
                }
            }
            // Assigned only after every city parsed, so any failure returns no city list at all.
            city.cityList = list;
        } catch (Exception e) {
        }
        // Returned on success and after any exception past the result-code check.
        return city;
    }
}
