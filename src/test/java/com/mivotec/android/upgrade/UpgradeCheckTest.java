/*
 * Runs the upgrade check against StandInServer. setUp starts the server, mounts external storage
 * and fetches the offered ad for the ZM_UPDATE slot, and each test then sets the installed
 * versionCode relative to that offer's appVersionCode. check calls UpgradeManager.checkUpgrade
 * with a listener that collects grades into a list, then polls until a dialog appears or a final
 * grade arrives. The remaining tests follow the dialog's upgrade button to the installer intent,
 * send an ad click report and read its log, and download a file the server answers with 404 twice
 * in a row.
 */
package com.mivotec.android.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {
    private Activity activity;
    /**
     * Copy-on-write so the grades can be added while the test thread iterates the list in its
     * polling checks.
     */
    private final List<Integer> grades = new CopyOnWriteArrayList<>();

    /** The new version the stand-in server offers. */
    private UpgradeRespBean.ZMWAdvertDetail offered;

    @Before
    public void setUp() throws Exception {
        server.StandInServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is a real request, and the first ad of its answer is the version every test
        // compares against, so the server must return at least one ad.
        offered = new UpgradeRequest().reqAdvert(activity, UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE).ads.get(0);
    }

    /** Makes the installed app's version the offered one plus the given difference. */
    private void installedVersion(int fromOffered) {
        // Writes straight into Robolectric's package info. If appVersionCode were "5", a
        // fromOffered of -1 gives versionCode 4, one behind the offer, and 0 gives an equal
        // version.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode =
                Integer.parseInt(offered.appVersionCode) + fromOffered;
    }

    /** Runs the check as the home screen does and waits until it ends (a dialog shown or no new version). */
    private void check(boolean auto) throws InterruptedException {
        UpgradeManager.checkUpgrade(activity, grades::add, auto);
        // Ends after at most 500 rounds of 20 ms, about ten seconds. An automatic check may stop
        // at the red-dot grade without any dialog, so that grade ends the wait only when auto is
        // true. A manual check with a new version keeps waiting for its dialog.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null
                && !(auto && grades.contains(ServerUpgrade.ShowUpdateTips.GRADE_SHWO_RED_DOT))
                && !grades.contains(ServerUpgrade.ShowUpdateTips.GRADE_NO_NEW_VERSION)
                && !grades.contains(ServerUpgrade.ShowUpdateTips.GRADE_ERROR); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newerVersionShowsItsDialog() throws Exception {
        installedVersion(-1);

        check(false);

        // The grades list is the failure message, so a wrong path shows what was actually
        // reported.
        assertTrue(grades.toString(), grades.contains(ServerUpgrade.ShowUpdateTips.GRADE_SHWO_RED_DOT));
        assertTrue(UpgradeManager.hasNewVersion(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(offered.title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // The version row shows pkgVersion prefixed with "V".
        assertEquals("V" + offered.pkgVersion, ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void sameVersionAsTheServersShowsNoDialog() throws Exception {
        // Equal version codes must count as no new version.
        installedVersion(0);

        check(false);

        assertTrue(grades.toString(), grades.contains(ServerUpgrade.ShowUpdateTips.GRADE_NO_NEW_VERSION));
        assertFalse(UpgradeManager.hasNewVersion(activity));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The home screen checks by itself: a new version only marks the settings row unless the server asks for the dialog. */
    @Test
    public void automaticCheckMarksTheNewVersionWithoutADialog() throws Exception {
        // Guards the precondition this test depends on: the offered ad carries an empty deeplink.
        assertTrue(offered.deeplink.isEmpty());
        installedVersion(-1);

        check(true);
        // check(true) returns as soon as the red-dot grade arrives. The extra wait and idle give
        // any dialog that might follow time to appear before the test asserts there is none.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(grades.toString(), grades.contains(ServerUpgrade.ShowUpdateTips.GRADE_SHWO_RED_DOT));
        // The offered pkgVersion must be stored where getNewVersionName reads it.
        assertEquals(offered.pkgVersion, UpgradeManager.getNewVersionName(activity));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The dialog's upgrade button downloads the offered file and hands it to the installer. */
    @Test
    public void upgradeButtonDownloadsTheFileAndOffersItsInstall() throws Exception {
        installedVersion(-1);
        check(false);

        // tv_left is the dialog's upgrade button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        Intent install = null;
        // Waits up to ten seconds for the download to end and the install intent to be started.
        for (int i = 0; i < 500 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(activity).getNextStartedActivity();
        }

        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is cached under apps/ and named by the URL's hashCode, so one URL always
        // maps to one file.
        File apk = new File(UpgardeUtils.getExternalCacheDir(activity) + "apps/" + offered.clickUrl.hashCode() + ".apk");
        assertTrue(apk.length() > 0);
        // The install intent's data ends in the same file name, which ties it to the file just
        // downloaded.
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
    }

    /** An ad event goes to the statistic server (code 2060); the report logs the server's answer. */
    @Test
    public void anAdEventReachesTheStatisticServer() throws Exception {
        new UpgradeRequest().reportAdToCoolpad(activity, UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE,
                UpgradeRespBean.ZMW_ADVERT_EVENT_TYPE.CLICK, offered.adId, offered.origin);
        String answer = null;
        // Each round reads every AdvertReport log and keeps the last message, so the answer is the
        // newest report logged.
        for (int i = 0; i < 500 && answer == null; i++) {
            Thread.sleep(20);
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("AdvertReport")) answer = log.msg;
        }
        assertTrue(answer, answer.contains("success"));
    }

    /** A file the server answers with 404 fails its download, and the same file can be asked for again. */
    @Test
    public void aMissingFileFailsItsDownloadAndCanBeAskedForAgain() throws Exception {
        // A URL the server has no file for.
        String url = offered.clickUrl + ".missing";
        String path = UpgardeUtils.getExternalCacheDir(activity) + "apps/missing.apk";
        List<String> results = new CopyOnWriteArrayList<>();
        com.mivotec.android.upgrade.download.OnDownloadListener listener = new com.mivotec.android.upgrade.download.OnDownloadListener() {
            public void onDownloadSuccess() { results.add("success"); }
            public void onDownloading(int progress) { }
            public void onDownloadFailed(String message) { results.add("failed " + message); }
        };
        // Two rounds with the same URL and path; the second proves a failed download leaves
        // nothing that blocks a repeat. Each round waits until results holds n entries, or ten
        // seconds pass.
        for (int n = 1; n <= 2; n++) {
            com.mivotec.android.upgrade.download.DownloadFactory.getInstance().download(activity, url, path, listener);
            for (int i = 0; i < 500 && results.size() < n; i++) Thread.sleep(20);
        }
        // The failure message carries the HTTP status, and both attempts must fail the same way.
        assertEquals("[failed HTTP 404, failed HTTP 404]", results.toString());
    }
}
