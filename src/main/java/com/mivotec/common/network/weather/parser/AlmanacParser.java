/*
 * Builds an AlmanacResult from a reply whose data object holds an oldCalendar array of day
 * entries, each with a date, yi and ji text (comma-joined in the sample) and a url. The header
 * fields are copied first, and the day list is attached only when the array is non-empty, so a
 * successful result may still have no data set.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.AlmanacResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlmanacParser implements IParser<AlmanacResult> {
    @Override
    public AlmanacResult parse(String response) {
        try {
            if (TextUtils.isEmpty(response)) return null;
            AlmanacResult almanacResult = new AlmanacResult();
            JSONObject object = new JSONObject(response);
            //{"resultCode":"0","resultInfo":"0","data":{"calendar":[],"oldCalendar":[{"date":"2020-07-31","yi":"开业,动土,涂墙,种树,求嗣,祈福,求嗣,修造,动土,上梁,开光,塑绘,安碓硙,立券,交易,挂匾,纳畜,入宅,栽种,牧养,捕捉","ji":"祭祀,祈福,斋醮,修坟,开光,行丧,安葬,破土,起基,安香,行舟,出行,修筑,安葬,造船,收养,补垣,穿井","url":"https://mini.eastday.com/mobile/200731165148138.html"}]}}
            String resultCode = object.optString("resultCode");
            String resultInfo = object.optString("resultInfo");
            almanacResult.setResultCode(resultCode);
            almanacResult.setResultInfo(resultInfo);
            // serverTime reads as 0 when the key is absent, because optLong falls back to zero.
            almanacResult.setServerTime(object.optLong("serverTime"));

            JSONObject jsonObjectData = object.optJSONObject("data");

            //如果返回空的话，jsonObjectData是空的
            JSONArray oldCalendar = jsonObjectData.optJSONArray("oldCalendar");
            if(oldCalendar != null && oldCalendar.length() > 0){
                AlmanacResult.DataBean data = new AlmanacResult.DataBean();
                data.oldCalendar = new ArrayList<>();
                for (int i=0;i<oldCalendar.length();i++){
                    // Each element must be a JSON object; any other value, including a JSON null,
                    // fails the cast and the whole parse returns null.
                    JSONObject oldCalendarItem = (JSONObject) oldCalendar.opt(i);
                    AlmanacResult.DataBean.OldCalendarBean bean = new AlmanacResult.DataBean.OldCalendarBean();
                    bean.date = oldCalendarItem.optString("date");
                    bean.yi = oldCalendarItem.optString("yi");
                    bean.ji = oldCalendarItem.optString("ji");
                    bean.url = oldCalendarItem.optString("url");

                    data.oldCalendar.add(bean);
                }

                almanacResult.setData(data);

            }

            return almanacResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
