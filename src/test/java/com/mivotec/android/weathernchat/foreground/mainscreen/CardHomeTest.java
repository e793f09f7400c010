package com.mivotec.android.weathernchat.foreground.mainscreen;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.CardListFragment;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.HomeCardFragment;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.base.model.BaseItem;
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo;
import com.mivotec.weather.modulesharedsource.base.model.CityWFData;
import com.mivotec.weather.modulesharedsource.utils.DateUtil;
import com.mivotec.weather.modulesharedsource.utils.FileUtil;
import com.mivotec.weather.modulesharedsource.utils.GSonUtil;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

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

/** The card home (stored theme 1001) shows the stored city's cards. */
@RunWith(RobolectricTestRunner.class)
public class CardHomeTest {
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static List<String> titles(CardListFragment page) {
        List<String> out = new ArrayList<>();
        for (Object o : page.getItems()) out.add(((BaseItem) o).getTitle());
        return out;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
    }

    /** Opens the card home for one stored city (the located one) and returns its page. */
    static CardListFragment openCardHome(Application app) throws InterruptedException {
        CityIdentityInfo city = new CityIdentityInfo();
        city.setCityId("01012601");
        city.setCityName("上海");
        DataLayerService.INSTANCE.getDataService().storeCities(app.getContentResolver(), city);
        // The city was located before (its id and place are kept), as after an earlier start.
        BaseData.getIns(app).setLocateCityId("01012601");
        // Nobody signed in: the server's card settings of a user do not replace the stored ones.
        BaseData.getIns(app).setUserId("");
        SPUtils.INSTANCE.put(app, "location_city_json", "{\"geoLat\":\"31.230\",\"geoLong\":\"121.473\","
                + "\"cityName\":\"上海\",\"cityCode\":\"01012601\"}");
        if (SPUtils.INSTANCE.getString(app, "card_local_config").isEmpty()) {
            SPUtils.INSTANCE.put(app, "card_local_config", FileUtil.INSTANCE.getDefaultConfigJson(app));
        }

        // The data layer answers no second request for a city's weather within 500 ms (an earlier
        // test of this run may just have asked for this city).
        Thread.sleep(600);
        // The card home as MainActivity shows it for such a theme, in an activity of its own.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeCardFragment[] home = {new HomeCardFragment()};
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home[0]).commitNow();
        waitFor(() -> !home[0].getCityInfoList().isEmpty() && !home[0].getFragments().isEmpty()
                && home[0].getFragments().get(0).isResumed());
        CardListFragment page = (CardListFragment) home[0].getFragments().get(0);
        waitFor(() -> titles(page).contains("生活指数"));
        return page;
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        settleRequests();
    }

    @Test
    public void cardHomeShowsTheStoredCitysWeatherAndItsCardsInTheStoredOrder() throws Exception {
        CardListFragment page = openCardHome(app);

        // The cards switched on in the stored configuration, in its order (trip and commute are off).
        assertEquals(Arrays.asList("风云", "今明天气", "逐小时预报", "40天预报", "专业数据", "生活指数"), titles(page));
        HomeCardFragment home = (HomeCardFragment) page.getParentFragment();
        assertEquals("上海", ((TextView) home.requireView().findViewById(R.id.tvCityHome)).getText().toString());
        assertEquals("10", ((TextView) page.requireView().findViewById(R.id.tvTemperature)).getText().toString());
        RecyclerView list = page.requireView().findViewById(R.id.rvCardList);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    /** Clear weather whose day has begun but whose sun rises in an hour, as after midnight. */
    static CityWFData beforeSunrise(String cityId) {
        long now = System.currentTimeMillis();
        return GSonUtil.INSTANCE.gSonToBean("{\"mCityId\":\"" + cityId + "\",\"mActual\":{\"actual_temp_curr\":\"3\","
                + "\"baseWFData\":{\"actual_weather_type\":\"0\"}},\"mForecastBeans\":[{\"forecast_time\":\""
                + DateUtil.INSTANCE.format(now, "yyyy-MM-dd") + "\",\"forecast_sunrise\":\"" + (now + 3600000L)
                + "\",\"forecast_sunset\":\"" + (now + 13 * 3600000L) + "\"}]}", CityWFData.class);
    }

    @Test
    public void headerShowsTheNightIconBeforeSunrise() throws Exception {
        HomeCardFragment home = (HomeCardFragment) openCardHome(app).getParentFragment();
        home.setTopWeather(beforeSunrise("01012601"));
        ImageView icon = home.requireView().findViewById(R.id.ivWeatherHome);
        assertEquals(WeatherResUtil.INSTANCE.getForecastWeatherIconV2("0", true), shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
