/*
 * Parses the report question list: status fields, then data.questions, where the keys of each
 * question object are walked to fill its type and name. If "data" or "questions" is missing, or an
 * element is not an object, the exception is logged and the result is null.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.ReportQuestionBean;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportQuestionsParser implements IParser<ReportQuestionBean> {
    @Override
    public ReportQuestionBean parse(String json) {
        // Created before the try, but returned only when the whole parse succeeds.
        ReportQuestionBean reportQuestions = new ReportQuestionBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // This response uses the camel-case keys "resultCode", "resultInfo" and "serverTime",
            // with resultCode read as an int.
            reportQuestions.resultCode = jsonObject.optInt("resultCode");
            reportQuestions.resultInfo = jsonObject.optString("resultInfo");
            reportQuestions.serverTime = jsonObject.optString("serverTime");

            JSONArray array = jsonObject.optJSONObject("data").optJSONArray("questions");
            ArrayList<ReportQuestionBean.QuestionBean> questions = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                ReportQuestionBean.QuestionBean question = new ReportQuestionBean.QuestionBean();
                // get throws for JSON null and the cast throws for non-objects, and either one
                // aborts the whole parse.
                JSONObject questionObject = (JSONObject) array.get(i);
                // name is always taken from "value". type takes the value of each other key in
                // iteration order, and also the value of "value" while type is still null. For
                // {"value":"Blur","type":"img"} the result is type "img" and name "Blur". For
                // {"value":"Blur"} alone, type is "Blur", and an empty object leaves both at their
                // defaults.
                Iterator<String> iterator = questionObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (question.type == null || !"value".equals(key)) {
                        question.type = questionObject.optString(key);
                    }
                    question.name = questionObject.optString("value");
                }
                questions.add(question);
            }
            reportQuestions.questions = questions;
            return reportQuestions;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
