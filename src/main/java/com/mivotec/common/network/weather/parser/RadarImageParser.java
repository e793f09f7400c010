/*
 * Parses the radar image response into a RadarImage with status fields and one RadarImageData per
 * element of the "data" array. It returns null for empty input, malformed JSON or a non-object
 * element, and leaves the image list unset when "data" is missing or empty.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.RadarImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析雷达图内层信息
 */
public class RadarImageParser implements IParser<RadarImage>{

	@Override
	public RadarImage parse(String json) {
		try {
			if(TextUtils.isEmpty(json)){
				return null;
			}
			RadarImage mRadarImage = new RadarImage();
			JSONObject rootObj = new JSONObject(json);
			mRadarImage.resultCode = rootObj.optString("resultCode");
			mRadarImage.resultInfo = rootObj.optString("resultInfo");
			// optLong gives 0 when "serverTime" is absent or not numeric; the key here is
			// camel-cased, unlike the "servertime" read by other parsers.
			mRadarImage.serverTime = rootObj.optLong("serverTime");
			JSONArray dataArray = rootObj.optJSONArray("data");
			if(dataArray != null && dataArray.length() > 0){
				List<RadarImage.RadarImageData> radarImageDataList = new ArrayList<RadarImage.RadarImageData>();
				for(int i = 0; i<dataArray.length(); i++){
					RadarImage.RadarImageData mRadarImageData = new RadarImage.RadarImageData();
					// The cast throws for a non-object element, which discards the whole result
					// and returns null.
					JSONObject radarImgObj = (JSONObject)dataArray.get(i);
					mRadarImageData.id = radarImgObj.optString("id");
					mRadarImageData.imgTimePoint = radarImgObj.optString("imgTimePoint");
					mRadarImageData.imgUrl = radarImgObj.optString("imgUrl");
					// points is kept as raw text and not parsed further here.
					mRadarImageData.points = radarImgObj.optString("points");
					radarImageDataList.add(mRadarImageData);
				}
				if(radarImageDataList.size() > 0){
					mRadarImage.mRadarImageList = radarImageDataList;
				}
			}
			return mRadarImage;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
