/*
 * Turns a notification click into a message string. Each intent arriving in onCreate or
 * onNewIntent is parsed on a new background thread: the static notifyListener does the parsing if
 * one is set, otherwise the "content" extra is used. The result goes to the subclass's
 * onMessage(String). The activity calls finish() right after starting that thread, so it shows no
 * screen of its own.
 */
package com.selrelia.android.push.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public abstract class BasePushClickActivity extends Activity {
    private final static String TAG = "BasePushClickActivity";

    public static interface INotifyListener {
        String parseMsgFromIntent(Intent intent);
    }

    /**
     * Static, so the one listener set through setNotifyListener serves every subclass.
     */
    public static INotifyListener notifyListener;

    public static void setNotifyListener(INotifyListener listener) {
        notifyListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        onMessage(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void onMessage(final Intent intent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg;
                if (notifyListener != null) {
                    msg = notifyListener.parseMsgFromIntent(intent);
                } else {
                    msg = intent.getStringExtra("content");
                }
                onMessage(msg);
                Log.d("result_three",String.valueOf(msg));
            }
        }).start();
        finish();
    }

    /**
     * Runs on the worker thread rather than the main thread, possibly after finish() was called,
     * and msg may be null.
     */
    public abstract void onMessage(String msg);

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onMessage(intent);
        Log.i(TAG, "onNewIntent");
    }
}
