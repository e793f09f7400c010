/*
 * Holds only compile-time String constants, with no methods or state: parameter names for common
 * HTTP request parameters, one fixed parameter value and a few theme query keys. The keys come in
 * three spellings: leading-capital PROTO_KEY_ names, snake_case names ending in _SH, and camelCase
 * COMMON_ names. A field must therefore be chosen by the exact wire name the receiving endpoint
 * expects. Several fields share one string, and a few differ only by letter case.
 */
package com.mivotec.common.basedata.utils;

/**
 * 获取Http请求需要的公共信息方法
 */
public class NetworkConstant {
    /**
     * 协议的key
     */
    public static final String PROTO_KEY_UID = "Uid";
    /**
     * The PROTO_KEY_ block mostly uses leading-capital wire names, but city, dingwei, locLat and
     * locLong are lower-case, so copy the exact string rather than the pattern when adding a key.
     */
    public static final String PROTO_KEY_NETTYPEVER = "NetType";
    public static final String PROTO_KEY_OSTYPE = "OSType";
    public static final String PROTO_KEY_OSVER = "OSVer";
    public static final String PROTO_KEY_CITY = "city";
    public static final String PROTO_KEY_DEVICE_DENSITY = "DevDensity";
    public static final String PROTO_KEY_SCREENSIZE = "Reso";
    public static final String PROTO_KEY_LOCAL_CITY = "LocationCity";
    public static final String PROTO_KEY_DINGWEI_CITY = "dingwei";
    public static final String PROTO_KEY_CITY_LATITUDE = "locLat";
    public static final String PROTO_KEY_CITY_LONGITUDE = "locLong";
    public static final String PROTO_KEY_SOFTVER = "SoftVer";
    public static final String PROTO_KEY_CLIENTVER = "ClientVer";
    public static final String PROTO_KEY_DEVNO = "DevNo";
    public static final String PROTO_KEY_DEVNAME = "DevName";
    public static final String PROTO_KEY_CHl = "Chl";
    public static final String PROTO_KEY_LAN = "Lan";
    public static final String PROTO_KEY_PROCODE = "ProcCode";
    public static final String PROTO_KEY_ANDROIDID = "androidId";
    public static final String PROTO_KEY_BRAND = "Brand";
    public static final String PROTO_KEY_OPERATION = "Operation";
    public static final String PROTO_KEY_DEVICE_TYPE = "DevType";
    /**
     * PROCCODE repeats PROTO_KEY_PROCODE's string, and APP_CHANNEL and CITY below repeat
     * PROTO_KEY_CHl and PROTO_KEY_CITY. Changing one string without its twin would make code that
     * uses different fields for the same parameter send different keys.
     */
    public static final String PROCCODE = "ProcCode";
    public static final String GLOBAL = "Global";
    public static final String APP_CHANNEL = "Chl";
    public static final String CITY = "city";

    public static final String SERUPDTIME = "seruptime";
    /**
     * These strings equal COMMON_LANGUAGE, COMMON_UA_SH and COMMON_CHL_PRELOAD, so either field of
     * each pair produces the same key.
     */
    public static final String PROTO_KEY_LANGUAGE = "language";
    public static final String PROTO_KEY_UA = "ua";
    public static final String PROTO_KEY_CHL_PRELOAD = "chlPreload";

    /**
     * Same strings as COMMON_PKG_NAME and COMMON_PKG_VERSIONCODE.
     */
    public static final String PROTO_KEY_PKG_NAME = "pkgName";
    public static final String PROTO_KEY_PKG_VERSIONCODE = "versionCode";


    /**
     * Start of the snake_case _SH set. The _md5 keys sit beside their raw counterparts, so a
     * request can carry an identifier, its digest, or both under distinct names.
     */
    public static final String COMMON_UA_SH = "ua";

    public static final String COMMON_IP_SH = "ip";

    public static final String COMMON_MAC_SH = "mac";

    public static final String COMMON_LAT_SH = "latitude";

    public static final String COMMON_LNG_SH = "longitude";

    public static final String COMMON_IDFA_SH = "idfa";

    public static final String COMMON_IDFA_MD5_SH = "idfa_md5";

    public static final String COMMON_IMEI_SH = "imei";

    public static final String COMMON_IMEI_MD5_SH = "imei_md5";

    /*用户ID*/
    public static final String COMMON_USR_SH = "user_id";
    /*时间戳*/
    public static final String COMMON_TIME_STAMP_SH = "timestamp";
    /*电信市场用户ID*/
    public static final String COMMON_MARKET_USR_SH = "market_user_id";
    /*操作系统类型*/
    public static final String COMMON_OS_TYPE_SH = "os";
    /**
     * 安卓系统对应id
     */
    public static final String COMMON_ANROID_ID = "androidid";

    /*操作系统版本号*/
    public static final String COMMON_OS_VER_SH = "os_version";
    /*市场ID*/
    public static final String COMMON_CHANNEL_SH = "channel";

    public static final String COMMON_PRO_SH = "pro";

    /*操作系统品牌（厂商））*/
    public static final String COMMON_OS_BRAND_SH = "brand";
    /*APP版本号"*/
    public static final String COMMON_APP_VER_SH = "app_ver";

    /**
     * COMMON_OAID and COMMON_OAID_SH hold the same string, as do COMMON_AID_SH and
     * COMMON_ANROID_ID, so either name of a pair puts the same key on the wire.
     */
    public static final String COMMON_OAID = "oaid";

    public static final String COMMON_OAID_SH = "oaid";

    public static final String COMMON_OAID_MD5_SH = "oaid_md5";

    public static final String COMMON_AID_SH = "androidid";
    /**
     *android api level
     * */
    public static final String COMMON_API_LEVEL_SH = "apilevel";

    public static final String COMMON_MODEL_SH = "model";

    public static final String COMMON_RAM_SH = "ram";
    /*event事件类型*/
    public static final String COMMON_EVENT_SH = "event";

    /*市场ID*/
    public static final String COMMON_CHl = "chl";

    public static final String COMMON_IMSI_SH = "imsi";

    public static final String COMMON_OPERATOR_SH = "operator";

    /**
     * Same string as COMMON_IMEI_SH.
     */
    public static final String COMMON_IMEI = "imei";
    /*运营商市场编号*/
    public static final String COMMON_OPERATION = "operation";

    public static final String COMMON_PACKAGE_SH = "pkg";

    /************** 公共参数 ****************/
    /**
     * 网络类型版本及国家、省份
     */
    public static final String COMMON_NETTYPEVER = "netType";
    /**
     * 操作平台
     */
    public static final String COMMON_OSTYPE = "osType";
    /**
     * 操作系统版本
     */
    public static final String COMMON_OSVER = "osVer";
    /**
     * UI版本
     */
    public static final String COMMON_UIVER = "uiVer";
    /**
     * Same string as COMMON_UIVER. PROTO_KEY_UIVER_VALUE below is the only field here that holds a
     * parameter value rather than a key.
     */
    public static final String PROTO_KEY_UIVER = "uiVer";
    /**UI版本固定值*/
    public static final String PROTO_KEY_UIVER_VALUE = "zuimei1";
    /***
     *  屏幕分辨率
     */
    public static final String COMMON_SCREENSIZE = "reso";
    /****
     * 设备密度
     */
    public static final String COMMON_DEVICE_DENSITY = "devDensity";
    /**
     * 选择的城市
     */
    public static final String COMMON_CITY_NAME_SH = "city";
    /**
     * The selected city is sent as a name and a code under two keys, and the province pair below
     * follows the same pattern.
     */
    public static final String COMMON_CITY_ID_SH = "city_code";
    /**
     * These equal PROTO_KEY_CITY_LONGITUDE and PROTO_KEY_CITY_LATITUDE, while COMMON_LOCAL_CITY
     * differs from PROTO_KEY_LOCAL_CITY only in the case of its first letter.
     */
    public static final String COMMON_CITY_LONGITUDE = "locLong";
    public static final String COMMON_CITY_LATITUDE = "locLat";
    public static final String COMMON_LOCAL_CITY = "locationCity";

    public static final String COMMON_PROVINCE_NAME_SH = "province";
    public static final String COMMON_PROVINCE_ID_SH = "province_code";

    /**
     * Case matters on the wire: softVer, procCode, devNo and devName differ from the PROTO_KEY_
     * forms SoftVer, ProcCode, DevNo and DevName only in their first letter, so the two families
     * are not interchangeable.
     */
    public static final String COMMON_SOFTVER = "softVer";
    /**
     * 程序编码
     */
    public static final String COMMON_PROCODE = "procCode";
    /**
     * 终端客户端版本
     */
    public static final String COMMON_DEVNO = "devNo";
    /**
     * 终端客户端名字
     */
    public static final String COMMON_DEVNAME = "devName";
    /**
     * 切量标识
     */
    public static final String COMMON_CHL_PRELOAD = "chlPreload";

    public static final String COMMON_LANGUAGE = "language";

    public static final String COMMON_PKG_NAME = "pkgName";
    public static final String COMMON_PKG_VERSIONCODE = "versionCode";
    public static final String COMMON_APP_ID = "appId";
    /**
     * 移动平台用户ID
     */
    public static final String COMMON_USER_ID = "userId";
    /**
     * Identical string to COMMON_USER_ID.
     */
    public static final String PROTO_KEY_USER_ID = "userId";
    /**
     * 厂商
     */
    public static final String COMMON_BRAND = "brand";
    /**
     * zmId and zmid differ by letter case, so these two fields name different keys.
     */
    public static final String COMMON_ZMID = "zmId";
    public static final String PROTO_KEY_ZMID = "zmid";

    /**
     * Equals PROTO_KEY_ANDROIDID, but differs by case from the "androidid" held by
     * COMMON_ANROID_ID and COMMON_AID_SH.
     */
    public static final String COMMON_ANDROIDID = "androidId";
    /**
     * 主题接口需要使用
     */
    public static final String THEME_FIRST = "first";
    public static final String THEME_REC = "rec";
    public static final String THEME_COUNT = "count";

    /**
     * Same string as COMMON_APP_ID.
     */
    public static final String PROTO_KEY_APP_ID = "appId";
}
