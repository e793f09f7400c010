/*
 * Serializable city record: identifier, abbreviation, phonetic forms, name, country, province,
 * postcode, area code, scenic level, time zone, coordinates and type. Every one of these is a
 * String starting as "", so a new instance carries empty text rather than nulls. Numeric-looking
 * values such as longitude and latitude are kept as text. The private serialVersionUID pins the
 * stream id at 1, so stored serialized copies stay readable while it is left unchanged.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 城市的bean
 */
public class CityBean implements Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID-城市唯一标识代码
     */
    public String city_id = "";
    /**
     * AB-城市的简写
     */
    public String city_ab = "";
    /**
     * PH-音标
     */
    public String city_ph = "";
    /**
     * 城市名称
     */
    public String city_name = "";
    /**
     * 国家
     */
    public String city_country = "";
    /**
     * 国家音标:
     */
    public String city_country_ph = "";
    /**
     * 省份
     */
    public String city_province = "";
    /**
     * 省份音标
     */
    public String city_province_ph = "";
    /**
     * 邮编
     */
    public String city_postcode = "";
    /**
     * 区号
     */
    public String city_no = "";
    /**
     * 景点城市级别
     */
    public String city_scenic_level = "";
    /**
     * 时区
     */
    public String city_timezone = "";
    /**
     * 经度
     */
    public String city_longitude = "";
    /**
     * 纬度
     */
    public String city_latitude = "";
    /**
     * 城市类型
     */
    public String city_type = "";

    /**
     * Prints all fifteen fields in declaration order, each in single quotes; a field later set to
     * null shows as null.
     */
    @Override
    public String toString() {
        return "CityBean{" +
                "city_id='" + city_id + '\'' +
                ", city_ab='" + city_ab + '\'' +
                ", city_ph='" + city_ph + '\'' +
                ", city_name='" + city_name + '\'' +
                ", city_country='" + city_country + '\'' +
                ", city_country_ph='" + city_country_ph + '\'' +
                ", city_province='" + city_province + '\'' +
                ", city_province_ph='" + city_province_ph + '\'' +
                ", city_postcode='" + city_postcode + '\'' +
                ", city_no='" + city_no + '\'' +
                ", city_scenic_level='" + city_scenic_level + '\'' +
                ", city_timezone='" + city_timezone + '\'' +
                ", city_longitude='" + city_longitude + '\'' +
                ", city_latitude='" + city_latitude + '\'' +
                ", city_type='" + city_type + '\'' +
                '}';
    }
}
