/*
 * Sends HTTP POST requests for the scene service through one shared OkHttp client and hands the
 * parsed reply to a callback. Static settings from init feed the client that getInstance builds.
 * initClient keeps only the first client it receives, so init must run before the first
 * getInstance. requestPost enqueues the call, and its callback sends failures, non-2xx replies and
 * empty bodies to requestFailure. It passes body text to parseResult, which runs the given parser
 * and reports success together with the caller's params.
 */
package com.mivotec.common.network.weather.scene;

import android.content.Context;
import android.util.Log;

import com.mivotec.common.basedata.utils.NetDataUtils;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.request.Params;
import com.mivotec.common.network.weather.request.ZmCallBack;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SceneHttpRequest {

    public static final String TAG = "SceneHttpRequest";
    private static final int MAX_RETRY_COUNT = 2;
    private static volatile SceneHttpRequest mInstance;
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private OkHttpClient mOkHttpClient;
    private static long mConnectTimeout = 30000L;
    private static long mReadTimeOut = 30000L;
    private static int mRetryCount = 0;

    public SceneHttpRequest(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    /**
     * Values of zero or below leave the defaults unchanged. The retry count is accepted only from
     * 1 to MAX_RETRY_COUNT, so 3 fails the check retryCount < 3 and the old value stays.
     */
    public static void init(long connectTimeout, long readTimeOut, int retryCount){
        if (connectTimeout > 0){mConnectTimeout = connectTimeout;}

        if (readTimeOut > 0){mReadTimeOut = readTimeOut;}

        if (retryCount > 0 && retryCount < (MAX_RETRY_COUNT + 1)){mRetryCount = retryCount;}
    }
    /**
     * Synchronized so that only the first caller's client becomes the instance; every later
     * argument is ignored.
     */
    public static synchronized SceneHttpRequest initClient(OkHttpClient okHttpClient) {
        if (mInstance == null) {
            mInstance = new SceneHttpRequest(okHttpClient);
        }
        return mInstance;
    }

    /**
     * A new client is built on each call, but once the instance exists initClient discards it.
     * Timeouts changed by init after the first call therefore never reach the shared client.
     */
    public static SceneHttpRequest getInstance() {
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(new RequestInterceptor())
                .readTimeout(mReadTimeOut, TimeUnit.MILLISECONDS)
                .connectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS)
                .followRedirects(true)
                .build();
        return initClient(okHttpClient);
    }

    public <T> void requestPost(final Context context, String url, String postBody, final IParser iParser, final ZmCallBack<T> okHttpCallBack) {
        // Passes null params, so requestSuccess receives null for them.
        requestPost(context, url, postBody, null, iParser, okHttpCallBack);
    }

    @SuppressWarnings("unchecked")
    public <T> void requestPost(final Context context, final String url, final String postBody, final Params params, final IParser iParser, final ZmCallBack<T> okHttpCallBack) {
        Log.e(TAG, "requestPost: " + url);

        // The body is sent as given, labelled as plain UTF-8 text.
        RequestBody requestBody = RequestBody.create(TEXT, postBody);
        Request request = new Request.Builder()
                .url(url)
                .headers(Headers.of(NetDataUtils.createCommHeader(context)))
                .post(requestBody)
                .build();

        // enqueue returns at once and the callbacks run on an OkHttp worker thread, so callback
        // code that touches views must switch to the main thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                if (okHttpCallBack != null) {
                    okHttpCallBack.requestFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // string() reads the whole body and closes it, so it can be read only
                        // once.
                        String result = response.body().string();
                        parseResult(result, params, okHttpCallBack, iParser);
                    } else {
                        if (okHttpCallBack != null) {
                            okHttpCallBack.requestFailure(response.message());
                        }
                    }
                } else {
                    // Non-2xx replies are closed unread and reported with the HTTP reason phrase.
                    response.close();
                    if (okHttpCallBack != null) {
                        okHttpCallBack.requestFailure(response.message());
                    }
                }
            }
        });
    }

    private <T> void parseResult(String result, Params params, ZmCallBack<T> zmCallBack, IParser iParser) {
        Log.d(TAG, "parseResult: " + result);
        T t = null;
        try {
            // The cast is unchecked because of erasure, so a parser result of the wrong type fails
            // later where the callback uses it, not inside this try.
            t = (T) iParser.parse(result);
        } catch (Exception e) {
            Log.e(TAG, "parseResult failed : " + e.getMessage());
            if (zmCallBack != null) {
                zmCallBack.requestFailure("格式解析失败");
            }
            return;
        }

        if (zmCallBack != null) {
            zmCallBack.requestSuccess(params, t);
        }
    }

}
