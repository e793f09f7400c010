package com.mivotec.android.weathernchat.foreground.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.background.bean.ForecastCreateItem;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.CreateForecastActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.IntelligentForecastActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HistogramView;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.IntelligentForecastItemHeaderItemViewBinder;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.weather.modulesharedsource.base.model.DayResult;
import com.mivotec.weather.modulesharedsource.base.model.HourResult;
import com.mivotec.weather.modulesharedsource.base.model.RemindAIDataOfChart;
import com.mivotec.weather.modulesharedsource.base.model.RemindCard;
import com.mivotec.weather.modulesharedsource.base.model.RemindEnum;
import com.mivotec.weather.modulesharedsource.base.model.RemindRule;
import com.mivotec.weather.modulesharedsource.base.model.RemindValue;
import com.mivotec.weather.modulesharedsource.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import me.drakeet.multitype.MultiTypeAdapter;

import server.StandInServer;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil;

/** A smart reminder opened from its card (as the reminder list hands it over), edited and sent. */
@RunWith(RobolectricTestRunner.class)
public class CreateForecastTest {

    /**
     * Runs once before any test in the class, so every test talks to the same running server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Builds a new list on each call, so no test sees another test's changes. r1 is a range rule
     * from 0 to 40 with no choices. r2 has two enum choices, 1 and 2, and a 0 to 0 range.
     */
    private static ArrayList<RemindRule> rules() {
        return new ArrayList<>(Arrays.asList(
                new RemindRule("r1", "温度", "1", 0, 40, new ArrayList<>()),
                new RemindRule("r2", "天气", "2", 0, 0,
                        new ArrayList<>(Arrays.asList(new RemindEnum(1, "晴"), new RemindEnum(2, "多云"))))));
    }

    /**
     * An empty id marks the card as a new reminder, as in the second test. The time is the raw
     * text the editor parses. r1 holds 10 to 30 inside its 0 to 40 bounds, and r2 picks choice 1
     * out of 1 and 2.
     */
    private static Intent cardIntent(String id, String time) {
        ArrayList<RemindValue> values = new ArrayList<>(Arrays.asList(
                new RemindValue("r1", "10,30", "0,40"),
                new RemindValue("r2", "1", "1,2"),
                // No rule has this id: the value is dropped.
                new RemindValue("r9", "1", "1")));
        // The week field "1,3," ends with a comma. The first test expects it to render as Monday
        // and Wednesday.
        RemindCard card = new RemindCard(id, "Picnic", "", "1,3,", time, values);
        return new Intent(RuntimeEnvironment.getApplication(), CreateForecastActivity.class)
                .putExtra("RemindCard", card)
                .putExtra("RemindRuleList", rules());
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        // Lets the calls started by the send button finish before the next test starts.
        settleRequests();
    }

    @Test
    public void cardShowsOneRowPerRuledConditionAndSendingClosesThePage() throws Exception {
        // Both managers need the application context before the activity's first request or
        // database call.
        Application app = RuntimeEnvironment.getApplication();
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        // setup() runs create, start and resume, so the views are filled from the intent before
        // the assertions below.
        ActivityController<CreateForecastActivity> controller =
                Robolectric.buildActivity(CreateForecastActivity.class, cardIntent("card_1", "上午08：00,下午18：00")).setup();
        CreateForecastActivity activity = controller.get();

        assertEquals("Picnic", ((TextView) activity.findViewById(R.id.editText)).getText().toString());
        // Only the part before the comma shows as the start time.
        assertEquals("上午08：00", ((TextView) activity.findViewById(R.id.startTimeValue)).getText().toString());
        assertEquals("星期一,星期三", ((TextView) activity.findViewById(R.id.weekChoose)).getText().toString());

        LinearLayout rows = activity.findViewById(R.id.allViewList);
        // Three values but two rows: the r9 value matches no rule and adds no row.
        assertEquals(2, rows.getChildCount());
        assertEquals("温度", ((TextView) rows.getChildAt(0).findViewById(R.id.conditionName)).getText().toString());
        View choices = rows.getChildAt(1);
        assertEquals("天气", ((TextView) choices.findViewById(R.id.conditionNameType)).getText().toString());
        CheckBox dreamOne = choices.findViewById(R.id.dream_one);
        assertEquals("晴", dreamOne.getText().toString());
        // The r2 value "1" ticks the box for choice 1.
        assertTrue(dreamOne.isChecked());
        // Choice 2 is not in the value, so its box stays clear.
        assertFalse(((CheckBox) choices.findViewById(R.id.dream_two)).isChecked());
        assertTrue(((CheckBox) choices.findViewById(R.id.fine_two)).isChecked());
        // Only two choices: the other boxes are hidden.
        assertEquals(View.GONE, choices.findViewById(R.id.dream_three).getVisibility());

        // Removing a condition drops its row.
        rows.getChildAt(0).findViewById(R.id.deleteCondition).performClick();
        // The first row was the temperature row, so the weather row is left.
        assertEquals(1, rows.getChildCount());

        activity.findViewById(R.id.createActivity).performClick();
        // Polls for up to 200 rounds of 50 ms, about 10 seconds. Idling the main looper runs the
        // callbacks that the server's answer posts, and the loop stops as soon as the page starts
        // finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Finishing is the only sign checked that the send succeeded.
        assertTrue("the server took the card", activity.isFinishing());
    }

    @Test
    public void aNewReminderKeepsItsOneTimeAndShowsInTheReminderList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NetworkManager.INSTANCE.setAppContext(app);
        DataBaseManager.INSTANCE.setAppContext(app);
        // The list page is created first, so it is alive to reload after the save.
        IntelligentForecastActivity list = Robolectric.buildActivity(IntelligentForecastActivity.class).setup().get();
        // The empty id makes this a new reminder with a single time and no comma.
        Robolectric.buildActivity(CreateForecastActivity.class, cardIntent("", "20:00")).setup().get()
                .findViewById(R.id.createActivity).performClick();
        // The list reloads the user's reminders: the new one is there, reminding at 20:00.
        waitUntil("the saved reminder", () -> list.getItems().stream().anyMatch(i -> i instanceof ForecastCreateItem
                && ((ForecastCreateItem) i).getCreateData().stream().anyMatch(c -> c.getHourResult().stream()
                        .anyMatch(h -> h.getValue() == 100 && DateUtil.INSTANCE.getHourByMillisecond(h.getHour()) == 20))));
        // Flushes the adapter updates posted by the reload before the list is laid out.
        ShadowLooper.idleMainLooper();
        RecyclerView view = list.findViewById(R.id.forecastView);
        // A RecyclerView binds no rows until it is measured and laid out. The fixed 1080 by 1920
        // size makes the first rows exist for findViewById.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        String day = ((TextView) view.findViewById(R.id.cycle_name)).getText().toString();
        // The cycle label is expected to end with today's formatted date.
        assertTrue(day, day.endsWith(DateUtil.INSTANCE.format(System.currentTimeMillis())));
    }

    @Test
    public void hoursWithoutDataTakeAsManyBarsAsHoursWithData() {
        // A plain activity only supplies a themed context for the views.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only every other hour of the next day has a value.
        long hour = 3600000L, now = System.currentTimeMillis() / hour * hour;
        // Twelve hours of value 100 at offsets 0, 2, … 22 from the current hour. now is floored to
        // the hour, for example 7:42 becomes 7:00.
        List<HourResult> hours = new ArrayList<>();
        for (int i = 0; i < 24; i += 2) hours.add(new HourResult(100, now + i * hour));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Binds RemindAIDataOfChart items with the header binder that holds the HistogramView.
        adapter.register(RemindAIDataOfChart.class, new IntelligentForecastItemHeaderItemViewBinder());
        adapter.setItems(Collections.singletonList(new RemindAIDataOfChart("Picnic", "card_1", hours,
                Collections.singletonList(new DayResult(100, DateUtil.INSTANCE.getTodayStartTimeStamp())))));
        // Measuring and laying out below makes the adapter bind its single item.
        RecyclerView view = new RecyclerView(activity);
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(adapter);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        // A one-element array lets the anonymous Canvas change the count from inside its method.
        int[] bars = {0};
        ((HistogramView) view.findViewById(R.id.progressView)).draw(new Canvas() {
            // Counts each drawLine call and draws nothing. The expected 24 × 5 = 120 covers all 24
            // hours, though only 12 have data.
            @Override public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) { bars[0]++; }
        });
        // Five bars an hour fill the width under the hour labels.
        assertEquals(24 * 5, bars[0]);
    }
}
