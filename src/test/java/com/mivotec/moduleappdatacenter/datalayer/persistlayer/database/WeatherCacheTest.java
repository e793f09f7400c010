/*
 * Checks that DataBaseManager keeps one weather row per city. A save with a different update time
 * replaces the row, and a save with the same update time leaves it unchanged. An update needs an
 * existing row, and a delete empties it. The static weather helper builds rows both for these
 * tests and for CityTablesTest in the same package.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;

import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.base.model.CityWFData;
import com.mivotec.weather.modulesharedsource.base.model.CurrentWFData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A city's weather kept in the weather table, one row per city, through DataBaseManager. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCacheTest {

    private final DataBaseManager db = DataBaseManager.INSTANCE;
    private ContentResolver cr;

    @Before
    public void setUp() {
        cr = RuntimeEnvironment.getApplication().getContentResolver();
        // Each test starts from an empty weather table.
        cr.delete(SqlUrls.INSTANCE.getURI_TABLE_WEATHER(), null, null);
    }

    /**
     * Package-private so CityTablesTest can seed weather; the update time is stored as the given
     * text.
     */
    static CityWFData weather(String cityId, String updateTime, String temperature) {
        CurrentWFData current = new CurrentWFData();
        current.setLastUpdateTime(updateTime);
        current.setTemperature(temperature);
        return new CityWFData(cityId, false, 0L, current, null, null, null, null, "", null, null, "", null, null);
    }

    @Test
    public void savedWeatherReadsBackAndIsReplacedWhenNewer() {
        db.saveWFDtoCache(cr, weather("101010100", "08:00", "18"));
        assertEquals("18", db.getWFDFromCacheData(cr, "101010100").getCurrentWFData().getTemperature());

        db.saveWFDtoCache(cr, weather("101010100", "09:00", "21"));
        assertEquals("21", db.getWFDFromCacheData(cr, "101010100").getCurrentWFData().getTemperature());
        // Counting every row in the table shows the second save replaced the first instead of
        // adding a row.
        assertEquals(1, cr.query(SqlUrls.INSTANCE.getURI_TABLE_WEATHER(), null, null, null, null).getCount());
        // deleteWFDInCache reports true when it removed a row.
        assertTrue(db.deleteWFDInCache(cr, "101010100"));
        assertNull(db.getWFDFromCacheData(cr, "101010100"));
    }

    @Test
    public void weatherOfTheSameUpdateTimeIsNotRewritten() {
        db.saveWFDtoCache(cr, weather("101010100", "08:00", "18"));
        db.saveWFDtoCache(cr, weather("101010100", "08:00", "25"));
        // The matching "08:00" time makes the second save a no-op, so 18 survives rather than 25.
        assertEquals("18", db.getWFDFromCacheData(cr, "101010100").getCurrentWFData().getTemperature());
        // An update needs a cached row to replace.
        assertFalse(db.updateWFDInCache(cr, weather("101020100", "08:00", "18")));
    }
}
