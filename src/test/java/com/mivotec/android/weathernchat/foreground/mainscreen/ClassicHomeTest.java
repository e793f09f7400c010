package com.mivotec.android.weathernchat.foreground.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.leftscreen.fragment.LeftScreenFragment;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.MainActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.MainFragment;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.SqlUrls;
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo;
import com.mivotec.weather.modulesharedsource.view.SliderMenuLayout;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The classic home (no stored theme) shows the stored city's weather from the server, and its left screen opens with its feed. */
@RunWith(RobolectricTestRunner.class)
public class ClassicHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void storedCityWeatherShownAndLeftScreenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        app.getContentResolver().delete(SqlUrls.INSTANCE.getURI_TABLE_CITY_ALL_INFO(), null, null);
        CityIdentityInfo city = new CityIdentityInfo();
        city.setCityId("101010100");
        city.setCityName("北京");
        DataLayerService.INSTANCE.getDataService().storeCities(app.getContentResolver(), city);
        BaseData.getIns(app).setLocateCityId("101010100");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showNextFragment();
        ShadowLooper.idleMainLooper();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.containerMain);
        assertTrue(home instanceof MainFragment);

        // The header takes the page's weather: Beijing is 5° on the server.
        TextView temp = activity.findViewById(R.id.tvWeatherTemp);
        waitFor(() -> "5°".contentEquals(temp.getText()));
        assertEquals("北京", ((TextView) activity.findViewById(R.id.tvLocation)).getText().toString());

        SliderMenuLayout slider = activity.findViewById(R.id.sliderMenuLayout);
        slider.openMenu();
        waitFor(() -> slider.getRatio() == 1f);
        LeftScreenFragment left = (LeftScreenFragment) home.getChildFragmentManager().findFragmentById(R.id.leftScreenContainer);
        assertNotNull(left);
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) left.requireView()).getChildAt(0);
        // The feed's head (short video, campaigns) and strategy cards come from the server.
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.leftScreenBackBtn).performClick();
        waitFor(() -> slider.getRatio() == 0f);
    }
}
