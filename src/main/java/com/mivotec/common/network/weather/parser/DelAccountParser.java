/*
 * Reads the resultcode, resultifo and servertime header into a BaseResult, returning null for
 * empty or malformed text. The class implements IParser without a type argument, so parse is
 * declared to return Object and callers reach the BaseResult only through a cast.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.BaseResult;

import org.json.JSONObject;

public class DelAccountParser implements IParser {
    @Override
    public Object parse(String response) {
        try {
            if (TextUtils.isEmpty(response)) return null;
            BaseResult result = new BaseResult();

            JSONObject object = new JSONObject(response);
            String rtnCode = object.optString("resultcode");
            String rtnMsg = object.optString("resultifo");
            result.rtnCode = rtnCode;
            result.rtnMsg = rtnMsg;
            result.serverDate = object.optLong("servertime");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
