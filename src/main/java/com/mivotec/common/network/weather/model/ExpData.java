/*
 * Groups the index entries for one city code together with the long server time of the reply.
 * ExpDataResult holds a list of these, and toString prints the code, the time and the list.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.List;

/**
 * 红包请求结果接收字段
 */

public class ExpData implements Serializable {


    public static final long serialVersionUID = 1L;
    public String cityCode;       //城市编码
    public long serverTime;           //服务器时间
    public List<ExpBean> mExpList;

    @Override
    public String toString() {
        return "ExpData{" +
                "cityCode='" + cityCode + '\'' +
                "serverTime='" + serverTime + '\'' +
                ", mExpList=" + mExpList +
                '}';
    }
}
