/*
 * Checks that the manifest declares an exported activity under the class name WeChat calls,
 * resolved through the package manager. Building that activity with the call intent must end with
 * it finishing.
 */
package com.mivotec.android.weathernchat.foreground;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.mivotec.android.weathernchat.huawei.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's call back into the app reaches its entry activity, which hands the answer back. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    @Test
    public void weChatOpensTheAppsEntryAndItHandsTheAnswerBack() {
        Application app = RuntimeEnvironment.getApplication();
        // WeChat calls <application id>.wxapi.WXEntryActivity.
        Intent call = new Intent().setComponent(new ComponentName(app, "com.mivotec.android.weathernchat.huawei.wxapi.WXEntryActivity"));
        // resolveActivityInfo returns null when the package declares no activity of that name.
        ActivityInfo entry = call.resolveActivityInfo(app.getPackageManager(), 0);
        assertNotNull(entry);
        assertTrue(entry.exported);
        // setup runs create, start and resume, and the activity must already be finishing by then.
        Activity answered = Robolectric.buildActivity(WXEntryActivity.class, call).setup().get();
        assertTrue(answered.isFinishing());
    }
}
