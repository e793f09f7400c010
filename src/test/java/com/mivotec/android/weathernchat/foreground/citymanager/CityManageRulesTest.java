package com.mivotec.android.weathernchat.foreground.citymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.mivotec.android.weathernchat.foreground.citymanager.bean.CityWeather;
import com.mivotec.android.weathernchat.foreground.citymanager.viewmodel.CityManageModel;
import com.mivotec.android.weathernchat.foreground.widget.WeatherWidgetService;
import com.mivotec.android.weathernchat.foreground.widget.WidgetUtil;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The city list's rules behind the city manager: the first (located) city stays, deleting the resident city refreshes the widgets, reordering is stored. */
@RunWith(RobolectricTestRunner.class)
public class CityManageRulesTest {
    private Application app;
    private CityManageModel model;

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
        store("101010100", "Beijing");
        store("101020100", "Shanghai");
        store("101280101", "Guangzhou");
        DataLayerService.INSTANCE.getDataService().setResidentCity(app.getContentResolver(), "101020100", true);
        model = new CityManageModel();
        model.updateCityWeather(app);
        ShadowLooper.idleMainLooper();
    }

    private void store(String id, String name) {
        CityIdentityInfo city = new CityIdentityInfo();
        city.setCityId(id);
        city.setCityName(name);
        DataLayerService.INSTANCE.getDataService().storeCities(app.getContentResolver(), city);
    }

    private List<String> storedIds() {
        List<String> ids = new ArrayList<>();
        for (CityIdentityInfo c : DataLayerService.INSTANCE.getDataService().getAllCitiesInDB(app.getContentResolver()).getCities()) {
            ids.add(c.cityIdOf());
        }
        return ids;
    }

    private void settle() {
        for (int i = 0; i < 20; i++) ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstCityIsNeverDeletedAndDeletingTheResidentCityRefreshesTheWidgets() {
        model.deleteCity(app, 0);
        settle();
        assertEquals(List.of("101010100", "101020100", "101280101"), storedIds());
        // Drop what the weather refresh may have started.
        while (shadowOf(app).getNextStartedService() != null) { }

        model.deleteCity(app, 1);
        settle();
        assertEquals(List.of("101010100", "101280101"), storedIds());
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(new ComponentName(app, WeatherWidgetService.class), started.getComponent());
        assertEquals(WidgetUtil.UPDATE_ALL_WIDGET, started.getIntExtra(WidgetUtil.START_FLAG, 0));

        // A city that is not resident goes without a widget refresh.
        model.deleteCity(app, 1);
        settle();
        assertEquals(List.of("101010100"), storedIds());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void reorderedListIsStoredInItsNewOrder() {
        List<CityWeather> order = new ArrayList<>();
        for (String id : new String[]{"101010100", "101280101", "101020100"}) {
            CityIdentityInfo c = new CityIdentityInfo();
            c.setCityId(id);
            order.add(new CityWeather(c));
        }
        model.reorderMyCityList(app, order);
        settle();
        assertEquals(List.of("101010100", "101280101", "101020100"), storedIds());
    }
}
