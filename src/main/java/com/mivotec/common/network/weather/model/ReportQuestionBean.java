/*
 * Holds a question response with an int resultCode, info text, a string server time and a list of
 * questions, each with name and type strings.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportQuestionBean implements Serializable {

    public int resultCode;
    public String resultInfo;
    public String serverTime;
    public ArrayList<QuestionBean> questions;

    public static class QuestionBean implements Serializable {
        public String name;
        public String type;

    }
}
