package com.mivotec.android.moduleuser;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.moduleuser.mymessage.activity.MyMessageActivity;
import com.mivotec.android.moduleuser.mytheme.activity.MyThemeEditActivity;
import com.mivotec.android.moduleuser.mytheme.activity.WeatherThemeActivity;
import com.mivotec.android.moduleuser.setting.activity.AccountDelActivity;
import com.mivotec.android.moduleuser.setting.activity.AppSettingActivity;
import com.mivotec.android.moduleuser.setting.activity.CardSettingActivity;
import com.mivotec.android.moduleuser.setting.activity.ReportActivity;
import com.mivotec.android.moduleuser.setting.activity.SubSettingsActivity;
import com.mivotec.android.moduleuser.setting.activity.TopIndexSettingActivity;
import com.mivotec.android.moduleuser.usercenter.activity.EditAddressActivity;
import com.mivotec.android.moduleuser.usercenter.activity.TagsSettingActivity;
import com.mivotec.android.moduleuser.usercenter.activity.UserSettingActivity;
import com.mivotec.android.moduleuser.usercenter.repository.UserService;
import com.mivotec.android.moduleuser.usercenter.viewmodel.MoreLoginModel;
import com.mivotec.android.moduleuser.voicetheme.activity.VoiceBroadcastActivity;
import com.mivotec.android.moduleuser.voicetheme.bean.TtsListItemBean;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.UsrActivity;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.CardVoiceBroadcastView;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager;
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager;
import com.mivotec.moduleappdatacenter.utils.ThemeInfo;
import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration;
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity;
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity;
import com.mivotec.weather.modulesharedsource.base.model.ThemeItem;
import com.mivotec.weather.modulesharedsource.base.model.WarningMsgEntity;
import com.mivotec.weather.modulesharedsource.utils.FileUtil;
import com.mivotec.weather.modulesharedsource.utils.GSonUtil;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * The user module's jobs against the stand-in server, each started from the screen a user comes from: the mine
 * page, profile (saved on the server and read back at the next log-in), address, tags, account deletion, my
 * messages, feedback chat, card settings, top index, voice packs, weather themes and own background photos. The
 * sign-in services are stand-ins that refuse, so a test logs in the way the app does once a sign-in service has
 * handed it an account: the data layer's log-in, whose result the app keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServerJobsTest {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void start() throws Exception {
        NetworkManager.INSTANCE.setAppContext(app());
        DataBaseManager.INSTANCE.setAppContext(app());
        // FileProvider keeps its folders for the life of the process; each test here has new ones.
        java.lang.reflect.Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((java.util.Map<?, ?>) folders.get(null)).clear();
    }

    /** Logs in with the account a WeChat sign-in would hand over, as the log-in pages do. */
    static void login(String openId) throws InterruptedException {
        UserService.Companion.get(app()).logout(app());
        new MoreLoginModel().loginWithThirdPartResult(app(), UserService.WE_CHAT, openId, "token-" + openId, "");
        waitUntil("the log-in", () -> UserService.Companion.get(app()).isLogin());
    }

    /** The activity the given one started last, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Types into the input of the shown ZMUserDialog and presses OK. */
    static void answerDialog(FragmentActivity screen, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                AlertDialog dialog = (AlertDialog) ((DialogFragment) f).getDialog();
                ((EditText) dialog.findViewById(R.id.input_view)).setText(text);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                return;
            }
        }
        fail("no dialog shown");
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on the row at the position (for lists that read touches, not clicks). */
    static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** In the shown photo menu, picks from the gallery; the gallery hands back a photo and the cropper its crop,
     *  written as another app on a recent Android must: through a content URI, not into this app's cache by path. */
    static void pickAndCrop(Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(menu.getListView().getChildAt(0), 0, 0);
        File picked = new File(app().getCacheDir(), "sky-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        Intent pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        // Left open: closing the provider's descriptor needs java.io opened to the test JVM's reflection.
        Files.copy(picked.toPath(), app().getContentResolver().openOutputStream(out));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    static UsrActivity minePage() {
        UsrActivity mine = Robolectric.buildActivity(UsrActivity.class).setup().get();
        // The page's buttons ignore taps within 600 ms of the clock's start (double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return mine;
    }

    @After
    public void letTheRequestsLand() throws InterruptedException {
        settleRequests();
    }

    /** Mine page: the logged-in user's card shows the name and opens the profile. */
    @Test
    public void minePageShowsTheUserAndOpensTheProfile() throws Exception {
        login("mine-page");
        String name = UserService.Companion.get(app()).getUser().getNickName();
        UsrActivity mine = minePage();
        waitUntil("the user's name", () -> {
            TextView shown = mine.findViewById(R.id.userName);
            return shown != null && name.equals(shown.getText().toString());
        });
        mine.findViewById(R.id.loginUserContainer).performClick();
        next(mine, UserSettingActivity.class);
    }

    /** Profile: a new nickname is saved on the server; after log-out the next log-in reads it back. */
    @Test
    public void profileEditIsSavedOnTheServerAndReadBackAtTheNextLogin() throws Exception {
        login("profile-user");
        UserSettingActivity profile = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        profile.findViewById(R.id.userNickNameBtn).performClick();
        answerDialog(profile, "晴天");
        waitUntil("the new name", () -> "晴天".equals(text(profile, R.id.userNickName)));
        // The city row holds a name, not a region code.
        assertFalse(text(profile, R.id.userCity).matches(".*\\d.*"));

        profile.findViewById(R.id.userLogoutBtn).performClick();
        waitUntil("the log-out", profile::isFinishing);
        assertFalse(UserService.Companion.get(app()).isLogin());

        login("profile-user");
        assertEquals("晴天", UserService.Companion.get(app()).getUser().getNickName());
    }

    /** Profile photo: picked from the gallery and cropped, it is uploaded and becomes the user's avatar. */
    @Test
    public void avatarIsUploadedToTheProfile() throws Exception {
        login("avatar-user");
        UserSettingActivity profile = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        profile.findViewById(R.id.userAvatarBtn).performClick();
        pickAndCrop(profile);
        waitUntil("the avatar", () -> !UserService.Companion.get(app()).getUser().getPortraitUrl().isEmpty());
    }

    /** Address: edited from the profile page, shown and kept with the user. */
    @Test
    public void addressIsEditedFromTheProfile() throws Exception {
        login("address-user");
        UserSettingActivity profile = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        assertEquals(app().getString(R.string.not_set_yet), text(profile, R.id.userAddress));
        profile.findViewById(R.id.userAddressBtn).performClick();
        EditAddressActivity address = next(profile, EditAddressActivity.class);
        address.findViewById(R.id.user_address_item).performClick();
        answerDialog(address, "北京市海淀区 1 号");
        waitUntil("the address", () -> "北京市海淀区 1 号".equals(text(address, R.id.user_address_view)));
        assertEquals("北京市海淀区 1 号", UserService.Companion.get(app()).getUser().getAddress());
    }

    /** Tags: one picked from the server's list is saved with the user. */
    @Test
    public void tagPickedFromTheListIsSaved() throws Exception {
        login("tags-user");
        UserSettingActivity profile = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        profile.findViewById(R.id.userTagBtn).performClick();
        TagsSettingActivity tags = next(profile, TagsSettingActivity.class);
        RecyclerView all = tags.findViewById(R.id.all_tags_list);
        waitUntil("the tag list", () -> all.getChildCount() > 0);
        TextView first = all.getChildAt(0).findViewById(R.id.tagName);
        first.performClick();
        tags.findViewById(R.id.tvRightMenu).performClick();
        waitUntil("the save", tags::isFinishing);
        assertEquals(Collections.singletonList(first.getText().toString()), UserService.Companion.get(app()).getUser().getTags());
    }

    /** The profile's back arrow is white; a page opened after it keeps its own dark one. */
    @Test
    public void backArrowTurnsWhiteOnTheProfileOnly() throws Exception {
        login("arrow-user");
        Robolectric.buildActivity(UserSettingActivity.class).setup();
        AppSettingActivity hub = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertNull(((ImageView) hub.findViewById(R.id.ivLeft)).getDrawable().getColorFilter());
    }

    /** Account deletion: confirmed from the profile, it logs out and goes to the weather home. */
    @Test
    public void accountDeletionLogsOutAndGoesHome() throws Exception {
        login("leaving-user");
        UserSettingActivity profile = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        profile.findViewById(R.id.LogOffAccountBtn).performClick();
        AccountDelActivity del = next(profile, AccountDelActivity.class);
        del.findViewById(R.id.user_btn_account_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitUntil("the log-out", () -> !UserService.Companion.get(app()).isLogin());
        waitUntil("the home page", () -> {
            Intent home = shadowOf(del).peekNextStartedActivity();
            return home != null && home.getComponent().getClassName().endsWith(".MainActivity");
        });
    }

    /** My messages: the mine page's message row opens the list of the warnings the home page kept. */
    @Test
    public void myMessagesListTheKeptWarnings() throws Exception {
        SPUtils.INSTANCE.put(app(), "warning_message_json", GSonUtil.INSTANCE.gSonString(Collections.singletonList(
                new WarningMsgEntity(R.mipmap.icon_reminder_default, "暴雨蓝色预警", "2024.06.01 08:00", "注意防范"))));
        UsrActivity mine = minePage();
        RecyclerView rows = mine.findViewById(R.id.zmRecyclerView);
        waitUntil("the rows", () -> rows.getAdapter().getItemCount() > 1);
        row(rows, 1).findViewById(R.id.latestMessageContainer).performClick();
        MyMessageActivity messages = next(mine, MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rvMsg);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("暴雨蓝色预警", ((TextView) row(list, 0).findViewById(R.id.tvWarningTitle)).getText().toString());
    }

    /** Feedback: from the settings hub, a question type opens the chat; a sent message gets the auto-answer and
     *  is read back when the chat is opened again; a screenshot is sent too. */
    @Test
    public void feedbackChatSendsAndKeepsMessages() throws Exception {
        AppSettingActivity hub = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        hub.findViewById(R.id.rlSettingReport).performClick();
        SubSettingsActivity page = next(hub, SubSettingsActivity.class);
        RecyclerView types = page.findViewById(R.id.rvReportType);
        waitUntil("the question types", () -> types.getChildCount() > 0);
        types.getChildAt(0).performClick();
        Intent open = shadowOf(page).peekNextStartedActivity();
        // The chat sends its reports with the question's own type, not its text.
        assertEquals("1", open.getStringExtra("type"));
        ReportActivity chat = next(page, ReportActivity.class);
        waitUntil("the welcome", () -> chat.getMChatAdapter().getItemCount() == 2);
        ((EditText) chat.findViewById(R.id.etInput)).setText("定位不准");
        chat.findViewById(R.id.tvSend).performClick();
        String answer = app().getString(R.string.report_fake_answer);
        waitUntil("the answer", () -> chat.getMChatAdapter().getItemCount() == 4
                && answer.equals(chat.getMChatAdapter().getAdapterDataList().get(3).getMsg()));

        ReportActivity again = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        waitUntil("the kept messages", () -> {
            for (ReportChatEntity m : again.getMChatAdapter().getAdapterDataList()) if ("定位不准".equals(m.getMsg())) return true;
            return false;
        });

        // A screenshot picked in the chat is uploaded and goes out as a report of its own, with no text.
        again.findViewById(R.id.llScreenShot).performClick();
        File shot = new File(app().getCacheDir(), "shot.jpg");
        Files.write(shot.toPath(), new byte[] {1, 2, 3});
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        waitUntil("the report taken", () -> "0".equals(again.getMViewModel().getMsgCommitResultCode().getValue()));
    }

    /** Card settings: from the settings hub, hide the first card of the list the home keeps; going back keeps the
     *  list and sends it to the server for the logged-in user. */
    @Test
    public void cardSettingsAreKeptAndSentToTheServer() throws Exception {
        login("card-user");
        // As the home page keeps it on its first start.
        SPUtils.INSTANCE.put(app(), "card_local_config", FileUtil.INSTANCE.getDefaultConfigJson(app()));
        AppSettingActivity hub = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        hub.findViewById(R.id.rlCardSetting).performClick();
        CardSettingActivity cards = next(hub, CardSettingActivity.class);
        RecyclerView list = cards.findViewById(R.id.rvSettingCard);
        waitUntil("the default cards", () -> list.getAdapter().getItemCount() > 1);
        row(list, 0).findViewById(R.id.swIsOn).performClick();
        cards.onBackPressed();

        List<BaseCardConfiguration> kept = GSonUtil.INSTANCE.configJsonToList(SPUtils.INSTANCE.getString(app(), "card_local_config"));
        assertFalse(kept.get(0).isOn());
        String[] onServer = {""};
        waitUntil("the server's copy", () -> {
            DataLayerService.INSTANCE.getDataService().getClassicThemeCardSettings(UserService.Companion.get(app()).getUserId(),
                    new ViewDataCallback<CardConfigEntity>() {
                        @Override public void onCompleted(CardConfigEntity e) { onServer[0] = e.getCardJson(); }
                        @Override public void onError(String e) { }
                    });
            return !onServer[0].isEmpty();
        });
        assertFalse(GSonUtil.INSTANCE.configJsonToList(onServer[0]).get(0).isOn());
    }

    /** Top index: the chosen life index is kept and the settings hub below shows its name; opened again, the page
     *  starts from that choice and the row below it can be chosen next. */
    @Test
    public void topIndexChoiceIsKeptAndShownOnTheHub() throws Exception {
        AppSettingActivity hub = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals(chooseTopIndex(2), text(hub, R.id.setting_living_index));
        assertEquals(chooseTopIndex(3), SPUtils.INSTANCE.getString(app(), "setting_homepage_index"));
    }

    static String chooseTopIndex(int position) throws Exception {
        TopIndexSettingActivity top = Robolectric.buildActivity(TopIndexSettingActivity.class).setup().get();
        RecyclerView list = top.findViewById(R.id.mRecyclerView);
        waitUntil("the index list", () -> list.getAdapter().getItemCount() > position);
        String name = ((TextView) row(list, position).findViewById(R.id.tvIndexType)).getText().toString();
        tap(list, position);
        top.onTitleBackClick();
        shadowOf(Looper.getMainLooper()).idle();
        return name;
    }

    /** Voice packs: from the card home's voice button, a pack from the server's list is downloaded, then chosen;
     *  it is the one in use; then another one. */
    @Test
    public void voicePackIsDownloadedThenChosen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A phone with room for the pack (Robolectric's disk reports no free space).
        ShadowStatFs.registerStats(app().getExternalFilesDir(null), 10_000, 10_000, 10_000);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new CardVoiceBroadcastView(home, Robolectric.buildAttributeSet().build()).findViewById(R.id.tvHomeChangeVoice).performClick();
        VoiceBroadcastActivity voices = next(home, VoiceBroadcastActivity.class);
        RecyclerView list = voices.findViewById(R.id.zmRecyclerView);
        waitUntil("the pack list", () -> list.getAdapter().getItemCount() > 1);
        for (int i = 0; i < 2; i++) {
            TtsListItemBean pack = (TtsListItemBean) ((MultiTypeAdapter) list.getAdapter()).getItems().get(i);
            row(list, i).findViewById(R.id.voiceStateBtn).performClick();
            waitUntil("the download", () -> pack.getMStatus() == TtsListItemBean.Companion.getTTS_STATE_TO_USE());
            row(list, i).findViewById(R.id.voiceStateBtn).performClick();
            waitUntil("the pack in use", () -> pack.getMStatus() == TtsListItemBean.Companion.getTTS_STATE_IN_USING());
            assertTrue(DataLayerService.INSTANCE.getDataService().getTtsPathInUse(app().getContentResolver()).endsWith(pack.getMFileName() + ".zip"));
        }
    }

    /** Weather themes: a theme from the server's list taken into use shows so and is stored as in use. */
    @Test
    public void weatherThemeIsTakenIntoUse() throws Exception {
        WeatherThemeActivity themes = Robolectric.buildActivity(WeatherThemeActivity.class).setup().get();
        RecyclerView list = themes.findViewById(R.id.zmRecyclerView);
        waitUntil("the theme list", () -> list.getAdapter().getItemCount() > 2);
        ThemeItem theme = (ThemeItem) ((MultiTypeAdapter) list.getAdapter()).getItems().get(2);
        row(list, 2).findViewById(R.id.themeUseState).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView state = row(list, 2).findViewById(R.id.themeUseState);
        assertEquals(app().getString(R.string.theme_state_in_using), state.getText().toString());
        List<ThemeInfo> inUse = DataLayerService.INSTANCE.getDataService().getThemes(app().getContentResolver());
        assertEquals(theme.getThemeId(), inUse.get(inUse.size() - 1).getThemeId());
    }

    /** Own background photos: from the theme page, a picked and cropped photo is uploaded and listed. */
    @Test
    public void ownBackgroundPhotoIsUploadedAndListed() throws Exception {
        login("photo-user");
        WeatherThemeActivity themes = Robolectric.buildActivity(WeatherThemeActivity.class).setup().get();
        RecyclerView list = themes.findViewById(R.id.zmRecyclerView);
        waitUntil("the theme list", () -> list.getAdapter().getItemCount() > 1);
        row(list, 0).findViewById(R.id.manageMyThemeBtn).performClick();
        MyThemeEditActivity edit = next(themes, MyThemeEditActivity.class);
        RecyclerView photos = edit.findViewById(R.id.myThemeImageThumbList);
        waitUntil("the add button", () -> photos.getAdapter().getItemCount() == 1);
        row(photos, 0).findViewById(R.id.addImageBtn).performClick();
        pickAndCrop(edit);
        waitUntil("the uploaded photo", () -> photos.getAdapter().getItemCount() == 2);
        // In edit mode, a second tap on the photo's delete button opens no second dialog.
        edit.findViewById(R.id.tvRightMenu).performClick();
        for (int tap = 0; tap < 2; tap++) {
            row(photos, 0).findViewById(R.id.myThemeImageDelete).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, edit.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).count());

        // The theme page opened again reads the photo back from the server.
        RecyclerView relisted = Robolectric.buildActivity(WeatherThemeActivity.class).setup().get().findViewById(R.id.zmRecyclerView);
        String hint = app().getString(R.string.theme_background_in_use_hint, 1);
        waitUntil("the photo read back", () -> relisted.getAdapter().getItemCount() > 1
                && hint.equals(((TextView) row(relisted, 0).findViewById(R.id.myThemeImageNum)).getText().toString()));
    }

    /** Card settings: a card switched off is still off on going back after the app was left for a moment. */
    @Test
    public void cardSettingsSurviveLeavingTheApp() throws Exception {
        SPUtils.INSTANCE.put(app(), "card_local_config", FileUtil.INSTANCE.getDefaultConfigJson(app()));
        org.robolectric.android.controller.ActivityController<CardSettingActivity> screen =
                Robolectric.buildActivity(CardSettingActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.rvSettingCard);
        waitUntil("the default cards", () -> list.getAdapter().getItemCount() > 1);
        row(list, 0).findViewById(R.id.swIsOn).performClick();
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().onBackPressed();

        List<BaseCardConfiguration> kept = GSonUtil.INSTANCE.configJsonToList(SPUtils.INSTANCE.getString(app(), "card_local_config"));
        assertFalse(kept.get(0).isOn());
    }
}
