/*
 * Exercises DataBaseManager's writes and reads on the city table, plus the share-card and theme
 * tables, through the Robolectric application's ContentResolver. Each test builds rows with small
 * helpers, changes them with one manager call and checks the result with another. This pins down
 * the read order and the return values of storeCities, setResidentCity and deleteCity. setUp
 * empties the city table before each test, and the one test that uses the share and theme tables
 * empties them itself.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;

import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.moduleappdatacenter.utils.ShareCard;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.moduleappdatacenter.utils.ThemeInfo;
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo;
import com.mivotec.weather.modulesharedsource.base.model.SearchCities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's cities (and the share card and theme tables) kept in the app's content provider, written and read
 *  through DataBaseManager. */
@RunWith(RobolectricTestRunner.class)
public class CityTablesTest {

    /**
     * The manager is a shared singleton; only the resolver passed to each call varies.
     */
    private final DataBaseManager db = DataBaseManager.INSTANCE;
    private ContentResolver cr;

    @Before
    public void setUp() {
        cr = RuntimeEnvironment.getApplication().getContentResolver();
        // The database helper is a process-wide singleton, so rows outlive a test: start empty.
        cr.delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
    }

    /**
     * Only id and name are set; every other field keeps the model's default.
     */
    private static CityIdentityInfo city(String id, String name) {
        CityIdentityInfo c = new CityIdentityInfo();
        c.setCityId(id);
        c.setCityName(name);
        return c;
    }

    /**
     * Ids come out in the order getCities returns them, which the assertions treat as insertion
     * order.
     */
    private static List<String> ids(SearchCities cities) {
        List<String> ids = new ArrayList<>();
        for (CityIdentityInfo c : cities.getCities()) ids.add(c.getCityId());
        return ids;
    }

    @Test
    public void oneResidentCityAtATime() {
        db.storeCities(cr, city("101010100", "Beijing"));
        db.storeCities(cr, city("101020100", "Shanghai"));
        db.storeCities(cr, city("101280101", "Guangzhou"));
        // Shanghai is marked first and Beijing second, so the second call must clear the first.
        assertTrue(db.setResidentCity(cr, "101020100", true));
        assertTrue(db.setResidentCity(cr, "101010100", true));
        assertEquals(Arrays.asList("101010100"), ids(db.getResidentCity(cr)));
        List<String> flags = new ArrayList<>();
        // isResident yields text, so the flags are compared as strings; their order follows the
        // three inserts.
        for (CityIdentityInfo c : db.getAllCitiesInDB(cr).getCities()) flags.add(c.isResident());
        assertEquals(Arrays.asList("true", "false", "false"), flags);
        // Clearing it leaves no resident city.
        assertTrue(db.setResidentCity(cr, "101010100", false));
        // With no resident city the read returns null rather than an empty list.
        assertNull(db.getResidentCity(cr));
    }

    @Test
    public void secondInsertOfOneCityIsRefused() {
        assertNotNull(db.storeCities(cr, city("101010100", "Beijing")));
        // A duplicate id makes storeCities return null and leaves the table with one row.
        assertNull(db.storeCities(cr, city("101010100", "Beijing")));
        assertEquals(Arrays.asList("101010100"), ids(db.getAllCitiesInDB(cr)));
    }

    @Test
    public void deletingTheLocatedCityDropsItAndItsWeather() {
        db.storeCities(cr, city("101010100", "Beijing"));
        db.storeCities(cr, city("101020100", "Shanghai"));
        // The helper is package-private in WeatherCacheTest and builds a weather row for the same
        // city id.
        db.saveWFDtoCache(cr, WeatherCacheTest.weather("101010100", "08:00", "18"));
        assertTrue(db.deleteCity(cr, "101010100"));
        // No other city takes the located place.
        assertNull(db.getLocationCity(cr));
        assertEquals(Arrays.asList("101020100"), ids(db.getAllCitiesInDB(cr)));
        // The delete also removes that city's cached weather row.
        assertNull(db.getWFDFromCacheData(cr, "101010100"));
        // A second delete finds nothing.
        assertFalse(db.deleteCity(cr, "101010100"));
    }

    /** The size of each list a callback read hands over. */
    private static <T> ViewDataCallback<List<T>> sizes(List<Integer> into) {
        // An error records -1, so a list of exactly [3] proves one successful delivery of three
        // rows.
        return new ViewDataCallback<List<T>>() {
            @Override public void onCompleted(List<T> rows) { into.add(rows.size()); }
            @Override public void onError(String errorCode) { into.add(-1); }
        };
    }

    @Test
    public void shareCardsAndThemesAreHandedOverOnceWithAllRows() {
        // setUp clears only the city table, so both of these tables are emptied here.
        cr.delete(SqlUrls.INSTANCE.getURI_TABLE_SHARE(), null, null);
        cr.delete(SqlUrls.INSTANCE.getURI_TABLE_THEME(), null, null);
        for (String id : new String[] {"1", "2", "3"}) {
            ShareCard card = new ShareCard();
            card.setId(id);
            // The sort value equals the id, so the cards are stored with sort values 1, 2 and 3.
            card.setSort(id);
            db.storeShareCard(cr, card);
            ThemeInfo theme = new ThemeInfo();
            theme.setThemeId(id);
            db.storeTheme(cr, theme);
        }
        List<Integer> cards = new ArrayList<>();
        db.getShareCards(cr, sizes(cards));
        assertEquals(Arrays.asList(3), cards);
        List<Integer> themes = new ArrayList<>();
        db.getThemes(cr, sizes(themes));
        assertEquals(Arrays.asList(3), themes);
    }
}
