/*
 * Holds an answer response with an int resultCode, info text, a string server time and a list of
 * answers; it is not Serializable.
 */
package com.mivotec.common.network.weather.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportAnswerBean {

    public int resultCode;
    public String resultInfo;
    public String serverTime;
    public ArrayList<AnswerBean> answers;


    public static class AnswerBean {
        /**
         * SerializedName ties each JSON key to text equal to the field name, so renaming a Java
         * field does not change the key Gson reads.
         */
        @SerializedName(value = "content")
        public String content;
        @SerializedName(value = "createTime")
        public long createTime;
        @SerializedName(value = "devNo")
        public String devNo;
        @SerializedName(value = "msgId")
        public int msgId;

    }
}
