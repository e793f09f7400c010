/*
 * Builds request payloads and a header map from device, app and location values, in two output
 * formats. getRequestParams merges caller entries over createCommReqMap and joins them as
 * key=value pairs with createReqString. getRequestJsonParams merges caller entries over
 * createUserCommMap and writes a JSON object with createJsonReqString. In both, caller entries are
 * put last, so they override common keys with the same name. getEncodeParams is independent of the
 * maps: it logs a finished parameter string and passes it to DataEncoder.
 */
package com.mivotec.common.basedata.utils;

import android.content.Context;
import android.util.Log;

import com.mivotec.common.basedata.BaseData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetDataUtils {
    /**
     * Defaults isZipRequire to true.
     */
    public static String getEncodeParams(String params) throws Exception {
        return getEncodeParams(params, true);
    }

    /**
     * Logs the plain parameters at warn level before encoding, so the unencoded values appear in
     * the log.
     */
    public static String getEncodeParams(String params, boolean isZipRequire) throws Exception {
        Log.w("HttpRequest", "request params: " + params);
        return DataEncoder.encode(params, isZipRequire);
    }

    /**
     * Uses capitalized keys and adds coordinates, appId and zmid. The device ID is fetched once
     * and sent as both DevNo and Uid. NetType here uses the enum's getValue(), while
     * createUserCommMap and createCommHeader use ordinal().
     */
    private static HashMap createCommReqMap(Context context, String procCode) {
        HashMap commMap = new HashMap();

        commMap.put("ClientVer", "mobile");
        String uid = DeviceIdUtils.getDeviceId(context);
        commMap.put("DevNo", uid);
        commMap.put("userId", BaseData.getIns(context).getUserId());
        commMap.put("Uid", uid);
        commMap.put("Brand", SystemUtils.getBrand());
        commMap.put("DevName", SystemUtils.getModel());
        commMap.put("OSType", "2");
        commMap.put("OSVer", SystemUtils.getOsVersion());
        commMap.put("SoftVer", DeviceInfo.getAppVersionName(context));
        commMap.put("versionCode", Integer.toString(DeviceInfo.getAppVersionCode(context)));
        commMap.put("NetType", NetworkUtils.getNetworkType(context).getValue());
        commMap.put("Operation", NetworkUtils.getNetworkOperatorId(context));
        commMap.put("Lan", LanguageUtils.getLanguage2String(context));
        commMap.put("Chl", SystemUtils.getAppChannel(context));
        commMap.put("chlPreload", SystemUtils.getAppChannel(context));
        commMap.put("Reso", DeviceInfo.getScreenWidth(context) + "," + DeviceInfo.getScreenHeight(context));
        commMap.put("LocationCity", BaseData.getIns(context).getLocateCityId());
        // ProcCode is always put, even when it is null.
        commMap.put("ProcCode", procCode);
        commMap.put("DevType", "2");
        commMap.put("DevDensity", Float.toString(DeviceInfo.getScreenDensity(context)));
        // Carries the same city ID as LocationCity, under a second key.
        commMap.put("dingwei", BaseData.getIns(context).getLocateCityId());
        commMap.put("androidId", SystemUtils.getAndroidId(context));
        commMap.put("language", LanguageUtils.getLocale2String(context));
        commMap.put("uiVer", SystemUtils.getAppUIVersion(context));
        commMap.put("pkgName", DeviceInfo.getAppPackageName(context));
        String latitude = BaseData.getIns(context).getLatitude();
        String longitude = BaseData.getIns(context).getLongitude();
        commMap.put("locLat", latitude);
        commMap.put("locLong", longitude);
        String appId = SystemUtils.getAppId(context);
        commMap.put("appId", appId);
        commMap.put("zmid", SystemUtils.getZmid(context));
        return commMap;
    }

    /**
     * Joins entries in HashMap iteration order, which is not insertion order. Values are appended
     * with no encoding, and a null value is written as the text "null". For the map {a=1, b=2} the
     * result is either "a=1&b=2" or "b=2&a=1". An empty map gives "", and a null map gives null.
     */
    public static String createReqString(HashMap hashMap) {
        if (hashMap != null) {
            StringBuilder sb = new StringBuilder();
            Iterator it = hashMap.entrySet().iterator();
            while (it.hasNext()) {
                try {
                    Map.Entry pairs = (Map.Entry) it.next();
                    // The separator is written only after the first pair, so the string never
                    // starts with '&'.
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(pairs.getKey()).append("=").append(pairs.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Returns a query-style string, not JSON.
     */
    public static String getRequestParams(Context context, String procCode, Map<String, String> hashMap) {
        HashMap commMap = createCommReqMap(context, procCode);
        if (hashMap != null && hashMap.size() > 0) {
            commMap.putAll(hashMap);

        }

        return createReqString(commMap);
    }

    /**
     * Uses createUserCommMap, not createCommReqMap, so the JSON has ua and a defaulted appId but
     * no coordinates.
     */
    public static String getRequestJsonParams(Context context, String procCode, Map<String, String> hashMap) {
        HashMap commMap = createUserCommMap(context, procCode);
        if (hashMap != null && hashMap.size() > 0) {
            commMap.putAll(hashMap);
        }

        return createJsonReqString(commMap);
    }

    /**
     * Copies entries one at a time. A JSONException on one entry is printed and only that entry is
     * skipped. On Android, JSONObject.put with a null value removes the key, so null fields are
     * left out of the JSON. The key cast requires every key to be a String.
     */
    private static String createJsonReqString(HashMap hashMap) {
        if (hashMap != null) {
            JSONObject jsonObject = new JSONObject();
            Iterator it = hashMap.entrySet().iterator();
            while (it.hasNext()) {
                try {
                    Map.Entry pairs = (Map.Entry) it.next();
                    jsonObject.put((String) pairs.getKey(), pairs.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return jsonObject.toString();
        } else {
            return null;
        }
    }

    /**
     * Holds raw strings, with NetType as the enum's ordinal() and the user agent included. Unlike
     * the request maps, it has no ProcCode, userId, appId or coordinates.
     */
    public static Map<String, String> createCommHeader(Context context) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("ClientVer", "mobile");
        headerMap.put("Uid", DeviceIdUtils.getDeviceId(context));
        headerMap.put("DevNo", DeviceIdUtils.getDeviceId(context));
        headerMap.put("Brand", SystemUtils.getBrand());
        headerMap.put("DevName", SystemUtils.getModel());
        headerMap.put("OSType", "2");
        headerMap.put("OSVer", SystemUtils.getOsVersion());
        headerMap.put("SoftVer", DeviceInfo.getAppVersionName(context));
        headerMap.put("NetType", NetworkUtils.getNetworkType(context).ordinal() + "");
        headerMap.put("Operation", NetworkUtils.getNetworkOperatorId(context));
        headerMap.put("Lan", LanguageUtils.getLanguage2String(context));
        headerMap.put("Chl", SystemUtils.getAppChannel(context));
        headerMap.put("chlPreload", SystemUtils.getAppChannel(context));
        headerMap.put("Reso", DeviceInfo.getScreenWidth(context) + "," + DeviceInfo.getScreenHeight(context));
        headerMap.put("LocationCity", BaseData.getIns(context).getLocateCityId());
        headerMap.put("DevType", "2");
        headerMap.put("ua", SystemUtils.getDefaultUserAgent(context));
        headerMap.put("zmid", SystemUtils.getZmid(context));
        return headerMap;
    }

    /**
     * Same capitalized keys as createCommHeader plus ProcCode, userId and appId. Unlike
     * createCommReqMap, it sends ua and no coordinates.
     */
    public static HashMap<String, String> createUserCommMap(Context context, String procCode) {
        HashMap<String, String> commMap = new HashMap<>();
        String userId = BaseData.getIns(context).getUserId();
        commMap.put("ClientVer", "mobile");
        commMap.put("Uid", DeviceIdUtils.getDeviceId(context));
        commMap.put("DevNo", DeviceIdUtils.getDeviceId(context));
        commMap.put("Brand", SystemUtils.getBrand());
        commMap.put("DevName", SystemUtils.getModel());
        commMap.put("OSType", "2");
        commMap.put("OSVer", SystemUtils.getOsVersion());
        commMap.put("SoftVer", DeviceInfo.getAppVersionName(context));
        commMap.put("NetType", NetworkUtils.getNetworkType(context).ordinal() + "");
        commMap.put("Operation", NetworkUtils.getNetworkOperatorId(context));
        commMap.put("Lan", LanguageUtils.getLanguage2String(context));
        commMap.put("Chl", SystemUtils.getAppChannel(context));
        commMap.put("chlPreload", SystemUtils.getAppChannel(context));
        commMap.put("Reso", DeviceInfo.getScreenWidth(context) + "," + DeviceInfo.getScreenHeight(context));
        commMap.put("LocationCity", BaseData.getIns(context).getLocateCityId());
        commMap.put("ProcCode", procCode);
        commMap.put("DevType", "2");
        commMap.put("userId", userId);
        commMap.put("ua", SystemUtils.getDefaultUserAgent(context));
        commMap.put("zmid", SystemUtils.getZmid(context));
        String appId = SystemUtils.getAppId(context);
        // appId falls back to "0" when StringUtils.stringIsNull reports it empty, so this key
        // always has a value.
        commMap.put("appId", StringUtils.stringIsNull(appId) ? "0" : appId);
        return commMap;
    }
}
