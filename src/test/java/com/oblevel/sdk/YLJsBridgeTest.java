package com.oblevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** The X5 web view has no X5 core here and runs on the system web view, which the test drives. */
@RunWith(RobolectricTestRunner.class)
public class YLJsBridgeTest {
    @Test
    public void pageAsksWhetherAnAppIsInstalledAndGetsTheAnswer() throws Exception {
        server.StandInServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YLJsWebView web = new YLJsWebView(activity);
        WebView system = (WebView) web.getView();
        web.loadUrlWithJSSetup("http://sdk-test.example/web/");
        WebViewClient client = shadowOf(system).getWebViewClient();
        client.onPageFinished(system, "https://news.example/v2/index.html");

        // The page's script says its queue holds a message, then hands the queue over.
        client.shouldOverrideUrlLoading(system, "yy://__QUEUE_MESSAGE__/");
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(system).getLastLoadedUrl());
        String queue = "[{\"handlerName\":\"package\",\"data\":\"{\\\"pkg\\\":\\\"" + activity.getPackageName()
                + "\\\"}\",\"callbackId\":\"cb_1\"}]";
        client.shouldOverrideUrlLoading(system, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));

        assertEquals("javascript:WebViewJavascriptBridge._handleMessageFromNative('{\\\"responseId\\\":\\\"cb_1\\\","
                        + "\\\"responseData\\\":\\\"{\\\\\\\"code\\\\\\\": 1, \\\\\\\"msg\\\\\\\":\\\\\\\"app is installed\\\\\\\"}\\\"}');",
                shadowOf(system).getLastLoadedUrl());
    }
}
