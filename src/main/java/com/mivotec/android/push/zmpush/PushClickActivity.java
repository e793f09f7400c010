package com.mivotec.android.push.zmpush;

import com.selrelia.android.push.common.BasePushClickActivity;

/** Started by a tap on a push notification; opens the page the message names. */
public class PushClickActivity extends BasePushClickActivity {
    @Override
    public void onMessage(String msg) {
        ZmPushManager.getPushManagerHelper(this).onMsg(this, true, msg);
    }
}
