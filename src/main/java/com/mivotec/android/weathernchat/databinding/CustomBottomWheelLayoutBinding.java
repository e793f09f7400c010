/*
 * Binds a small picker layout to typed fields: a LinearLayout holding a WheelView plus tvCancel
 * and tvSure text views. inflate builds the layout and hands its root to bind. bind can also wrap
 * a root inflated elsewhere, and it refuses to build an instance unless all three children are
 * found.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.pickerview.WheelView;

public final class CustomBottomWheelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView mWheelView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private CustomBottomWheelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView mWheelView, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.mWheelView = mWheelView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added to parent only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static CustomBottomWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bottom_wheel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomWheelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups stop at the first null; a missing tvCancel means tvSure is never searched
    // for, and tvCancel is the one reported.
    missingId: {
      id = R.id.mWheelView;
      WheelView mWheelView = rootView.findViewById(id);
      if (mWheelView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new CustomBottomWheelLayoutBinding((LinearLayout) rootView, mWheelView, tvCancel,
          tvSure);
    }
    // id holds the ID of the failed lookup, turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
