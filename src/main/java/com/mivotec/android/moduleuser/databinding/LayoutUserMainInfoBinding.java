/*
 * Binds layout_user_main_info. inflate builds the tree, and bind resolves ten child views by id,
 * in declaration order, into final fields. The first id not found is named in a thrown
 * NullPointerException. The layout must contain all ten views at once, since bind checks each one;
 * this binding does not decide which of them are shown.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.view.CircleImageView;

public final class LayoutUserMainInfoBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind through a cast, so the layout's root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView huaWeiLoginBtn;

  @NonNull
  public final ConstraintLayout loginUserContainer;

  @NonNull
  public final AppCompatTextView needLoginBtn;

  @NonNull
  public final AppCompatTextView needLoginTips;

  @NonNull
  public final RelativeLayout notLoginNeedLoginContainer;

  @NonNull
  public final RelativeLayout notLoginUserContainer;

  @NonNull
  public final AppCompatTextView otherLoginBtn;

  /**
   * Typed as the module's CircleImageView. The view under R.id.userAvatar must be that class, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView wechatLoginBtn;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every lookup
   * is non-null.
   */
  private LayoutUserMainInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView huaWeiLoginBtn, @NonNull ConstraintLayout loginUserContainer,
      @NonNull AppCompatTextView needLoginBtn, @NonNull AppCompatTextView needLoginTips,
      @NonNull RelativeLayout notLoginNeedLoginContainer,
      @NonNull RelativeLayout notLoginUserContainer, @NonNull AppCompatTextView otherLoginBtn,
      @NonNull CircleImageView userAvatar, @NonNull AppCompatTextView userName,
      @NonNull AppCompatTextView wechatLoginBtn) {
    this.rootView = rootView;
    this.huaWeiLoginBtn = huaWeiLoginBtn;
    this.loginUserContainer = loginUserContainer;
    this.needLoginBtn = needLoginBtn;
    this.needLoginTips = needLoginTips;
    this.notLoginNeedLoginContainer = notLoginNeedLoginContainer;
    this.notLoginUserContainer = notLoginUserContainer;
    this.otherLoginBtn = otherLoginBtn;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.wechatLoginBtn = wechatLoginBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, which is the same tree every field points into.
    return rootView;
  }

  @NonNull
  public static LayoutUserMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout params for the root;
    // attaching happens below.
    View root = inflater.inflate(R.layout.layout_user_main_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserMainInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. Only
    // the first gap is reported: with needLoginTips and userName both missing, the message names
    // needLoginTips.
    missingId: {
      id = R.id.huaWeiLoginBtn;
      AppCompatTextView huaWeiLoginBtn = rootView.findViewById(id);
      if (huaWeiLoginBtn == null) {
        break missingId;
      }

      id = R.id.loginUserContainer;
      ConstraintLayout loginUserContainer = rootView.findViewById(id);
      if (loginUserContainer == null) {
        break missingId;
      }

      id = R.id.needLoginBtn;
      AppCompatTextView needLoginBtn = rootView.findViewById(id);
      if (needLoginBtn == null) {
        break missingId;
      }

      id = R.id.needLoginTips;
      AppCompatTextView needLoginTips = rootView.findViewById(id);
      if (needLoginTips == null) {
        break missingId;
      }

      id = R.id.notLoginNeedLoginContainer;
      RelativeLayout notLoginNeedLoginContainer = rootView.findViewById(id);
      if (notLoginNeedLoginContainer == null) {
        break missingId;
      }

      id = R.id.notLoginUserContainer;
      RelativeLayout notLoginUserContainer = rootView.findViewById(id);
      if (notLoginUserContainer == null) {
        break missingId;
      }

      id = R.id.otherLoginBtn;
      AppCompatTextView otherLoginBtn = rootView.findViewById(id);
      if (otherLoginBtn == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.wechatLoginBtn;
      AppCompatTextView wechatLoginBtn = rootView.findViewById(id);
      if (wechatLoginBtn == null) {
        break missingId;
      }

      // Built only after all ten views were found. The cast to RelativeLayout happens last, so a
      // wrong root type surfaces only once every id is present.
      return new LayoutUserMainInfoBinding((RelativeLayout) rootView, huaWeiLoginBtn,
          loginUserContainer, needLoginBtn, needLoginTips, notLoginNeedLoginContainer,
          notLoginUserContainer, otherLoginBtn, userAvatar, userName, wechatLoginBtn);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
