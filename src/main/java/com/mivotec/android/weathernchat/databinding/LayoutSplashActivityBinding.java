/*
 * Wraps the splash layout, whose root RelativeLayout is also exposed as splashContainer, so the
 * binding holds one view under two names. inflate inflates detached, attaches on request and calls
 * bind. bind looks up no children and only checks and casts the root.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutSplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout splashContainer;

  private LayoutSplashActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout splashContainer) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the RelativeLayout root itself; attaching
    // happens on the next step.
    View root = inflater.inflate(R.layout.layout_splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashActivityBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check the binding could be built around a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // splashContainer and rootView are the same object. A root of another type throws
    // ClassCastException here.
    RelativeLayout splashContainer = (RelativeLayout) rootView;

    return new LayoutSplashActivityBinding((RelativeLayout) rootView, splashContainer);
  }
}
