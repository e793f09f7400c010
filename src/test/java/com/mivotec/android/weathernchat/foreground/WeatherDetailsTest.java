/*
 * Opens the weather detail screens with the intents the home screens build, and checks their
 * content against StandInServer's answers. setUp points the network and database managers at the
 * test's application and clears the stored city info, and weather() then loads a city through
 * DataLayerService. waitUntil and settleRequests are shared with SettingScreensTest: the first
 * idles the main looper in steps until a condition holds, and the second runs after each test
 * until no OkHttp call thread is left. The last tests drive FortyDaysTrendView directly and check
 * that its width is one cell per day.
 */
package com.mivotec.android.weathernchat.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.CityCompareActivity;
import com.mivotec.android.weathernchat.background.bean.CardWindCloudItem;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.CardWindCloudBinder;
import com.mivotec.android.weathernchat.foreground.moredayweather.activity.DailyWeatherDescActivity;
import com.mivotec.android.weathernchat.foreground.moredayweather.activity.FortyDaysForecastActivity;
import com.mivotec.android.weathernchat.foreground.moredayweather.view.FortyDaysTrendView;
import com.mivotec.android.weathernchat.foreground.rainfallmap.activity.RainfallMapActivity;
import com.mivotec.android.weathernchat.foreground.weathercorrection.activity.WeatherCorrectionActivity;
import com.mivotec.android.weathernchat.foreground.windcloud.WindCloudActivity;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.base.model.CityWFData;
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.drakeet.multitype.MultiTypeAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.StandInServer;

/** The weather detail screens opened as the home screens open them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailsTest {
    /**
     * City code of 北京 as used in the requests and stored preferences.
     */
    private static final String BEIJING = "01010101";
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        // Deleting every row of the city info table drops stored weather, so weather() and the
        // screens fetch anew.
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
    }

    /**
     * Gives the condition up to 30 seconds by the wall clock. Each round advances the main looper
     * by 100 ms of simulated time, so delayed posts of up to that length run, then checks the
     * condition, then sleeps 50 ms for worker threads. On timeout it fails the test naming what
     * was awaited.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Lets the requests that the test's screens started come back and land while the test still runs. OkHttp names
     * the thread of each call in flight after its URL; an answer that came after the test would run its screen's code
     * in the next test's main looper.
     */
    public static void settleRequests() throws InterruptedException {
        // Scans the names of all live threads, and any name starting with "OkHttp http" counts as
        // a call in flight.
        BooleanSupplier quiet = () -> Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> t.getKey().getName().startsWith("OkHttp http"));
        // Repeats because idling the looper can run code that starts another request; it stops
        // only when a check after the idle still finds no call.
        do {
            waitUntil("the screens' requests", quiet);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!quiet.getAsBoolean());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The city's weather as the home screen holds it (the located city's request). */
    private CityWFData weather(String cityId) throws Exception {
        // A one-element array lets the anonymous callback store the result where the waitUntil
        // condition can read it.
        CityWFData[] got = new CityWFData[1];
        DataLayerService.INSTANCE.getDataService().getWeatherData(cityId, new ViewDataCallback<CityWFData>() {
            @Override public void onCompleted(CityWFData data) { got[0] = data; }
            // Errors are ignored, so a failed load surfaces as waitUntil timing out with the city
            // named.
            @Override public void onError(String code) { }
        }, true);
        waitUntil("the weather of " + cityId, () -> got[0] != null);
        return got[0];
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        settleRequests();
    }

    @Test
    public void dayDetailOpensOnTheTappedDayWithTheAlmanacOfTheDayShown() throws Exception {
        CityWFData data = weather(BEIJING);
        // As the home's 15-day trend hands over a tapped day.
        Intent intent = new Intent(app, DailyWeatherDescActivity.class).putExtra("INTENT_CONST_1", 1)
                .putExtra("INTENT_CONST_2", (Serializable) data).putExtra("INTENT_CONST_3", (Serializable) data.getRadarData());
        DailyWeatherDescActivity detail = Robolectric.buildActivity(DailyWeatherDescActivity.class, intent).setup().get();
        assertEquals("北京", text(detail, R.id.tvTitle));
        ViewPager pages = detail.findViewById(R.id.vpWeatherDesc);
        // The pager fills asynchronously, and more than three pages are needed to move to page 3
        // below.
        waitUntil("the day pages", () -> pages.getAdapter().getCount() > 3);
        assertEquals(1, pages.getCurrentItem());
        waitUntil("the almanac", () -> pages.findViewById(R.id.tv_almanac_good) != null);
        String good = ((TextView) pages.findViewById(R.id.tv_almanac_good)).getText().toString();
        assertTrue(((TextView) pages.findViewById(R.id.tvWind)).getText().toString().endsWith("风"));
        pages.setCurrentItem(3);
        // Moving two pages on must change the almanac text, which shows each day loads its own.
        waitUntil("the almanac of the day two days on", () -> !good.equals(((TextView) pages.findViewById(R.id.tv_almanac_good)).getText().toString()));
    }

    @Test
    public void fortyDaysShowsTheAlmanacOfItsFirstDays() throws Exception {
        Intent intent = new Intent(app, FortyDaysForecastActivity.class).putExtra("INTENT_CONST_1", BEIJING)
                .putExtra("INTENT_CONST_2", "北京");
        FortyDaysForecastActivity forty = Robolectric.buildActivity(FortyDaysForecastActivity.class, intent).setup().get();
        // The almanac comes from the server, so the text fields are read only after it arrives.
        waitUntil("the almanac", () -> !text(forty, R.id.tv_almanac_good).isEmpty());
        // Today is selected and shows today's figures (北京 -4/7° in the weather answer).
        assertTrue(text(forty, R.id.tv_weather_temp).startsWith("-4/7"));
    }

    @Test
    public void radarMapShowsTheCitysPrecipitationText() throws Exception {
        // A second city whose answer carries the radar text checked below; the device position is
        // set near it before the map opens.
        CityWFData data = weather("01012703");
        BaseData.getIns(app).setLatitude(30.573, 104.067);
        Intent intent = new Intent(app, RainfallMapActivity.class).putExtra("INTENT_CONST_1", (Serializable) data);
        RainfallMapActivity map = Robolectric.buildActivity(RainfallMapActivity.class, intent).setup().get();
        // The text must equal the radar answer's phrase exactly.
        waitUntil("the radar text", () -> text(map, R.id.tvWeatherDesc).equals("6分钟后开始下雨"));
    }

    /**
     * Adds the internet capability to the active network, so a connectivity check sees the device
     * online.
     */
    private void giveTheDeviceInternet() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void windCloudCardOpensTheTyphoonTab() throws Exception {
        giveTheDeviceInternet();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The card's views are inflated from this context, so it takes the app theme first.
        home.setTheme(R.style.AppTheme);
        CardWindCloudItem item = new CardWindCloudItem();
        item.setLatitude("39.904");
        item.setLongitude("116.407");
        // A one-item adapter with the card binder renders the wind and cloud card alone, without
        // the home screen.
        MultiTypeAdapter adapter = new MultiTypeAdapter(Collections.singletonList(item));
        adapter.register(CardWindCloudItem.class, new CardWindCloudBinder());
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(adapter);
        // measure(0, 0) passes UNSPECIFIED specs in both directions; layout then gives a fixed
        // box, so the single row is created.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.llRadar).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        WindCloudActivity page = Robolectric.buildActivity(WindCloudActivity.class, next).setup().get();
        // The typhoon tab counts as shown once a WebView's URL contains "taifeng".
        waitUntil("the typhoon page", () -> {
            return findWeb(page.getWindow().getDecorView(), "taifeng") != null;
        });
    }

    @Test
    public void locatedCitysCorrectionIsSentAndItsCountShown() throws Exception {
        CityWFData data = weather(BEIJING);
        // With no stored report time for the city, the page opens on the choice card cvReport.
        SPUtils.INSTANCE.remove(app, "correction_report_time_" + BEIJING);
        Intent intent = new Intent(app, WeatherCorrectionActivity.class).putExtra("INTENT_CONST_1", (Serializable) data)
                .putExtra("INTENT_CONST_2", true);
        WeatherCorrectionActivity page = Robolectric.buildActivity(WeatherCorrectionActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.cvReport).getVisibility());
        GridView grid = page.findViewById(R.id.gvCorr);
        // The grid creates its cells only once laid out; cell 3 is then tapped as position 3 with
        // id 3.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        page.findViewById(R.id.btnSubmit).performClick();
        waitUntil("the result view", () -> page.findViewById(R.id.cvDisplay).getVisibility() == View.VISIBLE);
        // Within the next 15 minutes the page shows what was reported instead of the choice.
        WeatherCorrectionActivity again = Robolectric.buildActivity(WeatherCorrectionActivity.class, intent).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.cvReport).getVisibility());
        waitUntil("the counted report", () -> text(again, R.id.tvCorrectionContent).contains("雷阵雨"));
        // The report time must be a real one, not a time formatted from zero.
        assertFalse(text(again, R.id.tvCorrectionTime).contains("1970"));
    }

    @Test
    public void compareShowsBothTripCitiesInOrderForTodayAndTomorrow() throws Exception {
        // The trip the travel card stores: departure and arrival city.
        String beijing = "{\"geoLat\":\"39.904030\",\"geoLong\":\"116.407526\",\"cityName\":\"北京市\",\"cityCode\":\"01010101\"}";
        String shanghai = "{\"geoLat\":\"31.230416\",\"geoLong\":\"121.473701\",\"cityName\":\"上海市\",\"cityCode\":\"01012601\"}";
        SPUtils.INSTANCE.put(app, "location_city_json", beijing);
        // The reminder sets 上海市 as departure and 北京 as arrival; the compare screen must show them
        // in that order.
        SPUtils.INSTANCE.put(app, "weather_reminder_json", "{\"homeLocation\":" + beijing + ",\"companyLocation\":" + beijing
                + ",\"departureCity\":" + shanghai + ",\"arrivalCity\":" + beijing + "}");
        CityCompareActivity compare = Robolectric.buildActivity(CityCompareActivity.class).setup().get();
        waitUntil("the comparison", () -> !text(compare, R.id.tvTempFrom).isEmpty());
        assertEquals("上海市", text(compare, R.id.tvCityFrom));
        // Today's figures for each city as the server answers them.
        assertEquals("6/15°", text(compare, R.id.tvTempFrom));
        assertEquals("-4/7°", text(compare, R.id.tvTempTo));
        // The assertions follow the click directly with no wait, so tomorrow's figures must
        // already be held from the first answer.
        compare.findViewById(R.id.llTomorrow).performClick();
        assertEquals("5/12°", text(compare, R.id.tvTempFrom));
        assertEquals("外套、雨伞", text(compare, R.id.tvSuggestion));
    }

    /** After a rotation the wind and cloud page comes back with its satellite page, and back still works. */
    @Test
    public void windCloudPageComesBackAfterARotation() throws Exception {
        giveTheDeviceInternet();
        Intent intent = new Intent(app, WindCloudActivity.class).putExtra("index", 0).putExtra("lat", "39.904")
                .putExtra("lon", "116.407").putExtra("desc", "北京");
        ActivityController<WindCloudActivity> page = Robolectric.buildActivity(WindCloudActivity.class, intent).setup();
        waitUntil("the satellite page", () -> findWeb(page.get().getWindow().getDecorView(), "satellite") != null);
        // recreate destroys and rebuilds the activity as a configuration change does; page.get()
        // then returns the new instance.
        page.recreate();
        WindCloudActivity again = page.get();
        waitUntil("the satellite page again", () -> findWeb(again.getWindow().getDecorView(), "satellite") != null);
        // Back on the rebuilt page must not throw.
        again.onBackPressed();
    }

    /**
     * Depth-first search of the view tree for a WebView whose current URL contains part. A WebView
     * with another URL or none returns null for that branch, and its children are not searched.
     */
    private static WebView findWeb(View v, String part) {
        if (v instanceof WebView) {
            String url = ((WebView) v).getUrl();
            return url != null && url.contains(part) ? (WebView) v : null;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWeb(g.getChildAt(i), part);
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Days whose sunset time is empty (the sun does not set) open in the day detail, their sunset shown as none. */
    @Test
    public void dayDetailOpensForDaysWithNoSunsetTime() throws Exception {
        CityWFData data = weather(BEIJING);
        List<String> sunsets = new ArrayList<>();
        // The days are changed in place on the object weather() returned, so the finally block
        // restores each sunset by index.
        for (SimpleDayWFData day : data.multipleDaysWFOf()) {
            sunsets.add(day.getSunSetTime());
            day.setSunSetTime("");
        }
        try {
            Intent intent = new Intent(app, DailyWeatherDescActivity.class).putExtra("INTENT_CONST_1", 1)
                    .putExtra("INTENT_CONST_2", (Serializable) data).putExtra("INTENT_CONST_3", (Serializable) data.getRadarData());
            DailyWeatherDescActivity detail = Robolectric.buildActivity(DailyWeatherDescActivity.class, intent).setup().get();
            ViewPager pages = detail.findViewById(R.id.vpWeatherDesc);
            waitUntil("the day pages", () -> pages.getAdapter().getCount() > 3 && pages.findViewById(R.id.tvSunsetTime) != null);
            // An empty sunset time is shown as "--:--".
            assertEquals("--:--", ((TextView) pages.findViewById(R.id.tvSunsetTime)).getText().toString());
        } finally {
            for (int i = 0; i < sunsets.size(); i++) data.multipleDaysWFOf().get(i).setSunSetTime(sunsets.get(i));
        }
    }

    /**
     * Builds count made-up days: the weekday names cycle every 7, highs cycle from 10 to 14, and
     * lows are always 8 lower. For example, index 6 gives 周日 with a high of 11 and a low of 3.
     */
    private static List<FortyDaysTrendView.Data> trendDays(int count) {
        List<FortyDaysTrendView.Data> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            FortyDaysTrendView.Data day = new FortyDaysTrendView.Data();
            day.week = "周" + "一二三四五六日".charAt(i % 7);
            day.time = "03/" + (i + 1);
            day.dayWeatherDesc = "晴";
            day.nightWeatherDesc = "多云";
            day.unit = "°";
            day.highTemper = 10 + i % 5;
            day.lowTemper = day.highTemper - 8;
            days.add(day);
        }
        return days;
    }

    /** The 40-day trend shows fewer than 20 days, and a today past day 20, one column a day. */
    @Test
    public void fortyDaysTrendShowsFewDaysAndATodayLateInTheList() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FortyDaysTrendView trend = new FortyDaysTrendView(page);
        // Each column is a 5.5th of the screen width. At a width of 360 px a cell is about 65.45
        // px, so 15 days give a width of 981.
        float cell = page.getResources().getDisplayMetrics().widthPixels / 5.5F;
        // A small bitmap is enough to run the drawing code, since only the view's width is
        // asserted.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // Each pair is a day count and today's index: 15 days with today at 1, and 40 days with
        // today at 25, past day 20.
        int[][] daysAndToday = {{15, 1}, {40, 25}};
        for (int[] shown : daysAndToday) {
            trend.setData(trendDays(shown[0]), shown[1]);
            trend.measure(0, 0);
            trend.layout(0, 0, trend.getMeasuredWidth(), trend.getMeasuredHeight());
            trend.draw(canvas);
            // The expected width truncates the float product to int.
            assertEquals((int) (cell * shown[0]), trend.getWidth());
        }
    }

    /** Days that come after the 40-day trend was first laid out empty get a column each. */
    @Test
    public void fortyDaysTrendLaysOutDaysThatComeAfterItsFirstLayout() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FortyDaysTrendView trend = new FortyDaysTrendView(page);
        // Attached with wrap_content, so the view's size comes from its own measuring.
        page.setContentView(trend, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Lets the first layout run while the view still has no data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int emptyWidth = trend.getWidth();
        trend.setData(trendDays(25), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float cell = page.getResources().getDisplayMetrics().widthPixels / 5.5F;
        // Even without data the first layout gives a positive width.
        assertTrue(emptyWidth > 0);
        // After setData, the next layout must grow the width to 25 columns.
        assertEquals((int) (cell * 25), trend.getWidth());
    }
}
