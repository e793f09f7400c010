/*
 * Binds the c_buoycircle_window_small layout, a LinearLayout root with two ImageViews. bind
 * resolves halfHideSmallIcon and then smallIcon by id, stopping at the first missing one. It
 * reuses the root itself as smallWindowLayout. The inflate methods only create the tree and call
 * bind.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class CBuoycircleWindowSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView halfHideSmallIcon;

  @NonNull
  public final ImageView smallIcon;

  /**
   * Same view as getRoot(); bind assigns the root here without any lookup.
   */
  @NonNull
  public final LinearLayout smallWindowLayout;

  private CBuoycircleWindowSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView halfHideSmallIcon, @NonNull ImageView smallIcon,
      @NonNull LinearLayout smallWindowLayout) {
    this.rootView = rootView;
    this.halfHideSmallIcon = halfHideSmallIcon;
    this.smallIcon = smallIcon;
    this.smallWindowLayout = smallWindowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CBuoycircleWindowSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view comes back detached, and its layout params from the layout
    // file are not turned into params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CBuoycircleWindowSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_buoycircle_window_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CBuoycircleWindowSmallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.half_hide_small_icon;
      ImageView halfHideSmallIcon = rootView.findViewById(id);
      if (halfHideSmallIcon == null) {
        break missingId;
      }

      id = R.id.small_icon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null. A root that is not a LinearLayout
      // throws ClassCastException here, before the constructor's own cast.
      LinearLayout smallWindowLayout = (LinearLayout) rootView;

      return new CBuoycircleWindowSmallBinding((LinearLayout) rootView, halfHideSmallIcon,
          smallIcon, smallWindowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
