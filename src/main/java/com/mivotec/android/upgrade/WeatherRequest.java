/*
 * Sends GET requests to a fixed statistics endpoint and returns the reply as text.
 * getCommonResponse builds a parameter string with NetDataUtils for a bean code, appends any extra
 * raw params, encodes it with DataCrypt and passes it to httpGetData as the p query value.
 * httpGetData opens an HttpURLConnection, buffers the whole body in memory, and turns it into text
 * either with DataCrypt.decode or by gunzipping it as UTF-8. Callers tell the outcomes apart by
 * the returned string: null for a refused or failed request, "503" for service unavailable, an
 * empty string for other non-200 codes, and otherwise the decoded body.
 */
package com.mivotec.android.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mivotec.common.basedata.utils.DataCrypt;
import com.mivotec.common.basedata.utils.GZipCompress;
import com.mivotec.common.basedata.utils.NetDataUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 天气的数据请求类
 *
 */
public class WeatherRequest {
    private static final String TAG = "WeatherRequest";

    /**
     * Returns null before any network work when the device reports no active network or beanCode
     * is empty. Otherwise it calls httpGetData with isZip false and timeOut 0, so the reply is
     * gunzipped and both timeouts fall back to 10 seconds.
     */
    public static String getCommonResponse(Context context, String beanCode, HashMap<String, String> keyValues,
                                           String params) {
        if (!UpgardeUtils.isNetworkActive(context)) {
            return null;
        }
        if (UpgardeUtils.stringIsNull(beanCode)) {
            return null;
        }
        String requestParams = NetDataUtils.getRequestParams(context, beanCode, keyValues);
        // Extra params are concatenated verbatim onto the generated string, so the caller must
        // supply any leading separator.
        if (!TextUtils.isEmpty(params)) {
            requestParams += params;
        }
        Log.d("getCommonResponse str", requestParams);

        /**
         * 对数据的内容作加密处理
         */
        String encodeReqContent = null;
        try {
            encodeReqContent = DataCrypt.encode(requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An encoding exception leaves encodeReqContent null, and the request is then abandoned
        // rather than sent without encoding.
        if (encodeReqContent == null) {
            Log.d("reqData ", " encodeReqContent is nil");
            return null;
        }
        /**
         * 生成统一的http 请求 包含有 https://...?p=加密之后的字符串
         */
        String httpRequest = "https://stat.forecast-service.example/weaStatServer/2.0/?p=" + encodeReqContent;
        String response = null;
        try {
            response = httpGetData(context, httpRequest, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    /**
     * timeOut is in milliseconds and applies to both connect and read; zero or negative selects
     * 10000 ms. Any exception, including one from decoding, returns null. The finally block closes
     * the stream and disconnects on every path.
     */
    public static String httpGetData(Context context, String url, boolean isZip, int timeOut) {
        Log.d(TAG , "httpGetData url:" + url);
        if (UpgardeUtils.stringIsNull(url)) {
            Log.d(TAG, "httpGetData param error");
            return null;
        }
        HttpURLConnection urlconnection = null;
        InputStream in = null;
        try {
            urlconnection = (HttpURLConnection) new URL(url).openConnection();
            if (timeOut <= 0) {
                urlconnection.setConnectTimeout(10000);
                urlconnection.setReadTimeout(10000);
            }else{
                urlconnection.setConnectTimeout(timeOut);
                urlconnection.setReadTimeout(timeOut);
            }
            urlconnection.setRequestMethod("GET");
            int code = urlconnection.getResponseCode();
            Log.d(TAG, "httpGetData getStatusCode code:" + code);
            // The body is read only for 200. It is collected fully in 1024-byte chunks first,
            // because both decoders take a complete byte array.
            if (code == HttpURLConnection.HTTP_OK) {
                in = urlconnection.getInputStream();
                ByteArrayOutputStream outstream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int i = -1;
                while ((i = in.read(buffer)) != -1) {
                    outstream.write(buffer, 0, i);
                }
                String result = null;
                // With isZip true the raw bytes go through DataCrypt.decode; with false they are
                // gunzipped and read as UTF-8, which is the path getCommonResponse uses.
                if (isZip) {
                    result = DataCrypt.decode(outstream.toByteArray());
                } else {
                    result = new String(GZipCompress.decompress(outstream.toByteArray()), "utf-8");
                }
                in.close();

                outstream.close();

                Log.d(TAG, "httpGetData result:" + result);
                return result;
            } else if (code == HttpURLConnection.HTTP_UNAVAILABLE) {
                return "503";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (urlconnection != null) {
                urlconnection.disconnect();
            }
        }
        // Reached for any status other than 200 and 503.
        return "";
    }

}
