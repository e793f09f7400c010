/*
 * Exercises the social screens end to end under Robolectric by building their activities, clicking
 * their views and sending touch events, then polling with waitUntil until the asynchronous results
 * reach the screens' adapters or views. Each test starts as USER located in CITY, set up before
 * it, and ends by calling settleRequests. The static helpers chain into the common path: publish
 * fills and submits the publish screen, findPost opens the social home and waits for that text in
 * the nearby tab, and openDetail opens the detail screen of the found post. Each post text ends in
 * System.nanoTime, so a test finds its own post among those of earlier tests.
 */
package com.mivotec.android.modulesocialshow;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.mivotec.android.modulesocialshow.activity.CaptureActivity;
import com.mivotec.android.modulesocialshow.activity.DynamicDetailActivity;
import com.mivotec.android.modulesocialshow.activity.DynamicListActivity;
import com.mivotec.android.modulesocialshow.activity.PublishActivity;
import com.mivotec.android.modulesocialshow.activity.SocialMainActivity;
import com.mivotec.android.modulesocialshow.activity.SocialSearchActivity;
import com.mivotec.android.modulesocialshow.activity.TopicDetailActivity;
import com.mivotec.android.modulesocialshow.adapter.SearchTopicAdapter;
import com.mivotec.android.modulesocialshow.adapter.SocialDynamicAdapter;
import com.mivotec.android.modulesocialshow.adapter.SocialHotTopicAdapter;
import com.mivotec.android.modulesocialshow.adapter.TopicDynamicDetailAdapter;
import com.mivotec.android.modulesocialshow.bean.DynamicCommentItem;
import com.mivotec.android.modulesocialshow.bean.DynamicDetailTopItem;
import com.mivotec.android.modulesocialshow.fragment.SocialHotTopicFragment;
import com.mivotec.android.modulesocialshow.fragment.SocialNearFragment;
import com.mivotec.android.modulesocialshow.viewmodel.PublishModel;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.weather.modulesharedsource.base.model.AbstractConvoke;
import com.mivotec.weather.modulesharedsource.base.model.LifeShowData;
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The social jobs as a user reaches them, against the stand-in server: publish a post with a photo and find it in
 * the nearby list of the social home, comment on it and read the comment back, like it twice; the home's banner and
 * tabs, search and the topic feed, taking a photo, deleting and reporting a post, the post list.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    /**
     * The city every screen and post uses: the sign-in locates the user here, and openHome and the
     * text-only publishes pass it too.
     */
    static final String CITY = "101010100";
    /**
     * The signed-in author; tests that need another author or liker switch to social-user-2 and
     * back.
     */
    static final String USER = "social-user-1";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs before every test, so user, city and position are reset even when an earlier test
     * switched user and then failed.
     */
    @Before
    public void signIn() {
        // as the application does on start
        NetworkManager.INSTANCE.setAppContext(app());
        DataBaseManager.INSTANCE.setAppContext(app());
        BaseData.getIns(app()).setUserId(USER);
        BaseData.getIns(app()).setLocateCityId(CITY);
        // The same coordinates as the location string "39.9,116.4" that the text-only publishes
        // send.
        BaseData.getIns(app()).setLatitude(39.9, 116.4);
    }

    static String photo() throws Exception {
        // The nanoTime suffix gives each call a new file in the cache directory.
        File file = new File(app().getCacheDir(), "post-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 30 JPEG, so code that decodes it gets valid data; the capture test
            // checks this shape comes out turned upright.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }

    /** Publishes through the publish screen: one photo, the given text, the title bar's publish button. */
    static void publish(String text) throws Exception {
        LocalMedia media = new LocalMedia();
        media.setPath(photo());
        LocalMediaFolder folder = new LocalMediaFolder();
        // A mutable one-photo list inside the folder the publish screen reads from the
        // INTENT_CONST_1 extra.
        folder.setData(new ArrayList<>(Collections.singletonList(media)));
        Intent intent = new Intent(app(), PublishActivity.class).putExtra("INTENT_CONST_1", folder);
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edtContent)).setText(text);
        screen.findViewById(R.id.tvRightMenu).performClick();
        // Publishing counts as done when the screen finishes itself; the post may not be listed
        // yet, which findPost waits for.
        waitUntil("the publish screen to close", screen::isFinishing);
    }

    static List<WrappedShowData> nearbyPosts(SocialMainActivity home) {
        // Before the nearby tab has a view the result is an empty list, which keeps the waiting
        // callers polling.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SocialNearFragment && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerView);
                return ((SocialDynamicAdapter) list.getAdapter()).getDatas();
            }
        }
        return Collections.emptyList();
    }

    static SocialMainActivity openHome() {
        Intent intent = new Intent(app(), SocialMainActivity.class).putExtra("INTENT_CONST_1", CITY);
        return Robolectric.buildActivity(SocialMainActivity.class, intent).setup().get();
    }

    /** Opens the social home of the city and waits for the post of that text in its nearby list. */
    static WrappedShowData findPost(String text) throws Exception {
        return findPost(openHome(), text);
    }

    static WrappedShowData findPost(SocialMainActivity home, String text) throws Exception {
        // A one-element array lets the lambda store the match, since a lambda may only read
        // effectively final locals.
        WrappedShowData[] found = new WrappedShowData[1];
        waitUntil("the post in the nearby list", () -> {
            for (WrappedShowData post : nearbyPosts(home)) {
                // The full share text is compared, so the nanoTime suffix picks out this test's
                // post.
                if (text.equals(post.getShareContent())) found[0] = post;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static DynamicDetailActivity openDetail(WrappedShowData post) {
        // The listed post object itself goes in the INTENT_CONST_1 extra, so the detail screen
        // starts from the listed data.
        Intent intent = new Intent(app(), DynamicDetailActivity.class).putExtra("INTENT_CONST_1", post);
        return Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
    }

    /** A finger's tap on a view (list rows take taps through their touch listener). */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Down and up 50 ms apart at the view's centre in its own coordinates, dispatched straight
        // to the view.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    /** Taps the row of a list (at its place in the list). */
    static void tapRow(RecyclerView list, int row) throws InterruptedException {
        // Rows exist only once laid out, so it waits for more children than the row index; the
        // index is taken as the child position.
        waitUntil("the rows laid out", () -> list.getChildCount() > row);
        View child = list.getChildAt(row);
        long now = SystemClock.uptimeMillis();
        // Unlike tap, the point is the row's centre in the list's coordinates, since the events go
        // to the list, which passes them to the row under them.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Searches topics on the search screen as a user does: taps the field, types, presses search. */
    static RecyclerView search(SocialSearchActivity screen, String key) throws InterruptedException {
        EditText input = screen.findViewById(R.id.etContent);
        // The search runs from the keyboard's search action, not from a button.
        tap(input);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = screen.findViewById(R.id.mSearchRecyclerView);
        // Waits for any result; callers then look for their own topic by its title.
        waitUntil("search results", () -> results.getAdapter().getItemCount() > 0);
        return results;
    }

    static List<String> titles(RecyclerView results) {
        List<String> out = new ArrayList<>();
        for (AbstractConvoke topic : ((SearchTopicAdapter) results.getAdapter()).getDatas()) out.add(topic.getTitle());
        return out;
    }

    static List<String> texts(List<WrappedShowData> posts) {
        List<String> out = new ArrayList<>();
        for (WrappedShowData post : posts) out.add(post.getShareContent());
        return out;
    }

    /** Opens the "more" menu of the detail screen's title bar and taps the entry of that id. */
    static void menu(DynamicDetailActivity detail, int entry) {
        // The more button opens a popup window; the entry is looked up in the latest popup's
        // content view.
        detail.getIvTitleRight().performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    static List<String> comments(DynamicDetailActivity detail) {
        List<String> out = new ArrayList<>();
        for (Object row : detail.getItems()) {
            // Only comment rows that hold a comment are collected; other row types are skipped.
            if (row instanceof DynamicCommentItem && ((DynamicCommentItem) row).getComment() != null) {
                out.add(((DynamicCommentItem) row).getComment().getContent());
            }
        }
        return out;
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        settleRequests();
    }

    @Test
    public void publishedPostShowsInTheNearbyList() throws Exception {
        // findPost compares the text exactly, so the non-ASCII words must come back from the list
        // unchanged.
        String text = "雨后彩虹 " + System.nanoTime();
        publish(text);
        WrappedShowData post = findPost(text);
        assertEquals(USER, post.getUsrId());
        // publish attached one photo, so the listed post must carry exactly one picture.
        assertEquals(1, post.getPicture().size());
    }

    @Test
    public void commentIsSentAndReadBack() throws Exception {
        String text = "晚霞 " + System.nanoTime();
        publish(text);
        DynamicDetailActivity detail = openDetail(findPost(text));
        // The comment box opens as a dialog, and the comment is sent by the keyboard's send
        // action.
        detail.findViewById(R.id.llComment).performClick();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.edtComment);
        input.setText("真好看");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("the comment under the post", () -> comments(detail).contains("真好看"));

        // A new detail screen from a new home shows the comment was stored, not just added to the
        // open screen's rows.
        DynamicDetailActivity again = openDetail(findPost(text));
        waitUntil("the comment read back", () -> comments(again).contains("真好看"));
    }

    @Test
    public void likingTwiceLikesThenTakesTheLikeBack() throws Exception {
        String text = "彩虹 " + System.nanoTime();
        publish(text);
        WrappedShowData post = findPost(text);
        // The like count is a string; the baseline is read before liking so the checks hold
        // whatever the count was.
        int likes = Integer.parseInt(post.getThumbUp());
        DynamicDetailActivity detail = openDetail(post);
        DynamicDetailTopItem top = (DynamicDetailTopItem) detail.getItems().get(0);

        detail.findViewById(R.id.llLike).performClick();
        waitUntil("the like", () -> top.getSocialData().getThumbUp().equals(Integer.toString(likes + 1)));
        // Extend5 reads "1" once the current user has liked the post and "0" after taking it back.
        assertEquals("1", top.getSocialData().getExtend5());

        // A second tap on the same button toggles the like: the count returns to the baseline.
        detail.findViewById(R.id.llLike).performClick();
        waitUntil("the like taken back", () -> top.getSocialData().getThumbUp().equals(Integer.toString(likes)));
        assertEquals("0", top.getSocialData().getExtend5());
    }

    @Test
    public void socialHomeShowsTheBannerTheHotTopicsAndTheNearbyPosts() throws Exception {
        // A "#...#" text, so the post must show among the hot topics as well as in the nearby
        // list.
        String text = "#午后# " + System.nanoTime();
        publish(text);
        SocialMainActivity home = openHome();
        // The banner's first child is taken as its ViewPager; the banner counts as loaded once the
        // pager has pages and its first page an image.
        ViewPager banner = (ViewPager) ((Banner) home.findViewById(R.id.mBanner)).getChildAt(0);
        waitUntil("the banner of the campaigns", () -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        waitUntil("the campaign's picture", () -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        findPost(home, text);

        home.findViewById(R.id.rlHotTopic).performClick();
        // Tapping the hot-topic tab selects the second page of the view pager.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.mViewPager)).getCurrentItem());
        List<String> topics = new ArrayList<>();
        waitUntil("the post among the hot topics", () -> {
            // Cleared on each poll, so the list holds only what the adapter has now.
            topics.clear();
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SocialHotTopicFragment && fragment.getView() != null) {
                    RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerView);
                    for (LifeShowData topic : ((SocialHotTopicAdapter) list.getAdapter()).getDatas()) topics.add(topic.getContent());
                }
            }
            return topics.contains(text);
        });
    }

    @Test
    public void homeBadgeShowsWhenAnotherUserLikesMyPost() throws Exception {
        String text = "落日 " + System.nanoTime();
        publish(text);
        WrappedShowData post = findPost(text);
        // Likes as a second user, so the like lands on someone else's post, then signs back in as
        // the author before opening home.
        BaseData.getIns(app()).setUserId("social-user-2");
        DynamicDetailActivity detail = openDetail(post);
        detail.findViewById(R.id.llLike).performClick();
        waitUntil("the like", () -> "1".equals(((DynamicDetailTopItem) detail.getItems().get(0)).getSocialData().getExtend5()));
        BaseData.getIns(app()).setUserId(USER);

        View badge = openHome().findViewById(R.id.ivMessageNum);
        // The author's home must show the message badge once the other user's like is in.
        waitUntil("the message badge", () -> badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchFindsATopicAndOpensItsFeed() throws Exception {
        // The nanoTime sits inside the hash marks, so the topic is unique while the search word is
        // shared with earlier runs.
        String text = "#晴天" + System.nanoTime() + "# 出门";
        publish(text);
        SocialSearchActivity search = Robolectric.buildActivity(SocialSearchActivity.class).setup().get();
        RecyclerView results = search(search, "晴天");
        // The topic's title equals the post's full text; its index is also the row to tap.
        int row = titles(results).indexOf(text);
        assertTrue(row >= 0);

        tapRow(results, row);
        // Tapping a result only records the started intent; the topic screen is then built from
        // that intent.
        Intent opened = shadowOf(search).getNextStartedActivity();
        TopicDetailActivity feed = Robolectric.buildActivity(TopicDetailActivity.class, opened).setup().get();
        RecyclerView list = feed.findViewById(R.id.mRecyclerView);
        waitUntil("the topic's posts", () -> texts(((TopicDynamicDetailAdapter) list.getAdapter()).getDatas()).contains(text));
    }

    /** A topic post without a picture is found by the search as well, and opens its topic. */
    @Test
    public void searchFindsATextOnlyTopicAndOpensIt() throws Exception {
        String text = "#雪天" + System.nanoTime() + "# 只有文字";
        // Publishes straight through the model with empty picture lists, so the post has no
        // picture.
        PublishModel model = new PublishModel();
        model.publishDynamic(app(), new ArrayList<>(), Long.toString(System.currentTimeMillis()),
                new ArrayList<>(), text, "39.9,116.4,北京", CITY);
        // Waits until the model's live data holds the publish result.
        waitUntil("the post sent", () -> model.getPublishLiveData().getValue() != null);
        SocialSearchActivity search = Robolectric.buildActivity(SocialSearchActivity.class).setup().get();
        RecyclerView results = search(search, "雪天");
        int row = titles(results).indexOf(text);
        assertTrue(row >= 0);

        tapRow(results, row);
        Intent opened = shadowOf(search).getNextStartedActivity();
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, opened).setup().get();
        // The topic screen is still running after setup, so the picture-less topic did not make it
        // finish itself.
        assertFalse(topic.isFinishing());
    }

    @Test
    public void takenPhotoIsSavedAndGoesToThePublishScreen() throws Exception {
        System.setProperty("camera.picture", photo()); // 40x30: the camera's landscape frame
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        SocialMainActivity home = openHome();
        home.findViewById(R.id.ivPublish).performClick();
        LinearLayout choices = ShadowDialog.getLatestDialog().findViewById(R.id.llItem);
        choices.getChildAt(0).findViewById(R.id.tvItem).performClick(); // camera
        Intent capture = shadowOf(home).getNextStartedActivity();
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();

        View shutter = camera.findViewById(R.id.btnTakePicture);
        shutter.performClick();
        // The shutter stays disabled while the photo is saved and is enabled again when the file
        // is done, which the test polls.
        assertFalse(shutter.isEnabled());
        waitUntil("the photo saved", shutter::isEnabled);
        camera.findViewById(R.id.btnConfirm).performClick();

        Intent publish = shadowOf(camera).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        LocalMediaFolder folder = publish.getParcelableExtra("INTENT_CONST_1");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Reads only the saved file's bounds: the 40 by 30 frame must come out 30 wide and 40
        // high.
        BitmapFactory.decodeFile(folder.getData().get(0).getPath(), size);
        assertEquals(30, size.outWidth); // turned upright
        assertEquals(40, size.outHeight);
    }

    @Test
    public void ownPostIsDeletedFromTheMenu() throws Exception {
        String text = "霜降 " + System.nanoTime();
        publish(text);
        SocialMainActivity home = openHome();
        DynamicDetailActivity detail = openDetail(findPost(home, text));
        menu(detail, R.id.tvDelete);
        waitUntil("the detail screen to close", detail::isFinishing);
        // The open home's nearby list drops the post without a reload.
        assertFalse(texts(nearbyPosts(home)).contains(text));

        SocialMainActivity again = openHome();
        // Waits for any nearby post before checking, so a list still empty from loading cannot
        // pass the check.
        waitUntil("the nearby list", () -> !nearbyPosts(again).isEmpty());
        assertFalse(texts(nearbyPosts(again)).contains(text));
    }

    @Test
    public void anotherUsersPostIsReported() throws Exception {
        String text = "广告 " + System.nanoTime();
        // social-user-2 authors the post so that USER reports a post that is not their own.
        BaseData.getIns(app()).setUserId("social-user-2");
        publish(text);
        BaseData.getIns(app()).setUserId(USER);
        DynamicDetailActivity detail = openDetail(findPost(text));
        menu(detail, R.id.tvReport);
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.tvReportRubbishAd).performClick();
        report.findViewById(R.id.btnSubmit).performClick();
        // The report counts as accepted when its dialog closes.
        waitUntil("the report accepted", () -> !report.isShowing());
    }

    @Test
    public void postListSearchBarOpensTheSearch() {
        DynamicListActivity list = Robolectric.buildActivity(DynamicListActivity.class).setup().get();
        list.findViewById(R.id.searchView).performClick();
        // The search bar only starts the search screen; no search runs here.
        assertEquals(SocialSearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** A post without pictures (as other clients send them): its detail screen takes the share tap. */
    @Test
    public void textOnlyPostTakesTheShareTap() throws Exception {
        String text = "只有文字 " + System.nanoTime();
        new PublishModel().publishDynamic(app(), new ArrayList<>(), Long.toString(System.currentTimeMillis()),
                new ArrayList<>(), text, "39.9,116.4,北京", CITY);
        DynamicDetailActivity detail = openDetail(findPost(text));
        detail.findViewById(R.id.llShare).performClick();
        // The share tap must leave the detail screen open.
        assertFalse(detail.isFinishing());
    }

    /** Confirm tapped on the preview while the photo is still being saved hands on nothing until the file is there. */
    @Test
    public void confirmBeforeThePhotoIsSavedWaitsForTheFile() throws Exception {
        System.setProperty("camera.picture", photo());
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        View shutter = camera.findViewById(R.id.btnTakePicture);
        shutter.performClick();
        // Confirm pressed right after the shutter, before the save finished, must start nothing.
        camera.findViewById(R.id.btnConfirm).performClick();
        assertNull(shadowOf(camera).getNextStartedActivity());

        waitUntil("the photo saved", shutter::isEnabled);
        camera.findViewById(R.id.btnConfirm).performClick();
        LocalMediaFolder folder = shadowOf(camera).getNextStartedActivity().getParcelableExtra("INTENT_CONST_1");
        // The second confirm must hand on the path of a file that exists.
        assertTrue(new File(folder.getData().get(0).getPath()).isFile());
    }
}
