/*
 * Tests the local city store through the IDataLayerAPIs returned by
 * DataLayerService.INSTANCE.getDataService(), passing the Robolectric application's
 * ContentResolver into every call. setUp empties the city table first, so each test starts with no
 * stored cities. The tests store cities, reorder them, mark one resident and read them back
 * through several lookups. Callback reads go through Answer, which only keeps the result, so the
 * assertions assume the callback has run by the time the call returns.
 */
package com.mivotec.moduleappdatacenter.datalayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;

import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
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

/** The screens' way to the user's cities: DataLayerService.getDataService(), down to the local tables. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerCitiesTest {

    private IDataLayerAPIs api;
    private ContentResolver cr;

    @Before
    public void setUp() {
        cr = RuntimeEnvironment.getApplication().getContentResolver();
        // A null selection deletes every row, so order and lookup results cannot depend on an
        // earlier test.
        cr.delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
        api = DataLayerService.INSTANCE.getDataService();
    }

    /**
     * Only the id and name are set; every other field keeps its default.
     */
    private static CityIdentityInfo city(String id, String name) {
        CityIdentityInfo c = new CityIdentityInfo();
        c.setCityId(id);
        c.setCityName(name);
        return c;
    }

    private static List<String> ids(SearchCities cities) {
        List<String> ids = new ArrayList<>();
        for (CityIdentityInfo c : cities.getCities()) ids.add(c.getCityId());
        return ids;
    }

    /** Keeps what a callback hands back. */
    private static class Answer implements ViewDataCallback<SearchCities> {
        SearchCities cities;
        String error;
        /**
         * There is no waiting. The fields are read right after the call, so the reads tested here
         * must deliver before they return.
         */
        @Override public void onCompleted(SearchCities responseFromPersist) { cities = responseFromPersist; }
        @Override public void onError(String errorCode) { error = errorCode; }
    }

    @Test
    public void citiesStoredReorderedAndMadeResidentReadBack() {
        api.storeCities(cr, city("101010100", "Beijing"));
        api.storeCities(cr, city("101020100", "Shanghai"));
        api.storeCities(cr, city("101280101", "Guangzhou"));

        SearchCities order = new SearchCities();
        order.getCities().addAll(Arrays.asList(city("101020100", "Shanghai"), city("101280101", "Guangzhou"),
                city("101010100", "Beijing")));
        // editCities is given the whole new order: Shanghai, Guangzhou, Beijing.
        api.editCities(cr, order);
        api.setResidentCity(cr, "101280101", true);

        Answer all = new Answer();
        api.getAllCitiesInDB(cr, all);
        // getAllCitiesInDB follows the edited order, not the insertion order.
        assertEquals(Arrays.asList("101020100", "101280101", "101010100"), ids(all.cities));
        // The resident city is the one set to true, Guangzhou. The location lookup is expected to
        // give Shanghai, which no call here marked.
        assertEquals(Arrays.asList("101280101"), ids(api.getResidentCity(cr)));
        assertEquals(Arrays.asList("101020100"), ids(api.getLocationCity(cr)));
        // With a null id, the lookup matches by name alone.
        assertEquals(Arrays.asList("101010100"), ids(api.getCityIdentification(cr, null, "Beijing")));
    }

    @Test
    public void lookupsOfACityNotStored() {
        api.storeCities(cr, city("101010100", "Beijing"));
        // The two-argument lookup returns null for a city not in the table, even when both id and
        // name are given.
        assertNull(api.getCityIdentification(cr, "101020100", "Shanghai"));
        Answer byId = new Answer();
        // The callback form returns -1 for a city not stored, and 0 for one that is.
        assertEquals(-1, api.getCityIdentification(cr, "101020100", null, byId));
        // The city-id lookup answers only when the city is stored.
        assertNull(byId.cities);
        assertEquals(0, api.getCityIdentification(cr, "101010100", null, byId));
        assertEquals(Arrays.asList("101010100"), ids(byId.cities));
    }
}
