package com.mivotec.android.weathernchat.foreground.citymanager;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.citymanager.activity.CityAddActivity;
import com.mivotec.android.weathernchat.foreground.citymanager.activity.CityManagerActivity;
import com.mivotec.android.weathernchat.foreground.widget.WeatherWidgetService;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo;
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;

/** The city manager's rows (drag, resident tick, swipe-delete, tap); its "+" opens the add page, a hot city picked there joins the list. */
@RunWith(RobolectricTestRunner.class)
public class CityScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Clears the stored cities and stores the given ones (code, name, ...). */
    private static Application cities(String... codeName) {
        Application app = RuntimeEnvironment.getApplication();
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
        // Arguments are read in pairs, stepping by two; an odd count would throw at codeName[i +
        // 1]. For example, ("01010101", "北京") stores one city.
        for (int i = 0; i < codeName.length; i += 2) {
            CityIdentityInfo city = new CityIdentityInfo();
            city.setCityId(codeName[i]);
            city.setCityName(codeName[i + 1]);
            DataLayerService.INSTANCE.getDataService().storeCities(app.getContentResolver(), city);
        }
        return app;
    }

    private static List<String> stored(Application app, boolean residentOnly) {
        List<String> out = new ArrayList<>();
        for (CityIdentityInfo c : DataLayerService.INSTANCE.getDataService().getAllCitiesInDB(app.getContentResolver()).getCities()) {
            // isResident() yields a string and is compared with "true"; when residentOnly is
            // false, every city is kept.
            if (!residentOnly || "true".equals(c.isResident())) out.add(c.getCityName());
        }
        return out;
    }

    /** Sends a touch to the list at the middle of the row at {@code position}, moved by dx, dy. */
    private static void touch(RecyclerView list, int position, int action, float dx, float dy) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be a visible row.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // x is the row's horizontal middle plus dx, and y is the row's vertical middle in list
        // coordinates plus dy. For a row spanning 100 to 200, dy = -50 gives y = 100.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, row.getWidth() / 2f + dx, (row.getTop() + row.getBottom()) / 2f + dy, 0);
        list.dispatchTouchEvent(e);
        // Idling the main looper runs whatever the touch posted before the next event is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        settleRequests();
    }

    @Test
    public void rowsAreDraggedTickedSwipedAwayAndTapped() throws Exception {
        Application app = cities("01010101", "北京", "01012601", "上海", "01010704", "广州");
        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.slide_drag_recycler_view);
        // Three children plus a visible temperature on the third row means the weather has arrived
        // for every row.
        waitUntil("the rows' weather", () -> list.getChildCount() == 3 && row(list, 2, R.id.cityTemperature).getVisibility() == View.VISIBLE);

        // Edit mode: 广州 dragged by its handle above 上海, then kept in that order on leaving edit mode.
        manager.findViewById(R.id.tvRightMenu).performClick();
        touch(list, 2, MotionEvent.ACTION_DOWN, 0, 0);
        // A down event is sent straight to the row's sort handle, in its own coordinates, on top
        // of the down delivered to the list.
        row(list, 2, R.id.citySortBtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Each move goes up by another half row height, measured from wherever row 2 currently
        // sits. With rows 200 px high the offsets are -100, -200, -300 and -400.
        int step = list.getChildAt(0).getHeight() / 2;
        for (int i = 1; i <= 4; i++) touch(list, 2, MotionEvent.ACTION_MOVE, 0, -i * step);
        // The finger is lifted at row 1, the slot 广州 is expected to hold after the drag.
        touch(list, 1, MotionEvent.ACTION_UP, 0, 0);
        // The second click on the same menu item leaves edit mode, and only then is the new order
        // checked in storage.
        manager.findViewById(R.id.tvRightMenu).performClick();
        waitUntil("the new order", () -> stored(app, false).equals(List.of("北京", "广州", "上海")));

        // Position 1 is now 广州, so ticking its checkbox should make it the only resident city.
        row(list, 1, R.id.cb_default_city).performClick();
        waitUntil("the resident city", () -> stored(app, true).equals(List.of("广州")));

        // The resident city swiped open and deleted: gone, and the widgets are told.
        touch(list, 1, MotionEvent.ACTION_DOWN, 0, 0);
        // Swipes left by 40, 80, 120 and 160 px, then lifts at -160, to open the row's menu.
        for (int i = 1; i <= 4; i++) touch(list, 1, MotionEvent.ACTION_MOVE, -i * 40, 0);
        touch(list, 1, MotionEvent.ACTION_UP, -160, 0);
        // The menu is the row view's third child, and its third child is the button clicked to
        // delete.
        ViewGroup menu = (ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(2);
        menu.getChildAt(2).performClick();
        waitUntil("the deleted city", () -> stored(app, false).equals(List.of("北京", "上海")));
        // Deleting records a start of WeatherWidgetService on the application.
        assertEquals(WeatherWidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ((View) row(list, 1, R.id.layout_right).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), LiveDataBus.Companion.get().with("refresh_home_city", Integer.class).getValue());
    }

    @Test
    public void hotCityPickedOnTheAddPageJoinsTheManagedList() throws Exception {
        Application app = cities("01010101", "北京");

        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        RecyclerView cities = manager.findViewById(R.id.slide_drag_recycler_view);
        waitUntil("the managed city", () -> cities.getAdapter().getItemCount() == 1);

        // Past the double-tap guard of a freshly started clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.findViewById(R.id.tvCitySearch).performClick();
        // The click starts the add page for a result; the captured intent both builds that page
        // and routes its result back.
        ShadowActivity.IntentForResult add = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(CityAddActivity.class.getName(), add.intent.getComponent().getClassName());

        CityAddActivity page = Robolectric.buildActivity(CityAddActivity.class, add.intent).setup().get();
        RecyclerView hot = page.findViewById(R.id.hot_city_list_view);
        // The hot list must hold more than one item before rows are searched for 上海.
        waitUntil("the hot cities", () -> hot.getAdapter().getItemCount() > 1);
        // An exact 1080x1920 measure and layout makes the list create its child views; without it
        // getChildCount() is 0.
        hot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        hot.layout(0, 0, 1080, 1920);
        View shanghai = null;
        for (int i = 0; i < hot.getChildCount(); i++) {
            View row = hot.getChildAt(i);
            // Matching uses startsWith and keeps the last hit; if no row matches, shanghai stays
            // null and the click below throws.
            if (((TextView) row.findViewById(R.id.cityName)).getText().toString().startsWith("上海")) shanghai = row;
        }
        shanghai.findViewById(R.id.hotCityContainer).performClick();
        // Picking a hot city makes the add page finish with a result.
        waitUntil("the add page to hand the city back", page::isFinishing);
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // receiveResult hands the page's result intent to the manager as the answer to its
        // request.
        shadowOf(manager).receiveResult(add.intent, Activity.RESULT_OK, result);
        waitUntil("the added city in the list", () -> cities.getAdapter().getItemCount() == 2);
        // The picked city is stored after the existing one.
        assertEquals(List.of("北京", "上海"), stored(app, false));
    }
}
