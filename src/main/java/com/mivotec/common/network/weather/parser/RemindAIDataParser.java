/*
 * Parses reminder AI data: a status header, then a "data" array of cards, each with optional
 * hourly and daily value series. Empty input returns null before any parsing. The card section
 * sits in its own try, so a failure there still returns the header fields together with the cards
 * finished before the failure. A top-level failure, such as text that is not a JSON object,
 * returns null.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.RemindAIDataBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemindAIDataParser implements IParser<RemindAIDataBean>
{
    @Override
    public RemindAIDataBean parse(String json) {
        try {

            // TextUtils.isEmpty is true for both null and "", so neither reaches the JSON
            // constructor.
            if (TextUtils.isEmpty(json))
                return null;

            RemindAIDataBean remindAIData = new RemindAIDataBean();
            JSONObject jsonObject = new JSONObject(json);

            remindAIData.setResultcode(jsonObject.optString("resultcode"));
            remindAIData.setResultifo(jsonObject.optString("resultifo"));
            remindAIData.setServertime(jsonObject.optLong("servertime"));

            // This inner try lets a bad "data" section fail on its own without losing the header
            // values already set above.
            try {
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    List<RemindAIDataBean.DataBean> data = new ArrayList<>();
                    // The list is attached before it is filled, so cards added before an exception
                    // stay visible to the caller. If "data" holds something other than an array,
                    // this empty list is still set and the length call throws into the inner
                    // catch.
                    remindAIData.setData(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // The cast throws for any element that is not an object, including JSON
                        // null, and this ends the card loop.
                        JSONObject dataObj = (JSONObject) jsonArray.opt(i);
                        RemindAIDataBean.DataBean dataBean = new RemindAIDataBean.DataBean();
                        dataBean.setCardId(dataObj.optString("cardId"));
                        dataBean.setCardName(dataObj.optString("cardName"));
                        // Hour and day lists are attached to the card only after their loops
                        // finish, and the card is added to data last. A failure inside either
                        // series therefore drops this whole card.
                        if (dataObj.has("hourResult")) {
                            JSONArray hourResultArray = dataObj.optJSONArray("hourResult");
                            List<RemindAIDataBean.DataBean.HourResultBean> hourResultList = new ArrayList<>();

                            for (int j = 0; j < hourResultArray.length(); j++) {
                                JSONObject hourResultObj = (JSONObject) hourResultArray.opt(j);
                                RemindAIDataBean.DataBean.HourResultBean hourResultBean = new RemindAIDataBean.DataBean.HourResultBean();

                                // "hour" is read as a long and "val" as an int; a missing key
                                // gives 0.
                                hourResultBean.setHour(hourResultObj.optLong("hour"));
                                hourResultBean.setVal(hourResultObj.optInt("val"));
                                hourResultList.add(hourResultBean);
                            }

                            dataBean.setHourResult(hourResultList);
                        }

                        if (dataObj.has("dayResult")) {
                            JSONArray dayResultArray = dataObj.optJSONArray("dayResult");
                            List<RemindAIDataBean.DataBean.DayResultBean> dayResultList = new ArrayList<>();

                            for (int j = 0; j < dayResultArray.length(); j++) {
                                JSONObject dayResultObj = (JSONObject) dayResultArray.opt(j);
                                RemindAIDataBean.DataBean.DayResultBean dayResultBean = new RemindAIDataBean.DataBean.DayResultBean();

                                dayResultBean.setDay(dayResultObj.optLong("day"));
                                dayResultBean.setVal(dayResultObj.optInt("val"));
                                dayResultList.add(dayResultBean);
                            }

                            dataBean.setDayResult(dayResultList);
                        }

                        data.add(dataBean);
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            return remindAIData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
