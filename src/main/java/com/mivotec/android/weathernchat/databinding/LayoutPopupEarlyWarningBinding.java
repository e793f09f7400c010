/*
 * Binds the early-warning popup layout, a ConstraintLayout with five warning TextViews, to typed
 * fields. inflate builds the view tree without attaching it, adds it to the parent only when
 * asked, and passes it to bind. bind looks up tvWarning1 through tvWarning5 in ascending order and
 * stops at the first one missing. A binding therefore exists only when all five views are present.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutPopupEarlyWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five warning views are separate fields, not an array, so code that fills them by position
   * has to map each index to its field itself.
   */
  @NonNull
  public final TextView tvWarning1;

  @NonNull
  public final TextView tvWarning2;

  @NonNull
  public final TextView tvWarning3;

  @NonNull
  public final TextView tvWarning4;

  @NonNull
  public final TextView tvWarning5;

  private LayoutPopupEarlyWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWarning1, @NonNull TextView tvWarning2, @NonNull TextView tvWarning3,
      @NonNull TextView tvWarning4, @NonNull TextView tvWarning5) {
    this.rootView = rootView;
    this.tvWarning1 = tvWarning1;
    this.tvWarning2 = tvWarning2;
    this.tvWarning3 = tvWarning3;
    this.tvWarning4 = tvWarning4;
    this.tvWarning5 = tvWarning5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupEarlyWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupEarlyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the call returns this layout's root rather than the parent. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.layout_popup_early_warning, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupEarlyWarningBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after a break reports exactly that view.
    int id;
    missingId: {
      // Checked from 1 to 5. For example, with tvWarning3 absent, the exception names tvWarning3
      // and tvWarning4 and tvWarning5 are never searched.
      id = R.id.tvWarning1;
      TextView tvWarning1 = rootView.findViewById(id);
      if (tvWarning1 == null) {
        break missingId;
      }

      id = R.id.tvWarning2;
      TextView tvWarning2 = rootView.findViewById(id);
      if (tvWarning2 == null) {
        break missingId;
      }

      id = R.id.tvWarning3;
      TextView tvWarning3 = rootView.findViewById(id);
      if (tvWarning3 == null) {
        break missingId;
      }

      id = R.id.tvWarning4;
      TextView tvWarning4 = rootView.findViewById(id);
      if (tvWarning4 == null) {
        break missingId;
      }

      id = R.id.tvWarning5;
      TextView tvWarning5 = rootView.findViewById(id);
      if (tvWarning5 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new LayoutPopupEarlyWarningBinding((ConstraintLayout) rootView, tvWarning1, tvWarning2,
          tvWarning3, tvWarning4, tvWarning5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
