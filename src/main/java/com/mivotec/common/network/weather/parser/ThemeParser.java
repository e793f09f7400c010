package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.ThemeBean;
import com.mivotec.common.network.weather.model.ThemeList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeParser implements IParser<ThemeList> {

    @Override
    public ThemeList parse(String data) {
        ThemeList result = new ThemeList();
        ArrayList<ThemeBean> list = new ArrayList<ThemeBean>();

        try {
            JSONObject jsonObject = new JSONObject(data);
            result.resultCode = jsonObject.optString("rtnCode");
            result.mServerDate = jsonObject.optString("serverDate");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-object element is skipped; the remaining entries are kept.
                    JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                    if (jsonObject2 == null) {
                        continue;
                    }
                    ThemeBean bean = new ThemeBean();
                    bean.mThemeId = jsonObject2.optString("id");
                    bean.mThemeName = jsonObject2.optString("name");
                    bean.mHot = jsonObject2.optString("hot");
                    bean.mDesc = jsonObject2.optString("desc");
                    bean.mUrl = jsonObject2.optString("url");
                    bean.mRank = jsonObject2.optString("rank");
                    // The user count is read from the "count" key.
                    bean.mUser = jsonObject2.optString("count");
                    bean.mRecommended = jsonObject2.optString("recommend");
                    list.add(bean);
                }
            }
            result.mThemeList = list;

        } catch (Exception e) {
            e.printStackTrace();
            result.mThemeList = list;
        }
        return result;
    }
}
