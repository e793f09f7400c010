/*
 * Wraps an event reply: return code, message, server time and the list of EventDetails. Each field
 * is filled from the JSON key in its SerializedName.
 */
package com.mivotec.common.network.weather.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 事件信息类：包含一条事件存储的详细数据
 */
public class EventBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName(value = "rtnCode")
    public String mRetCode;		//返回码

    @SerializedName(value = "rtnMsg")
    public String mRetMsg;		//返回信息

    @SerializedName(value = "serverDate")
    public String mRetTime;		//时间

    @SerializedName(value = "rmd")
    public ArrayList<EventDetails> mEventList;	//新增以及修改事件

    @Override
    public String toString() {
        String str = "EventBean: " + "mRetCode:" + mRetCode + " mRetMsg:" + mRetMsg + " mRetTime:" + mRetTime;

        // Calling toString on a null list would throw NullPointerException, so the list is
        // appended only when present. Otherwise the text ends after the time.
        if(mEventList != null) {
            str += " mEventList:" + mEventList.toString();
        }

        return str;
    }
}
