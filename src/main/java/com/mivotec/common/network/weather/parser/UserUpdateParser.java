/*
 * Returns the response's rtnCode as a string: "-1" if the input cannot be parsed, "0" if the key
 * is missing.
 */
package com.mivotec.common.network.weather.parser;

import org.json.JSONObject;

public class UserUpdateParser implements IParser<String> {
    @Override
    public String parse(String data) {
        int rtnCode = -1;
        try {
            JSONObject jsonObject = new JSONObject(data);
            rtnCode = jsonObject.optInt("rtnCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(rtnCode);
    }
}
