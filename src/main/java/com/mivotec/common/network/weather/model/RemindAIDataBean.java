/*
 * Holds the reminder chart answer: a result code, a result text and the server time, then a list
 * of cards. Each card has an id, a name and two series of points, one keyed by hour and one by
 * day, and each point carries an int value.
 */
package com.mivotec.common.network.weather.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminder cards' chart data: per card its hourly and daily values.
 */
public class RemindAIDataBean {
    private String resultcode;
    private String resultifo;
    private long servertime;
    /**
     * Defaults to an empty list, so getData() is non-null until setData replaces it.
     */
    private List<DataBean> data = new ArrayList<>();

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getResultifo() {
        return resultifo;
    }

    public void setResultifo(String resultifo) {
        this.resultifo = resultifo;
    }

    public long getServertime() {
        return servertime;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Card entries expose only setters. Their hourResult and dayResult start null, unlike the
     * outer data list, until those setters run.
     */
    public static class DataBean {
        private String cardId;
        private String cardName;
        private List<HourResultBean> hourResult;
        private List<DayResultBean> dayResult;

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setHourResult(List<HourResultBean> hourResult) {
            this.hourResult = hourResult;
        }

        public void setDayResult(List<DayResultBean> dayResult) {
            this.dayResult = dayResult;
        }

        /**
         * Hourly and daily points share one shape; only the name of the long key differs, hour
         * against day.
         */
        public static class HourResultBean {
            private long hour;
            private int val;

            public void setHour(long hour) {
                this.hour = hour;
            }

            public void setVal(int val) {
                this.val = val;
            }
        }

        public static class DayResultBean {
            private long day;
            private int val;

            public void setDay(long day) {
                this.day = day;
            }

            public void setVal(int val) {
                this.val = val;
            }
        }
    }
}
