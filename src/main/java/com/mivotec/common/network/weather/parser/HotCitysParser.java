/*
 * Parses the hot-places response into a HotCity with two lists of CityBean, one from data.hotCity
 * and one from data.hotScenic, filled by the same per-entry mapping. Each entry's name, province
 * and country go to both a plain field and its _ph counterpart, and nested timezone and
 * geoposition objects are read when present. The method never returns null: every exception is
 * swallowed silently, so the caller gets a HotCity with whatever was set before the failure.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.CityBean;
import com.mivotec.common.network.weather.model.HotCity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotCitysParser implements IParser<HotCity> {

	@Override
	public HotCity parse(String json) {
		// Created before parsing so the caller always gets an object; its lists stay unset if the
		// JSON or "data" cannot be read.
		HotCity hotCity = new HotCity();
		List<CityBean> cityList = new ArrayList<CityBean>();
		List<CityBean> scenicList = new ArrayList<CityBean>();
		
		try {
			JSONObject cityJson = new JSONObject(json);
			hotCity.resultCode = cityJson.optString("resultcode");
			hotCity.mServerDate = cityJson.optString("servertime");
			JSONObject dataJson = cityJson.optJSONObject("data");
			// getJSONArray throws when "hotCity" is absent or not an array, and a missing "data"
			// throws here too; either way neither cityList nor scenicList is assigned.
			JSONArray hotCityArray = dataJson.getJSONArray("hotCity");
			if (hotCityArray != null && hotCityArray.length() > 0) {
				for(int i=0; i<hotCityArray.length(); i++){					
					CityBean cityBean = new CityBean();
					// getJSONObject throws on a non-object entry, which abandons the rest of the
					// parse; cities read before it are lost as well because cityList is assigned
					// only after the loop.
					JSONObject city = hotCityArray.getJSONObject(i);
					String citycode = city.optString("citycode");
					String localizedname = city.optString("localizedname");
					JSONObject administrativearea = city.optJSONObject("administrativearea");
					JSONObject country = city.optJSONObject("country");
					
					// A missing "administrativearea" or "country" yields an empty string rather than null.
					String province = administrativearea != null ? administrativearea.optString("localizedname") : "";
					String countryName = country != null ? country.optString("localizedname") : "";
					
					cityBean.city_id = citycode;
					cityBean.city_name = localizedname;
					// city_ph gets the same localized name as city_name; no separate value is read
					// for it.
					cityBean.city_ph  = localizedname;
					cityBean.city_province = province;
					cityBean.city_country = countryName;
					cityBean.city_country_ph = countryName;
					cityBean.city_province_ph = province;
					cityBean.city_scenic_level = city.optString("scenicLevel");
					
					JSONObject timezoneObj = city.optJSONObject("timezone");
					// A missing timezone object gives an empty string, the same as a timezone with
					// no "name".
					cityBean.city_timezone = timezoneObj != null ? timezoneObj.optString("name") : "";
					JSONObject position = city.optJSONObject("geoposition");
					// Latitude and longitude stay as strings and default to empty when
					// "geoposition" is absent.
					String latitude = "";
					String longitude = "";
					if(position != null){
						latitude = position.optString("latitude");
						longitude = position.optString("longitude");
					}
					cityBean.city_latitude = latitude;
					cityBean.city_longitude = longitude;
					cityList.add(cityBean);
				}
			}
			// Assigned before "hotScenic" is read, so a failure there still leaves the city list
			// in place with scenicList unset.
			hotCity.cityList = cityList;
			
			JSONArray hotScenicArray = dataJson.getJSONArray("hotScenic");
			if (hotScenicArray != null && hotScenicArray.length() > 0) {
				for(int i=0; i<hotScenicArray.length(); i++){					
					// The mapping repeats the city loop field for field, so both lists hold beans
					// of identical shape.
					CityBean cityBean = new CityBean();
					JSONObject scenic = hotScenicArray.getJSONObject(i);
					String citycode = scenic.optString("citycode");
					String localizedname = scenic.optString("localizedname");
					JSONObject administrativearea = scenic.optJSONObject("administrativearea");
					JSONObject country = scenic.optJSONObject("country");
					
					String province = administrativearea != null ? administrativearea.optString("localizedname") : "";
					String countryName = country != null ? country.optString("localizedname") : "";
					
					cityBean.city_id = citycode;
					cityBean.city_name = localizedname;
					cityBean.city_ph  = localizedname;
					cityBean.city_province = province;
					cityBean.city_country = countryName;
					cityBean.city_country_ph = countryName;
					cityBean.city_province_ph = province;
					cityBean.city_scenic_level = scenic.optString("scenicLevel");
					
					JSONObject timezoneObj = scenic.optJSONObject("timezone");
					cityBean.city_timezone = timezoneObj != null ? timezoneObj.optString("name") : "";
					JSONObject position = scenic.optJSONObject("geoposition");
					String latitude = "";
					String longitude = "";
					if(position != null){
						latitude = position.optString("latitude");
						longitude = position.optString("longitude");
					}
					cityBean.city_latitude = latitude;
					cityBean.city_longitude = longitude;
					scenicList.add(cityBean);
				}
			}
			
			hotCity.scenicList = scenicList;
		} catch (Exception e) {
		}
		
		// Returned even after a failure, so whether cityList and scenicList are set, not the
		// result itself, shows how far parsing got.
		return hotCity;
	}

}
