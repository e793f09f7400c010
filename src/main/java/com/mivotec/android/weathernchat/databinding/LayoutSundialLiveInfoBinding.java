/*
 * Holds typed references to an ImageView and a TextView inside layout_sundial_live_info, whose
 * root is a LinearLayout. inflate creates the tree unattached, optionally adds it to the parent,
 * and delegates to bind. bind finds both children by id and throws an error naming the first one
 * that is absent.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutSundialLiveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSundialIndex;

  @NonNull
  public final TextView tvSundialIndex;

  private LayoutSundialLiveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSundialIndex, @NonNull TextView tvSundialIndex) {
    this.rootView = rootView;
    this.ivSundialIndex = ivSundialIndex;
    this.tvSundialIndex = tvSundialIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSundialLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSundialLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the LinearLayout root rather than the parent; attaching,
    // when asked for, happens just below.
    View root = inflater.inflate(R.layout.layout_sundial_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSundialLiveInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out with id still set lets the message name the missing view. For example, a null
    // ivSundialIndex reports that id, and the TextView is never looked up.
    missingId: {
      id = R.id.ivSundialIndex;
      ImageView ivSundialIndex = rootView.findViewById(id);
      if (ivSundialIndex == null) {
        break missingId;
      }

      id = R.id.tvSundialIndex;
      TextView tvSundialIndex = rootView.findViewById(id);
      if (tvSundialIndex == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here.
      return new LayoutSundialLiveInfoBinding((LinearLayout) rootView, ivSundialIndex,
          tvSundialIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
