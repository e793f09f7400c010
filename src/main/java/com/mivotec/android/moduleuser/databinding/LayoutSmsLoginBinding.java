/*
 * Holds typed references to the SMS login layout's views: the login button, the phone and
 * auth-code inputs with their containers, a clear icon, and the account, prefix and send-code
 * texts. inflate inflates the layout detached, optionally adds it to the parent, then calls bind.
 * bind looks up nine children by id in a fixed order. The first one missing leaves a labeled
 * block, and its resource name is reported in a NullPointerException. The root view serves as both
 * rootView and secVerifyPageOneKeyLoginMainContainer.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutSmsLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * This is the same object as rootView; it is taken from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout secVerifyPageOneKeyLoginMainContainer;

  @NonNull
  public final EditText userLoginEtAuthCode;

  @NonNull
  public final EditText userLoginEtPhoneNumber;

  @NonNull
  public final ImageView userLoginIvPhoneNumberClear;

  @NonNull
  public final RelativeLayout userLoginRlAuthCode;

  @NonNull
  public final RelativeLayout userLoginRlPhoneNumber;

  @NonNull
  public final TextView userLoginTvAccount;

  @NonNull
  public final TextView userLoginTvPhoneNumberPrefixText;

  @NonNull
  public final TextView userLoginTvSendAuthCode;

  /**
   * This is only called from bind after every lookup has succeeded, so no field is ever null.
   */
  private LayoutSmsLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout secVerifyPageOneKeyLoginMainContainer,
      @NonNull EditText userLoginEtAuthCode, @NonNull EditText userLoginEtPhoneNumber,
      @NonNull ImageView userLoginIvPhoneNumberClear,
      @NonNull RelativeLayout userLoginRlAuthCode, @NonNull RelativeLayout userLoginRlPhoneNumber,
      @NonNull TextView userLoginTvAccount, @NonNull TextView userLoginTvPhoneNumberPrefixText,
      @NonNull TextView userLoginTvSendAuthCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.secVerifyPageOneKeyLoginMainContainer = secVerifyPageOneKeyLoginMainContainer;
    this.userLoginEtAuthCode = userLoginEtAuthCode;
    this.userLoginEtPhoneNumber = userLoginEtPhoneNumber;
    this.userLoginIvPhoneNumberClear = userLoginIvPhoneNumberClear;
    this.userLoginRlAuthCode = userLoginRlAuthCode;
    this.userLoginRlPhoneNumber = userLoginRlPhoneNumber;
    this.userLoginTvAccount = userLoginTvAccount;
    this.userLoginTvPhoneNumberPrefixText = userLoginTvPhoneNumberPrefixText;
    this.userLoginTvSendAuthCode = userLoginTvSendAuthCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, so bind gets the view that
    // must be a ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_sms_login, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmsLoginBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it identifies the view that was not
    // found.
    int id;
    // The block's only exits are the return after all lookups and a break to the error path below.
    missingId: {
      id = R.id.btn_login;
      // findViewById searches the root and its descendants; the result is cast to the declared
      // type, so a view of another class throws ClassCastException.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // There is no lookup and no null check here; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout secVerifyPageOneKeyLoginMainContainer = (ConstraintLayout) rootView;

      id = R.id.user_login_et_auth_code;
      EditText userLoginEtAuthCode = rootView.findViewById(id);
      if (userLoginEtAuthCode == null) {
        break missingId;
      }

      id = R.id.user_login_et_phone_number;
      EditText userLoginEtPhoneNumber = rootView.findViewById(id);
      if (userLoginEtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.user_login_iv_phone_number_clear;
      ImageView userLoginIvPhoneNumberClear = rootView.findViewById(id);
      if (userLoginIvPhoneNumberClear == null) {
        break missingId;
      }

      id = R.id.user_login_rl_auth_code;
      RelativeLayout userLoginRlAuthCode = rootView.findViewById(id);
      if (userLoginRlAuthCode == null) {
        break missingId;
      }

      id = R.id.user_login_rl_phone_number;
      RelativeLayout userLoginRlPhoneNumber = rootView.findViewById(id);
      if (userLoginRlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.user_login_tv_account;
      TextView userLoginTvAccount = rootView.findViewById(id);
      if (userLoginTvAccount == null) {
        break missingId;
      }

      id = R.id.user_login_tv_phone_number_prefixText;
      TextView userLoginTvPhoneNumberPrefixText = rootView.findViewById(id);
      if (userLoginTvPhoneNumberPrefixText == null) {
        break missingId;
      }

      id = R.id.user_login_tv_send_auth_code;
      TextView userLoginTvSendAuthCode = rootView.findViewById(id);
      if (userLoginTvSendAuthCode == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned views.
      return new LayoutSmsLoginBinding((ConstraintLayout) rootView, btnLogin,
          secVerifyPageOneKeyLoginMainContainer, userLoginEtAuthCode, userLoginEtPhoneNumber,
          userLoginIvPhoneNumberClear, userLoginRlAuthCode, userLoginRlPhoneNumber,
          userLoginTvAccount, userLoginTvPhoneNumberPrefixText, userLoginTvSendAuthCode);
    }
    // getResourceName gives the package:type/entry form. For example, if user_login_et_auth_code
    // is absent, the message ends with that entry under type id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
