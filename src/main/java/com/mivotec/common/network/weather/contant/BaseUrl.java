/*
 * Holds fixed endpoint strings and turns a protocol code into a request URL. The static block
 * fills two maps keyed by the same codes, one holding a host and the other a path, and getBaseUrl
 * joins the two. For the test request types it swaps in a test host instead. Only codes entered in
 * those maps resolve; the other public constants are complete endpoints that getBaseUrl never
 * reads.
 */
package com.mivotec.common.network.weather.contant;

import com.mivotec.common.network.weather.request.RequestType;

import java.util.HashMap;

public class BaseUrl {

    /**
     * 统计服务器地址
     */
    public static final String BASE_STAT_URL = "https://pro.weather-service.example/logServer/3.0";

    public static final String BASE_STAT_URL_2066 = "http://dbh.weather-service.example/weaDbServer/2.0/?p=";


    /**
     * 测试服务器地址
     */
    public static final String BASE_URL_TEST = "https://pro.weather-service.example/zmDbServer/3.0/";
    public static final String BASE_URL_IMAGE_TEST = "http://tool.weather-service.example/weaImgServer/2.0/?p=";
    public static final String BASE_URL_WEATHER_TEST = "https://data.weather-service.example/zmDataServer/zmGetWeathers";
    public static final String BASE_URL_INDEX_TEST = "https://data.weather-service.example/zmDataServer/zmGetIndexs/";
    /**
     * Private and used only by the TEST_INNER case of getBaseUrl.
     */
    private static final String BASE_URL_INNER_TEST = "http://192.168.2.200:8080/";
    /**
     * 正式
     */
    private static final String BASE_URL_DBH = "https://dbh.weather-service.example/";
    private static final String BASE_URL_IMAGE = "https://img.weather-service.example/";
    /*生产*/
    public static final String BASE_URL_ACTIVE = "https://ad.partner-service.example:7600/ad/active?";
    /*上报地址*/
    public static final String URL_SH_POST_EVENT = "http://192.168.0.122:90/track";

    public static final String URL_SH_CALENDAR_EXTRA_INFO = "https://calendar-api.example/calendar/daily?apikey=YOUR_API_KEY";

    public static final String URL_24_FESTIVAL = "https://bs.weather-service.example/loadingscreen/get";

    public static final String URL_SH_DOWNLOAD_SHARE_CARD = "https://bs.weather-service.example/share/get";

    public static final String URL_SH_GET_THEME_CARD_SETTINGS = "https://bs.weather-service.example/card/get";

    public static final String URL_SH_UP_THEME_CARD_SETTINGS = "https://bs.weather-service.example/card/save";

    public static final String BASE_DB_URL = "https://db.weather-service.example/zmDbServer/3.0/";
    public static final String BASE_OPINION_REPORT = "https://db.weather-service.example/zmDbServer/3.0/";
    public static final String BASE_FLOW_INFO = "https://info.weather-service.example/infoFlowServer/infoflowfilternew/?apiKey=YOUR_API_KEY";
    public static final String BASE_GET_STATIC_URLS = "https://param.weather-service.example/zmConfigurationServer/3.0/";
    public static final String BASE_144_HRS = "https://db.weather-service.example/proGolfServer/3.0/";

    public static final String BASE_ZMDB_URL = "https://db.weather-service.example/zmDbServer/3.0/";
    public static final String BASE_RADAR_WEA = "https://wea.weather-service.example/zmWeatherServer/3.0/";
    public static final String BASE_RADAR = "http://radar.weather-service.example/radarServer/getRadarInfo?";
    public static final String BASE_REPORT_UPLOAD = "https://upload.weather-service.example/zmFileUpload/phoneUploadImg";
    public static final String BASE_URL_FILE_UPLOAD = "https://upload.weather-service.example/zmFileUpload/uploadImg";
    public static final String BASE_URL_FILE_DEL = "http://upload.weather-service.example/zmFileUpload/deleteImg";
    public static final String BASE_BARRAGE = "http://tool.weather-service.example/weaDbServer/2.0/?p=";
    public static final String BASE_SEARCH_CITY = "https://search.weather-service.example/pubDbServer/searchCityMain/";
    /**
     * Paths appended after the host; each ends in a query parameter with no value.
     */
    private static final String BASE_PATH_DB = "weaDbServer/2.0/?p=";
    private static final String BASE_PATH_IMAGE = "weaImgServer/2.0/?p=";
    /**
     * Host for each protocol code, used by the default case. mPathMap must hold the same keys,
     * because getBaseUrl reads it for every code.
     */
    private static HashMap<String, String> mUrlMap = new HashMap<String, String>();
    private static HashMap<String, String> mPathMap = new HashMap<String, String>();

    static {
        // Each code gets a host and a matching path here. Adding a code to only one map leaves the
        // other half as the text null in the built URL.
        mUrlMap.put(ProtocalCode.PROTOCODE_CODE_GET_SUBJECT_LIST, BASE_URL_DBH);
        mUrlMap.put(ProtocalCode.WEATHER_TTS_RES, BASE_URL_DBH);
        mUrlMap.put(ProtocalCode.PROTOCODE_CODE_BACKGROUND_IMG, BASE_URL_IMAGE);
        mUrlMap.put(ProtocalCode.PROTOCODE_CODE_BIGEVENT_LIST, BASE_URL_DBH);
        mUrlMap.put(ProtocalCode.PROTOCODE_CODE_ONLINEPARAM, BASE_URL_DBH);
        mPathMap.put(ProtocalCode.PROTOCODE_CODE_GET_SUBJECT_LIST, BASE_PATH_DB);
        mPathMap.put(ProtocalCode.WEATHER_TTS_RES, BASE_PATH_DB);
        mPathMap.put(ProtocalCode.PROTOCODE_CODE_BACKGROUND_IMG, BASE_PATH_IMAGE);
        mPathMap.put(ProtocalCode.PROTOCODE_CODE_BIGEVENT_LIST, BASE_PATH_DB);
        mPathMap.put(ProtocalCode.PROTOCODE_CODE_ONLINEPARAM, BASE_PATH_DB);
    }

    /**
     * Picks the host from apiType, then always appends the path stored for urlCode. For example,
     * PROTOCODE_CODE_BACKGROUND_IMG with a non-test type yields BASE_URL_IMAGE followed by
     * BASE_PATH_IMAGE, while TEST yields BASE_URL_TEST followed by the same image path.
     */
    public static String getBaseUrl(RequestType apiType, String urlCode) {
        String baseUrl = "";
        // Switching on a null apiType throws NullPointerException before any map is read.
        switch (apiType) {
            case TEST:
                baseUrl = BASE_URL_TEST;
                break;
            case TEST_INNER:
                baseUrl = BASE_URL_INNER_TEST;
                break;
            default:
                // Every non-test type takes its host from mUrlMap; a code missing from the map
                // gives null here.
                baseUrl = mUrlMap.get(urlCode);
                break;
        }
        // Java string concatenation renders null as the text null, so an unknown code yields a
        // string ending in null rather than an exception.
        return baseUrl + mPathMap.get(urlCode);
    }
}
