/*
 * Builds request payloads and a header map from device, app, network and location values.
 * getRequestParams merges caller entries over the common map from createCommReqMap, serializes the
 * result to JSON with createReqString, and encrypts it with BaseEncode using PROTO_ENCRYPT_KEY.
 * getRequestParamsOfSh follows the same merge and serialize path with the field set from
 * createCommReqMapOfSh, but returns plain JSON. createCommHeader builds a separate map of raw,
 * unencoded values.
 */
package com.mivotec.common.basedata.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mivotec.common.basedata.BaseData;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetDataNew {
    private static final String TAG = "HttpRequest";

    /**
     * The key passed to BaseEncode.encrypt for every payload built by getRequestParams.
     */
    public static final String PROTO_ENCRYPT_KEY = "zmtq";

    /**
     * Values that can hold free text, such as device IDs, brand, model, channel, resolution and
     * city, are URL-encoded as UTF-8 before they go into the map. The other values are stored as
     * returned. URLEncoder.encode throws on a null value, so a null from any of those getters
     * aborts the whole build.
     */
    private static HashMap createCommReqMap(Context context,  String procCode) throws Exception {
        HashMap commMap = new HashMap();

        commMap.put("devNo", URLEncoder.encode(DeviceIdUtils.getDeviceId(context), "utf-8"));
        commMap.put("userId", BaseData.getIns(context).getUserId());
        commMap.put("brand", URLEncoder.encode(SystemUtils.getBrand(), "utf-8"));
        commMap.put("devName", URLEncoder.encode(SystemUtils.getModel(), "utf-8"));
        commMap.put("osType", "2");
        commMap.put("osVer", SystemUtils.getOsVersion());
        commMap.put("softVer", DeviceInfo.getAppVersionName(context));
        commMap.put("versionCode", Integer.toString(DeviceInfo.getAppVersionCode(context)));
        // Stores the network type enum's getValue(). createCommHeader sends ordinal() under the
        // same key instead.
        commMap.put("netType", NetworkUtils.getNetworkType(context).getValue());
        commMap.put("operation", NetworkUtils.getNetworkOperatorId(context));
        String appChl = SystemUtils.getAppChannel(context);
        // The same channel string is sent under both chl and chlPreload.
        commMap.put("chl", URLEncoder.encode(appChl, "utf-8"));
        // appchl
        commMap.put("chlPreload", URLEncoder.encode(appChl, "utf-8"));
        // w,h
        commMap.put("reso", URLEncoder.encode(DeviceInfo.getScreenWidth(context) + "," + DeviceInfo.getScreenHeight(context), "utf-8"));
        commMap.put("locationCity", URLEncoder.encode(BaseData.getIns(context).getLocateCityId(),"utf-8"));
        // procCode is optional: a null or empty value leaves the key out entirely rather than
        // sending it empty.
        if (!TextUtils.isEmpty(procCode)) {
            commMap.put("procCode", procCode);
        }
        commMap.put("devDensity", Float.toString(DeviceInfo.getScreenDensity(context)));
        commMap.put("androidId", URLEncoder.encode(DeviceIdUtils.getAndroidId(context), "utf-8"));
        commMap.put("language", LanguageUtils.getLocale2String(context));
        commMap.put("pkgName", DeviceInfo.getAppPackageName(context));
        commMap.put("uiVer", SystemUtils.getAppUIVersion(context));
        commMap.put("appId", SystemUtils.getAppId(context));
        commMap.put("zmId", URLEncoder.encode(SystemUtils.getZmid(context), "utf-8"));
        commMap.put("imei", URLEncoder.encode(DeviceIdUtils.getIMEI(context), "utf-8"));
        commMap.put("oaid", URLEncoder.encode(DeviceIdUtils.getOAID(context), "utf-8"));
        return commMap;
    }

    /**
     * Builds the field set for getRequestParamsOfSh. Values are stored raw with no URL encoding,
     * since the map is only serialized to JSON. Several keys are fixed to empty strings, so they
     * appear in the JSON with the value "".
     */
    private static HashMap createCommReqMapOfSh(Context context) throws Exception {
        HashMap commMap = new HashMap();

        String latitude = BaseData.getIns(context).getLatitude();
        String longitude = BaseData.getIns(context).getLongitude();
        String appChannel = SystemUtils.getAppChannel(context);
        commMap.put("os","android");
        commMap.put("os_version",SystemUtils.getOsVersion());
        commMap.put("brand",SystemUtils.getBrand());
        commMap.put("model",SystemUtils.getModel());
        commMap.put("imei",DeviceIdUtils.getIMEI(context));
        commMap.put("imei_md5","");
        commMap.put("ua",SystemUtils.getDefaultUserAgent(context));
        commMap.put("mac","");
        commMap.put("androidid",DeviceIdUtils.getAndroidId(context));
        commMap.put("latitude",latitude);
        commMap.put("longitude",longitude);
        commMap.put("timestamp","");
        commMap.put("operator",NetworkUtils.getNetworkOperatorId(context));
        commMap.put("imsi",SystemUtils.getImsi(context));
        commMap.put("oaid",DeviceIdUtils.getOAID(context));
        commMap.put("oaid_md5","");
        commMap.put("ip","");
        commMap.put("province",BaseData.getIns(context).getLocateProvinceName());
        commMap.put("city",BaseData.getIns(context).getLocateCityName());
        commMap.put("province_code","");
        commMap.put("city_code",BaseData.getIns(context).getLocateCityId());
        // Concatenating with "" turns the numeric RAM size into a string.
        commMap.put("ram",""+NetworkUtils.getRAMTotalMemorySize(context));
        commMap.put("apilevel","");
        commMap.put("channel",appChannel);
        commMap.put("pkg",DeviceInfo.getAppPackageName(context));
        commMap.put("app_ver",DeviceInfo.getAppVersionName(context));
        commMap.put("user_id","");
        commMap.put("market_user_id","");

        return commMap;
    }

    /**
     * Serializes the whole map as one JSON object. A null map returns null, not "{}".
     */
    public static String createReqString(HashMap hashMap) {
        if (hashMap != null) {
            return new JSONObject(hashMap).toString();
        } else {
            return null;
        }
    }

    /**
     * Caller entries are merged after the common fields, so a caller key equal to a common key
     * replaces it. The payload is logged at verbose level both before and after encryption.
     */
    public static String getRequestParams(Context context, String procCode, Map<String, String> hashMap) throws Exception {
        HashMap commMap = createCommReqMap(context, procCode);
        if (hashMap != null && hashMap.size() > 0) {
            commMap.putAll(hashMap);
        }
        String reqStr =  createReqString(commMap);
        Log.v(TAG, "request code: " + procCode + " params: " + reqStr);

        // Encryption runs on the full JSON text, so the returned string is the encoded form of the
        // whole merged map.
        reqStr = BaseEncode.encrypt(reqStr, PROTO_ENCRYPT_KEY);
        Log.v(TAG, "request encode: " + reqStr);

        return reqStr;
    }

    /**
     * Uses the same merge order as getRequestParams, but the JSON is returned unencrypted and
     * logged at error level.
     */
    public static String getRequestParamsOfSh(Context context, Map<String, String> hashMap) throws Exception {
        HashMap commMap = createCommReqMapOfSh(context);
        if (hashMap != null && hashMap.size() > 0) {
            commMap.putAll(hashMap);
        }
        String reqStr =  createReqString(commMap);
        Log.e(TAG, "getRequestParamsOfSh params: " + reqStr);
        return reqStr;
    }

    /**
     * Unlike createCommReqMap, no value here is URL-encoded and no exception is declared, and
     * netType uses ordinal(). There is no userId, procCode or per-request data.
     */
    public static  Map<String, String> createCommHeader(Context context) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("devNo", DeviceIdUtils.getDeviceId(context));
        headerMap.put("brand", SystemUtils.getBrand());
        headerMap.put("devName", SystemUtils.getModel());
        headerMap.put("osType", "2");
        headerMap.put("osVer", SystemUtils.getOsVersion());
        headerMap.put("softVer", DeviceInfo.getAppVersionName(context));
        headerMap.put("netType", NetworkUtils.getNetworkType(context).ordinal() + "");
        headerMap.put("operation", NetworkUtils.getNetworkOperatorId(context));
        headerMap.put("chl", SystemUtils.getAppChannel(context));
        headerMap.put("chlPreload", SystemUtils.getAppChannel(context));
        headerMap.put("reso", DeviceInfo.getScreenWidth(context) + "," + DeviceInfo.getScreenHeight(context));
        headerMap.put("locationCity", BaseData.getIns(context).getLocateCityId());
                headerMap.put("zmId", SystemUtils.getZmid(context));



        return headerMap;
    }
}
