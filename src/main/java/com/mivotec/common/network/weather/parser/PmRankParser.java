/*
 * Turns the air-quality ranking response into a list of RankBean, one per element of "data", when
 * "resultcode" is 0. It never returns null: a non-zero code, a missing array or malformed JSON
 * gives an empty list.
 */
package com.mivotec.common.network.weather.parser;

import android.util.Log;

import com.mivotec.common.network.weather.model.RankBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PmRankParser implements IParser<List<RankBean>> {

	@Override
	public List<RankBean> parse(String json) {
		List<RankBean> beans = new ArrayList<RankBean>();
		try {
			JSONObject pmObj = new JSONObject(json);
			int resultCode = pmObj.optInt("resultcode");
			String serverTime = pmObj.optString("servertime");
			JSONArray dataJson = pmObj.optJSONArray("data");
			// optInt gives 0 for a missing "resultcode", so a response without it is still parsed.
			if(resultCode == 0 && dataJson != null && dataJson.length() > 0){
				for (int i=0; i<dataJson.length(); i++){
					// A non-object element throws JSONException here, ending the loop but keeping
					// the beans already added.
					JSONObject city = dataJson.getJSONObject(i);
					RankBean bean = new RankBean();
					try {
						String cityCode = city.optString("cityCode");
						String cityName = city.optString("cityName");
						String cityProv = city.optString("cityProv");
						String aqi = city.optString("aqi");
						String lv = city.optString("lv");
						
						// parseInt throws for an empty or non-numeric aqi; the catch below logs
						// it, yet the bean is still added with rank_aqi and every later field left
						// unset.
						bean.rank_aqi = Integer.parseInt(aqi);
						bean.rank_city = cityName;
						bean.rank_city_id = cityCode;
						bean.rank_level = lv;
						bean.rank_extend = "0";
						bean.rank_province = cityProv;
						// Each bean takes the response's server time; parseLong fails on an empty
						// value such as a missing "servertime", which leaves only rank_time unset.
						bean.rank_time = Long.parseLong(serverTime);
					} catch (Exception e) {
						e.printStackTrace();
						Log.e("zcg_test", "+++++++++++parse jason failed");
					}
					beans.add(bean);
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return beans;
	}

}
