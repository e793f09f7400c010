/*
 * Turns a key/value configuration reply into a HashMap from key to val text. A zero rtnCode with a
 * data array fills the map, and a non-zero code gives an empty map; a missing rtnCode or data key,
 * or malformed text, gives null.
 */
package com.mivotec.common.network.weather.parser;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过key获取后台对应的值
 */
public class ConfigsParser implements IParser<HashMap<String,String>> {

    @Override
    public HashMap<String, String> parse(String response) {
        HashMap<String,String> configMap = new HashMap<>();
        try {
            JSONObject object = new JSONObject(response);
            int resultCode = object.getInt("rtnCode");
            String serverTime = object.optString("serverDate");
            JSONArray array = object.getJSONArray("data");

            if (resultCode==0 && array!=null && array.length()>0){

                for (int i=0;i<array.length();i++){
                    // Each entry has its own try, so one bad element is skipped while the rest are
                    // kept; a repeated key keeps the later val.
                    try {
                        JSONObject obj = array.getJSONObject(i);
                        String key = obj.optString("key");
                        String val = obj.optString("val");
                        configMap.put(key,val);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return configMap;
    }
}
