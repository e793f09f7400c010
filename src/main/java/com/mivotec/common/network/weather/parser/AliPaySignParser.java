/*
 * Pulls the signature string out of a signing reply, returning an empty string instead of null on
 * every failure path.
 */
package com.mivotec.common.network.weather.parser;

import org.json.JSONObject;

/**
 * 加签名解析
 */
public class AliPaySignParser implements IParser<String> {
    @Override
    public String parse(String response) {
        String errMsg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing rtnCode reads as 0, so a reply without it still goes on to look for data.
            int resultCode = jsonObject.optInt("rtnCode");
            if(resultCode!= 0){
                return errMsg;
            }

            // {"rtnCode":0,"rtnMsg":"","data":{"sign":"sign.xx","orderNo":"25378789"},"serverDate":1533773413439}
            JSONObject data = jsonObject.optJSONObject("data");
            if(data != null){
                // optString returns an empty string when sign is absent, which matches the error
                // result.
                return data.optString("sign");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return errMsg;
    }
}
