/*
 * Holds a response with return code, message, server date and an ArrayList of TtsResBean entries,
 * all private behind plain getters and setters with no checks. Unlike most model classes here it
 * is not Serializable.
 */
package com.mivotec.common.network.weather.model;

import java.util.ArrayList;

public class TtsBean {

    private String rtnCode;
    private String rtnMsg;
    private long serverDate;
    private ArrayList<TtsResBean> data;

    public String getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    public void setRtnMsg(String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }

    public long getServerDate() {
        return serverDate;
    }

    public void setServerDate(long serverDate) {
        this.serverDate = serverDate;
    }

    public ArrayList<TtsResBean> getData() {
        return data;
    }

    /**
     * Stores the given list object itself, so later changes to that list are visible through
     * getData.
     */
    public void setData(ArrayList<TtsResBean> data) {
        this.data = data;
    }

    /**
     * Prints data through each TtsResBean's toString, or null when unset.
     */
    @Override
    public String toString() {
        return "TtsBean{" +
                "rtnCode='" + rtnCode + '\'' +
                ", rtnMsg='" + rtnMsg + '\'' +
                ", serverDate=" + serverDate +
                ", data=" + data +
                '}';
    }
}
