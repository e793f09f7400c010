/*
 * Collects the string keys used as request parameter names and response field names for weather,
 * barrage and theme network calls. Callers share one spelling for each key.
 */
package com.mivotec.common.network.weather.contant;

public class ParamContants {
    //新增城市编码参数
    public static final String PARAM_CITYCODES = "cityCodes";
    //新增时间
    public static final String KEY_SER_TIME = "serupTime";
    //返回数据数据列表
    public static final String KEY_REQ_INDEXS = "indexs";
    //返回服务器请求时间
    public static final String KEY_SER_INDEX_TIME = "indexTime";
    public static final String KEY_CITY = "city";
    //天气纠正
    public static final String KEY_CORRECTION_WEA = "wea";
    //城市纬度
    public static final String KEY_CITY_LATITUDE = "locLat";
    //城市经度
    public static final String KEY_CITY_LONGITUDE = "locLong";
    //弹幕提交内容
    public static final String KEY_BARRAGE_MSG = "barrageMsg";
    //弹幕提交取第几页
    public static final String KEY_BARRAGE_PAGE = "page";
    //当前城市代码
    public static final String KEY_PROCODE = "procCode";
    public static final String KEY_API_IP = "ip";      //地点天气
    public static final String KEY_API_PROVINCE = "province";
    /**
     * Holds the same text as KEY_CITY. A map keyed by either constant reads and writes the same
     * entry, so a value put under one key is seen under the other.
     */
    public static final String KEY_API_CITY = "city";
    public static final String KEY_API_DISTRICT = "district";
    public static final String KEY_API_KEY = "apiKey";
    public static final String KEY_APP_ENTER_TYPE = "enterType";

    //用户ID
    public static final String KEY_USER_ID = "userId";
    //主题数据图片url
    public static final String KEY_THEME_IMAGE_URL = "themeUrl";
    //主题数据code
    public static final String KEY_THEME_IMAGE_CODE = "imgCode";
}
