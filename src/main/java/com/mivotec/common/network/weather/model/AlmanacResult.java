/*
 * Holds an almanac answer through plain getters and setters. Its day entries sit in the nested
 * DataBean's public list, and every class in the tree is Serializable.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The almanac answer: result code and info, server time and the days' "suitable" (yi) and
 * "avoid" (ji) lists.
 */
@SuppressWarnings("serial")
public class AlmanacResult implements Serializable {
    private String resultCode;
    private String resultInfo;
    private long serverTime;
    /**
     * Starts as an empty DataBean, so getData().oldCalendar is an empty list rather than null
     * until setData replaces it.
     */
    private DataBean data = new DataBean();

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public List<OldCalendarBean> oldCalendar = new ArrayList<>();

        /**
         * One dated entry, whose public string fields are read and written directly, with no
         * accessors.
         */
        public static class OldCalendarBean implements Serializable {
            public String date;
            public String yi;
            public String ji;
            public String url;
        }
    }
}
