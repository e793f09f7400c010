/*
 * Parses the satellite image list: header fields, then a "data" array of entries with id, time
 * point and URL, stored as mDataList. Empty input returns null. There is no inner try, so one
 * malformed entry makes the whole result null.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.SatelliteImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SatelliteImageParser implements IParser<SatelliteImage>{

    @Override
    public SatelliteImage parse(String json) {
        try {
            // Null and "" both return null before parsing.
            if (TextUtils.isEmpty(json))
                return null;

            SatelliteImage satelliteImage = new SatelliteImage();
            JSONObject jsonObject = new JSONObject(json);
            satelliteImage.resultCode = jsonObject.optString("resultCode");
            satelliteImage.resultInfo = jsonObject.optString("resultInfo");
            // serverTime is read as a long here, while resultCode stays a string.
            satelliteImage.serverTime = jsonObject.optLong("serverTime");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            // mDataList is assigned only when at least one entry has been parsed; for an absent or
            // empty array it keeps the SatelliteImage default.
            if (jsonArray != null && jsonArray.length() > 0){
                List<SatelliteImage.SatelliteImageData> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    SatelliteImage.SatelliteImageData satelliteImageData = new SatelliteImage.SatelliteImageData();
                    // get throws for JSON null and the cast throws for non-objects, and either one
                    // aborts the whole parse.
                    JSONObject objectJSONObject = (JSONObject) jsonArray.get(i);
                    satelliteImageData.id = objectJSONObject.optString("id");
                    satelliteImageData.imgTimePoint = objectJSONObject.optString("imgTimePoint");
                    satelliteImageData.imgUrl = objectJSONObject.optString("imgUrl");
                    list.add(satelliteImageData);
                }
                if (list.size() > 0){
                    satelliteImage.mDataList = list;
                }
            }
            return satelliteImage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
