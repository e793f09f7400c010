/*
 * Turns a JSON response string into a ThemeImageResult holding the top-level result code, message
 * and server time, plus one ImageData per element of the "data" array. Empty input or any
 * exception while parsing yields null rather than a partial result, so callers must check for
 * null.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.ThemeImageResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeImageParser implements IParser<ThemeImageResult> {
    @Override
    public ThemeImageResult parse(String data) {
        try {
            // A null or zero-length string returns null before any result object is built.
            if ( TextUtils.isEmpty(data) ) return null;
            ThemeImageResult themeImageResult = new ThemeImageResult();
            JSONObject jsonObject = new JSONObject(data);
            String rtnCode = jsonObject.optString("resultcode");
            String rtnMsg = jsonObject.optString("resultifo");
            themeImageResult.rtnCode = rtnCode;
            themeImageResult.rtnMsg = rtnMsg;
            themeImageResult.serverDate = jsonObject.optLong("servertime");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            // mImageList is only assigned when "data" is an array with at least one element; a
            // missing or empty array leaves the field as ThemeImageResult initialises it.
            if ( jsonArray != null && jsonArray.length() > 0 ) {
                themeImageResult.mImageList = new ArrayList<>();
                for ( int i = 0; i < jsonArray.length(); i++ ) {
                    String imgUrl;
                    ThemeImageResult.ImageData imageData;
                    // An element that is not a JSON object makes this cast throw, and the catch
                    // below then discards the whole response.
                    JSONObject imageObject = (JSONObject) jsonArray.opt(i);
                    imgUrl = imageObject.optString("themeUrl");
                    imageData = new ThemeImageResult.ImageData();
                    imageData.imageUrl = imgUrl;
                    imageData.imgCode = imageObject.optString("imgCode");
                    imageData.userId = imageObject.optString("userId");
                    themeImageResult.mImageList.add(imageData);
                }
            }
            return themeImageResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
