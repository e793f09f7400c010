/*
 * Wraps the popup time selector layout in typed references to its title, from and to labels,
 * confirm label, divider and two WheelView wheels. Callers either inflate the layout with one of
 * the two inflate methods or pass an already inflated root to bind, and both paths end in bind.
 * bind looks up each child by ID and builds the holder. A missing child stops binding with a
 * NullPointerException that names the absent resource, so removing or renaming a view in the
 * layout fails here rather than later.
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

import com.contrarywind.view.WheelView;
import com.mivotec.android.weathernchat.R;

public final class PopupTimeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final WheelView wheelLeft;

  @NonNull
  public final WheelView wheelRight;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private PopupTimeSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvConfirm, @NonNull TextView tvFrom, @NonNull TextView tvTitle,
      @NonNull TextView tvTo, @NonNull WheelView wheelLeft, @NonNull WheelView wheelRight) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvConfirm = tvConfirm;
    this.tvFrom = tvFrom;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.wheelLeft = wheelLeft;
    this.wheelRight = wheelRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, which is what bind
    // needs; parent only supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.popup_time_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTimeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id on the
    // first missing view and later lookups never run.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = (TextView) rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = (TextView) rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.wheelLeft;
      WheelView wheelLeft = (WheelView) rootView.findViewById(id);
      if (wheelLeft == null) {
        break missingId;
      }

      id = R.id.wheelRight;
      WheelView wheelRight = (WheelView) rootView.findViewById(id);
      if (wheelRight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PopupTimeSelectorBinding((ConstraintLayout) rootView, divider, tvConfirm, tvFrom,
          tvTitle, tvTo, wheelLeft, wheelRight);
    }
    // Reached only through break. For example, if tvFrom is absent, id still holds R.id.tvFrom and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
