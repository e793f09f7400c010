/*
 * Wraps R.layout.layout_my_theme_detail_add_item, whose root is itself the CubeLayout exposed as
 * addImageBtn. bind therefore does no id lookups, and the binding holds one view under two names.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.view.CubeLayout;

public final class LayoutMyThemeDetailAddItemBinding implements ViewBinding {
  @NonNull
  private final CubeLayout rootView;

  @NonNull
  public final CubeLayout addImageBtn;

  private LayoutMyThemeDetailAddItemBinding(@NonNull CubeLayout rootView,
      @NonNull CubeLayout addImageBtn) {
    this.rootView = rootView;
    this.addImageBtn = addImageBtn;
  }

  @Override
  @NonNull
  public CubeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyThemeDetailAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyThemeDetailAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_theme_detail_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyThemeDetailAddItemBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is caught explicitly instead of at a findViewById
    // call, and the message gives the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. Afterwards addImageBtn and getRoot
    // return the same object.
    CubeLayout addImageBtn = (CubeLayout) rootView;

    return new LayoutMyThemeDetailAddItemBinding((CubeLayout) rootView, addImageBtn);
  }
}
