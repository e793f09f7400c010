/*
 * Drives the classic home through MainActivity against the server that StandInServer starts once
 * per class. setUp empties the city table, stores Beijing as the located city and sets theme 1000.
 * home() then waits for the intro page to hand over to MainFragment. The tests cover the header's
 * weather and forecast change, the barrage and left-screen feed after a post is sent, city
 * switching from the header dialog, the terms dialog, pages added and removed through the
 * "refresh_home_weather" bus key, and a few views built directly: the night icon, the dress card
 * and the golf block. BaseData, SPUtils and the city table are shared state, so each test relies
 * on setUp having reset them.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mivotec.android.modulesocialshow.activity.DynamicDetailActivity;
import com.mivotec.android.moduleuser.voicetheme.activity.VoiceBroadcastActivity;
import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.background.bean.HomeTopItem;
import com.mivotec.android.weathernchat.foreground.leftscreen.fragment.LeftScreenFragment;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.MainActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.MainFragment;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeDressGuideView;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.HomeFirstItemViewBinder;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity;
import com.mivotec.weather.modulesharedsource.base.model.BlockData;
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo;
import com.mivotec.weather.modulesharedsource.base.model.CityWFData;
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex;
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexBubblePic;
import com.mivotec.weather.modulesharedsource.base.model.ResponseForShow;
import com.mivotec.weather.modulesharedsource.utils.GSonUtil;
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil;
import com.mivotec.weather.modulesharedsource.view.SliderMenuLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import me.drakeet.multitype.MultiTypeAdapter;

import server.StandInServer;

/** The classic home (stored theme 1000) on the stand-in server: the stored city's weather, the left screen, the quick city
 *  switch, the terms asked again, and the pages following the stored city list. */
@RunWith(RobolectricTestRunner.class)
public class ClassicHomeTest {
    private Application app;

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
        // Beijing is stored with coordinates before each test, so every home opens with at least
        // this one page. Tests that need more cities add them after setUp.
        store("01010101", "北京", "39.904", "116.407");
        // The first run's city pick stores the located city.
        BaseData.getIns(app).setLocateCityId("01010101");
        // The stored theme id decides which home the intro page opens; 1000 selects the classic
        // one with MainFragment.
        SPUtils.INSTANCE.put(app, "weather_theme_id", 1000);
    }

    /** A city as the city search stores it. */
    private void store(String id, String name, String lat, String lon) {
        CityIdentityInfo city = new CityIdentityInfo();
        city.setCityId(id);
        city.setCityName(name);
        city.setLatitude(lat);
        city.setLongitude(lon);
        DataLayerService.INSTANCE.getDataService().storeCities(app.getContentResolver(), city);
    }

    /**
     * Polls up to 300 times, 30 ms of real time apart (about 9 s), running queued main-looper work
     * each round so that callbacks from network threads can land. The final assert turns a timeout
     * into a failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The intro page moves on by itself to the home of the stored theme. */
    private MainActivity home() throws InterruptedException {
        // Each round advances Robolectric's clock by 500 ms, so the intro page's delay elapses on
        // the fake clock while Thread.sleep gives background requests real time; 300 rounds allow
        // 150 s of fake time.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 300 && !(activity.getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof MainFragment); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof MainFragment);
        return activity;
    }

    /** A post with two photos in Beijing as the publish screen sends it: the barrage's post and the left screen's short video. */
    private void post() throws Exception {
        ArrayList<String> pics = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Two real 40×30 JPEG files are written to the cache directory, because the upload
            // reads the photos from these paths.
            File photo = new File(app.getCacheDir(), "classic-" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            pics.add(photo.getPath());
        }
        // A one-element array lets the anonymous callback set a flag the waiting lambda can read.
        // onError leaves it false, so a failed send shows up as a waitFor timeout.
        boolean[] sent = new boolean[1];
        // The post's text, city id and weather text are what the barrage and left-screen checks
        // later expect to find on the server.
        DataLayerService.INSTANCE.getDataService().sendShowThread("classic-user", pics, "", new ArrayList<>(), "", "街上积雪",
                "北京,晴,5℃", "01010101", false, 1, "1", "", new ViewDataCallback<ResponseForShow>() {
                    @Override public void onCompleted(ResponseForShow r) { sent[0] = true; }
                    @Override public void onError(String code) { }
                });
        waitFor(() -> sent[0]);
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        settleRequests();
    }

    @Test
    public void storedCityWeatherShownAndLeftScreenOpens() throws Exception {
        // The post must exist on the server before the home opens, so that the barrage and the
        // left-screen feed can return it.
        post();
        String user = BaseData.getIns(app).getUserId();
        // The current user id is swapped for the post's author while the home is open and restored
        // further down.
        BaseData.getIns(app).setUserId("classic-user");
        MainActivity activity = home();
        // The header takes the page's weather: Beijing is 5° on the server.
        TextView temp = activity.findViewById(R.id.tvWeatherTemp);
        // getText returns a CharSequence, so contentEquals compares its text without depending on
        // its concrete type.
        waitFor(() -> "5°".contentEquals(temp.getText()));
        assertEquals("北京", ((TextView) activity.findViewById(R.id.tvLocation)).getText().toString());
        // The voice view's own button opens the voice packs.
        activity.findViewById(R.id.tvHomeChangeVoice).performClick();
        assertEquals(VoiceBroadcastActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The barrage button shows nearby posts (asked of the server when on the internet).
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The connectivity shadow is given an internet capability on the active network; the
        // barrage asks the server only when it sees internet access.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        View[] bubble = {null};
        ((ViewGroup) activity.findViewById(R.id.rlBarrage)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { bubble[0] = child; }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        activity.findViewById(R.id.ivHomeMessage).performClick();
        waitFor(() -> bubble[0] != null);
        assertEquals("街上积雪", ((TextView) bubble[0].findViewById(R.id.tvContent)).getText().toString());

        SliderMenuLayout slider = activity.findViewById(R.id.sliderMenuLayout);
        slider.openMenu();
        // A ratio of 1 means the slider menu has fully opened; 0, checked at the end, means it has
        // fully closed.
        waitFor(() -> slider.getRatio() == 1f);
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerMain);
        LeftScreenFragment left = (LeftScreenFragment) main.getChildFragmentManager().findFragmentById(R.id.leftScreenContainer);
        assertNotNull(left);
        // The left screen's root is a ViewGroup whose first child is the feed list.
        RecyclerView list = (RecyclerView) ((ViewGroup) left.requireView()).getChildAt(0);
        // The feed's head (short video, campaigns) and strategy cards come from the server.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The short video's post: comments open on the post's page, the like goes to the server, the share sheet opens.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View head = list.findViewHolderForAdapterPosition(0).itemView;
        head.findViewById(R.id.commentContainer).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), comments.getComponent().getClassName());
        // The comments page is opened with the post's id as an extra, which must not be empty.
        assertTrue(!comments.getStringExtra("id").isEmpty());
        head.findViewById(R.id.shareContainer).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        ImageView like = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likeIcon);
        like.performClick();
        // The like icon is looked up again on each poll, because the row may be rebound after the
        // server answers. The wait ends once its background was created from
        // short_video_like_normal.
        waitFor(() -> shadowOf(((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likeIcon))
                .getBackground()).getCreatedFromResId() == R.drawable.short_video_like_normal);
        // This restore runs only when every step above succeeds.
        BaseData.getIns(app).setUserId(user);

        activity.findViewById(R.id.leftScreenBackBtn).performClick();
        waitFor(() -> slider.getRatio() == 0f);
    }

    @Test
    public void headerTapSwitchesCity() throws Exception {
        store("01012601", "上海", "31.230", "121.473");
        MainActivity activity = home();
        ViewPager2 pager = activity.findViewById(R.id.vpWeather);
        // With Beijing and Shanghai stored, the pager must hold two pages before the header is
        // used.
        waitFor(() -> pager.getAdapter().getItemCount() == 2);
        waitFor(() -> activity.findViewById(R.id.clHeader) != null);
        activity.findViewById(R.id.clHeader).performClick();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerMain);
        ShadowLooper.idleMainLooper();
        // The city switcher is a DialogFragment added to MainFragment's child manager under the
        // tag "changeCity", and its dialog holds the city list.
        Dialog dialog = ((DialogFragment) main.getChildFragmentManager().findFragmentByTag("changeCity")).getDialog();
        RecyclerView cities = dialog.findViewById(R.id.rvCityManage);
        waitFor(() -> cities.getAdapter().getItemCount() == 2);
        cities.measure(0, 0);
        cities.layout(0, 0, 800, 800);
        // Tapping the second city moves the pager to page 1 and dismisses the dialog.
        cities.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void newerTermsAskedAgainUntilAgreed() throws Exception {
        home();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog asked = ShadowDialog.getLatestDialog();
        // Both documents are newer than nothing stored: the text names both.
        String text = ((TextView) asked.findViewById(R.id.tvPrivacyContent)).getText().toString();
        // Nothing agreed is stored at first, so both documents count as newer and the text names
        // both.
        assertTrue(text.contains("《用户协议》于") && text.contains("《隐私政策》于"));
        asked.findViewById(R.id.btnAgreed).performClick();
        // Agreeing stores each document's update time under its own key; these stored times are
        // what the next launch compares against.
        assertEquals("1704067200000", SPUtils.INSTANCE.getString(app, "user_term_last_update"));
        assertEquals("1704067200000", SPUtils.INSTANCE.getString(app, "privacy_policy_last_update"));

        // The same times once agreed are not asked again. The data layer refuses a second request for the
        // same city within 500 ms of wall-clock time; the intro page's 4 s pass on Robolectric's clock only,
        // so that much real time is let pass first, as it would for a user.
        Thread.sleep(600);
        MainActivity again = home();
        TextView temp = again.findViewById(R.id.tvWeatherTemp);
        waitFor(() -> "5°".contentEquals(temp.getText()));
        // Either no new dialog was created since the first one, or the newest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == asked || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pagesFollowTheStoredCities() throws Exception {
        store("01012601", "上海", "31.230", "121.473");
        MainActivity activity = home();
        ViewPager2 pager = activity.findViewById(R.id.vpWeather);
        waitFor(() -> pager.getAdapter().getItemCount() == 2);

        // A city added elsewhere gets a page, and the home shows it.
        store("01010704", "广州", "23.129", "113.264");
        // Storing a city does not refresh the home by itself; posting true on this bus key makes
        // the pages reload from the city table.
        LiveDataBus.Companion.get().with("refresh_home_weather", Boolean.class).postValue(true);
        // The added city becomes the third page, at index 2, and the pager moves to it.
        waitFor(() -> pager.getAdapter().getItemCount() == 3 && pager.getCurrentItem() == 2);

        // A deleted city loses its page; the pager stays within the pages left.
        DataLayerService.INSTANCE.getDataService().deleteCity(app.getContentResolver(), "01010704");
        LiveDataBus.Companion.get().with("refresh_home_weather", Boolean.class).postValue(true);
        // Deleting the city on page 2 leaves two pages, so the current index falls back to 1, the
        // last page left.
        waitFor(() -> pager.getAdapter().getItemCount() == 2 && pager.getCurrentItem() == 1);
        assertEquals("上海", ((TextView) activity.findViewById(R.id.tvLocation)).getText().toString());
    }

    @Test
    public void headerForetellsTheFirstChangeOfWeather() throws Exception {
        MainActivity activity = home();
        // Beijing's first day out of today's weather group on the server is rain, four days on.
        TextView days = activity.findViewById(R.id.tvForecastDays);
        // The header names the first day whose weather differs from today's, counted in days from
        // today, together with that day's weather.
        waitFor(() -> "4 天后".contentEquals(days.getText()));
        assertEquals("小雨", ((TextView) activity.findViewById(R.id.tvForecastWeather)).getText().toString());

        activity.findViewById(R.id.clWarning).performClick();
        PopupWindow pop = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertTrue(((TextView) pop.getContentView().findViewById(R.id.tvWarning1)).getText().toString().endsWith("小雨"));
        // While it is open, a header tap only closes it (no city switch).
        activity.findViewById(R.id.clHeader).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!pop.isShowing());
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerMain);
        assertEquals(null, main.getChildFragmentManager().findFragmentByTag("changeCity"));
    }

    @Test
    public void headerShowsTheNightIconBeforeSunrise() throws Exception {
        MainActivity activity = home();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerMain);
        // beforeSunrise dates sunrise an hour after now, so the header must pick the night version
        // (the true flag) of the classic icon set for clear weather.
        main.setTopWeather(CardHomeTest.beforeSunrise("01010101"));
        ImageView icon = main.requireView().findViewById(R.id.ivWeather);
        assertEquals(WeatherResUtil.INSTANCE.getForecastWeatherIcon("0", true), shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dressCardShowsTheIndexItIsGiven() {
        HomeDressGuideView card = new HomeDressGuideView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        LivingIndex dress = GSonUtil.INSTANCE.gSonToBean("{\"exp_no\":\"2\",\"exp_note\":\"天冷，穿厚外套\"}", LivingIndex.class);
        CityWFData weather = GSonUtil.INSTANCE.gSonToBean(
                "{\"mActual\":{\"baseWFData\":{\"actual_lowTemp\":\"12\",\"actual_highTemp\":\"20\"}}}", CityWFData.class);
        // The card shows low and high as "low-high°", and its advice line keeps only the text
        // after the full-width comma in exp_note.
        card.setData(dress, new LivingIndexBubblePic(), weather);
        assertEquals("12-20°", ((TextView) card.findViewById(R.id.tvDressGuideTemp)).getText().toString());
        assertEquals("穿厚外套", ((TextView) card.findViewById(R.id.tvDressGuideAdvise)).getText().toString());
    }

    @Test
    public void golfBlockOpensItsPageWithoutALocationCity() {
        // With the city table emptied, no location city exists, and the block's link must take its
        // city id from the top item's own weather data.
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeTopItem top = new HomeTopItem();
        top.setMCityWFData(GSonUtil.INSTANCE.gSonToBean("{\"mCityId\":\"01010101\"}", CityWFData.class));
        // Three blocks with ids 1 to 3 fill the row; llBlockThree is the third and is the one
        // expected to open the golf page.
        for (String id : new String[]{"1", "2", "3"}) top.getBlockData().add(new BlockData("", "", id, id, "", ""));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(HomeTopItem.class, new HomeFirstItemViewBinder());
        adapter.setItems(Collections.singletonList(top));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewById(R.id.llBlockThree).performClick();
        Intent golf = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), golf.getComponent().getClassName());
        // The web page's URL carries the city id from the top item's weather data, 01010101.
        assertTrue(golf.getStringExtra("url").contains("cityId=01010101"));
    }
}
