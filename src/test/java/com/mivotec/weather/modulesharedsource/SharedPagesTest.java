/*
 * Opens the shared WebView, share-sheet and photo-viewer activities with the intents the app
 * builds, and checks what each shows and starts. Before each test the Robolectric
 * ConnectivityManager gets an active network with internet capability, so pages that check
 * connectivity see the device as online. After each test, WeatherDetailsTest.settleRequests runs
 * before the next test starts. Web tests reach the page's script bridge by pulling the "zm_js"
 * object off the shadow WebView and calling it from Java. Intents a screen fires are read back
 * from its shadow.
 */
package com.mivotec.weather.modulesharedsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivotec.android.weathernchat.foreground.WeatherDetailsTest;
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity;
import com.mivotec.weather.modulesharedsource.activity.ZmJsInterface;
import com.mivotec.weather.modulesharedsource.param.IntentConst;
import com.mivotec.weather.modulesharedsource.photodetail.PhotoDetailActivity;
import com.mivotec.weather.modulesharedsource.utils.LivingIndexManager;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The shared pages, opened the way the screens open them. */
@RunWith(RobolectricTestRunner.class)
public class SharedPagesTest {

    /** The device is online (a network with internet access). */
    @Before
    public void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the internet capability is added, and the capabilities are attached to whatever
        // network getActiveNetwork reports.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        // InterruptedException is declared because the helper may wait.
        WeatherDetailsTest.settleRequests();
    }

    /** A life-index tap opens its H5 page; the page's zm_js bridge stores the chosen constellation. */
    @Test
    public void lifeIndexPageLoadsAndItsBridgeSetsTheConstellation() {
        // A bare Activity acts as the launching screen, so its shadow records the started intent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LivingIndexManager.INSTANCE.toLivingIndexH5(home, "3", "穿衣", "101010100", "1");
        // toLivingIndexH5 must actually start an activity, not only build an intent, or this
        // returns null.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The index id and the city id travel as query parameters of the url extra.
        Uri url = Uri.parse(started.getStringExtra("url"));
        assertEquals("3", url.getQueryParameter("indexId"));
        assertEquals("101010100", url.getQueryParameter("cityId"));

        // Feeding the captured intent back in opens the page exactly as it was launched.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.mWebView));
        assertEquals(url.toString(), web.getLastLoadedUrl());

        ZmJsInterface bridge = (ZmJsInterface) web.getJavascriptInterface("zm_js");
        // Called from Java the way page script would call it; true and a stored "3" are what the
        // bridge must produce for argument 104.
        assertTrue(bridge.setAsMyStar(104));
        assertEquals("3", SPUtils.INSTANCE.getString(page, "key_constellation"));
    }

    /** A page that timed out shows the failure view; tapping it loads the page's address again. */
    @Test
    public void retryAfterATimeoutLoadsThePageAgain() {
        String address = "https://h5.weather-service.example/index/index.html";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", address).putExtra("title", "穿衣");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.mWebView));
        // The main looper's clock moves 30 seconds forward so that a delayed timeout task posted
        // by the page gets to run.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        View failed = page.findViewById(R.id.mLoadFailedView);
        assertEquals(View.VISIBLE, failed.getVisibility());

        failed.performClick();
        // The retry reloads the same address and hides the failure view again.
        assertEquals(address, web.getLastLoadedUrl());
        assertEquals(View.GONE, failed.getVisibility());
    }

    /** A page that offers sharing gets the share button; the sheet sends the page link by SMS. */
    @Test
    public void pageShareSheetSendsTheLinkBySms() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://h5.weather-service.example/index/index.html").putExtra("title", "穿衣");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        ZmJsInterface bridge = (ZmJsInterface) shadowOf((WebView) page.findViewById(R.id.mWebView))
                .getJavascriptInterface("zm_js");
        // The JSON carries the link, title and description the share sheet will use.
        bridge.setWebShareInfo("{\"webpageUrl\":\"https://web.weather-share.example/a.html\",\"title\":\"穿衣指数\",\"description\":\"今天穿什么\"}");
        // The button is checked only after the main looper runs, because the bridge's UI change
        // may be posted there.
        ShadowLooper.idleMainLooper();

        View shareButton = page.findViewById(R.id.ivRight);
        assertEquals(View.VISIBLE, shareButton.getVisibility());
        shareButton.performClick();
        // The share button's tap must have shown a dialog, and the latest one is taken as the
        // sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.clShareSms).performClick();
        Intent sms = shadowOf(page).getNextStartedActivity();
        // ACTION_SENDTO requests an SMS draft; its body must hold both the link and the title, and
        // the sheet must close once a target is chosen.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").contains("https://web.weather-share.example/a.html"));
        assertTrue(sms.getStringExtra("sms_body").contains("穿衣指数"));
        assertFalse(sheet.isShowing());
    }

    /** Tapping the second of three photos opens the viewer on it; paging moves the counter. */
    @Test
    public void photoViewerOpensOnTheTappedPhotoAndCounts() {
        // INTENT_CONST_1 carries the photo addresses and INTENT_CONST_2 the zero-based start
        // position, here 1.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class)
                .putStringArrayListExtra(IntentConst.INTENT_CONST_1,
                        new ArrayList<>(Arrays.asList("file:///a.jpg", "file:///b.jpg", "file:///c.jpg")))
                .putExtra(IntentConst.INTENT_CONST_2, 1);
        PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class, open).setup().get();
        ViewPager pager = viewer.findViewById(R.id.vpPhotoDetail);
        TextView counter = viewer.findViewById(R.id.tvNum);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The counter shows position plus one over the count, so position 1 of 3 reads 2/3.
        assertEquals("2/3", counter.getText().toString());

        // false skips the page animation; idling delivers the page change, so the counter moves to
        // 3/3.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", counter.getText().toString());
        assertNotNull(viewer.findViewById(R.id.mPhotoView));
    }

    /** After a rotation the viewer's restored page still shows its photo. */
    @Test
    public void photoViewerShowsThePhotoAgainAfterARotation() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class)
                .putStringArrayListExtra(IntentConst.INTENT_CONST_1,
                        new ArrayList<>(Arrays.asList("https://static.weatherapp.example/index/dress.png")));
        // setup drives the activity to resumed before it is recreated.
        ActivityController<PhotoDetailActivity> viewer = Robolectric.buildActivity(PhotoDetailActivity.class, open).setup();
        // recreate destroys and rebuilds the activity as a rotation would, so the restored page
        // has to load its photo again.
        viewer.recreate();
        View loading = viewer.get().findViewById(R.id.ivLoading);
        // The photo comes from a network address, so the test polls until the loading view is gone
        // before checking the drawable.
        WeatherDetailsTest.waitUntil("the photo", () -> loading.getVisibility() == View.GONE);
        assertNotNull(((ImageView) viewer.get().findViewById(R.id.mPhotoView)).getDrawable());
    }
}
