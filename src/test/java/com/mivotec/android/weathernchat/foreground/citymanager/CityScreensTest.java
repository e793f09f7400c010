package com.mivotec.android.weathernchat.foreground.citymanager;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.citymanager.activity.CityAddActivity;
import com.mivotec.android.weathernchat.foreground.citymanager.activity.CityManagerActivity;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;

/** A14/A15: the city manager's "+" opens the add page, a hot city picked there joins the managed list. */
@RunWith(RobolectricTestRunner.class)
public class CityScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static int stored(Application app) {
        return DataLayerService.INSTANCE.getDataService().getAllCitiesInDB(app.getContentResolver()).getCities().size();
    }

    @Test
    public void hotCityPickedOnTheAddPageJoinsTheManagedList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
        CityIdentityInfo beijing = new CityIdentityInfo();
        beijing.setCityId("01010101");
        beijing.setCityName("北京");
        DataLayerService.INSTANCE.getDataService().storeCities(app.getContentResolver(), beijing);

        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        RecyclerView cities = manager.findViewById(R.id.slide_drag_recycler_view);
        waitUntil("the managed city", () -> cities.getAdapter().getItemCount() == 1);

        // Past the double-tap guard of a freshly started clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.findViewById(R.id.tvCitySearch).performClick();
        ShadowActivity.IntentForResult add = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(CityAddActivity.class.getName(), add.intent.getComponent().getClassName());

        CityAddActivity page = Robolectric.buildActivity(CityAddActivity.class, add.intent).setup().get();
        RecyclerView hot = page.findViewById(R.id.hot_city_list_view);
        waitUntil("the hot cities", () -> hot.getAdapter().getItemCount() > 1);
        hot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        hot.layout(0, 0, 1080, 1920);
        View shanghai = null;
        for (int i = 0; i < hot.getChildCount(); i++) {
            View row = hot.getChildAt(i);
            if (((TextView) row.findViewById(R.id.cityName)).getText().toString().startsWith("上海")) shanghai = row;
        }
        shanghai.findViewById(R.id.hotCityContainer).performClick();
        waitUntil("the add page to hand the city back", page::isFinishing);
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        shadowOf(manager).receiveResult(add.intent, Activity.RESULT_OK, result);
        waitUntil("the added city in the list", () -> cities.getAdapter().getItemCount() == 2);
        assertEquals(2, stored(app));
    }
}
