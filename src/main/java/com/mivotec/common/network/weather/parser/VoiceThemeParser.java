/*
 * Parses a voice-theme list response into a TtsBean. The result code and server time are always
 * set, and the list of TtsResBean entries is set only when the code is 0. Each entry's fileName is
 * derived from its download URL. A JSONException anywhere returns null.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.TtsBean;
import com.mivotec.common.network.weather.model.TtsResBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceThemeParser implements IParser<TtsBean> {
    @Override
    public TtsBean parse(String data) {
        try {
            JSONObject gson = new JSONObject(data);

            TtsBean mTtsList = new TtsBean();

            int code = gson.optInt("resultcode");
            // The code is stored as text, so 0 becomes "0"; a missing "resultcode" also reads as
            // 0.
            mTtsList.setRtnCode(code + "");
            mTtsList.setServerDate(gson.optLong("servertime"));
            // getJSONArray throws when "data" is missing or not an array, so such a response
            // returns null even when the result code is non-zero.
            JSONArray jsonArray = gson.getJSONArray("data");
            // For a non-zero code, or an empty array, setData is never called and the bean keeps
            // its default data.
            if ( code == 0 && jsonArray != null && jsonArray.length() > 0 ) {

                ArrayList<TtsResBean> ttsList = new ArrayList<TtsResBean>();

                JSONObject jsonObject;
                for ( int i = 0; i < jsonArray.length(); i++ ) {
                    // getJSONObject throws for a non-object element, so one bad element makes the
                    // whole parse return null.
                    jsonObject = jsonArray.getJSONObject(i);
                    TtsResBean ttsResBean = new TtsResBean();
                    ttsResBean.id = jsonObject.optString("id");
                    ttsResBean.name = jsonObject.optString("name");
                    ttsResBean.hot = jsonObject.optString("hot");
                    ttsResBean.icon = jsonObject.optString("icon");
                    ttsResBean.url = jsonObject.optString("dlurl");
                    ttsResBean.md5 = jsonObject.optString("md5");
                    ttsResBean.rank = jsonObject.optString("rank");
                    ttsResBean.try_url = jsonObject.optString("tryUrl");
                    ttsResBean.user_count = jsonObject.optString("userCount");
                    ttsResBean.size = jsonObject.optString("size");
                    ttsResBean.sort =jsonObject.optString("sorter");
                    ttsResBean.version = jsonObject.optString("version");
                    ttsResBean.mRecommended = jsonObject.optString("recommend");
                    try {
                        // Takes the text after the last "/" and removes every ".zip" occurrence,
                        // e.g. "a/b/voice.zip" gives "voice"; a URL without "/" is used whole
                        // because lastIndexOf returns -1. Any exception here is ignored and
                        // fileName keeps its default.
                        ttsResBean.fileName = ttsResBean.url.substring(ttsResBean.url.lastIndexOf("/") + 1).replace(".zip", "");
                    } catch (Exception e) {

                    }
                    ttsList.add(ttsResBean);
                }
                mTtsList.setData(ttsList);
            }

            return mTtsList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
