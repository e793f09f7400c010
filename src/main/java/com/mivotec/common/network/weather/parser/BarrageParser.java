/*
 * Turns a reply into a BarrageResult whose barrageList holds one message per element of the
 * top-level data array, copying barrageMsg, city, headUrl, nickName and userId. The header keys
 * here are rtnCode, rtnMsg and serverDate, not the lower-case keys read by BaseParser.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.BarrageResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BarrageParser implements IParser<BarrageResult> {
    @Override
    public BarrageResult parse(String response) {
        try {
            if (TextUtils.isEmpty(response)) return null;
            BarrageResult barrageResult = new BarrageResult();
            JSONObject jsonObject = new JSONObject(response);
            String rtnCode = jsonObject.optString("rtnCode");
            String rtnMsg = jsonObject.optString("rtnMsg");
            barrageResult.rtnCode = rtnCode;
            barrageResult.rtnMsg = rtnMsg;
            barrageResult.serverDate = jsonObject.optLong("serverDate");
            // data is read directly as an array; if it is an object or missing, optJSONArray gives
            // null and barrageList stays unassigned.
            JSONArray deviceArray = jsonObject.optJSONArray("data");
            if (deviceArray != null && deviceArray.length() > 0) {
                barrageResult.barrageList = new ArrayList<>();
                for (int i = 0; i < deviceArray.length(); i++) {
                    // opt returns the element as it is, so a non-object entry fails the cast and
                    // the whole result becomes null.
                    JSONObject object = (JSONObject) deviceArray.opt(i);
                    BarrageResult.BarrageMessage barrageMessage = new BarrageResult.BarrageMessage();
                    barrageMessage.barrageMsg = object.optString("barrageMsg");
                    barrageMessage.city = object.optString("city");
                    barrageMessage.headUrl = object.optString("headUrl");
                    barrageMessage.nickName = object.optString("nickName");
                    barrageMessage.userId = object.optString("userId");
                    barrageResult.barrageList.add(barrageMessage);
                }
            }
            return barrageResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
