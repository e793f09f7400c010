/*
 * Parses theme card settings: "code" and "msg", plus a "data" object whose "card" field holds
 * Base64 text of gzip-compressed content. That text is decoded and decompressed into a string.
 * bean.data is always a CardSettingBean, left at its defaults when "data" is absent. Empty input
 * returns null, as does any exception.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.basedata.utils.Base64Utils;
import com.mivotec.common.basedata.utils.GZipCompress;
import com.mivotec.common.network.weather.model.CardSettingBean;
import com.mivotec.common.network.weather.model.ThemeCardSettingsBean;

import org.json.JSONObject;

public class ThemeCardSettingsParser implements IParser<ThemeCardSettingsBean> {

    @Override
    public ThemeCardSettingsBean parse(String json) {
        try {
            if (json == null || TextUtils.isEmpty(json))
                return null;

            ThemeCardSettingsBean bean = new ThemeCardSettingsBean();
            JSONObject jsonObject = new JSONObject(json);
            bean.rtnCode = jsonObject.optString("code");
            bean.rtnMsg = jsonObject.optString("msg");

            // optJSONObject gives null for a missing or non-object "data", which skips the block
            // below.
            JSONObject dataObject = jsonObject.optJSONObject("data");
            CardSettingBean data = new CardSettingBean();
            if (dataObject != null) {
                data.market_user_id = dataObject.optString("market_user_id");
                data.user_id = dataObject.optString("user_id");
                String card = dataObject.optString("card");
                // The steps run in order: Base64 decode first, then gunzip. An empty card string
                // skips both and stores "". getBytes and new String use the platform default
                // charset, and any exception from decoding or decompression reaches the outer
                // catch and makes the result null.
                if (!TextUtils.isEmpty(card)) {
                    byte[] decode = Base64Utils.decodeBase64(card.getBytes());
                    byte[] unzip = GZipCompress.decompress(decode);
                    data.card = new String(unzip);
                } else
                    data.card = "";
            }

            // Set even when "data" was absent, so callers get an empty CardSettingBean rather than
            // null.
            bean.data = data;
            return bean;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
