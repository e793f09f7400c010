package com.mivotec.android.modulesocialshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.mivotec.android.modulesocialshow.activity.DynamicDetailActivity;
import com.mivotec.android.modulesocialshow.activity.PublishActivity;
import com.mivotec.android.modulesocialshow.activity.SocialMainActivity;
import com.mivotec.android.modulesocialshow.adapter.SocialDynamicAdapter;
import com.mivotec.android.modulesocialshow.bean.DynamicCommentItem;
import com.mivotec.android.modulesocialshow.bean.DynamicDetailTopItem;
import com.mivotec.android.modulesocialshow.fragment.SocialNearFragment;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The social jobs as a user reaches them, against the stand-in server: publish a post with a photo and find it in
 * the nearby list of the social home, comment on it and read the comment back, like it twice.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    static final String CITY = "101010100";
    static final String USER = "social-user-1";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void signIn() {
        // as the application does on start
        NetworkManager.INSTANCE.setAppContext(app());
        DataBaseManager.INSTANCE.setAppContext(app());
        BaseData.getIns(app()).setUserId(USER);
        BaseData.getIns(app()).setLocateCityId(CITY);
        BaseData.getIns(app()).setLatitude(39.9, 116.4);
    }

    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    static String photo() throws Exception {
        File file = new File(app().getCacheDir(), "post-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }

    /** Publishes through the publish screen: one photo, the given text, the title bar's publish button. */
    static void publish(String text) throws Exception {
        LocalMedia media = new LocalMedia();
        media.setPath(photo());
        LocalMediaFolder folder = new LocalMediaFolder();
        folder.setData(new ArrayList<>(Collections.singletonList(media)));
        Intent intent = new Intent(app(), PublishActivity.class).putExtra("INTENT_CONST_1", folder);
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edtContent)).setText(text);
        screen.findViewById(R.id.tvRightMenu).performClick();
        waitUntil("the publish screen to close", screen::isFinishing);
    }

    static List<WrappedShowData> nearbyPosts(SocialMainActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SocialNearFragment && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerView);
                return ((SocialDynamicAdapter) list.getAdapter()).getDatas();
            }
        }
        return Collections.emptyList();
    }

    /** Opens the social home of the city and waits for the post of that text in its nearby list. */
    static WrappedShowData findPost(String text) throws Exception {
        Intent intent = new Intent(app(), SocialMainActivity.class).putExtra("INTENT_CONST_1", CITY);
        SocialMainActivity home = Robolectric.buildActivity(SocialMainActivity.class, intent).setup().get();
        WrappedShowData[] found = new WrappedShowData[1];
        waitUntil("the post in the nearby list", () -> {
            for (WrappedShowData post : nearbyPosts(home)) {
                if (text.equals(post.getShareContent())) found[0] = post;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static DynamicDetailActivity openDetail(WrappedShowData post) {
        Intent intent = new Intent(app(), DynamicDetailActivity.class).putExtra("INTENT_CONST_1", post);
        return Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
    }

    static List<String> comments(DynamicDetailActivity detail) {
        List<String> out = new ArrayList<>();
        for (Object row : detail.getItems()) {
            if (row instanceof DynamicCommentItem && ((DynamicCommentItem) row).getComment() != null) {
                out.add(((DynamicCommentItem) row).getComment().getContent());
            }
        }
        return out;
    }

    @Test
    public void publishedPostShowsInTheNearbyList() throws Exception {
        String text = "雨后彩虹 " + System.nanoTime();
        publish(text);
        WrappedShowData post = findPost(text);
        assertEquals(USER, post.getUsrId());
        assertEquals(1, post.getPicture().size());
    }

    @Test
    public void commentIsSentAndReadBack() throws Exception {
        String text = "晚霞 " + System.nanoTime();
        publish(text);
        DynamicDetailActivity detail = openDetail(findPost(text));
        detail.findViewById(R.id.llComment).performClick();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.edtComment);
        input.setText("真好看");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("the comment under the post", () -> comments(detail).contains("真好看"));

        DynamicDetailActivity again = openDetail(findPost(text));
        waitUntil("the comment read back", () -> comments(again).contains("真好看"));
    }

    @Test
    public void likingTwiceLikesThenTakesTheLikeBack() throws Exception {
        String text = "彩虹 " + System.nanoTime();
        publish(text);
        WrappedShowData post = findPost(text);
        int likes = Integer.parseInt(post.getThumbUp());
        DynamicDetailActivity detail = openDetail(post);
        DynamicDetailTopItem top = (DynamicDetailTopItem) detail.getItems().get(0);

        detail.findViewById(R.id.llLike).performClick();
        waitUntil("the like", () -> top.getSocialData().getThumbUp().equals(Integer.toString(likes + 1)));
        assertEquals("1", top.getSocialData().getExtend5());

        detail.findViewById(R.id.llLike).performClick();
        waitUntil("the like taken back", () -> top.getSocialData().getThumbUp().equals(Integer.toString(likes)));
        assertEquals("0", top.getSocialData().getExtend5());
    }
}
