/*
 * Extracts "data.userId" from a JSON response as a string. It returns "" when rtnCode is not 0 or
 * "data" is absent, and null when parsing throws.
 */
package com.mivotec.common.network.weather.parser;

import org.json.JSONObject;

public class UserPreIdParser implements IParser<String> {

    @Override
    public String parse(String data) {
        String user_pre_id = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing rtnCode also reads as 0 and passes this check.
            int code = jsonObject.optInt("rtnCode");
            if ( code == 0 ) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                if ( dataObject != null ) {
                    user_pre_id = dataObject.optString("userId");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return user_pre_id;
    }
}
