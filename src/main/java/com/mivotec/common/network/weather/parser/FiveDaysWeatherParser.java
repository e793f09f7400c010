/*
 * Parses the five-day forecast response into a FiveDayWeatherData holding the result code,
 * message, server time and a list of hourly entries taken from data.hourlyWeathers. Any exception,
 * including a missing "data" object or "hourlyWeathers" array, makes the method return null
 * instead of a partial result.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.FiveDayWeatherData;
import com.mivotec.common.network.weather.model.FiveDayWeatherEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析五日天气预报数据
 */
public class FiveDaysWeatherParser implements IParser<FiveDayWeatherData> {

	@Override
	public FiveDayWeatherData parse(String json) {
		FiveDayWeatherData data = new FiveDayWeatherData();
		JSONObject jObj;
		try {
			jObj = new JSONObject(json);
			data.resultCode = jObj.optInt("resultCode");
			data.resultInfo = jObj.optString("resultInfo");
			data.serverTime = jObj.optString("serverTime");
			// optJSONObject gives null when "data" is absent; the next call then throws and the
			// whole parse returns null.
			JSONObject jDataObj = jObj.optJSONObject("data");
			JSONArray hourlyWeathersArray = jDataObj.optJSONArray("hourlyWeathers");
			ArrayList<FiveDayWeatherEntity> hourlyWeathers = new ArrayList<FiveDayWeatherEntity>();
			for (int i=0; i<hourlyWeathersArray.length(); i++){
				FiveDayWeatherEntity entity = new FiveDayWeatherEntity();
				JSONObject weatherJObj = (JSONObject) hourlyWeathersArray.get(i);
				// optInt and optLong give 0 for missing numeric fields, and optDouble gives NaN
				// for a missing visibility, so a zero reading and an absent one look alike.
				entity.aqi = weatherJObj.optInt("aqi");
				entity.cloudCover = weatherJObj.optInt("cloudCover");
				entity.cnweatherid = weatherJObj.optInt("cnweatherid");
				entity.date = weatherJObj.optLong("date");
				entity.humidity = weatherJObj.optInt("humidity");
				entity.pressure = weatherJObj.optInt("pressure");
				entity.visibility = weatherJObj.optDouble("visibility");
				entity.temp = weatherJObj.optInt("temp");
				entity.realfeel = weatherJObj.optInt("realfeel");
				entity.wp = weatherJObj.optString("wp");
				entity.wd = weatherJObj.optString("wd");
				hourlyWeathers.add(entity);
			}
			// Assigned only after every element parsed; one non-object element fails the cast
			// above and discards the whole result.
			data.hourlyWeathers = hourlyWeathers;
			return data;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
