/*
 * Converts a JSON reply into a BaseResult and returns null when the text is empty or is not a JSON
 * object.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.BaseResult;

import org.json.JSONObject;

public class ActiveParser implements IParser<BaseResult> {
    @Override
    public BaseResult parse(String response) {
        try {
            if (TextUtils.isEmpty(response)) return null;
            BaseResult result = new BaseResult();
            JSONObject object = new JSONObject(response);
            // rtnCode is read from the message key and rtnMsg from status; a missing key yields an
            // empty string rather than an error.
            String rtnCode = object.optString("message");
            String rtnMsg = object.optString("status");
            result.rtnCode = rtnCode;
            result.rtnMsg = rtnMsg;
            // No time is read from the reply; serverDate is the device clock at the moment of
            // parsing.
            result.serverDate = System.currentTimeMillis();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
