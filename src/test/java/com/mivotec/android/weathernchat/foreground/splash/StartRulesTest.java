package com.mivotec.android.weathernchat.foreground.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.background.application.ZiMiProcessLifeCycleImpl;
import com.mivotec.android.weathernchat.foreground.citymanager.activity.CityAddActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.LocationTipsActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.MainActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.TravelSettingActivity;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The rules the start rests on: the home a theme id picks; the app's routes; the first run when locating fails. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String home(MainActivity main) throws InterruptedException {
        StartTest.settle(300);
        return main.getSupportFragmentManager().findFragmentById(R.id.containerMain).getClass().getSimpleName();
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        settleRequests();
    }

    @Test
    public void themeIdPicksTheHome() throws Exception {
        // Starts with no stored city: the city table outlives other test classes.
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
        BaseData.getIns(app).setLocateCityId("01012601");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.skipIntro(main);
        assertEquals("SundialHolderFragment", home(main));
        main.setWeatherTheme(1000);
        assertEquals("MainFragment", home(main));
        main.setWeatherTheme(1001);
        assertEquals("HomeCardFragment", home(main));
    }

    /** The home opens only behind the splash's licence check; the process lifecycle starts with the app. */
    @Test
    public void homeIsNotOpenToOtherAppsAndTheProcessLifecycleStarts() throws Exception {
        assertFalse(app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0).exported);
        // The system starts the manifest's providers with the process; Robolectric on first use.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".lifecycle-process").close();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The start's background work runs whole: its observer of the process is added.
        waitUntil("the process observer", () -> process.getObserverCount() > 0);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        page.pause().stop();
        waitUntil("the app in the background", () -> ZiMiProcessLifeCycleImpl.Companion.getBackgroundTime() > 0);
        page.start().resume();
        assertTrue(ZiMiProcessLifeCycleImpl.Companion.isAppNewLaunch());
    }

    @Test
    public void locationOffIsPromptedWhenTheHomeOpens() {
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LocationTipsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The application's start hands ARouter the route tables: the app's routes open their pages. */
    @Test
    public void appRoutesResolveAfterTheStart() {
        ARouter.getInstance().build("/app/TravelSettingActivity").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TravelSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whenLocatingFailsAPickedHotCityBecomesTheLocatedCity() throws Exception {
        System.clearProperty("amap.location");
        Intent intent = new Intent(app, CityAddActivity.class).putExtra("city_option", "first_location");
        CityAddActivity cityAdd = Robolectric.buildActivity(CityAddActivity.class, intent).setup().get();
        StartTest.settle(1000);
        assertNull(shadowOf(cityAdd).getNextStartedActivity());

        RecyclerView hot = cityAdd.findViewById(R.id.hot_city_list_view);
        hot.measure(0, 0);
        hot.layout(0, 0, 1080, 1920);
        hot.getChildAt(1).findViewById(R.id.hotCityContainer).performClick();
        assertEquals("01012601", BaseData.getIns(app).getLocateCityId());
        assertEquals(MainActivity.class.getName(), shadowOf(cityAdd).getNextStartedActivity().getComponent().getClassName());
    }

    /** A failed locate tells the caller once that no city was found, and keeps the coordinates of the last fix. */
    @Test
    public void aFailedLocateIsReportedOnceAndKeepsTheSavedCoordinates() throws Exception {
        System.clearProperty("amap.location");
        BaseData.getIns(app).setLatitude(39.904, 116.407);
        java.util.List<Object> located = new java.util.concurrent.CopyOnWriteArrayList<>();
        new com.mivotec.android.weathernchat.background.location.LocationControl().startLocation(app,
                (context, cInfo) -> located.add(String.valueOf(cInfo)),
                com.mivotec.android.weathernchat.background.location.LocationControl.LocationMode.AmapLocation);
        waitUntil("the locate's answer", () -> !located.isEmpty());
        StartTest.settle(500);
        assertEquals("[null]", located.toString());
        assertEquals("39.904,116.407", BaseData.getIns(app).getLatitude() + "," + BaseData.getIns(app).getLongitude());
    }

    /** Leaving the home while its solar-term picture still loads: nothing of the picture runs on after. */
    @Test
    public void leavingTheIntroEarlyLeavesNothingRunning() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause().stop().destroy();
        // The picture's answer comes back from the network thread; then the intro's 5 s fallback is due.
        StartTest.settle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
    }
}
