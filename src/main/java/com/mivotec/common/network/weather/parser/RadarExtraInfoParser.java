/*
 * Parses the radar side-info response into a RadarExtraInfo with status fields and a list of poem
 * strings from data.poems. Null comes back for empty input, malformed JSON or a missing "data"
 * object.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.RadarExtraInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析雷达图的附属信息（诗词）
 */
public class RadarExtraInfoParser implements IParser<RadarExtraInfo>{

	@Override
	public RadarExtraInfo parse(String json) {
		try {
			if(TextUtils.isEmpty(json)){
				return null;
			}
			RadarExtraInfo mRadarExtraInfo = new RadarExtraInfo();
			JSONObject rootObj = new JSONObject(json);
			mRadarExtraInfo.resultCode = rootObj.optString("resultCode");
			mRadarExtraInfo.resultInfo = rootObj.optString("resultInfo");
			mRadarExtraInfo.serverTime = rootObj.optLong("serverTime");
			JSONObject dataObj = rootObj.optJSONObject("data");
			JSONArray poetryArray = dataObj.optJSONArray("poems");
			if(poetryArray != null && poetryArray.length() > 0){
				List<String> poemList = new ArrayList<String>();
				for(int i = 0; i<poetryArray.length(); i++){
					Object poetryObj = poetryArray.opt(i);
					// Non-string entries are skipped rather than converted, e.g. ["a", 3, "b"]
					// keeps only a and b.
					if(poetryObj != null && poetryObj instanceof String){
						poemList.add((String)poetryObj);
					}
				}
				// poemList stays unset unless at least one string survived, so callers see null
				// rather than an empty list.
				if(poemList.size() > 0){
					mRadarExtraInfo.poemList = poemList;
				}
			}
			return mRadarExtraInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
