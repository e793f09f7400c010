/*
 * Checks the card list against its stored settings: the order and on/off switches in
 * "card_local_config", an ended trip in "weather_reminder_json", edit mode with card removal, the
 * commute card at a fixed local hour, and saving a picked home place. Each test writes its
 * settings to SPUtils first. It then opens the card home through CardHomeTest.openCardHome and
 * asserts on the page's items, its views and the settings read back. setUp clears the city table
 * before each test, and settleRequests lets pending requests finish after it, so one test's city
 * or answers do not leak into the next.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.background.bean.CardCommuteItem;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.TravelSettingActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.CardListFragment;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration;
import com.mivotec.weather.modulesharedsource.base.model.BaseItem;
import com.mivotec.weather.modulesharedsource.base.model.WeatherReminderInfo;
import com.mivotec.weather.modulesharedsource.utils.DateUtil;
import com.mivotec.weather.modulesharedsource.utils.GSonUtil;
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The rules the card list rests on: the stored card configuration, an ended trip, edit mode. */
@RunWith(RobolectricTestRunner.class)
public class CardListRulesTest {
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
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
    }

    /**
     * Parses the configuration stored under "card_local_config" each time it is called, so it
     * reflects any change the screen has written since.
     */
    private List<BaseCardConfiguration> storedConfig() {
        return GSonUtil.INSTANCE.configJsonToList(SPUtils.INSTANCE.getString(app, "card_local_config"));
    }

    /**
     * Looks up a card by its title in the stored configuration; a title that is not there fails
     * the test with that title as the message, rather than returning false.
     */
    private boolean isOn(String title) {
        for (BaseCardConfiguration c : storedConfig()) if (c.getTitle().equals(title)) return c.isOn();
        throw new AssertionError(title);
    }

    /**
     * Reads a private field of the page by reflection; non-null means that answer has arrived. A
     * renamed or missing field becomes an AssertionError, so the test fails instead of waiting
     * forever.
     */
    private static boolean loaded(CardListFragment page, String field) {
        try {
            Field f = CardListFragment.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(page) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        settleRequests();
    }

    @Test
    public void storedOrderIsKeptAndAnEndedTripSwitchesTheTravelCardOff() throws Exception {
        // Life index first, wind-cloud off, the travel card on; the trip ended yesterday.
        List<BaseCardConfiguration> config = GSonUtil.INSTANCE.configJsonToList(
                com.mivotec.weather.modulesharedsource.utils.FileUtil.INSTANCE.getDefaultConfigJson(app));
        // The default configuration ends with the life index card (the card home's default order
        // lists it last), so removing the last entry and inserting it at 0 moves it to the front.
        BaseCardConfiguration life = config.remove(config.size() - 1);
        config.add(0, life);
        for (BaseCardConfiguration c : config) {
            if (c.getTitle().equals("风云")) c.setOn(false);
            if (c.getTitle().equals("旅途天气")) c.setOn(true);
        }
        SPUtils.INSTANCE.put(app, "card_local_config", GSonUtil.INSTANCE.gSonString(config));
        // Both trip times are counted back from today's start: departure is two days earlier and
        // arrival one day earlier, so the trip had already ended before today began.
        long today = DateUtil.INSTANCE.getTodayStartTimeStamp();
        String ended = "{\"homeLocation\":null,\"companyLocation\":null,"
                + "\"departureCity\":{\"geoLat\":\"23.1\",\"geoLong\":\"113.2\",\"cityName\":\"广州\",\"cityCode\":\"01280101\"},"
                + "\"arrivalCity\":{\"geoLat\":\"22.5\",\"geoLong\":\"114.0\",\"cityName\":\"深圳\",\"cityCode\":\"01280601\"},"
                + "\"departureTime\":" + (today - 2 * 86400000L) + ",\"arrivalTime\":" + (today - 86400000L) + "}";
        SPUtils.INSTANCE.put(app, "weather_reminder_json", ended);

        // Opening the card home is what applies the rules: the ended trip is noticed and the
        // stored configuration is rewritten before the titles are read.
        CardListFragment page = CardHomeTest.openCardHome(app);

        // The life index card leads, wind-cloud is missing because it was switched off, and the
        // travel card is missing despite being switched on, because its trip ended; commute stays
        // off as in the default.
        assertEquals(Arrays.asList("生活指数", "今明天气", "逐小时预报", "40天预报", "专业数据"), CardHomeTest.titles(page));
        assertFalse(isOn("旅途天气"));
        // The stored reminder no longer holds the ended trip: its cities and arrival time now
        // differ from the values written above, with the arrival set to today's start.
        WeatherReminderInfo reminder = GSonUtil.INSTANCE.gSonToBean(
                SPUtils.INSTANCE.getString(app, "weather_reminder_json"), WeatherReminderInfo.class);
        assertEquals("上海市", reminder.getDepartureCity().getName());
        assertEquals("北京市", reminder.getArrivalCity().getName());
        assertEquals(today, reminder.getArrivalTime());
    }

    @Test
    public void longPressEntersEditModeWhereACardIsRemovedAndDoneLeavesIt() throws Exception {
        // Card pages that earlier tests of this run left open still listen on the app-wide bus: the
        // edit keys start afresh, so only this test's screen hears them.
        Field bus = LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        // LiveDataBus keeps one channel per key in its private "bus" map; dropping these two keys
        // makes the next lookup create new channels that only pages opened afterwards observe.
        Map<?, ?> keys = (Map<?, ?>) bus.get(LiveDataBus.Companion.get());
        keys.remove("key_toggle_card_edit");
        keys.remove("key_card_remove");
        CardListFragment page = CardHomeTest.openCardHome(app);
        // Each answer that arrives (the trip comparison, the company's weather, the located city's
        // weather and its radar and indexes) rebuilds the cards: wait until 1.5 s pass with none.
        CardHomeTest.waitFor(() -> loaded(page, "mComparison") && loaded(page, "mCompanyWeather"));
        // Items are compared by reference, because a rebuild replaces the objects even when the
        // titles stay the same.
        List<Object> seen = new ArrayList<>(page.getItems());
        // The count in still grows by one for each 50 ms tick with an unchanged list and resets on
        // any change, so 30 calm ticks mean 1.5 s without a rebuild. The cap of 600 ticks (about
        // 30 s) ends the loop without failing, and the assertions below then judge whatever the
        // list holds.
        for (int still = 0, i = 0; still < 30 && i < 600; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            boolean same = seen.size() == page.getItems().size();
            for (int k = 0; same && k < seen.size(); k++) same = seen.get(k) == page.getItems().get(k);
            still = same ? still + 1 : 0;
            seen = new ArrayList<>(page.getItems());
        }
        View home = page.requireParentFragment().requireView();
        RecyclerView list = page.requireView().findViewById(R.id.rvCardList);

        // Long-pressing the first card must switch the whole screen into edit mode, so the checks
        // below look at every item, the title bar, the cover, the pager and the list's container.
        list.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isEditMode());
        for (Object item : page.getItems()) assertTrue(((BaseItem) item).isEditMode());
        assertEquals(View.GONE, home.findViewById(R.id.clTitleBarHome).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.groupCover).getVisibility());
        assertFalse(((ViewPager2) home.findViewById(R.id.vpHomeCard)).isUserInputEnabled());
        assertFalse(page.requireView().findViewById(R.id.rlCardList).isEnabled());

        // Removing the hourly card switches it off in the stored configuration and drops it.
        list.scrollToPosition(2);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivRemove).performClick();
        ShadowLooper.idleMainLooper();
        // Removal takes the hourly card out at once, and the other cards keep their order.
        assertEquals(Arrays.asList("风云", "今明天气", "40天预报", "专业数据", "生活指数"), CardHomeTest.titles(page));
        assertFalse(isOn("逐小时预报"));

        home.findViewById(R.id.tvEditComplete).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isEditMode());
        assertEquals(View.VISIBLE, home.findViewById(R.id.clTitleBarHome).getVisibility());
        assertTrue(((ViewPager2) home.findViewById(R.id.vpHomeCard)).isUserInputEnabled());
        // The next rebuild of the list keeps the card out.
        page.setCardConfigs();
        assertFalse(CardHomeTest.titles(page).contains("逐小时预报"));
        // The adapter count must match the rebuilt titles, so the adapter did not keep a stale
        // row.
        assertEquals(new ArrayList<>(CardHomeTest.titles(page)).size(), list.getAdapter().getItemCount());
    }

    @Test
    public void commuteCardDuringWorkHoursThatBeganAnHourAgoShowsTodaysWorkHours() throws Exception {
        // The clock reads noon: the work hours set from 11 to 14 began an hour ago, so 11:00 is no
        // longer among the hours the weather counts from now.
        TimeZone zone = TimeZone.getDefault();
        // The default zone is set to GMT plus (12 minus the current UTC hour), so local time reads
        // noon. For example, UTC 04:xx gives GMT+8 and local 12:xx, and UTC 20:xx gives GMT-8 and
        // also 12:xx. The offsets run from GMT+12 (UTC hour 0) to GMT-11 (UTC hour 23).
        int utcHour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+d", 12 - utcHour)));
        try {
            List<BaseCardConfiguration> config = GSonUtil.INSTANCE.configJsonToList(
                    com.mivotec.weather.modulesharedsource.utils.FileUtil.INSTANCE.getDefaultConfigJson(app));
            for (BaseCardConfiguration c : config) if (c.getTitle().equals("上下班天气")) c.setOn(true);
            SPUtils.INSTANCE.put(app, "card_local_config", GSonUtil.INSTANCE.gSonString(config));
            // Work hours 11 to 14 contain noon, so the commute card is in its going-to-work
            // window. Home hours 17 to 18 are later, and zero trip times mean no trip.
            SPUtils.INSTANCE.put(app, "weather_reminder_json", "{\"homeLocation\":null,\"companyLocation\":null,"
                    + "\"startTimeGoWork\":11,\"endTimeGoWork\":14,\"startTimeGoHome\":17,\"endTimeGoHome\":18,"
                    + "\"departureCity\":null,\"arrivalCity\":null,\"departureTime\":0,\"arrivalTime\":0}");

            CardListFragment page = CardHomeTest.openCardHome(app);

            CardHomeTest.waitFor(() -> CardHomeTest.titles(page).contains("上下班天气"));
            CardCommuteItem commute = null;
            for (Object item : page.getItems()) if (item instanceof CardCommuteItem) commute = (CardCommuteItem) item;
            // During work hours that have already begun, the card still labels its hint as today's
            // work time, and the weather for home is not empty.
            assertEquals("今天上班时间", commute.getTimeHint());
            assertFalse(commute.getHomeWeather().isEmpty());
        } finally {
            // The default zone is restored in finally, so later tests in the same JVM read the
            // real local time even if an assertion above fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void homePlacePickedWithoutALocatedCityIsStored() throws Exception {
        // With no located city and no reminder stored, the settings screen has to create a new
        // reminder when a home place is picked.
        SPUtils.INSTANCE.remove(app, "location_city_json");
        SPUtils.INSTANCE.remove(app, "weather_reminder_json");
        TravelSettingActivity setting = Robolectric.buildActivity(TravelSettingActivity.class).setup().get();
        // Past the double-tap guard of a freshly started clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        setting.findViewById(R.id.tvSetHome).performClick();
        // Clicking the home button starts a picker for a result. The test answers that same intent
        // with a PoiItem under "address", as the picker would.
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        PoiItem home = new PoiItem("p1", new LatLonPoint(39.91, 116.40), "天安门", "东城区");
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", home));
        // Leaving the screen is what writes the reminder, so the stored JSON is read only after
        // onBackPressed.
        setting.onBackPressed();
        WeatherReminderInfo reminder = GSonUtil.INSTANCE.gSonToBean(
                SPUtils.INSTANCE.getString(app, "weather_reminder_json"), WeatherReminderInfo.class);
        assertEquals("天安门", reminder.getHomeLocation().getName());
        // The latitude is stored as the string "39.91", taken from the picked point.
        assertEquals("39.91", reminder.getHomeLocation().getLatitude());
    }
}
