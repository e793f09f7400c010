/*
 * Shows custom centered toasts and one blocking loading dialog through static helpers that share
 * two static slots. Every makeXxx overload funnels into make, which lazily creates one ZmToast on
 * the application context, closes any showing loading dialog, and lets that ZmToast refill one
 * reused Toast view with an optional title, a message and an optional icon. makeLoading cancels
 * the toast first and then replaces the tracked dialog. make only prepares the toast, so callers
 * must call show() on the returned ZmToast.
 */
package com.mivotec.weather.modulesharedsource.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivotec.weather.modulesharedsource.R;

public class ToastUtils {

    /**
     * Single shared wrapper, created by the first make call and reused afterwards.
     */
    private static ZmToast mToast;
    /**
     * The loading dialog currently tracked; closeLoading forgets it after dismissing it, and
     * makeLoading overwrites it.
     */
    private static AlertDialog mDialog;

    public static final int COMMON_TOAST_FAILED = R.drawable.common_toast_failed;
    public static final int COMMON_TOAST_SECCEED = R.drawable.common_toast_secceed;

    /**
     * msg0 is the optional first line, msg1 the main text that must be non-empty for anything to
     * show, iconId a drawable id (zero or below hides the icon) and duration a Toast length. Only
     * the first call's context is kept, because the shared instance stores it.
     */
    public static ZmToast make(Context context, CharSequence msg0, CharSequence msg1, int iconId, int duration) {
        if (mToast == null) {
            // Taking the application context keeps this static reference from holding on to the
            // caller's Activity.
            mToast = new ZmToast(context.getApplicationContext());
        }
        // Any showing loading dialog is dismissed before the toast is prepared.
        ToastUtils.closeLoading();
        return mToast.make(msg0, msg1, iconId, duration);
    }

    // 显示文本
    public static ZmToast makeText(Context context, int resId, int duration) {
        return make(context, "", context.getString(resId), -1, duration);
    }

    // 显示文本
    public static ZmToast makeText(Context context, CharSequence msg, int duration) {
        return make(context, "", msg, -1, duration);
    }

    // 显示文本
    public static ZmToast makeText(Context context, CharSequence msg) {
        // iconId -1 hides the icon because only positive ids are shown.
        return make(context, "", msg, -1, Toast.LENGTH_SHORT);
    }

    // 显示失败
    public static ZmToast makeFailed(Context context, CharSequence msg0, CharSequence msg1) {
        // Example: makeFailed(ctx, "Error", "Retry later") fills both lines and shows the failure
        // icon for Toast.LENGTH_SHORT.
        return make(context, msg0, msg1, COMMON_TOAST_FAILED, Toast.LENGTH_SHORT);
    }

    // 显示失败
    public static ZmToast makeFailed(Context context, CharSequence msg) {
        return make(context, "", msg, COMMON_TOAST_FAILED, Toast.LENGTH_SHORT);
    }

    // 显示成功
    public static ZmToast makeSucceed(Context context, CharSequence msg0, CharSequence msg1) {
        return make(context, msg0, msg1, COMMON_TOAST_SECCEED, Toast.LENGTH_SHORT);
    }

    // 显示成功
    public static ZmToast makeSucceed(Context context, CharSequence msg) {
        return make(context, "", msg, COMMON_TOAST_SECCEED, Toast.LENGTH_SHORT);
    }

    // 显示图标和消息
    public static ZmToast makeTextAndImage(Context context, int msgResId0, int msgResId1, int iconId, int duration) {
        // Both ids must be valid string resources, since getString throws for an unknown id.
        return make(context, context.getString(msgResId0), context.getString(msgResId1), iconId, duration);
    }

    // 显示图标和消息
    public static ZmToast makeTextAndImage(Context context, int msgResId, int iconId, int duration) {
        return make(context, "", context.getString(msgResId), iconId, duration);
    }

    // 显示图标和消息
    public static ZmToast makeTextAndImage(Context context, CharSequence msg, int iconId, int duration) {
        return make(context, "", msg, iconId, duration);
    }

    // 显示图标和消息
    public static ZmToast makeTextAndImage(Context context, int msgResId, int iconId) {
        return make(context, "", context.getString(msgResId), iconId, Toast.LENGTH_SHORT);
    }

    // 清除吐纳士
    public static void clear() {
        // Does nothing until the first make call has created the shared wrapper.
        if (mToast != null) {
            mToast.cancel();
        }
    }

    public static void closeLoading() {
        // Only a showing dialog is dismissed and forgotten; a tracked dialog that is no longer
        // showing stays in mDialog until makeLoading overwrites it.
        if (mDialog != null && mDialog.isShowing()) {
            try {
                // If dismiss throws, the null assignment is skipped and mDialog still points at
                // the dialog.
                mDialog.dismiss();
                mDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static AlertDialog makeLoading(Context context, int msgResId) {
        return makeLoading(context, context.getString(msgResId));
    }

    public static AlertDialog makeLoading(Context context, CharSequence msg) {
        // The toast is cancelled first, even when the message turns out empty and no dialog is
        // built.
        clear();
        // Null or empty text returns null without touching any loading dialog that is already
        // open.
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The layout root must be a RelativeLayout; any other root throws ClassCastException,
            // which the outer catch turns into a null result.
            RelativeLayout load = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.common_loading_dialog, null);
            if (load != null) {
                try {
                    TextView loadMsg = (TextView) load.findViewById(R.id.loading_msg_text);
                    loadMsg.setText(msg);
                    // The old dialog is closed only after the new view is inflated and filled,
                    // just before its replacement is built.
                    closeLoading();
                    mDialog = builder.create();
                    // Back presses and outside touches cannot dismiss it, so closeLoading or a
                    // later make call has to close it.
                    mDialog.setCancelable(false);
                    mDialog.show();
                    // The custom view is set after show(), once the window holds the dialog's
                    // default content, so it replaces that content.
                    if (mDialog.getWindow() != null) {
                        mDialog.getWindow().setContentView(load);
                    }
                    return mDialog;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps one lazily built Toast whose inflated view and child views are cached in fields, so
     * later make calls only update the text, icon and duration.
     */
    public static class ZmToast {
        private Context context;
        private TextView msgTv0;
        private TextView msgTv1;
        private ImageView imageView;
        private Toast mToast;

        private ZmToast(Context context) {
            this.context = context;
        }

        private ZmToast make(CharSequence msg0, CharSequence msg1, int iconId, int duration) {
            // An empty main message returns a fresh wrapper with no Toast, whose show() and
            // cancel() do nothing, and leaves the shared Toast untouched.
            if (TextUtils.isEmpty(msg1)) {
                return new ZmToast(context);
            }

            // Built on the first non-empty message; the three child lookups are cached for every
            // later call.
            if (mToast == null) {
                mToast = new Toast(context);
                View v = View.inflate(context, R.layout.toast_layout, null);
                mToast.setView(v);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                imageView = v.findViewById(R.id.toast_icon);
                msgTv0 = v.findViewById(R.id.toast_msg0_text);
                msgTv1 = v.findViewById(R.id.toast_msg1_text);
            }
            mToast.setDuration(duration);
            // Example: COMMON_TOAST_FAILED is a positive resource id and shows the icon, while -1
            // hides it.
            if (iconId > 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(iconId);
            } else {
                imageView.setVisibility(View.GONE);
            }
            // An empty title collapses its line, so only the main message remains.
            if (!TextUtils.isEmpty(msg0)) {
                msgTv0.setVisibility(View.VISIBLE);
                msgTv0.setText(msg0);
            } else {
                msgTv0.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(msg1)) {
                msgTv1.setText(msg1);
            }
            return this;
        }

        /**
         * Does nothing for a wrapper without a Toast, such as the one returned for an empty
         * message.
         */
        public void show() {
            if (mToast != null) {
                // 检查是否在异步线程中调用
                if (Looper.myLooper() == null) {
                    // A thread without a Looper cannot show a Toast directly, so showing is posted
                    // to the main thread.
                    new Handler(Looper.getMainLooper()).post(mToast::show);
                    return;
                }
                mToast.show();
            }
        }

        public void cancel() {
            if (mToast != null) {
                mToast.cancel();
            }
        }
    }
}
