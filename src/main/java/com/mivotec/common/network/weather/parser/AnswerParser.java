/*
 * Reads a reply holding a status header and a data.answers array into a ReportAnswerBean with one
 * AnswerBean per answer. There is no empty-text check here: empty text, a missing data object or
 * answers array, or a non-object element all end in the catch and give null.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.ReportAnswerBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnswerParser implements IParser<ReportAnswerBean> {

    @Override
    public ReportAnswerBean parse(String response) {
        // The bean is created before the try but returned only after every answer is read; on
        // failure the partly filled bean is dropped.
        ReportAnswerBean bean = new ReportAnswerBean();
        try {
            JSONObject object = new JSONObject(response);
            int resultCode = object.optInt("resultCode");
            String resultInfo = object.optString("resultInfo");
            // serverTime is kept as text here, not converted to a number.
            String serverTime = object.optString("serverTime");
            bean.resultCode = resultCode;
            bean.resultInfo = resultInfo;
            bean.serverTime = serverTime;

            JSONObject data = object.optJSONObject("data");
            JSONArray answers = data.optJSONArray("answers");
            ArrayList<ReportAnswerBean.AnswerBean> list = new ArrayList<>();
            for (int i = 0; i < answers.length(); i++) {
                ReportAnswerBean.AnswerBean message = new ReportAnswerBean.AnswerBean();
                JSONObject obj = (JSONObject) answers.get(i);
                int msgId = obj.optInt("msgId");
                String devNo = obj.optString("devNo");
                long createTime = obj.optLong("createTime");
                String content = obj.optString("content");

                message.msgId = msgId;
                message.devNo = devNo;
                message.createTime = createTime;
                message.content = content;
                list.add(message);
            }
            bean.answers = list;
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
