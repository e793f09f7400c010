/*
 * Robolectric tests that check the rules behind the social screens: blocking a user, debouncing
 * likes, offering an unknown search key as a topic, ordering reply threads, and returning a camera
 * photo to the publish screen. The screens are driven through static helpers from SocialJobsTest
 * (publish, openHome, openDetail, findPost, search, tapRow, menu) and through waitUntil from
 * WeatherDetailsTest. Each test signs in first through a shared SocialJobsTest instance and
 * settles outstanding requests afterwards. Each post text ends in System.nanoTime(), so findPost
 * matches only the post made in the current run.
 */
package com.mivotec.android.modulesocialshow;

import static com.mivotec.android.modulesocialshow.SocialJobsTest.USER;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.app;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.findPost;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.menu;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.nearbyPosts;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.openDetail;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.openHome;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.photo;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.publish;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.search;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.tapRow;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.texts;
import static com.mivotec.android.modulesocialshow.SocialJobsTest.titles;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.modulesocialshow.activity.CaptureActivity;
import com.mivotec.android.modulesocialshow.activity.DynamicDetailActivity;
import com.mivotec.android.modulesocialshow.activity.PublishActivity;
import com.mivotec.android.modulesocialshow.activity.SocialMainActivity;
import com.mivotec.android.modulesocialshow.activity.SocialSearchActivity;
import com.mivotec.android.modulesocialshow.adapter.PublishShowImageAdapter;
import com.mivotec.android.modulesocialshow.bean.DynamicCommentItem;
import com.mivotec.android.modulesocialshow.bean.DynamicDetailTopItem;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.weather.modulesharedsource.base.model.CommentObject;
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the social jobs rest on: blocked users, one like per tap burst, the "#key#" topic, reply threads, a photo
 * taken for the publish screen coming back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialRulesTest {
    /**
     * Only used for signIn; every other helper is called statically.
     */
    private final SocialJobsTest jobs = new SocialJobsTest();

    @Before
    public void signIn() {
        // Runs before each test, so a published post belongs to USER unless the test switches the
        // user id first.
        jobs.signIn();
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        // Runs after every test, including failed ones, so requests a test started are settled
        // before the next test begins.
        settleRequests();
    }

    @Test
    public void aBlockedUsersPostsLeaveTheNearbyList() throws Exception {
        String theirs = "路过 " + System.nanoTime();
        String mine = "我的 " + System.nanoTime();
        // Publishing under another user id makes "theirs" a stranger's post; the id is switched
        // back to USER so that USER does the blocking.
        BaseData.getIns(app()).setUserId("social-user-3");
        publish(theirs);
        BaseData.getIns(app()).setUserId(USER);
        publish(mine);
        SocialMainActivity home = openHome();
        DynamicDetailActivity detail = openDetail(findPost(home, theirs));
        // The tvShielding menu entry blocks the post's author; the detail screen is expected to
        // close itself.
        menu(detail, R.id.tvShielding);
        assertTrue(detail.isFinishing());
        // The home screen opened before the block must drop the post in place, without being
        // reopened.
        waitUntil("the open list to drop the post", () -> !texts(nearbyPosts(home)).contains(theirs));

        SocialMainActivity again = openHome();
        // Finding our own post first proves the fresh list has loaded, so the next assertion can't
        // pass just because the list is still empty.
        findPost(again, mine);
        assertFalse(texts(nearbyPosts(again)).contains(theirs));
    }

    @Test
    public void aQuickSecondTapSendsNoSecondLike() throws Exception {
        String text = "双击 " + System.nanoTime();
        publish(text);
        WrappedShowData post = findPost(text);
        // Baseline count from the server's string, e.g. "4" gives likes = 4.
        int likes = Integer.parseInt(post.getThumbUp());
        DynamicDetailActivity detail = openDetail(post);
        // Row 0 of the detail list is the top item that holds the post's data.
        DynamicDetailTopItem top = (DynamicDetailTopItem) detail.getItems().get(0);

        // Two clicks back to back: only one like may count, so the count must reach likes + 1 (4
        // to 5), never likes + 2.
        detail.findViewById(R.id.llLike).performClick();
        detail.findViewById(R.id.llLike).performClick();
        waitUntil("the like", () -> top.getSocialData().getThumbUp().equals(Integer.toString(likes + 1)));
        assertEquals("1", top.getSocialData().getExtend5());
        // Rereads the post from the list, so the server's stored count is checked as well as the
        // screen's copy.
        assertEquals(Integer.toString(likes + 1), findPost(text).getThumbUp());
    }

    @Test
    public void anUnknownKeyIsOfferedAsANewTopicForThePost() throws Exception {
        // The intent names only the activity and carries no extras.
        Intent pick = new Intent(app(), PublishActivity.class);
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, pick).setup().get();
        EditText content = publish.findViewById(R.id.edtContent);
        content.setText("今天 ");
        // The topic is inserted at the cursor; "今天 " is 3 characters, so the cursor sits at 3.
        content.setSelection(content.length()); // where typing leaves the cursor
        publish.findViewById(R.id.clAddTopic).performClick();
        // Robolectric records the started search intent instead of launching it, so the test
        // builds the search screen from it.
        Intent searchIntent = shadowOf(publish).getNextStartedActivity();
        SocialSearchActivity search = Robolectric.buildActivity(SocialSearchActivity.class, searchIntent).setup().get();

        // A key no earlier run has used, so no existing topic can match it.
        String key = "新词" + System.nanoTime();
        RecyclerView results = search(search, key);
        // The only row offered is the key wrapped in '#' marks.
        assertEquals(Arrays.asList("#" + key + "#"), titles(results));
        tapRow(results, 0);
        assertTrue(search.isFinishing());
        // The topic arrives asynchronously and is appended at the cursor, giving "今天 #key#".
        waitUntil("the topic in the post", () -> content.getText().toString().equals("今天 #" + key + "#"));
    }

    @Test
    public void repliesStayUnderTheirCommentNewestFirstWithTheRestOnRequest() throws Exception {
        String text = "讨论 " + System.nanoTime();
        publish(text);
        DynamicDetailActivity detail = openDetail(findPost(text));
        // A null target comments on the post itself.
        send(detail, null, "楼主好");
        // Each reply goes to the first comment and waits to appear before the next is sent, so
        // they are stored in the order 一, 二, 三.
        for (String reply : new String[]{"一", "二", "三"}) send(detail, thread(detail), reply);

        // Reopening reads the thread back from the server rather than from the screen's local
        // list.
        DynamicDetailActivity again = openDetail(findPost(text));
        waitUntil("the comment read back", () -> thread(again) != null);
        // Only the two newest of the three replies come back, newest first.
        assertEquals(Arrays.asList("三", "二"), replies(thread(again)));
        // The count still reports all 3 replies even though only 2 are listed.
        assertEquals("3", thread(again).getSecondCommCnt());
        // Called directly instead of tapping the link.
        again.onGetSecondaryComment(thread(again)); // the row's "more replies" link
        waitUntil("the remaining reply", () -> replies(thread(again)).size() == 3);
        assertEquals(Arrays.asList("三", "二", "一"), replies(thread(again)));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aPhotoTakenForThePostComesBackAsOneOfItsPictures() throws Exception {
        // The path from photo() is set as the camera.picture system property before the camera
        // screen is built.
        System.setProperty("camera.picture", photo());
        // Camera permission is granted before the publish screen starts.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        RecyclerView grid = publish.findViewById(R.id.mRecyclerView);
        RecyclerView.Adapter cells = grid.getAdapter();
        // With no pictures yet, position 0 is the add cell, so the test creates and binds it by
        // hand.
        RecyclerView.ViewHolder add = cells.createViewHolder(grid, cells.getItemViewType(0));
        cells.bindViewHolder(add, 0); // the add cell, bound as the grid binds it
        // The add cell opens a choice dialog, and its first llItem row is tapped; the next started
        // request is then used to build a CaptureActivity.
        add.itemView.findViewById(R.id.rlAddPhoto).performClick();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.llItem)).getChildAt(0).findViewById(R.id.tvItem).performClick();
        // The request intent is kept so the result can later be matched to it.
        ShadowActivity.IntentForResult asked = shadowOf(publish).getNextStartedActivityForResult();
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        View shutter = camera.findViewById(R.id.btnTakePicture);
        shutter.performClick();
        // The shutter button being enabled again is taken as the sign that the photo has been
        // saved.
        waitUntil("the photo saved", shutter::isEnabled);
        camera.findViewById(R.id.btnConfirm).performClick();

        // The system hands the result to the caller in a parcel.
        Parcel parcel = Parcel.obtain();
        // Writing the result into a parcel and reading it back from position 0 gives the publish
        // screen a copy, as a cross-process delivery would.
        shadowOf(camera).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Receiving the result against the original request intent lets the shadow route it to
        // that request.
        shadowOf(publish).receiveResult(asked.intent, Activity.RESULT_OK, Intent.CREATOR.createFromParcel(parcel));
        assertEquals(2, cells.getItemCount()); // the photo, then the add cell
        // The first cell's path must point to a file that actually exists on disk.
        assertTrue(new File(((PublishShowImageAdapter) cells).getDatas().get(0).getPath()).isFile());
    }

    /** The first comment row of the detail screen. */
    private static CommentObject thread(DynamicDetailActivity detail) {
        // Returns the first DynamicCommentItem's comment, or null when the list has none yet; the
        // waits use null to mean not loaded.
        for (Object row : detail.getItems()) {
            if (row instanceof DynamicCommentItem) return ((DynamicCommentItem) row).getComment();
        }
        return null;
    }

    /**
     * Collects the contents in the order getComments returns them; the comment must not be null.
     */
    private static List<String> replies(CommentObject comment) {
        List<String> out = new ArrayList<>();
        for (CommentObject reply : comment.getComments()) out.add(reply.getContent());
        return out;
    }

    /** Comments on the post (comment null) or replies to a comment through the comment dialog, and waits for it. */
    private static void send(DynamicDetailActivity detail, CommentObject to, String text) throws Exception {
        // A null target opens the comment dialog from the post's comment button; otherwise the tap
        // on the comment row is simulated.
        if (to == null) {
            detail.findViewById(R.id.llComment).performClick();
        } else {
            detail.onChildClick(to, false); // a tap on the comment's row
        }
        // The newest dialog is the comment dialog opened just above.
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.edtComment);
        input.setText(text);
        // The send action on the keyboard submits the text, with no button tap needed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A post comment counts as shown when the first comment row has this text; a reply counts
        // as shown when the first comment's replies contain it.
        waitUntil("the comment shown", () -> to == null ? thread(detail) != null && text.equals(thread(detail).getContent())
                : replies(thread(detail)).contains(text));
    }
}
