/*
 * Walks the app's launch under Robolectric: the first run from the launcher, and a later run with
 * a city already stored. Each screen is built from the intent the previous screen started.
 * settle() and waitFor() alternate idling the main looper with real sleeps, so posted callbacks
 * and background results get to land. setUp resets the state that outlives a test: the paid flag,
 * the in-memory located city and the granted permissions. After each test, settleRequests waits
 * out the requests still running.
 */
package com.mivotec.android.weathernchat.foreground.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.databinding.LayoutWelcomePageFragmentBinding;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.weather.modulesharedsource.utils.FileUtil;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The program's start from the launcher: privacy consent, first-run theme pick, locating the city, the home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Coordinates followed by place names, set as the amap.location system property before launch;
     * the first-run test expects city id 01012601 to be located from it.
     */
    static final String PLACE = "31.2304,121.4737,上海市,上海市,黄浦区";
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Written to preferences before every launch, so each test starts with the paid flag on.
        SPUtils.INSTANCE.put(app, "key_paid_huawei", true);
        // A fresh install: no located city (BaseData keeps it in memory across the run's tests).
        BaseData.getIns(app).setLocateCityId(null);
        // Granted before any activity starts, as on a device where location, storage and
        // phone-state access were already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * One round idles the main looper and then sleeps 50 ms, for ms / 50 rounds rounded up:
     * settle(300) is 6 rounds, settle(75) is 2. The sleep gives other threads time to post
     * results, which the next idle then runs.
     */
    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 single-round settles, about 10 s. It does not fail on timeout; the caller's
        // next assertion reports it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) settle(50);
    }

    /** The solar-term picture counts down once it has come; skip leaves it for the home. */
    static void skipIntro(Activity main) throws InterruptedException {
        // The skip view stays empty until the countdown starts, so its text length tells when the
        // picture has arrived.
        TextView skip = main.findViewById(R.id.zm_24_festival_skip);
        waitFor(() -> skip.getText().length() > 0);
        skip.performClick();
        settle(300);
    }

    /** The launcher activity, started through the launcher intent. */
    static FragmentActivity launch(Application app) throws Exception {
        // The package manager's launch intent names the launcher component, so the test enters the
        // program the way the launcher does.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    static FragmentActivity start(Intent intent) throws Exception {
        // The intent must be explicit, because its component is dereferenced to load the activity
        // class by name.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() creates, starts, resumes and shows the activity; the cast means every screen
        // reached this way must be a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(cls, intent).setup().get();
        settle(300);
        return activity;
    }

    static FragmentActivity next(Activity from) throws Exception {
        // Takes the next intent that the activity started, and removes it from the shadow's queue,
        // so a second call returns the following one.
        return start(shadowOf(from).getNextStartedActivity());
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        // Lets requests started by this test finish, so their answers do not arrive during the
        // next test.
        settleRequests();
    }

    /** Launcher -> privacy consent -> theme tags -> the city found where the device is -> the home. */
    @Test
    public void firstRunFromTheLauncherReachesTheHome() throws Exception {
        // Set before launch so the location step that runs later in this flow already finds it.
        System.setProperty("amap.location", PLACE);
        FragmentActivity splash = launch(app);
        // The consent prompt is the most recent dialog; its agree button moves the splash on to
        // the theme tags.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgreed).performClick();
        settle(300);
        Fragment welcome = splash.getSupportFragmentManager().findFragmentById(R.id.splash_container);
        // The welcome fragment's view was inflated through data binding, so its binding gives
        // direct access to the tag and confirm buttons.
        LayoutWelcomePageFragmentBinding tags = DataBindingUtil.getBinding(welcome.requireView());
        tags.themeItemChjm.performClick();
        tags.selectOkBtn.performClick();
        settle(300);
        // Confirming the theme pick stores the default card configuration unchanged.
        assertEquals(FileUtil.INSTANCE.getDefaultConfigJson(app), SPUtils.INSTANCE.getString(app, "card_local_config"));

        // The splash's next intent goes to city adding with the first-location option.
        Intent toCity = shadowOf(splash).getNextStartedActivity();
        assertEquals("first_location", toCity.getStringExtra("city_option"));
        FragmentActivity cityAdd = start(toCity);
        // Two seconds of settle rounds give the location lookup time to resolve before the located
        // id is checked.
        settle(2000);
        assertEquals("01012601", BaseData.getIns(app).getLocateCityId());

        // The located city as the other screens read it.
        String located = SPUtils.INSTANCE.getString(app, "location_city_json");
        // The JSON is the assertion message, so a failure shows what was stored.
        assertTrue(located, located.contains("\"cityCode\":\"01012601\"") && located.contains("\"isLocate\":true"));

        // The city screen starts the main activity once the city is located.
        FragmentActivity main = next(cityAdd);
        skipIntro(main);
        // The poster page's backgrounds are fetched from the server.
        waitUntil("the share cards", () -> {
            java.util.List<?> cards = DataLayerService.INSTANCE.getDataService().getShareCards(app.getContentResolver());
            return cards != null && cards.size() == 3;
        });
        // Nothing stored: the sundial home; its theme icon leads to the classic pager, whose theme icon leads to the card home.
        assertEquals("SundialHolderFragment", home(main));
        waitUntil("the sundial page", () -> main.findViewById(R.id.ivSundialTheme) != null);
        main.findViewById(R.id.ivSundialTheme).performClick();
        assertEquals("MainFragment", home(main));
        waitUntil("the classic page", () -> main.findViewById(R.id.ivClassicTheme) != null);
        main.findViewById(R.id.ivClassicTheme).performClick();
        assertEquals("HomeCardFragment", home(main));
        waitUntil("the card page", () -> main.findViewById(R.id.rvCardList) != null);
        settle(1000);
        // After the switches end on the card home, the stored theme id is 1001.
        assertEquals(1001, SPUtils.INSTANCE.getInt(app, "weather_theme_id"));
    }

    /**
     * Settles 300 ms so the fragment transaction commits, then names the fragment in
     * containerMain; this throws if the container is empty.
     */
    static String home(FragmentActivity main) throws InterruptedException {
        settle(300);
        return main.getSupportFragmentManager().findFragmentById(R.id.containerMain).getClass().getSimpleName();
    }

    /** With consent given and a city stored, the launcher goes straight to the home. */
    @Test
    public void laterStartWithAStoredCityGoesStraightToTheHome() throws Exception {
        // The preferences of an earlier run: consent given, first run done, and a located city in
        // memory.
        SPUtils.INSTANCE.put(app, "zm_privacy_key", true);
        SPUtils.INSTANCE.put(app, "firstInitial", false);
        BaseData.getIns(app).setLocateCityId("01012601");
        FragmentActivity splash = launch(app);
        // Holds whether no dialog was ever created or the latest one is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The splash's next intent leads straight to MainActivity, with no city or theme step in
        // between.
        assertEquals("MainActivity", next(splash).getClass().getSimpleName());
    }
}
