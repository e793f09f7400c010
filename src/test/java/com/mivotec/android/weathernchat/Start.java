/*
 * Walks the app's first run in one test and saves a screenshot of each screen. It starts
 * StandInServer and sets a location property, time zone, internet capability and permissions. It
 * then opens the launcher activity, agrees to the privacy dialog, confirms the tag page, follows
 * the started intents through the city screen to the main screen, and skips its intro. open builds
 * each activity from the intent the previous one started, settle advances the main looper in 50 ms
 * steps with real sleeps for background work, and shot draws a view into a PNG numbered by call
 * order.
 */
package com.mivotec.android.weathernchat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.mivotec.android.weathernchat.databinding.LayoutWelcomePageFragmentBinding;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.StandInServer;

/**
 * Starts the program as a user does on its first run (README "Start"): the launcher, the privacy dialog, the theme
 * tags, the city found where the device is (system property amap.location), the home. Saves each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Numbers the screenshots in the order taken, so the file names sort as the run went.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        StandInServer.start();
        // Sets the location only when none was given on the command line, so a run can supply
        // another place.
        if (System.getProperty("amap.location") == null) System.setProperty("amap.location", "39.904,116.407,北京市,北京市,东城区,天安门");
        Application app = RuntimeEnvironment.getApplication();
        // Stored before any activity starts, so the first screen already reads it.
        SPUtils.INSTANCE.put(app, "key_paid_huawei", true);
        // A phone here: on the internet, in the stand-in cities' time zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the active network the internet capability, so a connectivity check sees the
        // device online.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        FragmentActivity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The launcher's privacy dialog is the latest one shown once open has settled.
        Dialog privacy = ShadowDialog.getLatestDialog();
        shot(privacy.getWindow().getDecorView(), "privacy");
        privacy.findViewById(R.id.btnAgreed).performClick();
        settle(500);
        shot(splash, "welcome");
        LayoutWelcomePageFragmentBinding tags = DataBindingUtil.getBinding(
                splash.getSupportFragmentManager().findFragmentById(R.id.splash_container).requireView());
        tags.selectOkBtn.performClick();
        settle(500);

        // Each next screen is built from the intent its predecessor started, in the same order a
        // launch would take.
        FragmentActivity cityAdd = open(shadowOf(splash).getNextStartedActivity());
        shot(cityAdd, "city");
        settle(2000);
        FragmentActivity main = open(shadowOf(cityAdd).getNextStartedActivity());
        TextView skip = main.findViewById(R.id.zm_24_festival_skip);
        // Waits up to 100 rounds of 50 ms, five seconds in all, for the skip button to get its
        // text before the intro is captured.
        for (int i = 0; i < 100 && skip.getText().length() == 0; i++) settle(50);
        shot(main, "intro");
        skip.performClick();
        settle(5000);
        shot(main, "home");
    }

    @SuppressWarnings("unchecked")
    private static FragmentActivity open(Intent intent) throws Exception {
        // Resolves the class named in the intent's component and builds it with that intent; setup
        // runs it through create, start and resume.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(cls, intent).setup().get();
        settle(500);
        return activity;
    }

    private static void settle(long ms) throws InterruptedException {
        // Idles the looper first and sleeps after, in 50 ms steps, so settle(500) makes ten
        // rounds. The sleep lets worker threads finish, so their posts run in the next round.
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private void shot(Activity activity, String name) throws Exception {
        shot(activity.getWindow().getDecorView(), name);
    }

    private void shot(View view, String name) throws Exception {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // ++shots numbers the files from 1.
        File file = new File("target", "start-" + (++shots) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start: " + file);
    }
}
