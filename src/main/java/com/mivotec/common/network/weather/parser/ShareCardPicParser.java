/*
 * Parses the share card picture list: "code" and "msg" go into rtnCode and rtnMsg, and the "data"
 * array becomes ShareCardPic items. Empty input returns null, and any exception, including one
 * from a malformed entry, also gives null.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.ShareCardPicBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareCardPicParser implements IParser<ShareCardPicBean> {

    @Override
    public ShareCardPicBean parse(String json) {
        try {
            if (json == null || TextUtils.isEmpty(json))
                return null;

            ShareCardPicBean bean = new ShareCardPicBean();
            JSONObject jsonObject = new JSONObject(json);
            bean.rtnCode =jsonObject.optString("code");
            bean.rtnMsg = jsonObject.optString("msg");

            JSONArray array = jsonObject.optJSONArray("data");
            if (array != null && array.length() > 0) {
                // pics is created only for a present, non-empty array; otherwise it keeps the
                // ShareCardPicBean default.
                bean.pics = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // opt returns JSON null or a non-object as is, and the cast then throws, which
                    // makes the whole result null.
                    JSONObject picObj = (JSONObject) array.opt(i);
                    ShareCardPicBean.ShareCardPic pic = new ShareCardPicBean.ShareCardPic();
                    pic.id = picObj.optString("id");
                    pic.title = picObj.optString("title");
                    // Mapping: "updated_at" becomes ver, "sort" becomes order and "img" becomes
                    // url, all kept as strings.
                    pic.ver = picObj.optString("updated_at");
                    pic.order = picObj.optString("sort");
                    pic.url = picObj.optString("img");
                    bean.pics.add(pic);
                }
            }
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
