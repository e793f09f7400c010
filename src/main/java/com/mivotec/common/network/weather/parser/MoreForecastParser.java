/*
 * Parses the multi-city forecast response into a MoreForecast with the server time, result code
 * and one ForecastItem per element of the "data" array, every item field copied as a string. A
 * missing "data" array gives an empty forecast list, while malformed JSON or any non-object
 * element makes the whole parse return null.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.MoreForecast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 
 * 更多城市天气的解析 
 * 
 */
public class MoreForecastParser implements IParser<MoreForecast> {

	@Override
	public MoreForecast parse(String json) {
		MoreForecast mMoreForecast = new MoreForecast();
		List<MoreForecast.ForecastItem> forecastList = new ArrayList<MoreForecast.ForecastItem>();
		try {
			JSONObject rootObj = new JSONObject(json);
			// optLong gives 0 when "servertime" is missing or not numeric.
			mMoreForecast.serverTime = rootObj.optLong("servertime");
			mMoreForecast.resultCode = rootObj.optString("resultcode");
			JSONArray forecastArray = rootObj.optJSONArray("data");
			if(forecastArray != null){
				for(int index=0; index < forecastArray.length(); index++){
					MoreForecast.ForecastItem mForecastItem = new MoreForecast.ForecastItem();
					// The cast throws for a non-object element, which discards the items read so
					// far and returns null.
					JSONObject forecastItemObj = (JSONObject)forecastArray.get(index);
					String date = forecastItemObj.optString("date");
					String min = forecastItemObj.optString("min");
					String max = forecastItemObj.optString("max");
					String weaDay = forecastItemObj.optString("weaDay");
					String weaNight = forecastItemObj.optString("weaNight");
					String aqi = forecastItemObj.optString("aqi");
					String aqiLevel = forecastItemObj.optString("aqiLevel");
					
					mForecastItem.date = date;
					mForecastItem.min = min;
					mForecastItem.max = max;
					mForecastItem.weaDay = weaDay;
					mForecastItem.weaNight = weaNight;
					mForecastItem.aqi = aqi;
					mForecastItem.aqiLevel = aqiLevel;
					
					forecastList.add(mForecastItem); 
				}
			}
			// Set even when "data" was absent, so mForecastList is never null in a returned
			// result.
			mMoreForecast.mForecastList = forecastList;
			return mMoreForecast;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

}
