/*
 * Exercises the settings-type screens against StandInServer: the life-index manager, the reminder
 * list, travel and commute setup, and the share poster. Each test starts from the default card
 * layout stored under card_local_config and sets whatever city or preference its screen reads. It
 * then builds the activity, drives clicks, and checks what is shown, which activity is started and
 * what is written back to preferences. Waiting reuses WeatherDetailsTest's waitUntil, and after
 * each test settleRequests lets the running HTTP calls land before the next test starts.
 */
package com.mivotec.android.weathernchat.foreground;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.background.bean.ForecastItem;
import com.mivotec.android.weathernchat.foreground.journey.activity.JourneyActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.CreateForecastActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.IntelligentForecastActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.LifeManagerActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.SharePosterActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.TravelSettingActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.HomeWeatherViewModel;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity;
import com.mivotec.weather.modulesharedsource.base.model.WeatherReminderInfo;
import com.mivotec.weather.modulesharedsource.utils.FileUtil;
import com.mivotec.weather.modulesharedsource.utils.GSonUtil;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;
import com.mivotec.weather.modulesharedsource.utils.WeatherCacheManager;

import java.time.Duration;

import me.drakeet.multitype.MultiTypeAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Life-index manager and its H5 pages, smart reminders, travel and commute setup, share poster. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    /**
     * Location JSON in the form stored under location_city_json; its cityCode matches the one the
     * index list is loaded for.
     */
    private static final String BEIJING = "{\"geoLat\":\"39.904030\",\"geoLong\":\"116.407526\",\"cityName\":\"北京市\",\"cityCode\":\"01010101\",\"city\":\"北京\"}";
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class, and every test's requests go to it.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both managers are given this test's application, since Robolectric supplies a new one
        // for each test.
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        // The cards' stored layout, as the card settings first write it.
        SPUtils.INSTANCE.put(app, "card_local_config", FileUtil.INSTANCE.getDefaultConfigJson(app));
    }

    /**
     * RecyclerView creates its rows only on layout, so each list is measured and laid out at a
     * fixed 1080 by 1920 pixels before rows are read. getChildAt then sees only the rows that fit.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        // Runs after every test, so answers that arrive late land here and not in the next test's
        // looper.
        settleRequests();
    }

    @Test
    public void lifeIndexManagerStoresTheChoiceAndOpensTheConstellationPage() throws Exception {
        // The home screen loads the index list for its city first.
        WeatherCacheManager.setCurrCityId("01010101");
        // The manager reads the index list from WeatherCacheManager, so this request has to fill
        // it first.
        new HomeWeatherViewModel().getIndexList("01010101", app);
        waitUntil("the index list", () -> !WeatherCacheManager.getLivingIndexList().isEmpty());

        LifeManagerActivity manager = Robolectric.buildActivity(LifeManagerActivity.class).setup().get();
        RecyclerView rows = laidOut(manager.findViewById(R.id.mRecyclerView));
        // Row order follows the stored layout: 穿衣 first, 星座 second, 洗车 last.
        assertEquals("穿衣", ((TextView) rows.getChildAt(0).findViewById(R.id.tvLiftIndexType)).getText().toString());
        View carWash = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("洗车", ((TextView) carWash.findViewById(R.id.tvLiftIndexType)).getText().toString());
        // Tapping the select icon switches 洗车 off; the stored string is checked only after the
        // screen is left below.
        carWash.findViewById(R.id.ivSelect).performClick();

        assertEquals("星座", ((TextView) rows.getChildAt(1).findViewById(R.id.tvLiftIndexType)).getText().toString());
        // Tapping the row body, not its select icon, opens the index's web page.
        rows.getChildAt(1).findViewById(R.id.clItem).performClick();
        Intent web = shadowOf(manager).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());

        // Leaving through the back icon writes the changed layout to card_local_config.
        manager.findViewById(R.id.ivLeft).performClick();
        String stored = SPUtils.INSTANCE.getString(app, "card_local_config");
        assertTrue(stored, stored.contains("{\"isOn\":false,\"name\":\"洗车\""));
    }

    @Test
    public void reminderListShowsTheCardAndOpensANewReminder() throws Exception {
        IntelligentForecastActivity list = Robolectric.buildActivity(IntelligentForecastActivity.class).setup().get();
        RecyclerView cards = list.findViewById(R.id.forecastView);
        // The condition card the new reminder takes its rules from.
        waitUntil("the reminder card", () -> ((MultiTypeAdapter) cards.getAdapter()).getItems().stream().anyMatch(i -> i instanceof ForecastItem));
        // The new-reminder screen must receive the rules under the RemindRuleList extra.
        list.findViewById(R.id.createForecast).performClick();
        Intent create = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateForecastActivity.class.getName(), create.getComponent().getClassName());
        assertTrue(create.hasExtra("RemindRuleList"));
    }

    @Test
    public void travelSettingTakesThePlacePickedOnTheMapAndStoresTheCommuteCard() throws Exception {
        // As the home's location left it.
        BaseData.getIns(app).setLatitude(39.904, 116.407);
        SPUtils.INSTANCE.put(app, "location_city_json", BEIJING);
        // With no stored reminder, the screen builds one from the located city; the company
        // assertion below depends on this.
        SPUtils.INSTANCE.remove(app, "weather_reminder_json");
        TravelSettingActivity setting = Robolectric.buildActivity(TravelSettingActivity.class).setup().get();
        // Past the double-tap guard of a freshly started clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        setting.findViewById(R.id.tvSetHome).performClick();
        // The map picker is started for a result, and its intent both builds the map activity and
        // delivers the result.
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(JourneyActivity.class.getName(), pick.getComponent().getClassName());
        Activity map = Robolectric.buildActivity(JourneyActivity.class, pick).setup().get();
        // The map page must stay open rather than finish at once.
        assertTrue(!map.isFinishing());

        // The map page hands back the chosen place.
        PoiItem home = new PoiItem("p1", new LatLonPoint(39.91, 116.40), "天安门", "东城区");
        // Delivers the picked PoiItem under "address" to the setting screen, as the map page
        // would.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", home));
        assertEquals("天安门", ((TextView) setting.findViewById(R.id.tvHomeLocation)).getText().toString());

        // Switching commute on is what writes both weather_reminder_json and card_local_config.
        setting.findViewById(R.id.swCommute).performClick();
        assertTrue(SPUtils.INSTANCE.getString(app, "weather_reminder_json").contains("\"cityName\":\"天安门\""));
        // Picking home leaves the company place where it was.
        assertEquals("北京市", GSonUtil.INSTANCE.gSonToBean(SPUtils.INSTANCE.getString(app, "weather_reminder_json"),
                WeatherReminderInfo.class).getCompanyLocation().getName());
        // The commute card must be stored switched on, with index -1.
        assertTrue(SPUtils.INSTANCE.getString(app, "card_local_config").contains("{\"isOn\":true,\"index\":-1,\"name\":\"上下班天气\""));
    }

    @Test
    public void posterShowsTheWeatherAndIsSavedToTheGallery() throws Exception {
        // What the share button hands over.
        Intent intent = new Intent(app, SharePosterActivity.class).putExtra("location", "北京")
                .putExtra("temperature", "-3/8°").putExtra("weather", "晴").putExtra("aqi", "良");
        // Built with the same extras the share button passes, so the pager's first page shows
        // them.
        SharePosterActivity poster = Robolectric.buildActivity(SharePosterActivity.class, intent).setup().get();
        ViewPager pages = poster.findViewById(R.id.share_poster_view_paper);
        View page = pages.getChildAt(0);
        assertEquals("-3/8°", ((TextView) page.findViewById(R.id.share_vp_item_temp)).getText().toString());
        // The detail line joins the weather and the AQI text with " | 空气质量 ".
        assertEquals("晴 | 空气质量 良", ((TextView) page.findViewById(R.id.share_vp_item_weather_detail)).getText().toString());

        // The download button saves the poster and then closes the screen.
        poster.findViewById(R.id.share_img_down).performClick();
        assertTrue(poster.isFinishing());
        // The saved copy is announced to the gallery.
        boolean announced = false;
        // The loop ORs over every broadcast sent, so any single MEDIA_SCANNER_SCAN_FILE broadcast
        // is enough.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            announced |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction());
        }
        assertTrue(announced);
    }

    @Test
    public void lifeIndexManagerSwitchesTheTappedIndexWhenTheStoredLayoutNamesOneNoLongerServed() throws Exception {
        // A stored layout that still lists an index the server no longer has, ahead of 钓鱼.
        SPUtils.INSTANCE.put(app, "card_local_config", FileUtil.INSTANCE.getDefaultConfigJson(app)
                .replace("\"name\": \"钓鱼\",", "\"name\": \"划船\", \"isOn\": true}, {\"name\": \"钓鱼\","));
        new HomeWeatherViewModel().getIndexList("01010101", app);
        waitUntil("the index list", () -> !WeatherCacheManager.getLivingIndexList().isEmpty());

        LifeManagerActivity manager = Robolectric.buildActivity(LifeManagerActivity.class).setup().get();
        RecyclerView rows = laidOut(manager.findViewById(R.id.mRecyclerView));
        View carWash = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("洗车", ((TextView) carWash.findViewById(R.id.tvLiftIndexType)).getText().toString());
        // Tapping 洗车 must switch that row alone, even with the extra stored entry ahead of it; 晾晒
        // must stay on.
        carWash.findViewById(R.id.ivSelect).performClick();
        manager.findViewById(R.id.ivLeft).performClick();
        String stored = SPUtils.INSTANCE.getString(app, "card_local_config");
        assertTrue(stored, stored.contains("{\"isOn\":false,\"name\":\"洗车\""));
        assertTrue(stored, stored.contains("{\"isOn\":true,\"name\":\"晾晒\""));
    }
}
