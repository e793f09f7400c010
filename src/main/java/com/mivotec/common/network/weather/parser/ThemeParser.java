/*
 * Turns a JSON response string into a ThemeList of ThemeBean entries, one per object in the "data"
 * array. It never returns null: the list is built before parsing starts and is attached to the
 * result whether parsing succeeds or fails. On null or malformed input the caller therefore gets
 * an empty or partial list and must read resultCode to tell success apart.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.ThemeBean;
import com.mivotec.common.network.weather.model.ThemeList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeParser implements IParser<ThemeList> {

    @Override
    public ThemeList parse(String data) {
        // Created outside the try block so that the catch can still attach whatever beans were
        // added before a failure.
        ThemeList result = new ThemeList();
        ArrayList<ThemeBean> list = new ArrayList<ThemeBean>();

        try {
            JSONObject jsonObject = new JSONObject(data);
            // The result code and server date are kept as the raw strings; a missing key gives "".
            result.resultCode = jsonObject.optString("rtnCode");
            result.mServerDate = jsonObject.optString("serverDate");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-object element is skipped; the remaining entries are kept.
                    JSONObject themeObject = jsonArray.optJSONObject(i);
                    if (themeObject == null) {
                        continue;
                    }
                    ThemeBean bean = new ThemeBean();
                    bean.mThemeId = themeObject.optString("id");
                    bean.mThemeName = themeObject.optString("name");
                    bean.mHot = themeObject.optString("hot");
                    bean.mDesc = themeObject.optString("desc");
                    bean.mUrl = themeObject.optString("url");
                    bean.mRank = themeObject.optString("rank");
                    // The "count" key is stored in mUser.
                    bean.mUser = themeObject.optString("count");
                    bean.mRecommended = themeObject.optString("recommend");
                    list.add(bean);
                }
            }
            result.mThemeList = list;

        } catch (Exception e) {
            e.printStackTrace();
            // Holds the beans parsed before the exception, or none if the string itself failed to
            // parse.
            result.mThemeList = list;
        }
        return result;
    }
}
