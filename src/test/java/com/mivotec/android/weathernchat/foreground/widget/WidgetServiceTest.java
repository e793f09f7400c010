/*
 * Tests the widget providers, the WeatherWidgetService they start and the ongoing weather
 * notification it posts. Cities and cached weather are written directly into the content provider
 * and the cache. The Launcher shadow makes provider-wide updates reach each placed widget, so
 * their drawn views can be read back. setUp empties the city and weather tables before each test.
 * Cities stored without weather are answered by the server started once for the class. Each test
 * places widgets or starts the service by hand, then polls the main looper until the views or the
 * notification show the expected text.
 */
package com.mivotec.android.weathernchat.foreground.widget;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.SoundServices;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.base.model.BaseWFData;
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo;
import com.mivotec.weather.modulesharedsource.base.model.CityWFData;
import com.mivotec.weather.modulesharedsource.base.model.CurrentWFData;
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData;
import com.mivotec.weather.modulesharedsource.param.SPKeys;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The widgets' refresher: a placed widget asks WeatherWidgetService to update, which also keeps the weather notification. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetServiceTest.Launcher.class)
public class WidgetServiceTest {
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; it answers weather requests for cities that have nothing
        // cached.
        StandInServer.start();
    }

    /** Runs the main looper until the condition holds; the radar answer comes back from the network thread. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idling and a 50 ms sleep, about 10 s. The final assert makes a
        // timeout fail the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both managers need the application context before anything is stored or read through
        // them.
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        // Emptied before each test, so cities from an earlier test cannot change which city comes
        // first or which is resident.
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_WEATHER(), null, null);
    }

    /** A launcher's host: a provider-wide update draws on each placed widget (the shadow has only the by-id one). */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Looks up the ids placed for this provider and passes them to the by-id update, which
            // the base shadow records for each widget, so getViewFor returns what the provider
            // drew.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /** Stores the city, with cached weather unless temperature is null. */
    private void storeCity(String id, String name, String temperature) {
        CityIdentityInfo city = new CityIdentityInfo();
        city.setCityId(id);
        city.setCityName(name);
        // The identity is stored even when no weather follows.
        DataLayerService.INSTANCE.getDataService().storeCities(app.getContentResolver(), city);
        // With no temperature, nothing is cached, so the widgets must fetch this city's weather
        // from the server.
        if (temperature == null) return;
        CurrentWFData current = new CurrentWFData();
        current.setCityId(id);
        // The update time is the current epoch milliseconds, written as a string.
        current.setLastUpdateTime(String.valueOf(System.currentTimeMillis()));
        current.setTemperature(temperature);
        current.getBaseWFData().setWeatherType("0");
        // Today's date in the local zone, in yyyy-MM-dd form, used as the date of each daily
        // entry.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        ArrayList<SimpleDayWFData> days = new ArrayList<>();
        // Five daily entries, all dated today, with empty strings for the remaining text fields.
        for (int i = 0; i < 5; i++) days.add(new SimpleDayWFData(id, new BaseWFData(), today, "", "", "", "", "", "", "", "", "", ""));
        // Only the current conditions and the daily list are filled; the other parts of the cached
        // record are null or empty.
        DataBaseManager.INSTANCE.saveWFDtoCache(null, new CityWFData(id, false, 0L, current, null, null, null, null,
                "", null, days, "", null, null));
    }

    /**
     * Fails with a cast or null error if the id is missing from the view or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        // Waits out requests the widgets started, so their answers do not reach the next test.
        settleRequests();
    }

    @Test
    public void placedWidgetStartsTheServiceWhichShowsTheLocatedCityInTheNotification() throws Exception {
        // The first stored city is the located one; the notification shows it, not the later (resident) city.
        storeCity("01010101", "Beijing", "5");
        storeCity("01012601", "Shanghai", "10");
        // Shanghai becomes the resident city; Beijing, stored first, stays the located one.
        DataLayerService.INSTANCE.getDataService().setResidentCity(app.getContentResolver(), "01012601", true);

        // The shadow runs with the Launcher override from the class's @Config.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The new 4x2 asks for the located city just before the notification does: both get it.
        widgets.createWidget(NewWidget4x2Provider.class, R.layout.layout_weather_widget_new_4x2);
        // Drops the service start caused by the first widget, so the start read below is the one
        // caused by placing the 2x2.
        shadowOf(app).clearStartedServices();
        widgets.createWidget(CityWidget2x2Provider.class, R.layout.layout_weather_widget_city_2x2_one_zone);

        // The provider's update starts the service with the refresh flag.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        // The start is explicit to WeatherWidgetService and carries the update-all flag.
        assertEquals(new ComponentName(app, WeatherWidgetService.class), started.getComponent());
        assertEquals(WidgetUtil.UPDATE_ALL_WIDGET, started.getIntExtra(WidgetUtil.START_FLAG, 0));

        // Only create() runs through the controller; onStartCommand is called by hand with startId
        // 1, as the system would do for this intent.
        WeatherWidgetService service = Robolectric.buildService(WeatherWidgetService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        // Runs what the start posted at once; results from the network thread are awaited below.
        ShadowLooper.idleMainLooper();


        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Inflates the small view into a throwaway FrameLayout each round, until the notification
        // exists and names Beijing.
        waitFor(() -> {
            Notification shown = shadowOf(nm).getNotification(NotifyUtil.NOTIFITY_STYLE_WEATHER);
            return shown != null && "Beijing".equals(text(shown.contentView.apply(app, new FrameLayout(app)), R.id.txt_location_name));
        });
        Notification n = shadowOf(nm).getNotification(NotifyUtil.NOTIFITY_STYLE_WEATHER);
        // The ongoing flag keeps the notification from being swiped away.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        View small = n.contentView.apply(app, new FrameLayout(app));
        assertEquals("Beijing", text(small, R.id.txt_location_name));
        // The cached temperature of 5 is shown with a °C suffix.
        assertEquals("5°C", text(small, R.id.current_temperature));
        // Both views' play buttons speak the city shown.
        for (View v : new View[] {small, n.bigContentView.apply(app, new FrameLayout(app))}) {
            // Each click starts SoundServices; getNextStartedService takes that start off the
            // queue, so each round of the loop checks its own click.
            v.findViewById(R.id.notification_play_btn).performClick();
            Intent play = shadowOf(app).getNextStartedService();
            assertEquals(new ComponentName(app, SoundServices.class), play.getComponent());
            // The player is given the located city's id, the same city the notification shows.
            assertEquals("01010101", play.getStringExtra("cityid"));
        }
    }

    @Test
    public void placedTwoCityAndNew4x2WidgetsShowTheirCitiesWeather() throws Exception {
        // Cities no other test asks for: nothing of theirs is in memory yet.
        storeCity("01012901", "天津", null);
        storeCity("01010805", "阳朔", null);
        DataLayerService.INSTANCE.getDataService().setResidentCity(app.getContentResolver(), "01010805", true);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int dual = widgets.createWidget(DualCityWidget4x2Provider.class, R.layout.layout_weather_widget_dual_city_4x2_one_zone);
        int newStyle = widgets.createWidget(NewWidget4x2Provider.class, R.layout.layout_weather_widget_new_4x2);

        // The second-city view exists only after the dual widget is drawn with both cities. The 4°
        // comes from the server, since neither city has cached weather.
        waitFor(() -> widgets.getViewFor(dual).findViewById(R.id.widgetCity1) != null
                && "4°".equals(text(widgets.getViewFor(newStyle), R.id.tvTemperature)));
        // The located city, stored first, fills the first half and the new 4x2; the resident city
        // fills the second half.
        assertEquals("天津", text(widgets.getViewFor(dual), R.id.widgetCity));
        assertEquals("阳朔", text(widgets.getViewFor(dual), R.id.widgetCity1));
        assertEquals("天津", text(widgets.getViewFor(newStyle), R.id.tvLocation));
    }

    @Test
    public void notificationTurnedOffLeavesNoWeatherNotification() {
        // Weather is cached, so only the switch below decides whether a notification is posted.
        storeCity("101010100", "Beijing", "18");
        // Turns off the weather notification preference before the service runs.
        SPUtils.INSTANCE.put(app, SPKeys.KEY_NOTIFICATION_WEATHER_ENABLE, false);

        Intent intent = new Intent(app, WeatherWidgetService.class).putExtra(WidgetUtil.START_FLAG, WidgetUtil.UPDATE_ALL_WIDGET);
        WeatherWidgetService service = Robolectric.buildService(WeatherWidgetService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification of any kind may be active, not only the weather one.
        assertEquals(0, shadowOf(nm).getActiveNotifications().length);
    }

    @Test
    public void playServiceRestartedByTheSystemWithoutAnIntentKeepsRunning() {
        // The player service is sticky: after the system killed it, it is started again with no intent.
        SoundServices player = Robolectric.buildService(SoundServices.class).create().get();
        // The system restarts a sticky service with a null intent; the player must accept that and
        // ask to stay sticky.
        assertEquals(Service.START_STICKY, player.onStartCommand(null, 0, 1));
    }

    /** A refresh tap that starts a new process, before the widget was drawn in it. */
    @Test
    public void refreshTapBeforeTheFirstDrawDoesNotCrash() {
        // Calls onReceive directly on a new provider, with no widget drawn in this process. The
        // test passes if no exception escapes.
        new DualCityWidget4x1Provider().onReceive(app,
                new Intent(app, DualCityWidget4x1Provider.class).setAction(DualCityWidget4x1Provider.ACTION_REFRESH));
    }

    /** At home the located city is the resident one: both halves of the two-city widget show its weather. */
    @Test
    public void twoCityWidgetAtHomeShowsTheWeatherInBothHalves() throws Exception {
        // The only stored city is both the located one and the resident one.
        storeCity("01010401", "重庆", null);
        DataLayerService.INSTANCE.getDataService().setResidentCity(app.getContentResolver(), "01010401", true);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int dual = widgets.createWidget(DualCityWidget4x2Provider.class, R.layout.layout_weather_widget_dual_city_4x2_one_zone);

        // Waits until the second half exists and the first temperature is filled in from the
        // server's answer.
        waitFor(() -> widgets.getViewFor(dual).findViewById(R.id.widgetCity1) != null
                && !text(widgets.getViewFor(dual), R.id.widgetTemperature).isEmpty());
        assertEquals("重庆", text(widgets.getViewFor(dual), R.id.widgetCity1));
        // Both halves show the same temperature, since they come from the same city.
        assertEquals(text(widgets.getViewFor(dual), R.id.widgetTemperature), text(widgets.getViewFor(dual), R.id.widgetTemperature1));
    }

    @Test
    public void locatedCityWhoseAnswerHasNoDailyForecastStillGetsItsNotification() throws Exception {
        // The located city's weather came with current data but no daily entries.
        CityIdentityInfo city = new CityIdentityInfo();
        city.setCityId("01013101");
        city.setCityName("Harbin");
        DataLayerService.INSTANCE.getDataService().storeCities(app.getContentResolver(), city);
        CurrentWFData current = new CurrentWFData();
        current.setCityId("01013101");
        current.setLastUpdateTime(String.valueOf(System.currentTimeMillis()));
        current.setTemperature("-7");
        current.getBaseWFData().setWeatherType("0");
        // The cached record has current conditions and an empty daily list.
        DataBaseManager.INSTANCE.saveWFDtoCache(null, new CityWFData("01013101", false, 0L, current, null, null, null, null,
                "", null, new ArrayList<SimpleDayWFData>(), "", null, null));

        Intent intent = new Intent(app, WeatherWidgetService.class).putExtra(WidgetUtil.START_FLAG, WidgetUtil.UPDATE_ALL_WIDGET);
        WeatherWidgetService service = Robolectric.buildService(WeatherWidgetService.class, intent).create().get();
        // As in the first test, the service is created through the controller and then started by
        // hand.
        service.onStartCommand(intent, 0, 1);
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // waitFor fails the test if Harbin never appears in the notification's small view.
        waitFor(() -> {
            Notification shown = shadowOf(nm).getNotification(NotifyUtil.NOTIFITY_STYLE_WEATHER);
            return shown != null && "Harbin".equals(text(shown.contentView.apply(app, new FrameLayout(app)), R.id.txt_location_name));
        });
    }
}
