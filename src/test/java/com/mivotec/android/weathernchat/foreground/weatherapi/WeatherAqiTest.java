/*
 * Opens the AQI activity with a hand-built PMData under the INTENT_CONST_1 extra, then checks the
 * figures it shows. It polls until the ranking row appears once the server answers, then follows
 * that row to the ranking screen. The server is started once for the class. The network and
 * database managers get the application context before the activity is built.
 */
package com.mivotec.android.weathernchat.foreground.weatherapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.weatherapi.activity.WeatherAqiActivity;
import com.mivotec.android.weathernchat.foreground.weatherapi.activity.WeatherAqiRankActivity;
import com.mivotec.common.network.weather.utils.DateUtils;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.weather.modulesharedsource.base.model.PMData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The AQI page opened with a city's air data (as the home's AQI tap hands it over), and its national ranking page. */
@RunWith(RobolectricTestRunner.class)
public class WeatherAqiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test in the class; the ranking requests are sent to it.
        StandInServer.start();
    }

    @Test
    public void airDataShownWithTheCitysRanking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both singletons need the application context before the activity built below uses them.
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        PMData pm = new PMData();
        pm.setCityId("01010101");
        pm.setAirQuality("75");
        pm.setLevel("2");
        pm.setPmValue2("42");
        pm.setPmValue10("60");
        pm.setTip("良");
        // The update time as the weather parsers keep it.
        pm.setUpdateTime(DateUtils.getDateAndTimeSecondByMillissecond(System.currentTimeMillis()));
        Intent intent = new Intent(app, WeatherAqiActivity.class).putExtra("INTENT_CONST_1", pm);
        WeatherAqiActivity activity = Robolectric.buildActivity(WeatherAqiActivity.class, intent).setup().get();

        // The AQI figure is shown exactly as given; the PM2.5 text only has to contain 42, so a
        // unit or label around it is allowed.
        assertEquals("75", ((TextView) activity.findViewById(R.id.tvAqiValue)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tvPm25Value)).getText().toString().contains("42"));
        // A two-digit month/day, then hour:minute, then the release label; this matches a time
        // formatted from the current instant set above.
        assertTrue(((TextView) activity.findViewById(R.id.tvTime)).getText().toString().matches("\\d\\d/\\d\\d \\d\\d:\\d\\d 发布"));

        View rank = activity.findViewById(R.id.rlPmRank);
        // Up to 200 rounds of idling and a 50 ms sleep, about 10 s; a timeout is left to the
        // assertion below.
        for (int i = 0; i < 200 && rank.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The city's place in the national ranking comes from the server.
        assertEquals(View.VISIBLE, rank.getVisibility());

        // Its row opens the national ranking, cleanest city first.
        rank.performClick();
        // The intent the row tap started, used to build the ranking activity directly.
        Intent next = shadowOf(activity).getNextStartedActivity();
        WeatherAqiRankActivity ranking = Robolectric.buildActivity(WeatherAqiRankActivity.class, next).setup().get();
        // The best and worst cities and the 13 rows all come from the server's ranking answer.
        assertEquals("阳朔", ((TextView) ranking.findViewById(R.id.tvBestCity)).getText().toString());
        assertEquals("西安", ((TextView) ranking.findViewById(R.id.tvWorstCity)).getText().toString());
        assertEquals(13, ((RecyclerView) ranking.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
