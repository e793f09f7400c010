/*
 * Holds string constants grouped as protocol codes, device and request keys, ad response keys and
 * identity keys, plus a coordinate-type enum and its chosen default. The class has no methods and
 * no mutable state. Each String here is static final and set from a literal, so it is a
 * compile-time constant that Java copies into every class using it. Changing a value therefore
 * requires recompiling those classes, not just this one.
 */
package com.mivotec.android.upgrade;

public class UpgradeConstant {
    /**
     * Protocol codes are numeric strings, not ints, so they must be compared with String equality.
     * The five values run consecutively from 1001 to 1005.
     */
    public static final  String  ZMW_WEA_PROTOCODE_AD = "1001";
    public static final   String ZMW_WEA_PROTOCODE_MUTI_AD = "1002";
    public static final   String ZMW_WEA_PROTOCODE_MUTI_AD_TENCENT = "1003";
    public static final String ZMW_WEA_PROTOCODE_ZM_APP_AD = "1004";
    public static final String ZMW_WEA_PROTOCODE_ZM_NEWS_AD = "1005";

    /**
     * Key strings are case-sensitive: "Uid" here and a lower-case "uid" would be different keys.
     */
    public static final   String ZMW_WEA_PROTO_KEY_UID = "Uid";

    /**
     * Most device and client keys start upper-case, while chlPreload, imsi and city start
     * lower-case. Each must be used exactly as written.
     */
    public static final   String ZMW_WEA_PROTO_KEY_PROCODE = "ProcCode";
    public static final   String ZMW_WEA_PROTO_KEY_DEVNAME = "DevName";
    public static final   String ZMW_WEA_PROTO_KEY_DEVNO = "DevNo";

    public static final   String ZMW_WEA_PROTO_KEY_BRAND = "Brand";
    public static final   String ZMW_WEA_PROTO_KEY_OSTYPE = "OSType";
    public static final   String ZMW_WEA_PROTO_KEY_OSVER = "OSVer";
    /**
     * The constant named SCREENSIZE holds "Reso", and NETTYPEVER holds "NetType", so a search for
     * the value will not find these names.
     */
    public static final   String ZMW_WEA_PROTO_KEY_SCREENSIZE = "Reso";
    public static final   String ZMW_WEA_PROTO_KEY_LAN = "Lan";
    public static final   String ZMW_WEA_PROTO_KEY_CHl = "Chl";
    public static final   String ZMW_WEA_PROTO_KEY_LOCAL_CITY = "LocationCity";
    public static final   String ZMW_WEA_PROTO_KEY_CLIENTVER = "ClientVer";
    public static final   String ZMW_WEA_PROTO_KEY_NETTYPEVER = "NetType";
    public static final   String ZMW_WEA_PROTO_KEY_OPERATION = "Operation";
    public static final   String ZMW_WEA_PROTO_KEY_CHl_PRELOAD = "chlPreload";
    public static final   String ZMW_WEA_PROTO_KEY_IMSI = "imsi";
    public static final   String ZMW_WEA_PROTO_KEY_CITY = "city";
    public static final   String ZMW_WEA_PROTO_KEY_DEVICE_TYPE = "DevType";
    public static final   String ZMW_WEA_PROTO_KEY_SOFTVER = "SoftVer";
    /**
     * Two table names, kept apart from the key strings that follow.
     */
    public static final   String TABLE_ADVERT = "Advert";
    public static final   String TABLE_ADVERT_WINNOTICE = "AdvertWinNotice";
    /**
     * Request keys from here on use lower camel case, unlike the device keys above.
     */
    public static final   String ZMW_AD_PROC_REQ_IS_CONNECTED = "isConnected";
    public static final   String ZMW_AD_PROC_REQ_LATITUDE = "latitude";
    public static final   String ZMW_AD_PROC_REQ_LONGITUDE = "longitude";
    public static final   String ZMW_AD_PROC_REQ_COORDINATE_TYPE = "coordinateType";
    public static final   String ZMW_AD_PROC_REQ_APPID = "appId";
    public static final   String ZMW_AD_PROC_REQ_AP_NAME = "apName";
    public static final   String ZMW_AD_PROC_REQ_AP_MAC = "apMac";
    public static final   String ZMW_AD_PROC_REQ_CELLULAR_AREA_CODE = "cellularLac";
    public static final   String ZMW_AD_PROC_REQ_CELLULAR_ID = "cellularId";

    /**
     * The constant named DEVICEMODE holds "isPublic"; the value does not follow from the name.
     */
    public static final   String ZMW_AD_PROC_REQ_DEVICEMODE = "isPublic";
    public static final   String ZMW_AD_PROC_REQ_CELLULAR_TYPE = "cellularType";
    public static final   String ZMW_AD_PROC_REQ_SCREEN_DENSITY = "screenDensity";
    public static final   String ZMW_AD_PROC_REQ_SCREEN_ORIENTATION = "screenOrientation";
    public static final   String ZMW_AD_PROC_REQ_BATTERY = "batteryLevel";
    public static final   String ZMW_AD_PROC_REQ_RSSI = "rssi";
    public static final   String ZMW_AD_PROC_REQ_ADSPACE_ID = "adspaceId";
    public static final   String ZMW_AD_PROC_REQ_ADSPACE_SIZE = "adspaceSize";
    public static final   String ZMW_AD_PROC_REQ_DENSITY_DPI = "densityDPI";
    public static final   String ZMW_AD_PROC_REQ_MAC = "mac";
    public static final   String ZMW_AD_PROC_REQ_ANDROIDID = "androidId";
    public static final   String ZMW_AD_PROC_REQ_DEVICE_ID = "deviceId";
    public static final   String ZMW_AD_PROC_REQ_PROFITABLE_PACKAGE_NAMES = "adPackageList";

    /**
     * Response keys; the error code is read under "rtnCode" and the message under "msg".
     */
    public static final   String ZMW_AD_PROC_RESP_ERROR_CODE = "rtnCode";
    public static final   String ZMW_AD_PROC_RESP_MSG = "msg";
    /**
     * Same string as the request key ADSPACE_ID above, so the two constants are equal in value.
     */
    public static final   String ZMW_AD_PROC_RESP_ADSPACE_ID = "adspaceId";
    /**
     * The values "st" and "limit" are much shorter than their constant names.
     */
    public static final   String ZMW_AD_PROC_RESP_STARTTIME = "st";
    public static final   String ZMW_AD_PROC_RESP_SHOWLIMIT = "limit";
    public static final   String ZMW_AD_PROC_RESP_LISTURL = "listPageUrl";
    public static final   String ZMW_AD_PROC_RESP_NEXTPAGE = "nextPage";
    public static final   String ZMW_AD_PROC_RESP_ADS = "listAds";
    //广告
    public static final   String ZMW_AD_PROC_RESP_AD_ID = "adId";
    /**
     * The image and icon keys come in pairs with Md5 companions: imageSrc with imageSrcMd5 and
     * iconSrc with iconSrcMd5.
     */
    public static final   String ZMW_AD_PROC_RESP_AD_SOURCE_MARK = "adSourceMark";
    public static final   String ZMW_AD_PROC_RESP_IMAGE_SRC = "imageSrc";
    public static final   String ZMW_AD_PROC_RESP_IMGSRC_MD5 = "imageSrcMd5";
    public static final   String ZMW_AD_PROC_RESP_ICONSRC_MD5 = "iconSrcMd5";
    public static final   String ZMW_AD_PROC_RESP_CLICK_URL = "clickUrl";
    public static final   String ZMW_AD_PROC_RESP_IMG_WIDTH = "imgWidth";
    public static final   String ZMW_AD_PROC_RESP_IMG_HEIGHT = "imgHeight";
    public static final   String ZMW_AD_PROC_RESP_TITLE = "title";
    public static final   String ZMW_AD_PROC_RESP_DESC = "desc";
    public static final   String ZMW_AD_PROC_RESP_ICON_SRC = "iconSrc";
    public static final   String ZMW_AD_PROC_RESP_CREATIVE_TYPE = "creativeType";
    public static final   String ZMW_AD_PROC_RESP_INTERACTION_TYPE = "interactionType";
    public static final   String ZMW_AD_PROC_RESP_DEEPLINK = "deepLink";
    public static final   String ZMW_AD_PROC_RESP_APP_PACKAGE = "appPackage";
    public static final   String ZMW_AD_PROC_RESP_APP_VERSION = "appVersion";
    public static final   String ZMW_AD_PROC_RESP_APP_VERSION_CODE = "appVersionCode";
    public static final   String ZMW_AD_PROC_RESP_APP_SIZE = "appSize";

    //视频
    public static final   String ZMW_AD_PROC_RESP_VIDEOURL = "video";
    public static final   String ZMW_AD_PROC_RESP_VIDEOPERCENT = "percent";


    /**
     * Event-tracking keys; "listEventTrack" names the list, and each entry uses the
     * winNotice-prefixed keys that follow.
     */
    public static final   String ZMW_AD_PROC_RESP_EVENT_TYPE = "eventType";
    public static final   String ZMW_AD_PROC_RESP_WIN_NOTICES = "listEventTrack";
    public static final   String ZMW_AD_PROC_RESP_WIN_NOTICE_URL = "winNoticeUrl";
    public static final   String ZMW_AD_PROC_RESP_WIN_NOTICE_URL_PARM = "winNoticeUrlParm";
    public static final   String ZMW_AD_PROC_RESP_WIN_NOTICE_METH = "winNoticeMeth";

    /**
     * "url" is a generic key without the winNotice prefix of the keys above it.
     */
    public static final   String ZMW_AD_PROC_RESP_WIN_URL = "url";
    public static final   String ZMW_AD_PROC_RESP_SERVER_DATE = "serverDate";
    public static final   String ZMW_AD_PROC_RESP_REPORT = "isReport";
    public static final   String ZMW_AD_PROC_RESP_SORT = "sort";
    public static final   String ZMW_AD_PROC_RESP_SKIP = "skip";

    public static final   String ZMW_AD_PROC_RESP_SKIPSENCONDS = "seconds";
    public static final   String ZMW_AD_PROC_RESP_OPEN_DEEPLINK = "openDeeplink";
    public static final   String ZMW_AD_PROC_RESP_HOTRECT = "xy";
    public static final   String ZMW_AD_PROC_RESP_SECOND_PERCENT = "secondPercent";
    /**
     * These three values spell "cancle" while the constant names spell CANCELICON. Only the value
     * matters in any comparison, so it must stay as written.
     */
    public static final   String ZMW_AD_PROC_RESP_CANCELICON = "cancleIcon";
    public static final   String ZMW_AD_PROC_RESP_CANCELICON_MD5 = "cancleIconMd5";
    public static final   String ZMW_AD_PROC_RESP_CANCELICON_PST = "cancleIconPst";
    public static final   String ZMW_AD_PROC_RESP_CLICK_PERCENT = "clickPercent";
    public static final   String ZMW_AD_PROC_RESP_ICON_SRC_LIST = "iconSrcList";
    public static final   String ZMW_AD_PROC_RESP_EXPIRATION_TIME = "expirationTime";
    public static final   String ZMW_AD_PROC_RESP_PHONE = "phone";
    public static final   String ZMW_AD_PROC_RESP_MAIL = "mail";
    public static final   String ZMW_AD_PROC_RESP_CLASS_ID= "classId";
    public static final   String ZMW_AD_PROC_RESP_CLASS_NAME = "className";
    public static final   String ZMW_AD_PROC_RESP_SHARE_DESC = "shareDesc";
    public static final   String ZMW_AD_PROC_RESP_SHARE_ICON = "shareIcon";
    public static final   String ZMW_AD_PROC_RESP_SHARE_TITLE = "shareTitle";
    public static final   String ZMW_AD_PROC_RESP_UPDATETIME = "updateTime";
    public static final   String ZMW_AD_PROC_RESP_SOURCE = "source";
    /**
     * AD_THIRD_PART holds "adOrigin" and EXTRA_DATA holds "external"; the names and values differ.
     */
    public static final   String ZMW_AD_PROC_RESP_AD_THIRD_PART = "adOrigin";
    public static final   String ZMW_AD_PROC_RESP_IS_DEFAULT = "isDefault";
    public static final   String ZMW_AD_PROC_RESP_ACTION = "action";
    public static final   String ZMW_AD_PROC_RESP_EXTRA_DATA = "external";
    public static final   String ZMW_AD_PROC_RESP_IS_AD = "isAd";

    /**
     * Identity keys in lower camel case, without the ZMW prefix the other constants carry.
     */
    public static final   String PROTO_KEY_ZMID = "zmid";
    public static final   String PROTO_KEY_USER_ID = "userId";
    public static final   String PROTO_KEY_UA = "ua";

    /**
     * Fixed default coordinate type. An enum reference is not a compile-time constant, so callers
     * read it at run time instead of copying it.
     */
    public static final ZMW_COORDINATE_TYPE ZMW_AD_COORDINATE_TYPE = ZMW_COORDINATE_TYPE.BAIDU;

    /**
     * Ordinals follow declaration order: UNKNOWN 0, GPS 1, SBSM 2, BAIDU 3. Reordering or
     * inserting values changes ordinal() for any code that uses it.
     */
    public enum ZMW_COORDINATE_TYPE {
        UNKNOWN, GPS, SBSM, BAIDU;
    }
}
