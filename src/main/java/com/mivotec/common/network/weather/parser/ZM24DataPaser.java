/*
 * Parses a response into ZM24DataBean, copying the top-level code and message and, when "data" is
 * an object, its title, image and description into a nested ZM24Data. Null or empty input, or a
 * parse failure, returns null.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.ZM24DataBean;

import org.json.JSONObject;

public class ZM24DataPaser implements IParser<ZM24DataBean> {
    @Override
    public ZM24DataBean parse(String data) {
        try {
            if ( data != null && ! TextUtils.isEmpty(data) ) {
                ZM24DataBean zm24DataBean = new ZM24DataBean();
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.optString("code");
                String msg = jsonObject.optString("msg");
                zm24DataBean.code = code;
                zm24DataBean.msg = msg;
                JSONObject dataObject = jsonObject.optJSONObject("data");
                // A missing or non-object "data" leaves zm24DataBean.data unset while code and msg
                // are still returned.
                if ( dataObject != null ) {
                    ZM24DataBean.ZM24Data zm24Data = new ZM24DataBean.ZM24Data();
                    zm24Data.title = dataObject.optString("title");
                    zm24Data.img = dataObject.optString("img");
                    zm24Data.description = dataObject.optString("description");
                    zm24DataBean.data = zm24Data;
                }
                return zm24DataBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
