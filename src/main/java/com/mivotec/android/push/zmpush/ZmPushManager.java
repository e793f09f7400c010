package com.mivotec.android.push.zmpush;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selrelia.android.push.PushAgent;
import com.selrelia.android.push.common.IPushRegisterCallback;
import com.selrelia.android.push.common.Utils;
import com.selrelia.android.push.meizu.MeizuRegister;
import com.selrelia.android.push.oppo.OppoRegister;

import org.json.JSONObject;

/**
 * The app's side of push: installs the vendor register for this device in PushAgent, registers,
 * tags the device with the push city and opens the page a push message names.
 */
public class ZmPushManager implements IPushRegisterCallback {
    private static final String TAG = "ZmPushManager";

    private static ZmPushManager instance;
    private final Context context;

    private ZmPushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ZmPushManager getPushManagerHelper(Context context) {
        if (instance == null) {
            instance = new ZmPushManager(context);
        }
        return instance;
    }

    public void register(Application app) {
        MeizuRegister.register(context, Utils.getMetaValue(context, "MEIZU_APP_ID"), Utils.getMetaValue(context, "MEIZU_APP_KEY"));
        OppoRegister.register(context, Utils.getMetaValue(context, "OPPO_APP_KEY"), Utils.getMetaValue(context, "OPPO_APP_SECRET"));
        PushAgent.getInstance(context).register(app, this);
    }

    /** Tags this device with the city whose pushes it should get. */
    public void reportPushCity(String cityId) {
        PushAgent.getInstance(context).setTag(cityId);
    }

    /** Hands on the message a push put in the intent that started the app. */
    public void onIntent(Intent intent) {
        PushAgent.getInstance(context).onIntent(intent);
    }

    /**
     * A message is a JSON object; "path" names the page (a route), and the whole message goes to
     * it as "data".
     */
    @Override
    public void onMsg(Context context, boolean show, String content) {
        try {
            String path = new JSONObject(content).getString("path");
            ARouter.getInstance().build(path).withString("data", content).navigation(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String token) {
        Log.i(TAG, "push token:" + token);
    }

    @Override
    public void onFailure(String token) {
        Log.e(TAG, "push register failed:" + token);
    }
}
