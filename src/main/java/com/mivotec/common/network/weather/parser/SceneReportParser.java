/*
 * Reads only the status code, message and server date of a scene report response into a
 * BaseResult, using the keys "rtn_code", "rtn_msg" and "rtn_server_date". Empty input or text that
 * is not a JSON object gives null.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.BaseResult;

import org.json.JSONObject;

public class SceneReportParser implements IParser<BaseResult> {

    @Override
    public BaseResult parse(String json) {
        try {
            if (TextUtils.isEmpty(json))
                return null;
            BaseResult city = new BaseResult();
            JSONObject jsonObject = new JSONObject(json);
            String rtn_code = jsonObject.optString("rtn_code");
            String rtn_msg = jsonObject.optString("rtn_msg");
            city.rtnCode = rtn_code;
            city.rtnMsg = rtn_msg;
            // A missing or non-numeric "rtn_server_date" gives 0.
            city.serverDate = jsonObject.optLong("rtn_server_date");
            return city;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
