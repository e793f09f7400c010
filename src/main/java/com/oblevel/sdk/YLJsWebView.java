/*
 * Hosts a web page and runs a JavaScript bridge over it, plus a small set of native services the
 * page can call. Outgoing messages are built by sendMessage and go through enqueueMessage, which
 * holds them in startupMessage while that list is non-null and otherwise serializes them in
 * dispatchMessage into a javascript: URL. flushMessageQueue pulls the page's queued messages and
 * routes each one either to a stored callback, matched by responseId, or to a registered handler.
 * loadUrlWithJSSetup loads the saved page, asks a remote config for a newer URL, and registers the
 * postMessage, package, devIDs and http handlers. One Volley queue, created in initWebView and
 * stopped in destroy, carries every network call.
 */
package com.oblevel.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;
import com.oblevel.sdk.bridge.BridgeMessage;
import com.oblevel.sdk.bridge.BridgeUtils;
import com.oblevel.sdk.bridge.BridgeWebViewClient;
import com.oblevel.sdk.bridge.CallbackListener;
import com.oblevel.sdk.bridge.DefaultMessageHandler;
import com.oblevel.sdk.bridge.MessageHandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YLJsWebView extends WebView {

    private static final String TAG = YLJsWebView.class.getSimpleName();
    public static final String toLoadJs = "WebViewJavascriptBridge.js";

    /**
     * Pending reply listeners. Keys are either JAVA_CB_ ids made in sendMessage or function names
     * parsed in loadUrl(String, CallbackListener). Each entry is removed after its first call, so
     * a listener fires at most once.
     */
    Map<String, CallbackListener> callbacks = new HashMap<>();
    /**
     * Handlers for messages the page starts. A message with no handler name goes to
     * defaultHandler; one whose name is not registered here is dropped.
     */
    Map<String, MessageHandler> handlers = new HashMap<>();
    MessageHandler defaultHandler = new DefaultMessageHandler();

    private Context appContext;
    private int scrollTop = 0;
    /**
     * Reference host for link routing in shouldOverrideUrlLoading. Only the config response in
     * loadUrlWithJSSetup assigns it, so it is null until that response arrives.
     */
    private String baseUrl = null;

    /**
     * Set through setOAID. When non-empty, it takes precedence over the YLSdk lookup for a devIDs
     * request named "oaid".
     */
    private String oaid = null;

    private Intent intent;

    RequestQueue requestQueue;


    private OnScrollChangedCallback scrollCallback;
    public interface OnScrollChangedCallback {
        void onScroll(int x, int y, int oldX, int oldY);
    }

    /**
     * While this list is non-null, enqueueMessage appends to it instead of dispatching, so
     * messages sent before the page's bridge is ready are held here. Setting it to null switches
     * sending to direct dispatch.
     */
    private List<BridgeMessage> startupMessage = new ArrayList<>();

    /**
     * Only ever incremented. Combined with the thread time in sendMessage, it keeps callback ids
     * distinct within one view.
     */
    private long callbackCounter = 0;

    public List<BridgeMessage> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<BridgeMessage> startupMessage) {
        this.startupMessage = startupMessage;
    }

    public void setDefaultHandler(MessageHandler handler) {
        this.defaultHandler = handler;
    }

    /**
     * Every constructor calls this after setting appContext, because the download listener and the
     * link routing below read appContext. It also creates and starts the request queue that the
     * bridge handlers rely on.
     */
    private void initWebView(Context context) {
        YLSdk.INSTANCE.init(context);
        scrollTop = 0;
        setVerticalScrollBarEnabled(true);    // 设置是否显示垂直滚动条
        setHorizontalScrollBarEnabled(false); // 设置是否显示水平滚动条
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging starts off; a config response with "debug": true turns it on later
            // in loadUrlWithJSSetup.
            WebView.setWebContentsDebuggingEnabled(false);
        }

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                YLSdk.INSTANCE.DownloadHandler(appContext, url, userAgent, contentDisposition, mimetype);
            }
        });
        setWebViewClient(new BridgeWebViewClient(this) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Whatever the base client does first, the load is then cancelled for every
                // certificate error, so such pages never display.
                super.onReceivedSslError(view, handler, error);
                handler.cancel(); // 拒绝无效证书
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links are routed by host. A link to baseUrl's host stays in
                // this view through the base client. A link to any other host opens YLWebActivity,
                // and returning true stops this view from loading it. If either URL fails to
                // parse, the base client handles the link.
                if (url.startsWith("http:") || url.startsWith("https:") ) {
                    try {
                        URL old = new URL(baseUrl);
                        URL newUrl = new URL(url);
                        if (old.getHost().equals(newUrl.getHost())) { // 通过判断域名是否一样，判断是否是 同域名下的跳转
                            return super.shouldOverrideUrlLoading(view, url);
                        } else {
                            Intent intent = new Intent(appContext, YLWebActivity.class);
                            // The new-task flag is required because the activity is started from
                            // the application context, not from an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("URL", url);
                            appContext.startActivity(intent);
                            return true;
                        }
                    }
                    catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This overload repeats the host check on API 24 and above. The same-host and
                // parse-failure paths hand the URL string to the base client. Other schemes and
                // older versions pass the original request object.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String url = request.getUrl().toString() ;
                    if (url.startsWith("http:") || url.startsWith("https:") ) {
                        try {
                            URL old = new URL(baseUrl);
                            URL newUrl = new URL(url);
                            if (old.getHost().equals(newUrl.getHost())) { // 通过判断域名是否一样，判断是否是 同域名下的跳转
                                return super.shouldOverrideUrlLoading(view, url);
                            } else {
                                Intent intent = new Intent(appContext, YLWebActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("URL", url);
                                appContext.startActivity(intent);
                                return true;
                            }
                        }
                        catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // Volley disk cache of 10 MiB in the app cache directory. The queue is started here, so
        // requests added later run without another start call.
        DiskBasedCache cache = new DiskBasedCache(context.getCacheDir(), 1024 * 1024 * 10); // 10 * 1024 * 1024
        BasicNetwork network = new BasicNetwork(new HurlStack());
        requestQueue = new RequestQueue(cache, network);
        requestQueue.start();
    }

    public YLJsWebView(Context context) {
        super(context);
        // The application context is what activity launches, preferences and package lookups use
        // here. It must be set before initWebView, whose listeners read it.
        appContext = context.getApplicationContext();
        initWebView(context);
    }

    public YLJsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        initWebView(context);
    }

    public YLJsWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        appContext = context.getApplicationContext();
        initWebView(context);
    }

    public YLJsWebView(Context context, AttributeSet attrs, int defStyle, Map<String, Object> map, boolean flag) {
        super(context, attrs, defStyle, map, flag);
        appContext = context.getApplicationContext();
        initWebView(context);
    }

    public YLJsWebView(Context context, AttributeSet attrs, int defStyle, boolean flag) {
        super(context, attrs, defStyle, flag);
        appContext = context.getApplicationContext();
        initWebView(context);
    }

    /**
     * BridgeUtils splits a return URL into a function name, used as the callbacks key, and the
     * data. A matching listener gets the data and is removed. A name with no entry is ignored.
     */
    public void handlerReturnData(String url) {
        String functionName = BridgeUtils.getFunctionFromReturnUrl(url);
        CallbackListener f = callbacks.get(functionName);
        String data = BridgeUtils.getDataFromReturnUrl(url);
        if (f != null) {
            f.onCallBack(data);
            callbacks.remove(functionName);
            return;
        }
    }

    /**
     * JsBridge sends a message to JavaScript
     *
     *
     * @param data data
     */
    public void send(String data) {
        send(data, null);
    }

    /**
     * JsBridge sends a message to JavaScript
     *
     * @param data data
     * @param responseCallback callback for the message was executed in JavaScript
     */
    public void send(String data, CallbackListener responseCallback) {
        sendMessage(null, data, responseCallback);
    }

    /**
     * Empty data and handler names are left unset on the message. A callback gets a generated id,
     * and the page sends that id back later as responseId. For example, the third callback, made
     * at 42 ms of thread time, gets "JAVA_CB_3_42".
     */
    private void sendMessage(String handlerName, String data, CallbackListener responseCallback) {
        BridgeMessage m = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (responseCallback != null) {
            callbackCounter += 1;
            // currentThreadTimeMillis is CPU time of the calling thread, not wall-clock time.
            String callbackId = String.format("JAVA_CB_%s", callbackCounter + "_" + SystemClock.currentThreadTimeMillis());
            callbacks.put(callbackId, responseCallback);
            m.setCallbackId(callbackId);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }

        enqueueMessage(m);
    }

    private void enqueueMessage(BridgeMessage m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /**
     * The JSON is escaped so it can sit inside a single-quoted JS string in a javascript: URL. A
     * backslash not followed by u, t, r or n is doubled. Each quote or apostrophe not already
     * preceded by a backslash gains one. %7B, %7D and %22 become %257B, %257D and %2522, so URL
     * loading does not decode them into braces or quotes. For example, {"d":"a'b"} becomes
     * {\"d\":\"a\'b\"}.
     */
    public void dispatchMessage(BridgeMessage m) {
        String messageJson = m.toJson();

        //extra regex to fix url encoding
        messageJson = messageJson.replaceAll("(\\\\)([^utrn])","\\\\\\\\$1$2")
                .replaceAll("(?<=[^\\\\])(\")", "\\\\\"")
                .replaceAll("(?<=[^\\\\])(')", "\\\\'")
                .replaceAll("%7B", URLEncoder.encode("%7B"))
                .replaceAll("%7D", URLEncoder.encode("%7D"))
                .replaceAll("%22", URLEncoder.encode("%22"));
        String javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJson);
        // The command is loaded only on the main thread; a call from any other thread sends
        // nothing.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.loadUrl(javascriptCommand);
        }
    }

    /**
     * This runs only on the main thread. The _fetchQueue URL is loaded, and its listener is stored
     * under the function name parsed from that URL, so the page's queue comes back as a JSON list
     * through handlerReturnData. A parse failure or an empty list ends the call with no effect.
     */
    public void flushMessageQueue() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();", new CallbackListener() {
                @Override
                public void onCallBack(String parameterValueString) {
                    List<BridgeMessage> list;
                    try {
                        list = BridgeMessage.parseList(parameterValueString);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (list == null || list.size() == 0) {
                        return;
                    }

                    for (int i = 0; i < list.size(); i++) {
                        BridgeMessage m = list.get(i);
                        // A responseId marks an answer to an earlier Java send, so it is matched
                        // against callbacks. A message without one is a request from the page.
                        String responseId = m.getResponseId();
                        if (!TextUtils.isEmpty(responseId)) {
                            CallbackListener f = callbacks.get(responseId);
                            if (f != null) {
                                f.onCallBack(m.getResponseData());
                                callbacks.remove(responseId);
                            }
                        } else {
                            CallbackListener responseCallback;
                            final String callbackId = m.getCallbackId();
                            if (!TextUtils.isEmpty(callbackId)) {
                                // When the page wants a reply, the handler's answer goes back as a
                                // response message carrying the page's callbackId. Because it
                                // passes through enqueueMessage, it is also held while
                                // startupMessage is non-null.
                                responseCallback = new CallbackListener() {
                                    @Override
                                    public void onCallBack(String data) {
                                        BridgeMessage responseMsg = new BridgeMessage();
                                        responseMsg.setResponseId(callbackId);
                                        responseMsg.setResponseData(data);
                                        enqueueMessage(responseMsg);
                                    }
                                };
                            } else {
                                // A no-op listener lets handlers always call back, even when the
                                // page asked for no reply.
                                responseCallback = new CallbackListener() {
                                    @Override
                                    public void onCallBack(String data) {
                                        // do nothing
                                    }
                                };
                            }
                            MessageHandler handler;
                            if (!TextUtils.isEmpty(m.getHandlerName())) {
                                handler = handlers.get(m.getHandlerName());
                            } else {
                                handler = defaultHandler;
                            }
                            if (handler != null) {
                                handler.handler(m.getData(), responseCallback);
                            }
                        }
                    }
                }
            });
        }
    }

    public void setOAID(String oaid) {
        this.oaid = oaid;
    }

    /**
     * Posts the body as raw string bytes with a JSON content type. Success wraps a Base64
     * (NO_WRAP) copy of the response as msg with code 0, so quotes in the response cannot break
     * the hand-built JSON; for example, "ok" becomes msg "b2s=". Any failure reports code -100.
     */
    private void postJson(String url, CallbackListener callback, String data) {
        // Request a string response from the provided URL.
        final CallbackListener _callback = callback;
        final String body = data;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "resp: " + response);
                        String resp = Base64.encodeToString(response.getBytes(), Base64.NO_WRAP);
                        String data = String.format(Locale.getDefault(), "{\"code\": %d, \"msg\":\"%s\"}",0 , resp);
                        _callback.onCallBack(data);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                if(response != null && response.data != null){
                    String errorMsg = new String(response.data);
                    Log.e(TAG, errorMsg);
                }
                String data = String.format(Locale.getDefault(), "{\"code\": %d, \"msg\":\"%s\"}",-100 , "Error on Response");
                _callback.onCallBack(data);
            }
        }) {

            @Override
            public byte[] getBody() {
                return  (body != null)? body.getBytes() : null;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Issues a GET to url and answers with the same envelope as postJson: code 0 with a Base64
     * body, or -100 on error. The http handler always passes null data.
     */
    private void postForm(String url, CallbackListener callback, Map<String, String> data) {
        // Request a string response from the provided URL.
        final CallbackListener _callback = callback;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String resp = Base64.encodeToString(response.getBytes(), Base64.NO_WRAP);
                        String data = String.format(Locale.getDefault(), "{\"code\": %d, \"msg\":\"%s\"}",0 , resp);
                        _callback.onCallBack(data);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                if(response != null && response.data != null){
                    String errorMsg = new String(response.data);
                    Log.e(TAG, errorMsg);
                }
                String data = String.format(Locale.getDefault(),"{\"code\": %d, \"msg\":\"%s\"}",-100 , "Error on Response");
                _callback.onCallBack(data);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("name1", "value1");
                params.put("name2", "value2");
                return data;
            }
        };

        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    public int getScrollTop() {
        return scrollTop;
    }

    /**
     * Sends {"mode": true|false} to the page's setNightMode handler. Because the listener is
     * non-null, the message gets a callback id and an entry in callbacks until the page replies.
     */
    public void setNightMode(boolean mode) {
        String data = mode ? "{\"mode\": true}" : "{\"mode\": false}";
        callHandler("setNightMode", data, new CallbackListener() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * Same flow as setNightMode, addressed to the page's setNoImageMode handler.
     */
    public void setNoImageMode(boolean mode) {
        String data = mode ? "{\"mode\": true}" : "{\"mode\": false}";
        callHandler("setNoImageMode", data, new CallbackListener() {
            @Override
            public void onCallBack(String data) {
            }
        });

    }

    public void setIntent(Intent intent) {
        this.intent = intent;

    }

    private void loadUrlWithTimestamp(String url) {
        Long tsLong = System.currentTimeMillis();
        Log.d(TAG, url + "?ts=" + tsLong);
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (url.contains("?")) {
                loadUrl(url + "&ts=" + tsLong);
            }
            else {
                loadUrl(url + "?ts=" + tsLong);
            }
        }
    }

    /**
     * Stores the URL under key "url" in private preferences. commit writes synchronously, so
     * getSavedUrl sees the new value straight away.
     */
    private void saveUrl(String url) {
        String MyPREFERENCES = "zuimeisetting";
        SharedPreferences sharedpreferences = appContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("url", url);
        editor.commit();
    }

    /**
     * Returns the saved URL, or the built-in default page when nothing has been saved yet.
     */
    private String getSavedUrl() {
        String MyPREFERENCES = "zuimeisetting";
        SharedPreferences sharedpreferences = appContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        return sharedpreferences.getString("url", "https://news.example/v2/index.html");
    }

    /**
     * Loads the saved page at once, then requests the remote config asynchronously. The four
     * handlers are registered synchronously, before any config response, and whatever the config's
     * outcome. The config reply must have both "url" and "debug"; if either is missing, the
     * JSONException is caught and baseUrl, the saved URL and the page all stay as they were.
     */
    public void loadUrlWithJSSetup(String url) {
        final String defUrl = getSavedUrl();
        loadUrlWithTimestamp(defUrl);

        Long tsLong = System.currentTimeMillis();
        // The current millis in the query string makes each config request URL different.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://config.example/sdk.cfg?" + tsLong,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "resp: " + response);
                        try {
                            JSONObject resp = new JSONObject(response);
                            String newUrl = resp.getString("url");
                            boolean debug = resp.getBoolean("debug");

                            if (debug) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    Log.d(TAG, "Webview debug Enabled");
                                    WebView.setWebContentsDebuggingEnabled(true);
                                }
                            }

                            // baseUrl is assigned even when no reload follows, so link routing has
                            // a host once any valid config arrives. Only a URL that differs from
                            // the saved one is persisted and loaded.
                            baseUrl = newUrl;
                            if (newUrl.equals(defUrl)) {
                                Log.d(TAG, "Do nothing");
                            }
                            else {
                                Log.d(TAG, "Reload url");
                                saveUrl(newUrl);
                                loadUrlWithTimestamp(newUrl);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                if(response != null && response.data != null){
                    String errorMsg = new String(response.data);
                    Log.e(TAG, errorMsg + response.statusCode);
                }
            }
        });
        requestQueue.add(stringRequest);


        // For cmd "ACTIVITY", the url opens in YLWebActivity. If "title" is missing, its exception
        // comes after url is set, so the launch still happens. For "SCROLLTOP", the scroll
        // listener gets the new value and the previous scrollTop; for example, 300 after 120 gives
        // onScroll(0, 300, 0, 120). Neither command replies to the page. Any other cmd, a missing
        // cmd or bad JSON is answered with YLDeviceInfo.handleCmd(data).
        registerHandler("postMessage", new MessageHandler() {
            @Override
            public void handler(String data, CallbackListener callback) {
                Log.i(TAG, "Js->Java:" + data);

                boolean cmd = false;
                String url = null;
                String title = null;
                try {
                    JSONObject obj = new JSONObject(data);
                    String type = obj.getString("cmd");
                    if (type != null && type.equals("ACTIVITY")) {
                        cmd = true;
                        url = obj.getString("url");
                        title = obj.getString("title");
                    }
                    if (type != null && type.equals("SCROLLTOP")) {
                        cmd = true;
                        int value = obj.getInt("value");
                        if (scrollCallback != null) {
                            scrollCallback.onScroll(0, value, 0, scrollTop);
                        }
                        scrollTop = value;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!cmd) {
                    callback.onCallBack(YLDeviceInfo.INSTANCE.handleCmd(data));
                } else {
                    if (url != null) {
                        Intent intent = new Intent(appContext, YLWebActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("URL", url);
                        appContext.startActivity(intent);
                    }
                }
            }
        });
        // Replies code 1 when the named package is installed and 0 when it is not. A missing or
        // empty "pkg", or unparseable data, gives -1.
        registerHandler("package", new MessageHandler() {
            @Override
            public void handler(String data, CallbackListener callback) {
                Log.i(TAG, "Js->package:" + data);
                String pkgName = null;
                try {
                    JSONObject obj = new JSONObject(data);
                    pkgName = obj.getString("pkg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String msg = "";
                int code;
                if (pkgName != null && pkgName.length() > 0) {
                    if (isPackageInstalled(pkgName)) {
                        code = 1;
                        msg = "app is installed";
                    } else {
                        code = 0;
                        msg = "app is not exist";
                    }
                } else {
                    code = -1;
                    msg = "parameter error";
                }
                String r = String.format(Locale.getDefault(), "{\"code\": %d, \"msg\":\"%s\"}",code , msg);

                callback.onCallBack(r);
            }
        });
        // For a non-empty "name", code is the SDK's device-ID status. "oaid" returns the value
        // stored by setOAID when one is set; every other name, or an unset oaid, goes to
        // YLSdk.getValueByName. The value is inserted into the msg string without escaping. A
        // missing name gives -1.
        registerHandler("devIDs", new MessageHandler() {
            @Override
            public void handler(String data, CallbackListener callback) {
                Log.i(TAG, "Js->devIDs: " + data);
                String name = null;
                try {
                    JSONObject obj = new JSONObject(data);
                    name = obj.getString("name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String value = "";
                int code;
                if (name != null && name.length() > 0) {
                    code = YLSdk.INSTANCE.getDeviceIDStatus();
                    if (TextUtils.equals(name, "oaid") && !TextUtils.isEmpty(oaid)) {
                        value = oaid;
                    }
                    else {
                        value = YLSdk.INSTANCE.getValueByName(name);
                    }
                } else {
                    code = -1;
                    value = "parameter error";
                }
                String r = String.format(Locale.getDefault(), "{\"code\": %d, \"msg\":\"%s\"}",code , value);

                callback.onCallBack(r);
            }
        });

        // The url must share the saved page's host, or the reply is -1. Method 0 goes to postForm,
        // method 1 to postJson with the "data" string, and any other method gets -2. If "method"
        // is absent, its exception leaves method at 0, so a request carrying only a url becomes a
        // GET.
        registerHandler("http", new MessageHandler() {
            @Override
            public void handler(String data, CallbackListener callback) {
                Log.i(TAG, "Js->http:" + data);
                String url = null;
                String params = null;
                int method = 0;
                try {
                    JSONObject obj = new JSONObject(data);
                    url = obj.getString("url");
                    method = obj.getInt("method");
                    if (method ==1) {
                        params = obj.getString("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(url != null && isSdkHost(url)) {
                    if (method == 0) {
                        postForm(url, callback, null);
                    } else if (method == 1) {
                        postJson(url, callback, params);
                    } else {
                        String result = String.format(Locale.getDefault(), "{\"code\": %d, \"msg\":\"%s\"}",-2 , "Unsupported method");
                        callback.onCallBack(result);
                    }
                } else {
                    String result = String.format(Locale.getDefault(), "{\"code\": %d, \"msg\":\"%s\"}",-1 , "parameter error");
                    callback.onCallBack(result);
                }
            }
        });
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        scrollCallback = onScrollChangedCallback;
    }

    // 页面只能经原生请求本 SDK 页面所在的域名
    private boolean isSdkHost(String url) {
        try {
            return new URL(url).getHost().equals(new URL(getSavedUrl()).getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Looks the package up with flags 0. NameNotFoundException is the only outcome that means "not
     * installed".
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = appContext.getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("log", "PackageManager.NameNotFoundException e" + e.toString());
            return false;
        }
    }

    /**
     * The listener is stored under the function name BridgeUtils parses from the URL. A later call
     * with the same function name replaces a listener that is still pending.
     */
    public void loadUrl(String url, CallbackListener callBack) {
        this.loadUrl(url);
        this.callbacks.put(BridgeUtils.parseFunctionName(url), callBack);
    }

    /**
     * Null handlers are ignored; registering an existing name replaces its handler.
     */
    public void registerHandler(String handlerName, MessageHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            handlers.remove(handlerName);
        }
    }

    /**
     * Works like send, but the page routes the message to its handler of this name.
     */
    public void callHandler(String handlerName, String data, CallbackListener responseCallback) {
        sendMessage(handlerName, data, responseCallback);
    }

    @Override
    public void destroy() {
        // Stopping the queue ends its dispatcher threads, so requests still queued are not
        // processed after the view is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.destroy();
    }

}
