package com.oblevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The X5 web view has no X5 core here and runs on the system web view, which the test drives as the page would. */
@RunWith(RobolectricTestRunner.class)
public class YLJsBridgeTest {
    private Activity activity;
    private YLJsWebView web;
    private WebView system;
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        server.StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        web = new YLJsWebView(activity);
        system = (WebView) web.getView();
        web.loadUrlWithJSSetup("http://sdk-test.example/web/");
        client = shadowOf(system).getWebViewClient();
    }

    /** The page's script says its queue holds messages, then hands the queue over. */
    private void pageSends(String queue) throws Exception {
        // This is the first step of the handshake: the page signals a waiting message, and Java
        // must react by loading _fetchQueue, which the assert checks before the queue is handed
        // over.
        client.shouldOverrideUrlLoading(system, "yy://__QUEUE_MESSAGE__/");
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(system).getLastLoadedUrl());
        // The queue JSON is URL-encoded so that its quotes, braces and spaces travel inside one
        // URL.
        client.shouldOverrideUrlLoading(system, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
    }

    /**
     * Builds a one-message queue with callback id cb_1; the data is itself JSON carried as a
     * string, so its quotes are escaped: handler package with data {"pkg":"a"} gives
     * [{"handlerName":"package","data":"{\"pkg\":\"a\"}","callbackId":"cb_1"}].
     */
    private static String call(String handler, String data) {
        return "[{\"handlerName\":\"" + handler + "\",\"data\":\"" + data.replace("\"", "\\\"") + "\",\"callbackId\":\"cb_1\"}]";
    }

    /** The answer Java sends back to the page's call cb_1, as the script gets it. */
    private String answer() {
        String url = shadowOf(system).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('{\\\"responseId\\\":\\\"cb_1\\\",\\\"responseData\\\":\\\"";
        assertTrue(url, url.startsWith(prefix));
        // The reply is a quoted script string holding JSON whose responseData is JSON again, so
        // each inner quote arrives as three backslashes and a quote; cutting the prefix and the
        // closing \"}'); and undoing that escape turns {\\\"code\\\": 1} back into {"code": 1}.
        return url.substring(prefix.length(), url.length() - "\\\"}');".length()).replace("\\\\\\\"", "\"");
    }

    /** Once the configuration has named the news page, a link on another site opens in the web activity. */
    @Test
    public void linkToAnotherSiteOpensInTheWebActivity() throws Exception {
        // The link is only taken over once the configuration has arrived, so the override call is
        // the condition waitUntil checks rather than a single call.
        com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil("the configuration",
                () -> client.shouldOverrideUrlLoading(system, "https://other.example/a.html"));
        assertEquals("https://other.example/a.html", shadowOf(activity.getApplication()).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void pageAsksWhetherAnAppIsInstalledAndGetsTheAnswer() throws Exception {
        client.onPageFinished(system, "https://news.example/v2/index.html");

        // The test app's own package is installed, so the package handler answers code 1.
        pageSends(call("package", "{\"pkg\":\"" + activity.getPackageName() + "\"}"));

        assertEquals("{\"code\": 1, \"msg\":\"app is installed\"}", answer());
    }

    @Test
    public void postMessageCommandsAreAnsweredByTheirRules() throws Exception {
        client.onPageFinished(system, "https://news.example/v2/index.html");

        // answer reads only the latest load and every call uses cb_1, so each reply is checked
        // before the next call is sent.
        pageSends(call("postMessage", "{\"cmd\":\"CHANNEL\"}"));
        assertEquals("{\"code\": 0, \"msg\":\"demo_channel\"}", answer());
        pageSends(call("postMessage", "{\"cmd\":\"NO_SUCH\"}"));
        assertEquals("{\"code\": -4, \"msg\":\"unknown cmd\"}", answer());
        // An empty package name is a parameter error (-1), while a well-formed name of an absent
        // app gives code 0.
        pageSends(call("package", "{\"pkg\":\"\"}"));
        assertEquals("{\"code\": -1, \"msg\":\"parameter error\"}", answer());
        pageSends(call("package", "{\"pkg\":\"com.example.absent\"}"));
        assertEquals("{\"code\": 0, \"msg\":\"app is not exist\"}", answer());
        // An http call without a url is refused as a parameter error too.
        pageSends(call("http", "{\"method\":0}"));
        assertEquals("{\"code\": -1, \"msg\":\"parameter error\"}", answer());
    }

    /** The page's http call is answered from the news site; an address on another site is refused. */
    @Test
    public void pageHttpCallsStayOnTheNewsSite() throws Exception {
        client.onPageFinished(system, "https://news.example/v2/index.html");

        // The address on another site is refused at once with -1.
        pageSends(call("http", "{\"method\":0,\"url\":\"https://other.example/a.html\"}"));
        assertEquals("{\"code\": -1, \"msg\":\"parameter error\"}", answer());

        pageSends(call("http", "{\"method\":0,\"url\":\"https://news.example/v2/index.html\"}"));
        // The news site's reply comes later, so the last URL is kept and the test waits until a
        // newer load replaces it.
        String asked = shadowOf(system).getLastLoadedUrl();
        com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil("the news site's answer",
                () -> !shadowOf(system).getLastLoadedUrl().equals(asked));
        // Only the code is checked, since the rest of the reply depends on the site's content.
        assertEquals(0, new org.json.JSONObject(answer()).getInt("code"));
    }

    /** From Android 10 the system refuses the IMEI even where the phone-state permission is granted. */
    @Test
    public void pageGetsTheDeviceInfoWhereTheSystemRefusesTheImei() throws Exception {
        // The permission is granted to the app while the TelephonyManager shadow denies the
        // phone-state read, as Android 10 does for the IMEI.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        client.onPageFinished(system, "https://news.example/v2/index.html");

        pageSends(call("postMessage", "{\"cmd\":\"DEVINFO\"}"));
        String info = answer();
        // This reply is JSON without spaces, unlike the handler answers above, so it is checked by
        // substring: code 0, with the granted permission still reported.
        assertTrue(info, info.contains("\"code\":0") && info.contains("\"hasPermission\":true"));
    }

    @Test
    public void javaCallWaitsForThePageAndGetsThePagesAnswer() throws Exception {
        List<String> answers = new ArrayList<>();
        // This is called before any page has finished; before is taken after this call, so a
        // changed URL at the next check shows the message was held until the page finished.
        web.callHandler("setNightMode", "{\"mode\": true}", answers::add);
        String before = shadowOf(system).getLastLoadedUrl();

        client.onPageFinished(system, "https://news.example/v2/index.html");
        String sent = shadowOf(system).getLastLoadedUrl();
        assertNotEquals(before, sent);
        // The page must answer with the JAVA_CB_ id that Java generated for this call, which is
        // found in the sent script.
        Matcher id = Pattern.compile("JAVA_CB_[0-9_]+").matcher(sent);
        assertTrue(sent, sent.contains("setNightMode") && id.find());

        // The page's answer to that id reaches the callback with its responseData.
        pageSends("[{\"responseId\":\"" + id.group() + "\",\"responseData\":\"done\"}]");
        assertEquals(List.of("done"), answers);
        // The page answering once more finds the call already answered.
        pageSends("[{\"responseId\":\"" + id.group() + "\",\"responseData\":\"done\"}]");
        assertEquals(List.of("done"), answers);
    }
}
