/*
 * Binds the login screen, whose root is a ScrollView and whose seven named children are all
 * LinearLayouts: bottomBtnsContainer plus six containers whose names end in Login. inflate builds
 * the tree detached from parent, attaches it only on request, and hands it to bind. bind resolves
 * the seven ids in alphabetical field order and constructs the binding only when all are present,
 * so callers can use each field without null checks. Lookups are done once, and the final fields
 * do not follow later changes to the tree.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutLoginMainActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout aliPayLogin;

  @NonNull
  public final LinearLayout bottomBtnsContainer;

  @NonNull
  public final LinearLayout cmccLogin;

  @NonNull
  public final LinearLayout huaWeiLogin;

  @NonNull
  public final LinearLayout qqLogin;

  @NonNull
  public final LinearLayout sinaLogin;

  @NonNull
  public final LinearLayout weChatLogin;

  private LayoutLoginMainActivityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout aliPayLogin, @NonNull LinearLayout bottomBtnsContainer,
      @NonNull LinearLayout cmccLogin, @NonNull LinearLayout huaWeiLogin,
      @NonNull LinearLayout qqLogin, @NonNull LinearLayout sinaLogin,
      @NonNull LinearLayout weChatLogin) {
    this.rootView = rootView;
    this.aliPayLogin = aliPayLogin;
    this.bottomBtnsContainer = bottomBtnsContainer;
    this.cmccLogin = cmccLogin;
    this.huaWeiLogin = huaWeiLogin;
    this.qqLogin = qqLogin;
    this.sinaLogin = sinaLogin;
    this.weChatLogin = weChatLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_login_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginMainActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view and skips the later lookups. For
    // example, a layout lacking qqLogin passes four lookups and then reports R.id.qqLogin's
    // resource name.
    missingId: {
      id = R.id.aliPayLogin;
      LinearLayout aliPayLogin = rootView.findViewById(id);
      if (aliPayLogin == null) {
        break missingId;
      }

      // This resource id is underscored while the field is camel-cased, so the id in the layout
      // and this line must change together.
      id = R.id.bottom_btns_container;
      LinearLayout bottomBtnsContainer = rootView.findViewById(id);
      if (bottomBtnsContainer == null) {
        break missingId;
      }

      id = R.id.cmccLogin;
      LinearLayout cmccLogin = rootView.findViewById(id);
      if (cmccLogin == null) {
        break missingId;
      }

      id = R.id.huaWeiLogin;
      LinearLayout huaWeiLogin = rootView.findViewById(id);
      if (huaWeiLogin == null) {
        break missingId;
      }

      id = R.id.qqLogin;
      LinearLayout qqLogin = rootView.findViewById(id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.sinaLogin;
      LinearLayout sinaLogin = rootView.findViewById(id);
      if (sinaLogin == null) {
        break missingId;
      }

      id = R.id.weChatLogin;
      LinearLayout weChatLogin = rootView.findViewById(id);
      if (weChatLogin == null) {
        break missingId;
      }

      // rootView is cast to ScrollView without a check, so binding a subtree with another root
      // type throws ClassCastException even when all seven ids resolve.
      return new LayoutLoginMainActivityBinding((ScrollView) rootView, aliPayLogin,
          bottomBtnsContainer, cmccLogin, huaWeiLogin, qqLogin, sinaLogin, weChatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
