/*
 * Drives IDataLayerAPIs from DataLayerService against StandInServer: city search, weather, living
 * indexes, comments, hot cities, card settings, corrections and the weather batch. setUp gives
 * NetworkManager and DataBaseManager the application and makes Robolectric report an active
 * network with the internet capability, so the data layer sees the device as online. Answers
 * arrive through callbacks. Answer.get() polls while idling the main looper, because results may
 * be posted there, and fails after 20 seconds or on an error code. The last test uses
 * settleRequests from WeatherDetailsTest to let pending saves and requests finish before it reads.
 */
package com.mivotec.moduleappdatacenter.datalayer;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity;
import com.mivotec.weather.modulesharedsource.base.model.CitiesReqWFDParam;
import com.mivotec.weather.modulesharedsource.base.model.CityWFData;
import com.mivotec.weather.modulesharedsource.base.model.CommentData;
import com.mivotec.weather.modulesharedsource.base.model.CorrectInfo;
import com.mivotec.weather.modulesharedsource.base.model.CurrentWFData;
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias;
import com.mivotec.weather.modulesharedsource.base.model.HotCities;
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex;
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexData;
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem;
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexReq;
import com.mivotec.weather.modulesharedsource.base.model.PagingCommentRep;
import com.mivotec.weather.modulesharedsource.base.model.ResponseForShow;
import com.mivotec.weather.modulesharedsource.base.model.SearchCities;
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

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
        // Both singletons are given the context before any data-layer call is made.
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        // A device on line.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The capability set holds only INTERNET and is attached to the current active network, so
        // a check of that network's capabilities finds it online.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Collects one answer, letting the main thread run while it waits. */
    static final class Answer<T> implements ViewDataCallback<T> {
        /**
         * volatile because the callback may run on another thread while get() reads these fields
         * on the test thread.
         */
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
            // Each pass runs whatever is queued on the main looper and then sleeps 20 ms. done is
            // written after data or error, so once done reads true, the value stored with it is
            // visible too.
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer", done);
            // An error code fails the test, with the code as the message. A success carrying null
            // still returns null.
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
        // The server must match "guangzhou" to exactly one city, code "01010704".
        dl().getCityInfo("guangzhou", a);
        SearchCities found = a.get();
        assertEquals(1, found.getCities().size());
        assertEquals("01010704", found.getCities().get(0).getCityId());
    }

    /** A city found by name gets its weather, air and the home screen's default indexes (ids 2, 100, 1, 6, 16, 3). */
    @Test
    public void aSearchedCityGetsItsWeatherAirAndIndexes() throws Exception {
        Answer<SearchCities> found = new Answer<>();
        dl().getCityInfo("杭州", found);
        // The first result's id is used, whatever it is, for the weather and index calls.
        String id = found.get().getCities().get(0).getCityId();

        Answer<CityWFData> weather = new Answer<>();
        dl().getWeatherData(id, weather);
        CityWFData w = weather.get();
        // Temperature and air quality come back as text: "10" and "52".
        assertEquals("10", w.getCurrentWFData().getTemperature());
        assertEquals("52", w.getPm().getAirQuality());

        ArrayList<LivingIndexItem> items = new ArrayList<>();
        // Only ids are set on the items. The names come from the server and must follow the order
        // of the ids asked for.
        for (String i : new String[]{"2", "100", "1", "6", "16", "3"}) {
            LivingIndexItem item = new LivingIndexItem();
            item.setId(i);
            items.add(item);
        }
        Answer<List<LivingIndexData>> indexes = new Answer<>();
        // One request for the city, with an empty second argument. Only the first entry of the
        // answer is read.
        dl().getIndexDataBatch(Collections.singletonList(new LivingIndexReq(id, "", items)), indexes);
        List<String> names = new ArrayList<>();
        for (LivingIndex i : indexes.get().get(0).getIndexList()) names.add(i.getName());
        assertEquals(Arrays.asList("穿衣", "星座", "黄历", "钓鱼", "晾晒", "洗车"), names);
    }

    /** Empty answers: a name nobody knows finds no city; a code nobody knows gets weather without data. */
    @Test
    public void unknownNamesAndCodesFindNothing() throws Exception {
        Answer<SearchCities> a = new Answer<>();
        dl().getCityInfo("atlantis", a);
        // An unknown name gives an empty list rather than an error.
        assertTrue(a.get().getCities().isEmpty());

        Answer<CityWFData> weather = new Answer<>();
        dl().getWeatherData("09999999", weather);
        // An unknown code still completes without an error. Only its current weather is null.
        assertNull(weather.get().getCurrentWFData());
    }

    @Test
    public void aCommentIsReadBackWithItsPost() throws Exception {
        Answer<ResponseForShow> post = new Answer<>();
        // Posts into group g1 for city 01012601. The answer's show id feeds the three calls that
        // follow.
        dl().sendShowThread("u-poster", new ArrayList<>(), "", new ArrayList<>(Collections.singletonList("g1")), "",
                "彩虹", "外滩", "01012601", false, 0, "0", "", post);
        String showId = post.get().getShowId();

        Answer<CommentData> sent = new Answer<>();
        // rtnCode "0" means the comment was accepted.
        dl().sendComments("g1", showId, "u-poster", "好看", "u-reader", "u-poster", "", "", sent);
        assertEquals("0", sent.get().getRtnCode());

        Answer<PagingCommentRep> read = new Answer<>();
        dl().getCommentsByShowId("g1", showId, "u-poster", "", 20, 0, read);
        // The comment text is found in the first item of the first data entry.
        assertEquals("好看", read.get().getData().get(0).getItem().get(0).getContent());

        Answer<List<WrappedShowData>> shown = new Answer<>();
        dl().getShowInfoById("u-reader", new ArrayList<>(Collections.singletonList(showId)), shown);
        // The post read back by id reports its comment count as text: "1" after the single
        // comment.
        assertEquals("1", shown.get().get(0).getComments());
    }

    @Test
    public void listsHotCitiesAndScenicSpots() throws Exception {
        Answer<HotCities> a = new Answer<>();
        dl().getHotCity(a);
        HotCities hot = a.get();
        // The first hot city must be "01010101", and there must be exactly one scenic spot.
        assertEquals("01010101", hot.getCityList().get(0).getCityId());
        assertEquals(1, hot.getScenicList().size());
    }

    @Test
    public void cardSettingsAreReadBack() throws Exception {
        Answer<HttpResultAlias<String>> up = new Answer<>();
        // The card JSON is sent as a plain string for the user and must come back unchanged.
        dl().uploadClassicThemeCardSettings("u-cards", "[{\"id\":\"hourly\",\"show\":true}]", up);
        up.get();
        Answer<CardConfigEntity> read = new Answer<>();
        dl().getClassicThemeCardSettings("u-cards", read);
        assertEquals("[{\"id\":\"hourly\",\"show\":true}]", read.get().getCardJson());
    }

    @Test
    public void aWeatherCorrectionIsCounted() throws Exception {
        Answer<Object> sent = new Answer<>();
        // Passed as a raw ViewDataCallback. Only completion without an error is checked.
        dl().doCorrectInfo("01010715", "7", (ViewDataCallback) sent);
        sent.get();
        Answer<CorrectInfo> read = new Answer<>();
        dl().getCorrectInfo("01010715", read);
        CorrectInfo c = read.get();
        // After one correction of type "7", the first entry reports that type with count "1". This
        // holds only if no other correction for 01010715 reached the shared server earlier in the
        // run.
        assertEquals("7", c.getData().get(0).getWeatherType());
        assertEquals("1", c.getData().get(0).getCount());
    }

    /** A city's weather asked in a batch: memory answers first, and a cached copy older than memory's changes neither that answer nor what follows. */
    @Test
    public void aBatchKeepsTheNewerWeatherOfMemory() throws Exception {
        String id = "01011410";
        // Empties the weather cache so that no earlier test's cached copy of this city is read.
        RuntimeEnvironment.getApplication().getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_WEATHER(), null, null);
        Answer<CityWFData> weather = new Answer<>();
        dl().getWeatherData(id, weather);
        CurrentWFData fresh = weather.get().getCurrentWFData();
        // The answer is kept in the cache and in memory.
        settleRequests();
        CurrentWFData older = new CurrentWFData();
        // Makes the cached copy one hour (3,600,000 ms) older than the fresh one. For example, a
        // fresh time of 7,200,000 gives 3,600,000.
        older.setLastUpdateTime(String.valueOf(Long.parseLong(fresh.getLastUpdateTime()) - 3600000));
        // -5 marks the stale copy: any delivered weather carrying it came from that cached row.
        older.setTemperature("-5");
        // Written straight into the cache with a null first argument. The constructor's other
        // fields are left empty or null.
        DataBaseManager.INSTANCE.saveWFDtoCache(null, new CityWFData(id, false, 0L, older, null, null, null, null, "", null, null, "", null, null));

        // Every delivered list is kept, since the callback may run more than once. Copy-on-write
        // because deliveries may come from other threads.
        List<List<CityWFData>> lists = new CopyOnWriteArrayList<>();
        dl().getWeatherDataBatch(Collections.singletonList(new CitiesReqWFDParam(id, "0")), new ViewDataCallback<List<CityWFData>>() {
            @Override public void onCompleted(List<CityWFData> responseFromPersist) { lists.add(responseFromPersist); }
            @Override public void onError(String errorCode) { }
        });
        settleRequests();
        // The first delivery holds one city with memory's temperature, and no delivery at all may
        // carry the older cached -5.
        assertEquals(1, lists.get(0).size());
        assertEquals(fresh.getTemperature(), lists.get(0).get(0).getCurrentWFData().getTemperature());
        for (List<CityWFData> list : lists) {
            for (CityWFData w : list) assertNotEquals("-5", w.getCurrentWFData().getTemperature());
        }
    }
}
