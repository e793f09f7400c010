/*
 * Collects the string keys under which request parameters are sent, so each parameter name is
 * spelled in one place.
 */
package com.mivotec.common.network.weather.contant;

/**
 * 每一个请求接口的请求参数
 *
 */
public class ParamConstants {

    /**
     * 热门城市参数
     */
    public static final String PARAM_CITYCODES = "cityCodes";

    /**
     * 关于城市相关的参数
     */
    public static final String KEY_CITY_LATITUDE = "locLat";
    public static final String KEY_CITY_LONGITUDE = "locLong";
    public static final String KEY_CITY_CODE = "cityCode";
    /**
     * Holds the same text as KEY_API_CITY, so the two are the same key; putting both into one map
     * keeps only the value stored last.
     */
    public static final String KEY_CITY = "city";
    public static final String KEY_CORRECTION_WEA = "wea";
    public static final String KEY_PROCODE = "procCode";
    public static final String KEY_REQ_INDEXS = "indexs";
    public static final String KEY_SER_INDEX_TIME = "indexTime";
    public static final String KEY_SER_TIME = "serupTime";
    public static final String KEY_BARRAGE_PAGE = "page";
    public static final String KEY_BARRAGE_MSG = "barrageMsg";
    public static final String KEY_APP_ENTER_TYPE="enterType";
    /*侧边栏主题相关参数*/
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_THEME_IMAGE_CODE = "imgCode";
    public static final String KEY_THEME_IMAGE_URL = "themeUrl";

    public static final String KEY_SEARCH_NAME="q";
    public static final String KEY_SEARCH_LANGUAGE="language";
    //气扑业务返回结果缺省词跟随定位
    public static final String KEY_API_LOCATION = "locationSystem";
    public static final String KEY_API_IP = "ip";
    /**
     * KEY_API_KEY and KEY_API_KEY_LOWERCASE differ only in letter case. They are distinct strings
     * and cannot stand in for each other.
     */
    public static final String KEY_API_KEY = "apiKey";
    public static final String KEY_API_KEY_LOWERCASE = "apikey";
    public static final String KEY_API_PROVINCE = "province";
    public static final String KEY_API_CITY = "city";
    public static final String KEY_API_DISTRICT = "district";
}
