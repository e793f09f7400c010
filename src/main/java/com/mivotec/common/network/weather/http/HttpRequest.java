/*
 * Sends asynchronous GET, POST and multipart file-upload requests and reports each result to
 * ZmCallBack instances after parsing the body with an IParser. Most methods use the shared
 * singleton client that getInstance builds with WeatherInterceptor, the init timeouts and
 * body-level logging. The NoInterceptor and file methods instead build a fresh client per call
 * with OkHttp's default timeouts and no WeatherInterceptor. Results flow to onHttpErrorResponse
 * and onHttpResponse, or to the inline handler of the innerCallback POST, and successful bodies go
 * through parseResult, which treats a null parse result as a failure. init must run before the
 * first getInstance for its settings to reach the shared client.
 */
package com.mivotec.common.network.weather.http;

import android.util.Log;

import com.mivotec.common.basedata.utils.SystemUtils;
import com.mivotec.common.network.weather.error.ErrorMessage;
import com.mivotec.common.network.weather.interceptor.OkHttpLogger;
import com.mivotec.common.network.weather.interceptor.WeatherInterceptor;
import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.request.Params;
import com.mivotec.common.network.weather.request.ZmCallBack;
import com.mivotec.common.network.weather.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpRequest {
     /**
      * Has the same value as HttpOldRequest.TAG, so both classes log under one tag.
      */
     public static final String TAG = "HttpRequest";
    private static final int MAX_RETRY_COUNT  = 2;
    /**
     * Used by the shared-client POSTs, which send the JSON string as UTF-8 text/plain.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    /**
     * Used only by requestPostNoInterceptor; when a string body is created with a media type that
     * names no charset, OkHttp encodes it as UTF-8 and adds charset=utf-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json");
    private OkHttpClient mOkHttpClient;
    private static long mConnectTimeout  = 30 * 1000;
    private static long mReadTimeOut  = 30 * 1000;
    /**
     * Passed to WeatherInterceptor when the shared client is built; it stays 0 unless init gets a
     * value from 1 to MAX_RETRY_COUNT.
     */
    private static int mRetryCount = 0;

    /**
     * Out-of-range arguments keep the current setting: init(-1, 0, 5) changes nothing, while
     * init(10000, 0, 2) sets only the connect timeout and the retry count.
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
     * Volatile so the unlocked check in getInstance sees a fully constructed instance.
     */
    private static volatile HttpRequest mInstance;

    /**
     * Only the first client passed in, or built by getInstance, is ever stored; later calls ignore
     * their argument.
     */
    public static synchronized HttpRequest initClient(OkHttpClient okHttpClient){
        if(mInstance == null){
            mInstance = new HttpRequest(okHttpClient);
        }
        return mInstance;
    }

    /**
     * Two threads can both pass this unlocked check and build clients, but initClient rechecks
     * under the class lock, so only the first one is kept.
     */
    public static HttpRequest getInstance(){
        if(mInstance == null){
            HttpsSSL.SSLParams sslParams = HttpsSSL.getSslSocketFactory(null, null, null);
            // At BODY level the interceptor writes request and response headers and bodies through
            // OkHttpLogger; as a network interceptor it sees every network exchange, including
            // redirect hops.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new OkHttpLogger());
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY );
            // The interceptor and timeouts are read from the static fields now, so later init
            // calls do not affect this client.
            mInstance = initClient( new OkHttpClient().newBuilder()
                    .addInterceptor(new WeatherInterceptor(mRetryCount, true))
                    .readTimeout(mReadTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS)
                    .followRedirects(true)
                    .sslSocketFactory(sslParams.sSLSocketFactory,sslParams.trustManager)
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    })
                    .addNetworkInterceptor(loggingInterceptor)
                    .build());
        }
        return mInstance;
    }

    public HttpRequest(OkHttpClient okHttpClient){
        mOkHttpClient = okHttpClient;
    }

    public <T> void requestGet(String url, IParser iParser, final ZmCallBack<T> okHttpCallBack){
        requestGet(url, iParser, null, okHttpCallBack);
    }

    /**
     * The success callback receives null params on this path, because onHttpResponse passes null
     * to parseResult.
     */
    public <T> void requestGet(String url, final IParser iParser, final Params params, final ZmCallBack<T> okHttpCallBack){
        Log.d(TAG, "requestGet: "+url);
        Request  request = new Request.Builder().url(url).build();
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
     * Builds a new client for this single call, without WeatherInterceptor and without the init
     * timeouts, so OkHttp's defaults apply; success again receives null params.
     */
    public  <T> void requestGetNoInterceptor(String url, Params params, final IParser iParser, final ZmCallBack<T> okHttpCallBack){
        Log.d(TAG, "requestGet: "+url);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new OkHttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        Request request = new Request.Builder().url(url).build();
        HttpsSSL.SSLParams sslParams = HttpsSSL.getSslSocketFactory(null, null, null);
        OkHttpClient mClient = new OkHttpClient().newBuilder()
                .followRedirects(true)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .addNetworkInterceptor(loggingInterceptor)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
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
     * Uses the same kind of per-call client as requestGetNoInterceptor, but POSTs json as an
     * application/json body.
     */
    public <T> void requestPostNoInterceptor(String url, String json, final IParser iParser, final ZmCallBack<T> okHttpCallBack){
        Log.d(TAG, "requestPostNoInterceptor: "+url);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new OkHttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        HttpsSSL.SSLParams sslParams = HttpsSSL.getSslSocketFactory(null, null, null);
        OkHttpClient mClient = new OkHttpClient().newBuilder()
                .followRedirects(true)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .addNetworkInterceptor(loggingInterceptor)
                .build();
        RequestBody body  = RequestBody.create(JSON, json);
        Request  request = new Request.Builder().url(url)
                .addHeader("Content-Type","application/json;charset=utf-8")
                .post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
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
     * With null as the third argument this resolves to the Map overload, since the innerCallback
     * overload takes the parser third.
     */
    public <T> void requestPost(String url, String json, IParser iParser, final ZmCallBack<T> okHttpCallBack){
        requestPost(url,json,null,iParser,okHttpCallBack);
    }
    /**
     * Uploads the file at filePath as the one multipart field named file, with the whole path as
     * the part's filename. The per-call client adds neither WeatherInterceptor nor logging and
     * uses default timeouts.
     */
    public <T> void requestPostFile(String url,String filePath, IParser iParser, final ZmCallBack<T> okHttpCallBack){
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",filePath,RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath)))
                .build();
        Request  request = new Request.Builder().url(url).post(requestBody).build();
        HttpsSSL.SSLParams sslParams = HttpsSSL.getSslSocketFactory(null, null, null);
        OkHttpClient mClient = new OkHttpClient().newBuilder()
                .followRedirects(true)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build();
        mClient.newCall(request).enqueue(new Callback() {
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
     * Posts through the shared client; success receives null params.
     */
    public  <T> void requestPost(String url, String json, final Map<String,String> map, final IParser iParser, final  ZmCallBack<T> okHttpCallBack){
        Log.v(TAG, "requestPost: "+url);
        RequestBody body  = RequestBody.create(TEXT, json);
        Request  request = new Request.Builder().url(url).post(body).build();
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
     * innerCallback gets its own notification besides okHttpCallBack. It receives (null, null) on
     * a 2xx whose body was read, the exception text on a transport failure or a failed body read,
     * and the reason phrase on a non-2xx status. A 2xx with no body reaches only okHttpCallBack.
     */
    public <T> void requestPost(final String url, String json, final IParser iParser, final ZmCallBack<T> okHttpCallBack, final ZmCallBack<T> innerCallback){
        Log.d(TAG, "requestPost: "+url);
        RequestBody body  = RequestBody.create(TEXT, json);
        Request  request = new Request.Builder().url(url).post(body).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onHttpErrorResponse(call,e,okHttpCallBack);
                if(innerCallback!=null){
                    innerCallback.requestFailure(e.getMessage());
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Handles the response inline instead of calling onHttpResponse, so innerCallback
                // can be told about each outcome.
                if(response.isSuccessful()){
                    if(response.body()==null){
                        if(okHttpCallBack!=null){
                            okHttpCallBack.requestFailure(ErrorMessage.ERROR_NET_DATA_ERROR);
                        }
                    }else{
                        try {
                            // parseResult reports its own parse errors to okHttpCallBack only; the
                            // catch blocks below get body-read errors and exceptions thrown from
                            // requestSuccess.
                            parseResult(response.body().string(), null, okHttpCallBack, iParser);
                        } catch (IOException e) {
                            e.printStackTrace();
                            if(okHttpCallBack!=null){
                                okHttpCallBack.requestFailure(ErrorMessage.ERROR_HTTP_ERROR + " msg:" + e.getMessage());
                            }
                            if(innerCallback!=null){
                                innerCallback.requestFailure(e.getMessage());
                            }
                            // Returning keeps innerCallback from also receiving requestSuccess
                            // after a reported failure.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(okHttpCallBack!=null){
                                okHttpCallBack.requestFailure(ErrorMessage.ERROR_HTTP_ERROR + " msg:" + e.getMessage());
                            }
                            if(innerCallback!=null){
                                innerCallback.requestFailure(e.getMessage());
                            }
                            return;
                        }
                        // This still runs when parsing fails, which parseResult reports to
                        // okHttpCallBack alone.
                        if(innerCallback!=null){
                            innerCallback.requestSuccess(null,null);
                        }
                    }
                }else{
                    // Closed before reporting because the body is not read; message() remains
                    // readable afterwards.
                    response.close();
                    if(okHttpCallBack!=null){
                        okHttpCallBack.requestFailure(response.message());
                    }
                    if(innerCallback!=null){
                        innerCallback.requestFailure(response.message());
                    }
                }
            }
        });
    }

    /**
     * Does nothing when the callback is null; otherwise the text joins ERROR_HTTP_ERROR, the
     * exception message, the request URL and the cause from SystemUtils.getExceptionCause.
     */
    public void onHttpErrorResponse(Call call, IOException e, ZmCallBack okHttpCallBack){
        if(okHttpCallBack!=null){
            String request="";
            try {
                // A failure while reading the URL leaves it empty so the message can still be
                // built.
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
        // Non-2xx responses are closed explicitly, while a 2xx body is closed by string() once it
        // has been read.
        if(response==null||!response.isSuccessful()){
            if(response!=null){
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
                    // Params are always null on this path; an exception thrown by requestSuccess
                    // inside parseResult is caught below and reported again as requestFailure.
                    parseResult(response.body().string(), null, okHttpCallBack, iParser);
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
     * Unlike HttpOldRequest.parseResult, a null result counts as failure: a parser that throws
     * gives ERROR_NET_PARSE_TRANSFORM_ERROR, one that returns null gives ERROR_NET_PARSE_ERROR,
     * and only a non-null result reaches requestSuccess.
     */
    private <T> void parseResult(final String content, final Params params, final ZmCallBack<T> okHttpCallBack, IParser iParser) {
        // The entire body text is logged before parsing, even when parsing then fails.
        LogUtils.e("RAW_JSON -> ", content);
        Object object = null;
        try {
            object =iParser.parse(content);
        }catch (Exception e){
            Log.v(TAG, "parseResult failed : "+ e.getMessage());
            if(okHttpCallBack!=null){
                okHttpCallBack.requestFailure(ErrorMessage.ERROR_NET_PARSE_TRANSFORM_ERROR);
            }
            return;
        }
        if(okHttpCallBack!=null){
            if(object!=null){
                // The cast to T is unchecked because of erasure, so a wrongly typed parser result
                // fails only where the callback uses it.
                okHttpCallBack.requestSuccess(params, (T) object);
            }else{
                okHttpCallBack.requestFailure(ErrorMessage.ERROR_NET_PARSE_ERROR);
            }
        }
    }
}
