/*
 * Process-wide push facade: getInstance lazily creates one shared instance that holds the
 * application context. A caller must supply an IPushRegister through setRegister first, because
 * register, the tag methods and getPushSource do nothing while it is null; getPushSource returns
 * "" in that case. register stores the callback that onIntent later feeds. Each intent is parsed
 * on a new background thread, through the notify listener if one is set or the "extra" string
 * extra otherwise, and any non-empty result goes to the callback's onMsg.
 */
package com.selrelia.android.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selrelia.android.push.common.IPushRegister;
import com.selrelia.android.push.common.IPushRegisterCallback;
import com.selrelia.android.push.common.ITagCallback;

public class PushAgent {
    private static final String TAG = PushAgent.class.getName();

    public static boolean DEBUG;

    private Context mContext;
    private static PushAgent singleton = null;
    private IPushRegister register;
    private IPushRegisterCallback registerCallback;
    public INotifyListener notifyListener;

    public IPushRegisterCallback getRegisterCallback() {
        return registerCallback;
    }

    public void setNotifyListener(INotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }
    
    public void onIntent(final Intent intent) {
        if ( intent == null ) {
            return;
        }
        // Parsing runs on a fresh thread for each intent, so onMsg is called off the caller's
        // thread, and exceptions there are only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String extra = null;
                    if ( notifyListener != null ) {
                        extra = notifyListener.parseMsgFromIntent(intent);
                    } else {
                        extra = intent.getStringExtra("extra");
                    }
                    Log.d(TAG, "extra:" + extra);
                    // Null or empty payloads are dropped, so onMsg never receives an empty string.
                    if ( extra == null || "".equals(extra) ) {
                        return;
                    }
                    // Messages that arrive before register has stored a callback are discarded.
                    if ( registerCallback != null ) {
                        registerCallback.onMsg(mContext, true, extra);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    
    public IPushRegister getRegister() {
        return register;
    }

    public void setRegister(IPushRegister register) {
        this.register = register;
    }

    private PushAgent(Context context) {
        mContext = context;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; the context passed on
     * any later call is ignored. Storing the application context keeps the instance from holding
     * an Activity.
     */
    public static synchronized PushAgent getInstance(Context context) {
        if ( singleton == null ) {
            singleton = new PushAgent(context.getApplicationContext());
        }
        return singleton;
    }

    public void register(final Application app, IPushRegisterCallback callback) {
        if ( register != null ) {
            try {
                // The callback is stored before register.register runs, so it stays set even if
                // that call throws.
                this.registerCallback = callback;
                register.register(app);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTag(String tag) {
        if ( register != null ) {
            register.setTag(mContext, tag);
        }
    }
    
    public void deleteTag(String tag) {
        if ( register != null ) {
            register.deleteTag(mContext, tag);
        }
    }

    public void getTags(ITagCallback callback) {
        if ( register != null ) {
            register.getTags(mContext, callback);
        }
    }
    
    public String getPushSource() {
        if ( register != null ) {
            return register.getPushSource();
        }
        return "";
    }
    
    public static interface INotifyListener {
        String parseMsgFromIntent(Intent intent);
    }
}
