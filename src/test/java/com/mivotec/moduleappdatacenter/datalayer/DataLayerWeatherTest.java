/*
 * Checks that a city's weather request through DataLayerService is answered from a recently cached
 * row, and that an immediate repeat for the same city is refused. setUp gives NetworkManager and
 * DataBaseManager the application context and empties the weather table. The test then seeds one
 * row, reads it through the service and reads again. One shared callback appends answers and error
 * codes to two lists, so each assertion counts what the calls have delivered so far.
 */
package com.mivotec.moduleappdatacenter.datalayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.base.model.CityWFData;
import com.mivotec.weather.modulesharedsource.base.model.CurrentWFData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A city's weather asked through DataLayerService: memory, then the cached copy, the server only when both are old. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerWeatherTest {

    /**
     * Every onCompleted payload lands here and every error code in the list below; JUnit 4 makes a
     * new instance per test, so both lists start empty in each test.
     */
    private final List<CityWFData> answers = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final ViewDataCallback<CityWFData> callback = new ViewDataCallback<CityWFData>() {
        @Override public void onCompleted(CityWFData responseFromPersist) { answers.add(responseFromPersist); }
        @Override public void onError(String errorCode) { errors.add(errorCode); }
    };

    @Before
    public void setUp() {
        // As the application does at start.
        Application app = RuntimeEnvironment.getApplication();
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        // Rows written by earlier tests would otherwise be read back as the cache.
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_WEATHER(), null, null);
    }

    /**
     * Only the current weather's update time and temperature are filled; the other constructor
     * arguments are null, empty, false or zero.
     */
    private static CityWFData weather(String cityId, long updateTime, String temperature) {
        CurrentWFData current = new CurrentWFData();
        current.setLastUpdateTime(String.valueOf(updateTime));
        current.setTemperature(temperature);
        return new CityWFData(cityId, false, 0L, current, null, null, null, null, "", null, null, "", null, null);
    }

    @Test
    public void recentCachedWeatherAnswersWithoutTheServer() {
        // An update time of the current millisecond makes the seeded row as fresh as it can be, so
        // the service can answer from it.
        DataBaseManager.INSTANCE.saveWFDtoCache(null, weather("01010101", System.currentTimeMillis(), "18"));

        DataLayerService.INSTANCE.getDataService().getWeatherData("01010101", callback);
        // The size is checked right after the call, so the answer has to be delivered before
        // getWeatherData returns.
        assertEquals(1, answers.size());
        assertEquals("18", answers.get(0).getCurrentWFData().getTemperature());

        // The same city asked again at once is turned away.
        DataLayerService.INSTANCE.getDataService().getWeatherData("01010101", callback);
        assertEquals(1, answers.size());
        // Only the latest error is examined, and it is matched on a fragment of its text.
        assertTrue(errors.get(errors.size() - 1).contains("refresh gap is too short"));
    }
}
