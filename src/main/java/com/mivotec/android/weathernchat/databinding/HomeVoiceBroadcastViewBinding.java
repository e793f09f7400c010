/*
 * Binds the home_voice_broadcast_view layout, a ConstraintLayout holding an ImageView and a
 * TextView, into typed fields. inflate creates the view tree and hands it to bind. bind resolves
 * both children by id, or throws NullPointerException carrying the resource name of the first one
 * absent.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class HomeVoiceBroadcastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeVoice;

  @NonNull
  public final TextView tvHomeChangeVoice;

  private HomeVoiceBroadcastViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeVoice, @NonNull TextView tvHomeChangeVoice) {
    this.rootView = rootView;
    this.ivHomeVoice = ivHomeVoice;
    this.tvHomeChangeVoice = tvHomeChangeVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVoiceBroadcastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVoiceBroadcastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, then adds the root by hand only
    // when attachToParent is true; that case requires a non-null parent.
    View root = inflater.inflate(R.layout.home_voice_broadcast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVoiceBroadcastViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // ivHomeVoice is searched first, so when both ids are absent the error names ivHomeVoice and
    // tvHomeChangeVoice is never searched.
    missingId: {
      id = R.id.ivHomeVoice;
      ImageView ivHomeVoice = rootView.findViewById(id);
      if (ivHomeVoice == null) {
        break missingId;
      }

      id = R.id.tvHomeChangeVoice;
      TextView tvHomeChangeVoice = rootView.findViewById(id);
      if (tvHomeChangeVoice == null) {
        break missingId;
      }

      // Both children were found. The root cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new HomeVoiceBroadcastViewBinding((ConstraintLayout) rootView, ivHomeVoice,
          tvHomeChangeVoice);
    }
    // Converts the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
