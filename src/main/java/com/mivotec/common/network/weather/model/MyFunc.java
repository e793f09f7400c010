/*
 * Holds a function-list reply: return code and message, a long server date and a list of BlockData
 * entries, which toString prints on one line.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MyFunc implements Serializable {
    public String rtnCode;
    public String rtnMsg;
    public long serverDate;
    public ArrayList<BlockData> mFuncList;

    @Override
    public String toString() {
        return "MyFunc{" +
                "rtnCode='" + rtnCode + '\'' +
                ", rtnMsg='" + rtnMsg + '\'' +
                ", serverDate=" + serverDate +
                ", mFuncList=" + mFuncList +
                '}';
    }
}
