/*
 * Sends asynchronous GET and text POST requests through one shared OkHttpClient and turns each
 * outcome into a call on a ZmCallBack. A request method enqueues the call, and OkHttp later calls
 * back on its own worker thread. Transport errors go to onHttpErrorResponse. Responses go to
 * onHttpResponse, which checks the status and body and hands the body text to parseResult for the
 * IParser. The static timeouts and retry count set by init are read only when getInstance first
 * builds the default client, so init has to run before that first call. initClient installs a
 * caller-built client instead, and whichever of the two runs first fixes the singleton.
 */
package com.mivotec.common.network.weather.http;

import android.util.Log;

import com.mivotec.common.basedata.utils.SystemUtils;
import com.mivotec.common.network.weather.error.ErrorMessage;
import com.mivotec.common.network.weather.interceptor.DecoderInterceptor;
import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.request.Params;
import com.mivotec.common.network.weather.request.ZmCallBack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpOldRequest {
     /**
      * Has the same value as HttpRequest.TAG, so log lines from both classes appear under one tag.
      */
     public static final String TAG = "HttpRequest";
    /**
     * Upper bound for init's retryCount; larger values are ignored rather than clamped, so a
     * request for 3 retries leaves the count unchanged.
     */
    private static final int MAX_RETRY_COUNT  = 2;
    /**
     * Media type for POST bodies: the JSON string goes out as UTF-8 plain text, not as
     * application/json.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    /**
     * Volatile so a thread that sees it non-null in getInstance's unlocked check also sees the
     * fully constructed instance.
     */
    private static volatile HttpOldRequest sInstance;

    private OkHttpClient mOkHttpClient;
    /**
     * Timeouts are in milliseconds; the 30 000 defaults hold unless init supplies a positive
     * value.
     */
    private static long mConnectTimeout  = 30 * 1000;
    private static long mReadTimeOut  = 30 * 1000;
    /**
     * Passed to DecoderInterceptor when the default client is built; it stays 0 unless init gets a
     * value from 1 to MAX_RETRY_COUNT.
     */
    private static int mRetryCount = 0;

    /**
     * Each argument replaces its setting only when in range, so zero or a negative value keeps the
     * current one; for example init(0, 5000, 3) leaves the connect timeout at 30000, sets the read
     * timeout to 5000 and keeps the retry count.
     */
    public static void init(long connTimeOut, long readTimeOut, int retryCount){
        if(connTimeOut > 0){
            mConnectTimeout = connTimeOut;
        }
        if(readTimeOut > 0){
            mReadTimeOut = readTimeOut;
        }
        if(retryCount > 0 && retryCount <= MAX_RETRY_COUNT){
            mRetryCount = retryCount;
        }
    }

    /**
     * Stores the given client only when no instance exists yet; later calls return the existing
     * instance and ignore their argument, including any timeouts set on that client.
     */
    public static synchronized HttpOldRequest initClient(OkHttpClient okHttpClient){
        if(sInstance == null){
            sInstance = new HttpOldRequest(okHttpClient);
        }
        return sInstance;
    }

    /**
     * The null check here is unlocked, so two threads can both build a client; initClient rechecks
     * under the class lock, so only the first is kept and the other built client is dropped.
     */
    public static HttpOldRequest getInstance(){
        if(sInstance == null){
            HttpsSSL.SSLParams sslParams = HttpsSSL.getSslSocketFactory(null, null, null);
            // The interceptor's retry count and both timeouts are read from the static fields at
            // this moment, so a later init call does not change this client.
            sInstance = initClient( new OkHttpClient().newBuilder()
                    .addInterceptor(new DecoderInterceptor(mRetryCount, true))
                    .readTimeout(mReadTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS)
                    .followRedirects(true)
                    .sslSocketFactory(sslParams.sSLSocketFactory,sslParams.trustManager)
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            // Host names are checked with the platform's default HTTPS verifier.
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    })
                    .build());
        }
        return sInstance;
    }

    /**
     * Public, so a caller can also create an instance around its own client outside the singleton.
     */
    public HttpOldRequest(OkHttpClient okHttpClient){
        mOkHttpClient = okHttpClient;
    }

    public <T> void requestGet(String url, IParser iParser, final ZmCallBack<T> okHttpCallBack){
        requestGet(url, iParser, null, okHttpCallBack);
    }

    /**
     * params is not sent with the request; it is only handed back unchanged to requestSuccess.
     */
    public  <T> void requestGet(String url, final IParser iParser, final Params params, final ZmCallBack<T> okHttpCallBack){
        Log.d(TAG, "requestGet: "+url);
        Request  request = new Request.Builder().url(url).build();
        // enqueue returns at once, and the callback below runs later on an OkHttp worker thread,
        // so ZmCallBack methods are not called on the caller's thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onHttpErrorResponse(call,e,okHttpCallBack);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                onHttpResponse(response, params, iParser, okHttpCallBack);
            }
        });
    }

    /**
     * With null as the third argument this resolves to the Map overload, because the Params
     * overload expects the callback before the parser, so the success callback receives null
     * params.
     */
    public <T> void requestPost(String url, String json, IParser iParser, final ZmCallBack<T> okHttpCallBack){
        requestPost(url,json,null,iParser,okHttpCallBack);
    }
    /**
     * The argument order here puts the callback before the parser, unlike the other overloads.
     */
    public <T> void requestPost(String url, String json, final Params params, final ZmCallBack<T> okHttpCallBack, final IParser iParser){
        RequestBody body  = RequestBody.create(TEXT, json);
        Request request  = new Request.Builder().url(url).post(body).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onHttpErrorResponse(call,e,okHttpCallBack);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
               onHttpResponse(response, params, iParser, okHttpCallBack);
            }
        });
    }
    /**
     * Responses go through the three-argument onHttpResponse, which passes null params to
     * requestSuccess.
     */
    public <T> void requestPost(String url, String json, final Map<String,String> map, final IParser iParser, final  ZmCallBack<T> okHttpCallBack){
        Log.d(TAG, "requestPost: "+url);
        RequestBody body  = RequestBody.create(TEXT, json);
        Request request  = new Request.Builder().url(url).post(body).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onHttpErrorResponse(call,e,okHttpCallBack);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                onHttpResponse(response, iParser, okHttpCallBack);
            }
        });
    }

    /**
     * Does nothing when the callback is null; otherwise the text joins ERROR_HTTP_ERROR, the
     * exception message, the request URL and the cause text from SystemUtils.getExceptionCause.
     */
    public void onHttpErrorResponse(Call call, IOException e, ZmCallBack okHttpCallBack){
        if(okHttpCallBack!=null){
            String request="";
            try {
                // Any exception while reading the URL leaves it empty, so building the message
                // cannot fail at this step.
                request = call.request().url().toString();
            }catch (Exception ignored){
            }
            okHttpCallBack.requestFailure(ErrorMessage.ERROR_HTTP_ERROR + " msg:" + e.getMessage()+" request: "+request+" \ncause: "+ SystemUtils.getExceptionCause(e));
        }
    }

    /**
     * A non-2xx status reports the HTTP reason phrase, and a 2xx with no body reports
     * ERROR_NET_DATA_ERROR. If reading the body throws, the callback receives ERROR_HTTP_ERROR
     * with the exception message.
     */
    public void onHttpResponse(Response  response, IParser iParser, final ZmCallBack okHttpCallBack){
        onHttpResponse(response, null, iParser, okHttpCallBack);
    }

    /**
     * Checks run in order: missing or non-2xx response, then a 2xx with a null body, then reading
     * and parsing the body, whose params are passed through to requestSuccess.
     */
    private void onHttpResponse(Response  response, Params params, IParser iParser, final ZmCallBack okHttpCallBack){
        if(response==null||!response.isSuccessful()){
            if(response!=null){
                // The body will not be read, so the response is closed first; message() is still
                // available after closing.
                response.close();
            }
            if(okHttpCallBack!=null){
                okHttpCallBack.requestFailure(response.message());
            }
        }else{
            if(response.body()==null){
                if(okHttpCallBack!=null){
                    okHttpCallBack.requestFailure(ErrorMessage.ERROR_NET_DATA_ERROR);
                }
            }else{
                try {
                    // string() reads the whole body into memory and closes it. The catch blocks
                    // also receive exceptions thrown inside the callback's requestSuccess, so such
                    // an exception is reported again as a requestFailure.
                    parseResult(response.body().string(), params, okHttpCallBack, iParser);
                } catch (IOException e) {
                    e.printStackTrace();
                    if(okHttpCallBack!=null){
                        okHttpCallBack.requestFailure(ErrorMessage.ERROR_HTTP_ERROR + " msg:" + e.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(okHttpCallBack!=null){
                        okHttpCallBack.requestFailure(ErrorMessage.ERROR_HTTP_ERROR + " msg:" + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * A parser exception is reported as ERROR_NET_PARSE_TRANSFORM_ERROR and ends the method;
     * otherwise requestSuccess receives whatever the parser returned, null included.
     */
    private <T> void parseResult(final String content, final Params params, final ZmCallBack<T> okHttpCallBack, IParser iParser) {
        // The entire body text is logged before parsing, even when parsing then fails.
        Log.d(TAG, "parseResult: "+content);
        Object object = null;
        try {
            object =iParser.parse(content);
        }catch (Exception e){
            Log.e(TAG, "parseResult failed : "+ e.getMessage());
            if(okHttpCallBack!=null){
                okHttpCallBack.requestFailure(ErrorMessage.ERROR_NET_PARSE_TRANSFORM_ERROR);
            }
            return;
        }
        if(okHttpCallBack!=null){
            // The cast to T is unchecked because of erasure, so a parser result of the wrong type
            // fails only where the callback uses it.
            okHttpCallBack.requestSuccess(params, (T) object);
        }
    }
}
