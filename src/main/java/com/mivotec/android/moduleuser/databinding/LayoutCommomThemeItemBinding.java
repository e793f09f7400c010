/*
 * Binds the six child views of a theme list item under a RelativeLayout root: one CircleImageView
 * and five AppCompatTextViews. bind searches for them in a fixed order and stops at the first one
 * missing. The instance is built only when all six resolve, so every public field is non-null
 * afterwards. Both inflate overloads just create the tree and route it through bind, so they get
 * the same checks.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.view.CircleImageView;

public final class LayoutCommomThemeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView themeHot;

  @NonNull
  public final CircleImageView themeItemIcon;

  @NonNull
  public final AppCompatTextView themeItemName;

  @NonNull
  public final AppCompatTextView themeRecomm;

  @NonNull
  public final AppCompatTextView themeUseState;

  @NonNull
  public final AppCompatTextView themeUserNum;

  private LayoutCommomThemeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView themeHot, @NonNull CircleImageView themeItemIcon,
      @NonNull AppCompatTextView themeItemName, @NonNull AppCompatTextView themeRecomm,
      @NonNull AppCompatTextView themeUseState, @NonNull AppCompatTextView themeUserNum) {
    this.rootView = rootView;
    this.themeHot = themeHot;
    this.themeItemIcon = themeItemIcon;
    this.themeItemName = themeItemName;
    this.themeRecomm = themeRecomm;
    this.themeUseState = themeUseState;
    this.themeUserNum = themeUserNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommomThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommomThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while returning the
    // item's own root, which bind needs. A caller passing true must also pass a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.layout_commom_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommomThemeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view. For
    // example, if themeRecomm is absent, the first three lookups succeed, id is R.id.themeRecomm,
    // and the exception message carries its resource name.
    missingId: {
      id = R.id.themeHot;
      AppCompatTextView themeHot = rootView.findViewById(id);
      if (themeHot == null) {
        break missingId;
      }

      id = R.id.themeItemIcon;
      CircleImageView themeItemIcon = rootView.findViewById(id);
      if (themeItemIcon == null) {
        break missingId;
      }

      id = R.id.themeItemName;
      AppCompatTextView themeItemName = rootView.findViewById(id);
      if (themeItemName == null) {
        break missingId;
      }

      id = R.id.themeRecomm;
      AppCompatTextView themeRecomm = rootView.findViewById(id);
      if (themeRecomm == null) {
        break missingId;
      }

      id = R.id.themeUseState;
      AppCompatTextView themeUseState = rootView.findViewById(id);
      if (themeUseState == null) {
        break missingId;
      }

      id = R.id.themeUserNum;
      AppCompatTextView themeUserNum = rootView.findViewById(id);
      if (themeUserNum == null) {
        break missingId;
      }

      // The RelativeLayout cast is not checked beforehand, so a root of another type fails here
      // with ClassCastException after all six lookups pass.
      return new LayoutCommomThemeItemBinding((RelativeLayout) rootView, themeHot, themeItemIcon,
          themeItemName, themeRecomm, themeUseState, themeUserNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
