/*
 * Builds, sends and parses advert requests, whatever the class name suggests. reqAdvert wraps one
 * slot in a list for reqMutiAdvert. That method checks the network and builds a device and slot
 * dictionary with createAdReqDictionary. getAdvertByPost merges the dictionary into common
 * parameters, turns it into JSON, gzips and Base64-encodes it, and POSTs it with httpPostData. It
 * then decodes the reply the same way in reverse. parse fills an UpgradeRespBean with the return
 * code and one detail per ad through parseAd, and the reportAdToCoolpad overloads forward click
 * events to WeatherWebDotRequest.
 */
package com.mivotec.android.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.mivotec.android.upgrade.utils.ParamsUtils;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.common.basedata.utils.Base64Utils;
import com.mivotec.common.basedata.utils.DeviceIdUtils;
import com.mivotec.common.basedata.utils.DeviceInfo;
import com.mivotec.common.basedata.utils.GZipCompress;
import com.mivotec.common.basedata.utils.SystemUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求
 */
public class UpgradeRequest {

    /**
     * Fixed endpoint that every getAdvertByPost call posts to.
     */
    private static final String NEW_ADVERT_ADDR = "https://ad.adserver.example/AdvertisServer/adserverfilter/";

    /**
     * 单个广告请求
     *
     * @param context
     * @param slot    广告位
     * @return 广告请求结果
     */
    public UpgradeRespBean reqAdvert(Context context, UpgradeRespBean.ZMW_ADVERT_SLOT slot) {
        UpgradeRespBean rtn;
        try {
            ArrayList<UpgradeRespBean.ZMW_ADVERT_SLOT> slotList = new ArrayList<UpgradeRespBean.ZMW_ADVERT_SLOT>();
            slotList.add(slot);
            rtn = reqMutiAdvert(context, slotList);
        } catch (Exception e) {
            e.printStackTrace();
            rtn = new UpgradeRespBean();
            rtn.rtnCode = UpgradeRespBean.ZMW_ADVERT_ERROR_CODE.INNER_ERROR;
        }
        return rtn;
    }

    /**
     * 多个广告可以同时请求
     *
     * @param context
     * @param slotList 广告位列表
     * @return 广告请求结果
     */
    @SuppressWarnings("rawtypes")
    public UpgradeRespBean reqMutiAdvert(Context context, ArrayList<UpgradeRespBean.ZMW_ADVERT_SLOT> slotList) {
        // The returned bean is never null; if an exception escapes below, it is returned with
        // whatever rtnCode it had at that point.
        UpgradeRespBean adBean = new UpgradeRespBean();
        try {
            // A null list is reported as NO_NETWPRK, the same as no network. An empty list passes
            // this check, but createAdReqDictionary returns null for it, which leads to
            // INNER_ERROR.
            if (!UpgardeUtils.isNetworkActive(context) || slotList == null) {// 无网络
                adBean.rtnCode = UpgradeRespBean.ZMW_ADVERT_ERROR_CODE.NO_NETWPRK;
                return adBean;
            }
            HashMap adCommDt = createAdReqDictionary(context, slotList);
            if (adCommDt != null) {
                String result = getAdvertByPost(context, "1003", adCommDt);
                // httpPostData gives null on any network or HTTP failure, and strDecodeUnGzip
                // passes that null through; such a reply, or one stringIsNull rejects, becomes
                // NO_ADVERT.
                if (UpgardeUtils.stringIsNull(result)) {// 有异常
                    adBean.rtnCode = UpgradeRespBean.ZMW_ADVERT_ERROR_CODE.NO_ADVERT;
                    return adBean;
                }
                // parse sets OK or SERVER_ERROR; if the text is not valid JSON or lacks rtnCode,
                // the bean keeps its current rtnCode.
                parse(result, adBean);
            } else {// 内部异常
                adBean.rtnCode = UpgradeRespBean.ZMW_ADVERT_ERROR_CODE.INNER_ERROR;
                return adBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adBean;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String getAdvertByPost(Context context, String reqType, HashMap reqParams) {
        // The request-specific entries are copied over the common map, so a key present in both
        // ends up with the reqParams value.
        HashMap params = ParamsUtils.createAdCommReqMap(context, reqType);
        if (reqParams != null) {
            for (Map.Entry entry : (Set<Map.Entry>) reqParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        String strPostParams = createJsonReqString(params);
        String result = null;
        try {
            // The body is the Base64 text of the gzip-compressed JSON; needHex is false, so it is
            // not URL-encoded.
            result = strEncodeGzip(strPostParams, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null)
            return null;
        byte[] rtnData = httpPostData(NEW_ADVERT_ADDR, result);
        return strDecodeUnGzip(rtnData);
    }

    /**
     * Reverses the request encoding: Base64-decode, gunzip, then read as UTF-8. It returns null
     * only for null input; a decoding failure yields an empty string instead.
     */
    private static String strDecodeUnGzip(byte[] data) {
        String decodeStr = "";
        if (data == null)
            return null;
        try {
            data = Base64Utils.decodeBase64(data);
            data = GZipCompress.decompress(data);
            decodeStr = new String(data, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeStr;
    }

    /**
     * 广告点击,上报到服务器(可传递额外参数)
     *
     * @param context
     * @param slot         广告位
     * @param eventType    事件类型
     * @param adId         广告ID
     * @param adOrigin     广告来源
     * @param serTime      额外参数
     * @param coolpadLogo
     * @param coolpadTitle
     */
    public void reportAdToCoolpad(Context context, UpgradeRespBean.ZMW_ADVERT_SLOT slot, UpgradeRespBean.ZMW_ADVERT_EVENT_TYPE eventType,
                                  String adId, int adOrigin, String serTime, String coolpadLogo,
                                  String coolpadTitle) {
        try {
            WeatherWebDotRequest request = new WeatherWebDotRequest();
            // The event type is sent as its enum ordinal, so reordering ZMW_ADVERT_EVENT_TYPE
            // constants changes the codes that are reported. The slot is sent through toNumber,
            // and all numbers go as strings.
            request.dotWebClick(context, adId, Integer.toString(eventType.ordinal()), Integer.toString(adOrigin), Integer.toString(slot.toNumber()), serTime, coolpadLogo, coolpadTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes empty logo and title to the seven-argument overload, which in turn adds an empty
     * serTime.
     */
    public void reportAdToCoolpad(Context context, UpgradeRespBean.ZMW_ADVERT_SLOT slot, UpgradeRespBean.ZMW_ADVERT_EVENT_TYPE eventType, String adId, int adOrigin) {
        try {
            reportAdToCoolpad(context, slot, eventType, adId, adOrigin, "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportAdToCoolpad(Context context, UpgradeRespBean.ZMW_ADVERT_SLOT slot, UpgradeRespBean.ZMW_ADVERT_EVENT_TYPE eventType, String adId, int adOrigin, String coolpadLogo, String coolpadTitle) {
        try {
            reportAdToCoolpad(context, slot, eventType, adId, adOrigin, "", coolpadLogo, coolpadTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * advert common parameters
     *
     * @return parameters data
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private HashMap createAdReqDictionary(Context con, ArrayList slotList) {
        // Returns null for a null or empty slot list or on any exception; reqMutiAdvert maps that
        // null to INNER_ERROR.
        try {
            if (slotList == null || slotList.size() == 0)
                return null;
            HashMap dic = new HashMap();
            String appId = SystemUtils.getAppId(con);
            if (UpgardeUtils.stringIsNull(appId)) {
                // A missing app id is sent as "0" rather than omitted.
                appId = "0";
            }
            dic.put("appId", appId);
            dic.put("screenDensity", Double.toString(DeviceInfo.getScreenDensity(con)));
            // Several fields below are fixed values, not device readings: orientation "1", empty
            // MAC and access-point fields, rssi "0", cell ids "-1" and battery "100".
            dic.put("screenOrientation", "1");
            dic.put("deviceId", DeviceIdUtils.getDeviceId(con));
            dic.put("mac", "");
            dic.put("apName", "");
            dic.put("apMac", "");
            dic.put("rssi", String.valueOf(0));
            dic.put("cellularId", String.valueOf(-1));
            dic.put("cellularLac", String.valueOf(-1));
            dic.put("cellularType", String.valueOf(0));
            dic.put("isConnected", "");
            dic.put("coordinateType", "3");
            dic.put("androidId", SystemUtils.getAndroidId(con));
            dic.put("batteryLevel", "100");
            dic.put("longitude", BaseData.getIns(con).getLongitude());
            dic.put("latitude", BaseData.getIns(con).getLatitude());
            // This has its own try so that a density lookup failure only leaves out densityDPI,
            // instead of discarding the whole dictionary.
            try {
                dic.put("densityDPI", String.valueOf(DeviceInfo.getScreenDensityDpi(con)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dic.put("adPackageList", "");
            // Joins slot numbers with commas and no trailing comma; two slots whose toNumber
            // values are 3 and 7 give "3,7".
            StringBuilder builder = new StringBuilder();
            Iterator iterator = slotList.iterator();
            while (iterator.hasNext()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(((UpgradeRespBean.ZMW_ADVERT_SLOT) iterator.next()).toNumber());
            }
            dic.put("adspaceId", builder.toString());
            dic.put("adspaceSize", "");
            dic.put("isPublic", "1");
            return dic;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An rtnCode of 0 marks the bean OK, and any other value marks it SERVER_ERROR and returns
     * false without reading ads. A missing rtnCode makes getInt throw, so the method returns false
     * and leaves the bean's code unchanged.
     */
    public static boolean parse(JSONObject json, UpgradeRespBean bean) {
        if (json == null)
            return false;
        try {
            // 解析基本属性
            int rtn = json.getInt("rtnCode");
            String serverDate = json.optString("serverDate");
            if (rtn == 0) { // 广告请求成功
                bean.rtnCode = UpgradeRespBean.ZMW_ADVERT_ERROR_CODE.OK;
                // nextPage is only assigned when the key exists, so the bean keeps its default
                // otherwise.
                if (json.has("nextPage"))
                    bean.nextPage = json.optString("nextPage");
            } else { // 广告请求失败
                bean.rtnCode = UpgradeRespBean.ZMW_ADVERT_ERROR_CODE.SERVER_ERROR;
                return false;
            }
            // 解析广告明细
            JSONArray arrAds = json.optJSONArray("listAds");
            if (arrAds != null && arrAds.length() > 0) {
                for (int i = 0; i < arrAds.length(); i++) {
                    // Each ad has its own try. parseAd returns null for a bad entry, and the
                    // serverDate assignment then throws; the catch skips just that ad and the loop
                    // goes on.
                    try {
                        UpgradeRespBean.ZMWAdvertDetail adDetail = parseAd(bean, arrAds.optJSONObject(i));
                        // The top-level serverDate is copied into every detail; optString makes it
                        // an empty string when the key is absent.
                        adDetail.serverDate = serverDate;
                        bean.addDetail(adDetail);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false and leaves the bean untouched when stringIsNull rejects the text or the text
     * is not valid JSON.
     */
    private static boolean parse(String result, UpgradeRespBean bean) {
        try {
            if (!UpgardeUtils.stringIsNull(result)) {
                JSONObject json = new JSONObject(result);
                return parse(json, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * private function of parse advert item :)
     */
    private static UpgradeRespBean.ZMWAdvertDetail parseAd(UpgradeRespBean bean, JSONObject ad) {
        UpgradeRespBean.ZMWAdvertDetail adDetail;
        try {
            if (bean == null || ad == null)
                return null;
            adDetail = bean.getZMWAdvertDetail();
            adDetail.adId = ad.optString("adId");
            adDetail.origin = UpgardeUtils.convertStringToInt(ad.optString("adOrigin"));
            adDetail.dataType = UpgradeRespBean.ZMW_ADVERT_DATA_TYPE.valueOf(UpgardeUtils.convertStringToInt(ad.optString("isAd")));
            adDetail.endTime = UpgardeUtils.convertStringToLong(ad.optString("expirationTime"));
            adDetail.adSlotId = UpgradeRespBean.ZMW_ADVERT_SLOT.valueOf(UpgardeUtils.convertStringToInt(ad.optString("adspaceId")));
            adDetail.title = ad.optString("title");
            adDetail.desc = ad.optString("desc");
            adDetail.displayType = UpgradeRespBean.ZMW_ADVERT_DISPLAY_TYPE.valueOf(UpgardeUtils.convertStringToInt(ad.optString("creativeType")));
            adDetail.interType = UpgradeRespBean.ZMW_ADVERT_INTERACTION_TYPE.valueOf(UpgardeUtils.convertStringToInt(ad.optString("interactionType")));
            adDetail.clickUrl = ad.optString("clickUrl");
            adDetail.phone = ad.optString("phone");
            adDetail.mail = ad.optString("mail");
            adDetail.msg = ad.optString("msg");
            adDetail.iconSrc = ad.optString("iconSrc");
            adDetail.imageSrc = ad.optString("imageSrc");
            adDetail.imgWidth = ad.optInt("imgWidth");
            adDetail.imgHeight = ad.optInt("imgHeight");
            adDetail.pkgName = ad.optString("appPackage");
            adDetail.pkgAction = ad.optString("action");
            adDetail.className = ad.optString("className");
            adDetail.pkgVersion = ad.optString("appVersion");
            adDetail.appSize = UpgardeUtils.convertStringToInt(ad.optString("appSize"));
            // The lookup keys here are spelled "cancle…"; changing the spelling would stop these
            // fields from being read.
            adDetail.cancelIconPst = UpgradeRespBean.ZMW_ADVERT_CANCEL_PST.valueOf(UpgardeUtils.convertStringToInt(ad.optString("cancleIconPst")));
            adDetail.cancelIconMd5 = ad.optString("cancleIconMd5");
            adDetail.iconSrcMd5 = ad.optString("iconSrcMd5");
            adDetail.imageSrcMd5 = ad.optString("imageSrcMd5");
            adDetail.sort = UpgardeUtils.convertStringToInt(ad.optString("sort"));
            adDetail.cancelIcon = ad.optString("cancleIcon");
            adDetail.startTime = UpgardeUtils.convertStringToLong(ad.optString("st"));
            adDetail.videoUrl = ad.optString("video");
            adDetail.skip = UpgardeUtils.convertStringToInt(ad.optString("skip"));
            adDetail.skipSeconds = UpgardeUtils.convertStringToInt(ad.optString("seconds"));
            adDetail.videoPercent = UpgardeUtils.convertStringToFloat(ad.optString("percent"));
            adDetail.hotRect = ad.optString("xy");
            adDetail.showLimit = UpgardeUtils.convertStringToInt(ad.optString("limit"));
            // These flags default to 1 when their key is missing, unlike optInt above, which falls
            // back to 0.
            adDetail.isBack = ad.optInt("isBack", 1);
            adDetail.isShare = ad.optInt("isShare", 1);
            adDetail.isClose = ad.optInt("isClose", 1);
            adDetail.isTitle = ad.optInt("isTitle", 1);
            adDetail.shareTitle = ad.optString("shareTitle");// “分享”的标题
            adDetail.shareIcon = ad.optString("shareIcon");// “分享”的图标
            adDetail.shareDesc = ad.optString("shareDesc");// “分享”的描述
            // These optional fields each have their own try, so a conversion failure leaves only
            // that field at its default instead of discarding the ad.
            try {
                adDetail.isDefault = UpgardeUtils.convertStringToInt(ad.optString("isDefault"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                adDetail.clickPercent = UpgardeUtils.convertStringToInt(ad.optString("clickPercent"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                adDetail.secondPercent = UpgardeUtils.convertStringToInt(ad.optString("secondPercent"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                adDetail.openDeeplink = UpgardeUtils.convertStringToInt(ad.optString("openDeeplink"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                adDetail.adSourceMark = ad.optString("adSourceMark");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                adDetail.isReport = UpgardeUtils.convertStringToInt(ad.optString("isReport"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            adDetail.deeplink = ad.optString("deepLink");
            // appVersionCode is set only when the key is present, so the detail keeps its default
            // otherwise.
            if (ad.has("appVersionCode")) {
                adDetail.appVersionCode = ad.optString("appVersionCode");
            }

            adDetail.listPageUrl = ad.optString("listPageUrl");
            adDetail.source = ad.optString("source");
            adDetail.updateTime = ad.optString("updateTime");
            try {
                adDetail.classId = ad.optString("classId");
                // classId is normalised to an empty string, so later code never sees null here.
                if (adDetail.classId == null || TextUtils.isEmpty(adDetail.classId)) {
                    adDetail.classId = "";
                }
            } catch (Exception e) {
                adDetail.classId = "";
            }
            // Keeps the click URL exactly as received in mOriginClickUrl.
            adDetail.mOriginClickUrl = adDetail.clickUrl;

            // The list is created whenever the key exists, even if the value is empty or not an
            // array. A null list therefore means the key was absent. Elements that getString
            // rejects are skipped one by one.
            if (ad.has("iconSrcList")) {
                adDetail.iconSrcList = new ArrayList<>();
                JSONArray json = ad.optJSONArray("iconSrcList");
                if (json != null && json.length() > 0) {
                    for (int i = 0; i < json.length(); i++) {
                        try {
                            adDetail.iconSrcList.add(json.getString(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // "external" holds JSON text that is parsed into extraData; an empty value is skipped,
            // but malformed text throws and turns the whole ad into null.
            String externalJson = ad.optString("external", "");
            if(!TextUtils.isEmpty(externalJson)){
                adDetail.extraData = new JSONObject(externalJson);
            }

        } catch (Exception e) {
            return null;
        }
        return adDetail;
    }

    @SuppressWarnings("rawtypes")
    private static String createJsonReqString(HashMap params) {
        String postData = null;
        if (params != null) {
            JSONObject param = new JSONObject();
            for (Map.Entry p : (Set<Map.Entry>) params.entrySet()) {
                try {
                    param.put((String) p.getKey(), p.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            postData = param.toString();
        }
        return postData;
    }

    /**
     * Encodes as gzip then Base64, returned as a UTF-8 string, and URL-encodes it only when
     * needHex is true. On any failure it returns the empty string instead of throwing.
     */
    private static String strEncodeGzip(String encodeStr, boolean needHex) {
        String compressStr = "";
        try {
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] data = encodeStr.getBytes();
            data = GZipCompress.compress(data);
            data = Base64Utils.encodeBase64(data);
            compressStr = new String(data, "utf-8");
            if (needHex)
                compressStr = URLEncoder.encode(compressStr, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compressStr;
    }

    /**
     * POSTs the text with 3-second connect and read timeouts and reads the whole reply in
     * 1024-byte chunks. It returns null on any exception. That includes HTTP error statuses,
     * because getInputStream throws for those.
     */
    public static byte[] httpPostData(String strUrl, String data) {
        HttpURLConnection conn = null;
        PrintWriter printWriter = null;
        BufferedInputStream httpInput = null;
        try {
            conn = (HttpURLConnection) new URL(strUrl).openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // The body has to be written and flushed before getInputStream, which is what sends
            // the request and waits for the response.
            printWriter = new PrintWriter(conn.getOutputStream());
            // 发送请求参数
            printWriter.write(data);
            // flush输出流的缓冲
            printWriter.flush();
            httpInput = new BufferedInputStream(conn.getInputStream());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int i = 0;
            byte[] tmp = new byte[1024];
            while ((i = httpInput.read(tmp)) != -1) {
                bos.write(tmp, 0, i);
                bos.flush();
            }
            bos.close();
            return bos.toByteArray();

        } catch (MalformedURLException m) {
            m.printStackTrace();
        } catch (ProtocolException p) {
            p.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block releases the writer, the input stream and the connection on both
            // success and failure.
            if (printWriter != null) {
                printWriter.close();
            }
            if (httpInput != null) {
                try {
                    httpInput.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}
