package com.mivotec.android.weathernchat.foreground.leftscreen;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.leftscreen.activity.PrizeWinnerListActivity;
import com.mivotec.android.weathernchat.foreground.leftscreen.activity.SubjectDetailActivity;
import com.mivotec.android.weathernchat.foreground.leftscreen.activity.SubjectRuleActivity;
import com.mivotec.android.weathernchat.foreground.leftscreen.activity.VideoPlayActivity;
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectBean;
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectTopicBean;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.weather.modulesharedsource.base.model.ResponseForShow;
import com.mivotec.weather.modulesharedsource.base.model.TopicData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A campaign opened from the social home's banner, its winners, its rules, and a video played full screen. */
@RunWith(RobolectricTestRunner.class)
public class SubjectJobsTest {
    /**
     * The same city id is set as the located city and passed to posting and to the topic list.
     */
    private static final String CITY = "101010100";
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
        // This id matches the user passed to sendShowThread and getTopicList below.
        BaseData.getIns(app).setUserId("subject-user");
        BaseData.getIns(app).setLocateCityId(CITY);
    }

    /** A post with a photo in the campaign, as the publish screen sends it. */
    private void postInCampaign(String group, String text) throws Exception {
        // nanoTime in the name keeps each photo file distinct across calls.
        File photo = new File(app.getCacheDir(), "subject-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40x30 bitmap compressed to JPEG at quality 80 gives a real image file for the post
            // to carry.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // A one-element array lets the callback set a flag that the waitUntil lambda reads, since
        // captured locals must be effectively final.
        boolean[] sent = new boolean[1];
        // The photo path and the group go in as one-element ArrayLists; onError fails the test at
        // once with the returned code.
        DataLayerService.INSTANCE.getDataService().sendShowThread("subject-user",
                new ArrayList<>(Collections.singletonList(photo.getPath())), "", new ArrayList<>(Collections.singletonList(group)),
                "", text, "北京,晴,5℃", CITY, false, 1, "1", "", new ViewDataCallback<ResponseForShow>() {
                    @Override public void onCompleted(ResponseForShow r) { sent[0] = true; }
                    @Override public void onError(String code) { fail("post refused: " + code); }
                });
        waitUntil("the post to be sent", () -> sent[0]);
    }

    /** The campaign as the social home's banner holds it. */
    private TopicData bannerOf(String group) throws Exception {
        TopicData[] found = new TopicData[1];
        DataLayerService.INSTANCE.getDataService().getTopicList("subject-user", CITY, new ViewDataCallback<List<TopicData>>() {
            @Override public void onCompleted(List<TopicData> topics) {
                // Keeps the last topic whose group id matches; if none matches, found stays null
                // and waitUntil keeps waiting.
                for (TopicData t : topics) if (group.equals(t.getGroupId())) found[0] = t;
            }
            @Override public void onError(String code) { fail("topic list refused: " + code); }
        });
        waitUntil("the banner list", () -> found[0] != null);
        return found[0];
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080x1920 measure and layout makes the list bind its children; the same list is
        // returned so calls can chain.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        // Pending requests are allowed to finish after each test so their callbacks do not run
        // during the next one.
        settleRequests();
    }

    @Test
    public void campaignShowsItsPostsAndOpensItsWinnersWithTheirPrizeLevel() throws Exception {
        postInCampaign("g4", "满树樱花");
        Intent open = new Intent(app, SubjectDetailActivity.class).putExtra("data", bannerOf("g4"));
        SubjectDetailActivity detail = Robolectric.buildActivity(SubjectDetailActivity.class, open).setup().get();
        // The detail list is taken as the first child of the binding's root view.
        RecyclerView list = (RecyclerView) detail.getBinding().getRoot().getChildAt(0);
        List<?>[] items = new List<?>[1];
        waitUntil("the campaign's post", () -> {
            items[0] = ((MultiTypeAdapter) list.getAdapter()).getItems();
            // Two items are expected: the campaign header, read as a SubjectBean, and the one
            // post, read as a SubjectTopicBean.
            return items[0].size() == 2;
        });
        assertEquals("春日花开", ((SubjectBean) items[0].get(0)).getMSubjectName());
        assertEquals("满树樱花", ((SubjectTopicBean) items[0].get(1)).getMTopicTitle());

        // The header's winners button opens the winners list of this campaign.
        laidOut(list).getChildAt(0).findViewById(R.id.subjectPrizeBtn).performClick();
        // The winners button starts an activity, captured here so it can be built from the same
        // intent.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PrizeWinnerListActivity.class.getName(), next.getComponent().getClassName());
        PrizeWinnerListActivity winners = Robolectric.buildActivity(PrizeWinnerListActivity.class, next).setup().get();
        RecyclerView rows = winners.findViewById(R.id.zmRecyclerView);
        // One prize level, its winner, and the rule below.
        waitUntil("the winners", () -> rows.getAdapter().getItemCount() == 3);
        laidOut(rows);
        assertEquals("一等奖", ((TextView) rows.getChildAt(0).findViewById(R.id.prizeLevelTitle)).getText().toString());
        // Row 2 may lie outside the laid-out area, so the list scrolls there and is laid out again
        // before the rule view is looked up.
        rows.scrollToPosition(2);
        TextView rule = laidOut(rows).findViewById(R.id.prizeWinnerListRule);
        assertTrue(rule.getText().toString().contains("点赞最多的三位获奖"));
    }

    @Test
    public void rulesPageShowsTheCampaignsRuleAndVideoPageNeedsAnAddress() throws Exception {
        TopicData campaign = bannerOf("g4");
        assertEquals("春天的花开了", campaign.getGroup().getContent());
        // The banner's TopicData is turned into a SubjectBean, whose prize rule is passed to the
        // rules page as "prize_rule".
        SubjectBean subject = SubjectBean.Companion.fromOriginalData(campaign);
        Intent intent = new Intent(app, SubjectRuleActivity.class).putExtra("prize_rule", subject.getMPrizeRule());
        SubjectRuleActivity rules = Robolectric.buildActivity(SubjectRuleActivity.class, intent).setup().get();
        assertEquals("一等奖：相机", ((TextView) rules.findViewById(R.id.prizeInfo)).getText().toString());
        assertTrue(((TextView) rules.findViewById(R.id.subjectRule)).getText().toString().contains("点赞最多的三位获奖"));
        String time = ((TextView) rules.findViewById(R.id.subjectTime)).getText().toString();
        // The time text must hold "--" and must not mention 1970, which rules out a date formatted
        // from a zero timestamp.
        assertTrue(time, time.contains("--") && !time.contains("1970"));

        Intent video = new Intent(app, VideoPlayActivity.class)
                .putExtra("video_url", "http://video.weather-service.example/clip.mp4").putExtra("video_title", "Clip");
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, video).setup().get();
        // With a video address and title, the player stays open after setup.
        assertTrue(!player.isFinishing());
        Intent none = new Intent(app, VideoPlayActivity.class).putExtra("video_url", "").putExtra("video_title", "");
        // With an empty address and title, the player is already finishing once setup returns.
        assertTrue(Robolectric.buildActivity(VideoPlayActivity.class, none).setup().get().isFinishing());
    }
}
