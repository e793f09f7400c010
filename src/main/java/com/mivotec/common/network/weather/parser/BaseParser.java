/*
 * Reads only the common reply header into a BaseResult, from the resultcode, resultifo and
 * servertime keys, returning null for empty or malformed text.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.BaseResult;

import org.json.JSONObject;

public class BaseParser implements IParser<BaseResult> {
    @Override
    public BaseResult parse(String response) {
        try {
            if (TextUtils.isEmpty(response)) return null;
            BaseResult result = new BaseResult();

            JSONObject object = new JSONObject(response);
            String rtnCode = object.optString("resultcode");
            String rtnMsg = object.optString("resultifo");
            result.rtnCode = rtnCode;
            result.rtnMsg = rtnMsg;
            // optLong accepts the time as a number or a numeric string and gives 0 when it is
            // absent.
            result.serverDate = object.optLong("servertime");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
