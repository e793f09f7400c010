package com.mivotec.android.weathernchat.foreground.citymanager;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.mivotec.android.weathernchat.foreground.citymanager.viewmodel.CityManageModel;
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

/** The city list's rule behind the city manager: the first (located) city stays (the list itself is tried in CityScreensTest). */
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
        // Wiping the city table first means each test starts from exactly the three cities stored
        // below, in the order Beijing, Shanghai, Guangzhou.
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
        store("101010100", "Beijing");
        store("101020100", "Shanghai");
        store("101280101", "Guangzhou");
        // Shanghai, the second city, is made resident, so the city at position 0 is not the
        // resident one.
        DataLayerService.INSTANCE.getDataService().setResidentCity(app.getContentResolver(), "101020100", true);
        model = new CityManageModel();
        // updateCityWeather posts its work, and the idle that follows runs what is queued so the
        // model holds the cities before the test acts.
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
        // Twenty idle passes are used because handling one queued task can post another; a single
        // idle could leave the delete's later steps still pending.
        for (int i = 0; i < 20; i++) ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstCityIsNeverDeleted() {
        model.deleteCity(app, 0);
        settle();
        // The expected list is the seeded order unchanged, so any removal or reordering caused by
        // deleting position 0 fails here.
        assertEquals(List.of("101010100", "101020100", "101280101"), storedIds());
    }
}
