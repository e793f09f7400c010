/*
 * Opens WeatherWarnActivity with one warning passed as a JSON string in the "data" extra, the form
 * a push payload takes. The test then lays out its list and checks the title, description and
 * publish time the single row shows.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.WeatherWarnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The warning list opened with one warning (the push payload form). */
@RunWith(RobolectricTestRunner.class)
public class WeatherWarnTest {

    @Test
    public void showsTheWarningItWasOpenedWith() {
        // The JSON carries title, desc, PTm, cityId, type and lv. Only the first three are checked
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherWarnActivity.class)
                .putExtra("data", "{\"title\":\"暴雨蓝色预警\",\"desc\":\"未来12小时降雨量将达50毫米以上\","
                        + "\"PTm\":\"2023-12-19 12:00:00\",\"cityId\":\"01012601\",\"type\":\"02\",\"lv\":\"01\"}");
        WeatherWarnActivity activity = Robolectric.buildActivity(WeatherWarnActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // A RecyclerView creates no child views until it is measured and laid out. Without these
        // two calls, getChildAt(0) would find nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("暴雨蓝色预警", ((TextView) list.getChildAt(0).findViewById(R.id.tvWarn)).getText().toString());
        assertEquals("未来12小时降雨量将达50毫米以上",
                ((TextView) list.getChildAt(0).findViewById(R.id.tvWarnDesc)).getText().toString());
        // The publish time is expected to lose its seconds and gain the 发布 suffix.
        assertEquals("2023-12-19 12:00发布", ((TextView) list.getChildAt(0).findViewById(R.id.tvTime)).getText().toString());
    }
}
