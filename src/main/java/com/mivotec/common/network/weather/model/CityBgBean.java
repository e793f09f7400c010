/*
 * Serializable holder for one background image entry. The return code is an int starting at 0, and
 * the city code, MD5, image URL, server time, image id, season and weather code are strings
 * starting as "". dayState is a string that starts as "1".
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 实况背景图
 */
public class CityBgBean implements Serializable {

    /**
     * 序列化版本的UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 返回码
     */
    public int rtnCode = 0;

    /**
     * 城市ID
     */
    public String cityCode = "";

    /**
     * 文件MD5值
     */
    public String MD5 = "";

    /**
     * 图片URL
     */
    public String imageUrl = "";

    /**
     * 服务器时间
     */
    public String serverDate = "";

    /**
     * 昼夜状态
     */
    public String dayState = "1";

    /**
     * 图片id
     */
    public String imageId = "";

    /**
     * 季节
     */
    public String season = "";

    /**
     * 对应的天气状态
     */
    public String weatherCode = "";

    /**
     * Prints rtnCode bare and every string field quoted, in declaration order.
     */
    @Override
    public String toString() {
        return "CityBgBean{" +
                "rtnCode=" + rtnCode +
                ", cityCode='" + cityCode + '\'' +
                ", MD5='" + MD5 + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", serverDate='" + serverDate + '\'' +
                ", dayState='" + dayState + '\'' +
                ", imageId='" + imageId + '\'' +
                ", season='" + season + '\'' +
                ", weatherCode='" + weatherCode + '\'' +
                '}';
    }
}
