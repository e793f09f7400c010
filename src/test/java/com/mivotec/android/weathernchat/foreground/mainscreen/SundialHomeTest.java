package com.mivotec.android.weathernchat.foreground.mainscreen;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.MainActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.SundialHolderFragment;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.LegendView;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo;
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex;
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The sundial home (no stored theme) on the main screen: the stored city's weather from the server; its live-info choice and city pages. */
@RunWith(RobolectricTestRunner.class)
public class SundialHomeTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private View holder;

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
        store("01010101", "北京");
    }

    private void store(String id, String name) {
        CityIdentityInfo city = new CityIdentityInfo();
        city.setCityId(id);
        city.setCityName(name);
        DataLayerService.INSTANCE.getDataService().storeCities(app.getContentResolver(), city);
    }

    /** Opens the main screen, which goes from its intro page to the home of the stored theme; waits for the weather. */
    private View openHome() throws Exception {
        closeHome();
        // The data layer turns down a second request for the same city within 500 ms.
        Thread.sleep(600);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The intro page counts down once its picture is known, then moves on by itself.
        waitFor(() -> ((TextView) main.findViewById(R.id.zm_24_festival_skip)).length() > 0);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.containerMain);
        assertTrue(home instanceof SundialHolderFragment);
        holder = home.requireView();
        waitFor(() -> page(0) != null && liveInfo(page(0)).size() > 0);
        return page(0);
    }

    private void closeHome() {
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
    }

    @After
    public void tearDown() throws InterruptedException {
        settleRequests();
        closeHome();
        // The city table outlives the test: leave it empty for the next ones.
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
    }

    private View page(int index) {
        ViewPager2 pager = holder.findViewById(R.id.vpSundial);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder vh = pages.findViewHolderForAdapterPosition(index);
        return vh == null ? null : vh.itemView.findViewById(R.id.sundialView) == null ? null : vh.itemView;
    }

    private static List<String> liveInfo(View page) {
        return texts(page.findViewById(R.id.rvLiveInfo), R.id.tvSundialIndex);
    }

    private static List<String> texts(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private String header() {
        return ((TextView) holder.findViewById(R.id.tvSundialLocation)).getText().toString();
    }

    @Test
    public void showsTheStoredCitysWeather() throws Exception {
        View page = openHome();
        assertEquals("北京", header());
        // The default live info: UV, wind and air quality, from the server's current weather.
        List<String> info = liveInfo(page);
        assertEquals(3, info.size());
        assertEquals("紫外线 3级", info.get(0));
        assertTrue(info.get(2), info.get(2).startsWith("91 "));
        // The dial's hours came from the 144-hour forecast.
        waitFor(() -> !((LegendView) page.findViewById(R.id.legendView)).getOriginalData().isEmpty());
    }

    /** Ticks the given rows of the live-info edit pop-up and confirms. */
    private void editLiveInfo(View page, int... rows) {
        page.findViewById(R.id.ivAddLiveInfo).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView list = popup.findViewById(R.id.rvLiveInfoEdit);
        texts(list, R.id.tvLiveInfoEdit);
        for (int row : rows) list.getChildAt(row).performClick();
        popup.findViewById(R.id.tvLiveInfoEditConfirm).performClick();
    }

    @Test
    public void liveInfoChoiceIsKeptAndAnEmptyChoiceGivesTheDefaults() throws Exception {
        View page = openHome();
        // Add the pressure (row 2), remove the UV (row 0).
        editLiveInfo(page, 2, 0);
        assertEquals("1,2,3", SPUtils.INSTANCE.getString(app, "selected_live_info_id"));
        List<String> info = liveInfo(page);
        assertEquals(3, info.size());
        assertTrue(info.get(1), info.get(1).startsWith("1018 "));
        assertFalse(info.contains("紫外线 3级"));
        // The next load shows the same choice.
        assertEquals(info, liveInfo(openHome()));

        // Removing everything stores nothing; the next load falls back to the defaults.
        editLiveInfo(page(0), 1, 2, 3);
        assertEquals("", SPUtils.INSTANCE.getString(app, "selected_live_info_id"));
        assertEquals(0, liveInfo(page(0)).size());
        assertEquals("紫外线 3级", liveInfo(openHome()).get(0));
    }

    @Test
    public void addedCityGetsAPageAndADeletedCityLosesIt() throws Exception {
        openHome();
        ViewPager2 pager = holder.findViewById(R.id.vpSundial);
        store("01012601", "上海");
        LiveDataBus.Companion.get().with("refresh_home_weather", Boolean.class).postValue(true);
        waitFor(() -> pager.getAdapter().getItemCount() == 2);
        // The pager moves to the added city and the header follows.
        waitFor(() -> pager.getCurrentItem() == 1 && "上海".equals(header()));

        DataLayerService.INSTANCE.getDataService().deleteCity(app.getContentResolver(), "01012601");
        LiveDataBus.Companion.get().with("refresh_home_weather", Boolean.class).postValue(true);
        waitFor(() -> pager.getAdapter().getItemCount() == 1);
        waitFor(() -> pager.getCurrentItem() == 0 && "北京".equals(header()));
    }

    /** On a first start, with no index choice stored, the index pop-up shows the default indexes. */
    @Test
    public void indexPopupShowsTheDefaultIndexesOnAFirstStart() throws Exception {
        View page = openHome();
        // Stored once an index answer with indexes has come; the answer's thread hands the indexes on after that.
        waitFor(() -> SPUtils.INSTANCE.getLong(app, "key_living_data_refresh_time") != 0L);
        settleRequests();
        // The pop-up's link sits beside the theme button (the live-info rows use the same id).
        ((View) page.findViewById(R.id.ivSundialTheme).getParent()).findViewById(R.id.tvSundialIndex).performClick();
        GridView grid = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.gvLifeIndex);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) shown.add(((LivingIndex) grid.getAdapter().getItem(i)).getName());
        assertEquals(Arrays.asList("穿衣", "星座", "黄历", "钓鱼", "晾晒", "洗车"), shown);
    }
}
