package com.mivotec.moduleappdatacenter.datalayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity;
import com.mivotec.weather.modulesharedsource.base.model.CorrectInfo;
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias;
import com.mivotec.weather.modulesharedsource.base.model.HotCities;
import com.mivotec.weather.modulesharedsource.base.model.SearchCities;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Network jobs asked through DataLayerService, answered by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerNetworkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // As the application does at start.
        Application app = RuntimeEnvironment.getApplication();
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
    }

    /** Collects one answer, letting the main thread run while it waits. */
    static final class Answer<T> implements ViewDataCallback<T> {
        volatile T data;
        volatile String error;
        volatile boolean done;

        @Override
        public void onCompleted(T responseFromPersist) {
            data = responseFromPersist;
            done = true;
        }

        @Override
        public void onError(String errorCode) {
            error = errorCode;
            done = true;
        }

        T get() throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer", done);
            assertNull(error, error);
            return data;
        }
    }

    private static IDataLayerAPIs dl() {
        return DataLayerService.INSTANCE.getDataService();
    }

    @Test
    public void searchesACityByName() throws Exception {
        Answer<SearchCities> a = new Answer<>();
        dl().getCityInfo("guangzhou", a);
        SearchCities found = a.get();
        assertEquals(1, found.getCities().size());
        assertEquals("101280101", found.getCities().get(0).getCityId());
    }

    @Test
    public void searchOfAnUnknownNameFindsNoCity() throws Exception {
        Answer<SearchCities> a = new Answer<>();
        dl().getCityInfo("atlantis", a);
        assertTrue(a.get().getCities().isEmpty());
    }

    @Test
    public void listsHotCitiesAndScenicSpots() throws Exception {
        Answer<HotCities> a = new Answer<>();
        dl().getHotCity(a);
        HotCities hot = a.get();
        assertEquals("101010100", hot.getCityList().get(0).getCityId());
        assertEquals(1, hot.getScenicList().size());
    }

    @Test
    public void cardSettingsAreReadBack() throws Exception {
        Answer<HttpResultAlias<String>> up = new Answer<>();
        dl().uploadClassicThemeCardSettings("u-cards", "[{\"id\":\"hourly\",\"show\":true}]", up);
        up.get();
        Answer<CardConfigEntity> read = new Answer<>();
        dl().getClassicThemeCardSettings("u-cards", read);
        assertEquals("[{\"id\":\"hourly\",\"show\":true}]", read.get().getCardJson());
    }

    @Test
    public void aWeatherCorrectionIsCounted() throws Exception {
        Answer<Object> sent = new Answer<>();
        dl().doCorrectInfo("101280601", "7", (ViewDataCallback) sent);
        sent.get();
        Answer<CorrectInfo> read = new Answer<>();
        dl().getCorrectInfo("101280601", read);
        CorrectInfo c = read.get();
        assertEquals("7", c.getData().get(0).getWeatherType());
        assertEquals("1", c.getData().get(0).getCount());
    }
}
