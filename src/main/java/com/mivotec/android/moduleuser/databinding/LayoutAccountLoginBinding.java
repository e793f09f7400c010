/*
 * Binds the account-login layout, whose root is a ConstraintLayout, to its login button, password
 * toggle, account and password fields, account-clear icon, two row containers and SMS label.
 * inflate inflates detached and attaches by hand when asked, then calls bind. bind finds each
 * child by id in a fixed order and throws on the first that is missing. One field, the
 * main-container reference, is the root view itself and is not looked up.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutAccountLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout secVerifyPageOneKeyLoginMainContainer;

  @NonNull
  public final CheckBox userLoginCbPasswordShow;

  @NonNull
  public final EditText userLoginEtAccount;

  @NonNull
  public final EditText userLoginEtPassword;

  @NonNull
  public final ImageView userLoginIvAccountClear;

  @NonNull
  public final RelativeLayout userLoginRlAccount;

  @NonNull
  public final RelativeLayout userLoginRlPassword;

  @NonNull
  public final TextView userLoginTvSms;

  /**
   * Private, so instances only come from bind. The root is passed in twice, once as rootView and
   * once as the main-container field.
   */
  private LayoutAccountLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout secVerifyPageOneKeyLoginMainContainer,
      @NonNull CheckBox userLoginCbPasswordShow, @NonNull EditText userLoginEtAccount,
      @NonNull EditText userLoginEtPassword, @NonNull ImageView userLoginIvAccountClear,
      @NonNull RelativeLayout userLoginRlAccount, @NonNull RelativeLayout userLoginRlPassword,
      @NonNull TextView userLoginTvSms) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.secVerifyPageOneKeyLoginMainContainer = secVerifyPageOneKeyLoginMainContainer;
    this.userLoginCbPasswordShow = userLoginCbPasswordShow;
    this.userLoginEtAccount = userLoginEtAccount;
    this.userLoginEtPassword = userLoginEtPassword;
    this.userLoginIvAccountClear = userLoginIvAccountClear;
    this.userLoginRlAccount = userLoginRlAccount;
    this.userLoginRlPassword = userLoginRlPassword;
    this.userLoginTvSms = userLoginTvSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attaching, so the caller must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout parameters. false stops the inflater from
    // attaching, and the explicit addView below does that instead.
    View root = inflater.inflate(R.layout.layout_account_login, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // The id is set before each lookup, so a break carries the first id that was not found. For
    // example, if user_login_et_password is absent, the account field has already been found and
    // the message names the password field.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // Takes the root itself rather than doing a lookup, so this step can never break out. It
      // fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout secVerifyPageOneKeyLoginMainContainer = (ConstraintLayout) rootView;

      id = R.id.user_login_cb_password_show;
      CheckBox userLoginCbPasswordShow = rootView.findViewById(id);
      if (userLoginCbPasswordShow == null) {
        break missingId;
      }

      id = R.id.user_login_et_account;
      EditText userLoginEtAccount = rootView.findViewById(id);
      if (userLoginEtAccount == null) {
        break missingId;
      }

      id = R.id.user_login_et_password;
      EditText userLoginEtPassword = rootView.findViewById(id);
      if (userLoginEtPassword == null) {
        break missingId;
      }

      id = R.id.user_login_iv_account_clear;
      ImageView userLoginIvAccountClear = rootView.findViewById(id);
      if (userLoginIvAccountClear == null) {
        break missingId;
      }

      id = R.id.user_login_rl_account;
      RelativeLayout userLoginRlAccount = rootView.findViewById(id);
      if (userLoginRlAccount == null) {
        break missingId;
      }

      id = R.id.user_login_rl_password;
      RelativeLayout userLoginRlPassword = rootView.findViewById(id);
      if (userLoginRlPassword == null) {
        break missingId;
      }

      id = R.id.user_login_tv_sms;
      TextView userLoginTvSms = rootView.findViewById(id);
      if (userLoginTvSms == null) {
        break missingId;
      }

      // The same root object fills both rootView and secVerifyPageOneKeyLoginMainContainer.
      // getRoot and that field therefore refer to one view.
      return new LayoutAccountLoginBinding((ConstraintLayout) rootView, btnLogin,
          secVerifyPageOneKeyLoginMainContainer, userLoginCbPasswordShow, userLoginEtAccount,
          userLoginEtPassword, userLoginIvAccountClear, userLoginRlAccount, userLoginRlPassword,
          userLoginTvSms);
    }
    // The saved id is turned into its full resource name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, and only for the first missing view. Later ids are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
