/*
 * Pins down rules of shared utilities and views that the pages rely on. These are lunar dates, the
 * LiveData event bus, topic marks and emoji in text, and the list refresh layout's states. Also
 * covered are serialization of a parsed city comparison, the listener download, and ToastUtils'
 * toasts and loading dialogs. Each test builds its subject directly and drives it with a few
 * calls. Where work is posted to the main looper, the test idles that looper before asserting.
 * Tests that wait on network or worker results poll through WeatherDetailsTest.waitUntil.
 */
package com.mivotec.weather.modulesharedsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivotec.android.weathernchat.foreground.WeatherDetailsTest;
import com.mivotec.weather.modulesharedsource.base.model.CityComparison;
import com.mivotec.weather.modulesharedsource.networks.download.OnDownloadListener;
import com.mivotec.weather.modulesharedsource.networks.download.UrlConnectionDownload;
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus;
import com.mivotec.weather.modulesharedsource.utils.Lunar;
import com.mivotec.weather.modulesharedsource.utils.StringUtils;
import com.mivotec.weather.modulesharedsource.utils.ToastUtils;
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Rules the shared pages and lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    /**
     * clear() drops the current time's fields, the month is shifted to Calendar's zero-based form,
     * and the time is set to noon so the instant sits away from either midnight.
     */
    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth, 12, 0);
        return c;
    }

    /** The almanac index card shows the lunar month and day of the date. */
    @Test
    public void lunarDateOfFestivals() {
        // 10 February 2024 is lunar new year's day; the other two cases check a mid-month day and
        // a day near the end of the twelfth month.
        assertEquals("正月初一", new Lunar(day(2024, 2, 10)).toString());
        assertEquals("八月十五", new Lunar(day(2024, 9, 17)).toString());
        assertEquals("腊月廿九", new Lunar(day(2025, 1, 28)).toString());
    }

    /** A bus event reaches those listening when it is sent, not an observer added later. */
    @Test
    public void busEventGoesToCurrentListenersOnly() {
        // with hands back the bus's MutableLiveData for this name and type.
        MutableLiveData<String> channel = LiveDataBus.Companion.get().with("test_event", String.class);
        List<String> early = new ArrayList<>();
        List<String> late = new ArrayList<>();
        Observer<String> earlyObserver = early::add;
        channel.observeForever(earlyObserver);

        channel.setValue("first");
        // Plain LiveData hands its current value to a new observer; this channel must not, so late
        // stays empty.
        channel.observeForever(late::add);
        assertEquals(List.of("first"), early);
        assertTrue(late.isEmpty());

        channel.setValue("second");
        // After removal the early observer misses "third", while late, still attached, gets every
        // value sent after it joined.
        channel.removeObserver(earlyObserver);
        channel.setValue("third");
        assertEquals(List.of("first", "second"), early);
        assertEquals(List.of("second", "third"), late);
    }

    /** Posts: "#topic#" marks make a topic post and are left out of the shown text; emoji are refused in city names. */
    @Test
    public void topicMarksAndEmoji() {
        // The count is of "#" characters, so one topic gives 2.
        assertEquals(2, StringUtils.getWellNumber("#晒天气# 今天晴"));
        assertEquals(0, StringUtils.getWellNumber("今天晴"));
        // The topic and the space after it are removed, and null yields an empty string.
        assertEquals("今天晴", StringUtils.getWellContent("#晒天气# 今天晴"));
        assertEquals("", StringUtils.getWellContent(null));
        // A surrogate-pair emoji and a single BMP symbol both count as emoji; letters, digits,
        // spaces and Chinese characters do not.
        assertTrue(StringUtils.containsEmoji("北京\uD83D\uDE00"));
        assertTrue(StringUtils.containsEmoji("☀"));
        assertFalse(StringUtils.containsEmoji("北京 Beijing 2"));
    }

    /** A list page: empty first page shows the empty view; a failure with nothing shown shows the retry view, which reloads. */
    @Test
    public void refreshListStates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is built in code and given the shared list body, where it finds the empty,
        // failed and progress views.
        ZMRefreshLayout layout = new ZMRefreshLayout(activity);
        View body = LayoutInflater.from(activity).inflate(R.layout.layout_full_listview, layout, false);
        layout.addView(body);
        activity.setContentView(layout);
        RecyclerView list = body.findViewById(R.id.zmRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // A one-element array holds the count because the lambda can only capture an effectively
        // final local.
        int[] refreshes = {0};
        layout.setOnRefreshListener(l -> refreshes[0]++);

        // autoRefresh returns true when it starts a refresh; the listener runs only once the main
        // looper is idled.
        assertTrue(layout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes[0]);
        layout.onLoadDataEmpty(true);
        // One second of looper time lets the delayed state switch happen before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, body.findViewById(R.id.zmLoadEmptyView).getVisibility());
        assertEquals(View.INVISIBLE, list.getVisibility());

        layout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, refreshes[0]);
        // The empty page left nothing on show, so the failure swaps the list for the retry view
        // and turns pull-to-refresh off.
        layout.onLoadDataFailed("timeout");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View failed = body.findViewById(R.id.zmLoadFailedView);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertFalse(layout.isEnableRefresh());

        // Tapping the retry view starts a third refresh, hides the retry view and shows the list
        // again.
        failed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, refreshes[0]);
        assertEquals(View.INVISIBLE, failed.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** With pull-to-refresh turned off, a refresh still runs (the progress view shows instead of the header). */
    @Test
    public void refreshWithPullDisabledStillLoads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZMRefreshLayout layout = new ZMRefreshLayout(activity);
        View body = LayoutInflater.from(activity).inflate(R.layout.layout_full_listview, layout, false);
        layout.addView(body);
        int[] refreshes = {0};
        layout.setOnRefreshListener(l -> refreshes[0]++);
        // With pull disabled, autoRefresh still returns true and calls the listener, with the
        // progress view standing in for the header.
        layout.disablePullRefresh(true);

        assertTrue(layout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes[0]);
        assertEquals(View.VISIBLE, body.findViewById(R.id.zmLoadProgressView).getVisibility());
        layout.onLoadDataSuccess(true, true);
        // Success hides the progress view at once, without idling, and pull stays disabled.
        assertEquals(View.INVISIBLE, body.findViewById(R.id.zmLoadProgressView).getVisibility());
        assertFalse(layout.isEnableRefresh());
    }

    /** A parsed city comparison goes through an object stream and comes back equal. */
    @Test
    public void cityComparisonSerializes() throws Exception {
        // The JSON keys match the model's m-prefixed fields, and mSunrise is given as a
        // millisecond count.
        CityComparison parsed = new Gson().fromJson("{\"mSuggestions\":[{\"mGoods\":\"伞\",\"mAqiDesc\":\"良\"}],"
                + "\"mFirstWeathers\":[{\"mHighTemper\":\"30\",\"mSunrise\":1718400000000}]}", CityComparison.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // writeObject throws NotSerializableException if the model or any nested value is not
            // Serializable.
            out.writeObject(parsed);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // The read-back object is a new instance, so this passes only if CityComparison
            // compares by value.
            assertEquals(parsed, in.readObject());
        }
    }

    /** A voice pack fetched through the listener download ends with the listener told it succeeded. */
    @Test
    public void listenerDownloadReportsSuccess() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "1.zip");
        // Synchronized because the listener may be called on the download's own thread while the
        // test thread reads.
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        UrlConnectionDownload.Companion.newInstance().download(activity, "https://static.weatherapp.example/tts/1.zip",
                file.getPath(), new OnDownloadListener() {
                    @Override public void onDownloadSuccess() { events.add("success"); }
                    @Override public void onDownloading(int progress) { }
                    @Override public void onDownloadFailed(String errMsg) { events.add("failed"); }
                });
        // Progress calls are ignored; the wait ends on the first success or failure, and exactly
        // one success must be recorded.
        WeatherDetailsTest.waitUntil("the download's end", () -> !events.isEmpty());
        assertEquals(List.of("success"), events);
        assertTrue(file.length() > 0);
    }

    /** A toast asked for on a worker thread shows and frees the thread; a second loading dialog replaces the first, and closing leaves none showing. */
    @Test
    public void toastFromAWorkerAndLoadingDialogs() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastUtils.ZmToast toast = ToastUtils.makeText(activity, "已保存");
        // show runs on a plain thread with no looper; the daemon flag stops a stuck thread from
        // keeping the JVM alive.
        Thread worker = new Thread(toast::show);
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);
        // The five-second join must end with the thread finished, which shows that show does not
        // block the worker.
        assertFalse(worker.isAlive());
        // The main looper is idled before the toast is read, in case show posts it there.
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg1_text);
        assertEquals("已保存", shown.getText().toString());

        AlertDialog first = ToastUtils.makeLoading(activity, "加载中");
        AlertDialog second = ToastUtils.makeLoading(activity, "加载中");
        // One closeLoading call must leave both the replaced dialog and the current one hidden.
        ToastUtils.closeLoading();
        assertFalse(first.isShowing());
        assertFalse(second.isShowing());
    }
}
