/*
 * Parses an app-data reply into AppData: header fields from the lower-case resultcode, resultifo
 * and servertime keys, and an optional list of index images with small and big URLs. Empty text or
 * malformed JSON gives null.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.AppData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppDataParser implements IParser<AppData> {

    @Override
    public AppData parse(String response) {
        try {
            if(TextUtils.isEmpty(response)) return null;
            AppData appData = new AppData();
            JSONObject jsonObject = new JSONObject(response);
            String rtnCode = jsonObject.optString("resultcode");
            String rtnMsg = jsonObject.optString("resultifo");
            appData.rtnCode = rtnCode;
            appData.rtnMsg = rtnMsg;
            appData.serverDate = jsonObject.optLong("servertime");
            JSONObject dataObject = jsonObject.optJSONObject("data");
            // A missing data object or an empty index array leaves mExpImageList unassigned here
            // rather than set to an empty list.
            if (dataObject != null) {
                JSONArray indexArray = dataObject.optJSONArray("index");
                if (indexArray != null && indexArray.length()>0) {
                    appData.mExpImageList = new ArrayList<>();
                    for (int i = 0; i < indexArray.length(); i++) {
                        // The cast throws for a non-object element, which aborts the whole parse
                        // with null instead of skipping that element.
                        JSONObject object = (JSONObject) indexArray.get(i);
                        AppData.ExpImage expImage = new AppData.ExpImage();
                        expImage.mExpId = object.optString("indexId");
                        expImage.mExpImageSmall = object.optString("imgUrlSmall");
                        expImage.mExpImageLarge = object.optString("imgUrlBig");
                        appData.mExpImageList.add(expImage);
                    }
                }
            }
            return appData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
