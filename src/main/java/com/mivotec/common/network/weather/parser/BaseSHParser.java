/*
 * Reads a reply with code and success keys into a BaseResult's rtnCode and rtnMsg; empty or
 * malformed text gives null.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.BaseResult;

import org.json.JSONObject;

public class BaseSHParser implements IParser<BaseResult> {
    @Override
    public BaseResult parse(String response) {
        try {
            if (TextUtils.isEmpty(response)) return null;
            BaseResult result = new BaseResult();

            JSONObject object = new JSONObject(response);
            String rtnCode = object.optString("code");
            // serverDate is not set here, unlike the other header parsers.
            String rtnMsg = object.optString("success");
            result.rtnCode = rtnCode;
            result.rtnMsg = rtnMsg;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
