/*
 * Robolectric tests for the user module's jobs, each started from the screen a user comes from:
 * settings pages, the cache size shown on the hub, routing of the Douyin log-in, the single-choice
 * user dialog, unpacking voice-pack archives, and keeping the logged-in account. The tests share
 * only the application context, a fresh TemporaryFolder for each test, and a request settle after
 * each test. Screens are built with Robolectric and advanced by idling the main looper where a
 * broadcast, a fragment transaction or a clock delay must run before the assertions.
 */
package com.mivotec.android.moduleuser;

import static com.mivotec.android.weathernchat.foreground.WeatherDetailsTest.settleRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mivotec.android.moduleuser.setting.activity.AppSettingActivity;
import com.mivotec.android.moduleuser.setting.activity.SubSettingsActivity;
import com.mivotec.android.moduleuser.usercenter.activity.DouYinEntryActivity;
import com.mivotec.android.moduleuser.usercenter.activity.OneKeyLoginActivity;
import com.mivotec.android.moduleuser.view.ZMUserDialog;
import com.mivotec.android.moduleuser.voicetheme.utils.zip.AntZip;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** The user module's jobs, started from the screen a user comes from. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void letTheRequestsLand() throws InterruptedException {
        settleRequests();
    }

    /** Settings: the hub is titled so; the auto-refresh page (setting_type 1) keeps the switch and the hub shows it. */
    @Test
    public void autoRefreshSwitchIsKeptAndTheHubShowsIt() {
        // The controller is kept so the hub stays alive behind the sub-page and can receive its
        // broadcast.
        ActivityController<AppSettingActivity> hub = Robolectric.buildActivity(AppSettingActivity.class).setup();
        assertEquals("设置", ((TextView) hub.get().findViewById(R.id.tvTitle)).getText().toString());
        TextView state = hub.get().findViewById(R.id.setting_update_state_text);
        // The hub shows the switch as on by default.
        assertEquals(context.getString(R.string.setting_on), state.getText().toString());

        // setting_type 1 selects the auto-refresh page.
        Intent intent = new Intent(context, SubSettingsActivity.class).putExtra("setting_type", 1);
        SubSettingsActivity page = Robolectric.buildActivity(SubSettingsActivity.class, intent).setup().get();
        CompoundButton sw = page.findViewById(R.id.switch_upgrade);
        // Flipping the switch and then forcing it off guarantees at least one change that ends at
        // false: if it started on, the flip turns it off and the second call changes nothing; if
        // it started off, it goes on and then off again.
        sw.setChecked(!sw.isChecked());
        sw.setChecked(false);
        // Idling delivers the page's broadcast to the hub before the text is read.
        ShadowLooper.idleMainLooper();

        // The default passed is true, so reading false proves that false was actually stored.
        assertFalse(SPUtils.INSTANCE.getBoolean(context, "setting_update_enable", true));
        // The hub below got the page's broadcast and shows the new state.
        assertEquals(context.getString(R.string.setting_off), state.getText().toString());
    }

    /** Settings: the hub shows the size of the picture cache; one under 1 KB is counted in bytes. */
    @Test
    public void theHubShowsASmallPictureCacheInBytes() throws Exception {
        File cache = new File(context.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "journal"))) {
            // 512 bytes is under 1 KB, so the size is shown in bytes as "512.0B".
            out.write(new byte[512]);
        }
        AppSettingActivity hub = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals("512.0B", ((TextView) hub.findViewById(R.id.tvCacheSize)).getText().toString());
    }

    /** Log-in with Douyin: the request goes to the app's own entry activity, which closes on a cancelled answer. */
    @Test
    public void douyinLoginComesBackToTheEntryActivity() {
        OneKeyLoginActivity login = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        // The buttons ignore taps within 600 ms of the clock's start (double-tap guard).
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        login.findViewById(R.id.user_login_btn_douyin).performClick();
        // A null here would mean the tap was swallowed, for example by the double-tap guard.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DouYinEntryActivity.class.getName(), started.getComponent().getClassName());

        // The entry screen is built with the request intent itself, which carries no successful
        // answer, and is expected to close.
        Activity entry = Robolectric.buildActivity(DouYinEntryActivity.class, started).setup().get();
        assertTrue(entry.isFinishing());
    }

    /** The user dialog's single-choice list reports the chosen row. */
    @Test
    public void userDialogReportsTheChosenItem() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An array, so the lambda can write the chosen index.
        final int[] chosen = {-1};
        ZMUserDialog dialog = ZMUserDialog.Companion.newInstance(host);
        dialog.setTitle(R.string.gender_edit_dialog_title);
        // Row 0 starts checked; the listener records the tapped index.
        dialog.setItems(R.array.gender_entries, 0, (d, which) -> chosen[0] = which);
        dialog.show(host.getSupportFragmentManager(), "GenderDialogFragment");
        // Idling commits the fragment transaction, so the dialog exists before it is read.
        ShadowLooper.idleMainLooper();

        android.app.AlertDialog shown = (android.app.AlertDialog) dialog.getDialog();
        assertNotNull(shown);
        // Taps row 1 (position 1, id 1); chosen moves from -1 to 1, which differs from the
        // pre-checked row 0.
        shown.getListView().performItemClick(shown.getListView().getChildAt(1), 1, 1);
        assertEquals(1, chosen[0]);
    }

    /** The user dialog, showing when its screen is recreated (rotation, restore), is closed, not shown empty. */
    @Test
    public void userDialogIsNotShownEmptyAfterARecreate() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        ZMUserDialog dialog = ZMUserDialog.Companion.newInstance(screen.get());
        dialog.setTitle(R.string.gender_edit_dialog_title);
        // Only a title is set, no items.
        dialog.show(screen.get().getSupportFragmentManager(), "GenderDialogFragment");
        ShadowLooper.idleMainLooper();
        // Recreating destroys and rebuilds the activity; the tag lookup afterwards checks that no
        // restored dialog remains.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(null, screen.get().getSupportFragmentManager().findFragmentByTag("GenderDialogFragment"));
    }

    /** Voice packs: an archive unpacks into its folder; an entry leading outside it is refused. */
    @Test
    public void voicePackArchiveUnpacksIntoItsFolderOnly() throws Exception {
        File src = tmp.newFile("a.txt");
        try (FileOutputStream out = new FileOutputStream(src)) {
            out.write("weather".getBytes("UTF-8"));
        }
        File zip = new File(tmp.getRoot(), "voice.zip");
        // The list names a file that does not exist; the archive must still be written, holding
        // only a.txt.
        new AntZip().doZip(Arrays.asList(src, new File(tmp.getRoot(), "missing.txt")), zip.getPath());
        File dir = new File(tmp.getRoot(), "voice");
        new AntZip().unZip(zip, dir.getPath());
        assertEquals(Arrays.asList("a.txt"), Arrays.asList(dir.list()));
        // "weather" is 7 bytes in UTF-8.
        assertEquals(7, new File(dir, "a.txt").length());

        File evil = new File(tmp.getRoot(), "evil.zip");
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new FileOutputStream(evil))) {
            // Relative to the extraction folder "evil", this name resolves to tmp/escaped.txt.
            out.putNextEntry(new java.util.zip.ZipEntry("../escaped.txt"));
            out.write(1);
            out.closeEntry();
        }
        // Both an IOException and a silent skip are accepted; only the file's absence below is
        // checked.
        try {
            new AntZip().unZip(evil, new File(tmp.getRoot(), "evil").getPath());
        } catch (java.io.IOException expected) {
            // refused
        }
        assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
    }

    /**
     * Log-in: the account a sign-in returns is kept (its real name apart from its nickname), read back after a
     * restart, and dropped on log-out.
     */
    @Test
    public void loginResultIsKeptUntilLogout() {
        com.mivotec.weather.modulesharedsource.base.model.UsrInfo user =
                new com.mivotec.weather.modulesharedsource.base.model.UsrInfo();
        user.setId("u42");
        user.setNickName("Rain");
        // The real name is set apart from the nickname, so a mix-up between the two would fail the
        // checks below.
        user.setName("Li Lei");
        com.mivotec.android.moduleuser.usercenter.repository.UserService service =
                com.mivotec.android.moduleuser.usercenter.repository.UserService.Companion.get(context);
        service.onLogin(com.mivotec.android.moduleuser.usercenter.repository.UserService.WE_CHAT, user);

        kotlin.Pair<Integer, com.mivotec.weather.modulesharedsource.base.model.UsrInfo> stored =
                com.mivotec.android.moduleuser.usercenter.repository.UserSharedPreferences.Companion.get(context).loadUser();
        // After the WE_CHAT sign-in, the stored pair's first value is asserted as 2.
        assertEquals(Integer.valueOf(2), stored.getFirst());
        assertEquals("u42", stored.getSecond().getId());
        assertEquals("Rain", stored.getSecond().getNickName());
        assertEquals("Li Lei", stored.getSecond().getName());
        assertTrue(service.isLogin());

        // Log-out must clear both the login flag and the stored user.
        service.logout(context);
        assertFalse(service.isLogin());
        // After log-out the stored pair carries no user.
        assertEquals(null, com.mivotec.android.moduleuser.usercenter.repository.UserSharedPreferences.Companion.get(context).loadUser().getSecond());
    }
}
