/*
 * Account deletion screen. The delete button opens a confirm dialog that cannot be cancelled by
 * touch or back. Confirming closes it, shows a progress dialog and asks the data service to delete
 * the account. On success the local user session is logged out, a success toast appears and an
 * activity in another package is started by explicit class name; on error a failure toast appears.
 * Both dialogs live in fields shared across these steps and are dismissed in onDestroy.
 */
package com.mivotec.android.moduleuser.setting.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.databinding.UserActivityAccountDeleteBinding;
import com.mivotec.android.moduleuser.usercenter.repository.UserService;
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService;
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.weather.modulesharedsource.base.BaseActivity;
import com.mivotec.weather.modulesharedsource.base.model.HttpResult;
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil;
import com.mivotec.weather.modulesharedsource.utils.ToastUtils;

public class AccountDelActivity extends BaseActivity<UserActivityAccountDeleteBinding> {

    private Dialog mConfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.user_btn_account_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(AccountDelActivity.this);
            }
        });
        TextView textView = findViewById(R.id.tv_content);
        // Lets the long content text scroll inside its TextView.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_account_delete;
    }

    @Override
    public void initData() {
        // The progress dialog is created only here. showProgressDialog and stopProgressDialog use
        // it without a null check, so they depend on initData having run.
        mProgressDialog = new ProgressDialog(this, R.style.Theme_UserModule_ProgressDialog);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        // Dismissing both dialogs before the activity is destroyed keeps their windows from
        // leaking.
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows the progress dialog before the request and stops it in both callbacks. Toasts go
     * through runOnUiThread, so they reach the main thread whichever thread delivers the callback.
     */
    private void deleteAccount(final Context context) {
        showProgressDialog();
        DataLayerService.INSTANCE.getDataService().delAccount(new ViewDataCallback<HttpResult<?>>() {
            @Override
            public void onCompleted(HttpResult<?> response) {
                stopProgressDialog();
                //清除个人信息
                UserService.Companion.get(context).logout(context);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeSucceed(context,getText(R.string.toast_delete_account_success)).show();;
                    }
                });
                //跳到天气主页
                Intent intent = new Intent();
                intent.setClassName("com.mivotec.android.weathernchat.huawei","com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.MainActivity");
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above the target if it already exists
                // in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("need_splash",false);
                intent.putExtra("target_index",2);
                AccountDelActivity.this.startActivity(intent);

            }

            @Override
            public void onError(String errorText) {
                stopProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeFailed(context,getText(R.string.toast_delete_account_fail)).show();
                    }
                });
            }
        });
    }

    private void showConfirmDialog(final Context context) {
        // Any earlier confirm dialog is dismissed and replaced, so the field refers to one dialog
        // at a time. Exceptions while building or showing the dialog are caught and printed, which
        // leaves the screen with no dialog.
        try {
            if (mConfirmDialog != null) {
                mConfirmDialog.dismiss();
            }
            mConfirmDialog = new AlertDialog.Builder(context).create();
            mConfirmDialog.setCanceledOnTouchOutside(false);
            mConfirmDialog.setCancelable(false);
            // Consumes the search key so it does nothing while the dialog is up. Other keys pass
            // through, and back cannot close the dialog because it is non-cancelable.
            mConfirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_SEARCH:
                            return true;
                    }
                    return false;
                }
            });
            final View mLayoutContent = LayoutInflater.from(context).inflate(R.layout.user_dialog_account_delete, null);
            Button btn_cancel = (Button) mLayoutContent.findViewById(R.id.btn_cancel);
            Button btn_confirm = (Button) mLayoutContent.findViewById(R.id.btn_confirm);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mConfirmDialog != null) {
                        mConfirmDialog.dismiss();
                    }

                }
            });
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mConfirmDialog != null) {
                        mConfirmDialog.dismiss();
                    }
                    // The context here is the one given to showConfirmDialog, which is this
                    // activity.
                    deleteAccount(context);

                }
            });

            // The dialog width is the screen width minus 24 dp on each side. For example, if 24 dp
            // converts to 72 px, a 1080 px screen gives 1080 - 144 = 936 px.
            int margin = ScreenUtil.INSTANCE.dp2px(getApplicationContext(), 24)*2;
            final int dialogW = ScreenUtil.INSTANCE.getScreenWidth(getApplicationContext()) - margin;
            // show() runs first because that is when the AlertDialog installs its own content.
            // Setting the custom layout afterwards replaces that content, and the size is then
            // applied to the same window.
            mConfirmDialog.show();
            mConfirmDialog.getWindow().setContentView(mLayoutContent);
            mConfirmDialog.getWindow().setGravity(Gravity.CENTER);
            mConfirmDialog.getWindow().setLayout(dialogW, ViewGroup.LayoutParams.WRAP_CONTENT);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    protected ProgressDialog mProgressDialog;

    /**
     * Returns early if the dialog is already showing, so repeat calls keep the first message and
     * cancelable setting. A null cancelListener leaves any listener set earlier in place.
     */
    public void showProgressDialog(String message, final DialogInterface.OnCancelListener cancelListener,
                                   boolean cancelable) {
        if (mProgressDialog.isShowing()) return;
        if (cancelListener != null) {
            mProgressDialog.setOnCancelListener(cancelListener);
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void showProgressDialog(String message, boolean cancelable) {
        showProgressDialog(message, null, cancelable);
    }

    public void showProgressDialog(String message) {
        // Cancelable defaults to true along this chain, unlike the static ProgressDialog.show
        // overloads, which default to false.
        showProgressDialog(message, true);
    }

    public void showProgressDialog() {
        // An empty message makes setMessage hide the message view entirely.
        showProgressDialog("");
    }

    public void stopProgressDialog() {
        // cancel() is used instead of dismiss(), so any OnCancelListener set through
        // showProgressDialog also fires.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }


    /**
     * Plain dialog whose content is progress_dialog_layout. setMessage looks up its TextView in
     * that layout, so the layout must already be set in the constructor before any message is
     * applied.
     */
    static class ProgressDialog extends Dialog {
        public ProgressDialog(Context context) {
            // A theme of 0 makes Dialog fall back to the default dialog theme of the context.
            this(context, 0);
        }

        public ProgressDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.progress_dialog_layout);
        }

        /**
         * 显示Progress
         *
         * @return ProgressDialog实例
         */
        public static ProgressDialog show(Context context, String message,
                                          DialogInterface.OnCancelListener cancelListener,
                                          boolean cancelable) {
            // Always uses the user-module progress theme; the static overloads take no theme
            // argument.
            ProgressDialog dialog = new ProgressDialog(context, R.style.Theme_UserModule_ProgressDialog);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            dialog.setMessage(message);
            dialog.show();
            return dialog;
        }

        public static ProgressDialog show(Context context, String message, boolean cancelable) {
            return show(context, message, null, cancelable);
        }

        public static ProgressDialog show(Context context, String message) {
            return show(context, message, false);
        }

        public static ProgressDialog show(Context context) {
            return show(context, "");
        }

        public void setMessage(CharSequence message) {
            // A null or empty message hides the TextView with GONE so it takes no space. Any other
            // message makes it visible with that text.
            TextView tv = (TextView) findViewById(R.id.message);
            if (!TextUtils.isEmpty(message)) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(message);
                tv.invalidate();
            } else {
                tv.setVisibility(View.GONE);
            }
        }

    }
}
