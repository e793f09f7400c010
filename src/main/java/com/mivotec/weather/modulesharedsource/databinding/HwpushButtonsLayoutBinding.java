/*
 * Binds the hwpush_buttons_layout layout, a LinearLayout root with one ImageView, smallBtn. Both
 * inflate overloads build the tree and end in bind. bind finds smallBtn by id and returns it with
 * the root, or throws if it is missing.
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

public final class HwpushButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView smallBtn;

  private HwpushButtonsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView smallBtn) {
    this.rootView = rootView;
    this.smallBtn = smallBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwpushButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and its layout params are not generated for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwpushButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hwpush_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwpushButtonsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.small_btn;
      // The result is assigned to ImageView, so a view with this id but of another type throws
      // ClassCastException rather than the missing-view error.
      ImageView smallBtn = rootView.findViewById(id);
      if (smallBtn == null) {
        break missingId;
      }

      return new HwpushButtonsLayoutBinding((LinearLayout) rootView, smallBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
