/*
 * Wraps the card_voice_broadcast_view layout and exposes its ImageView ivHomeVoice and TextView
 * tvHomeChangeVoice. inflate builds the view tree and passes its root to bind. bind looks up both
 * views in turn and builds the binding around the ConstraintLayout root only when both exist;
 * otherwise it throws with the missing ID's resource name.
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

public final class CardVoiceBroadcastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeVoice;

  @NonNull
  public final TextView tvHomeChangeVoice;

  private CardVoiceBroadcastViewBinding(@NonNull ConstraintLayout rootView,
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
  public static CardVoiceBroadcastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVoiceBroadcastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated card, not the parent; attachment, if
    // requested, happens through addView afterwards.
    View root = inflater.inflate(R.layout.card_voice_broadcast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVoiceBroadcastViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivHomeVoice;
      ImageView ivHomeVoice = rootView.findViewById(id);
      if (ivHomeVoice == null) {
        break missingId;
      }

      // Reached only after ivHomeVoice was found; if both views are absent, only ivHomeVoice is
      // reported.
      id = R.id.tvHomeChangeVoice;
      TextView tvHomeChangeVoice = rootView.findViewById(id);
      if (tvHomeChangeVoice == null) {
        break missingId;
      }

      // The cast requires the card's root to be a ConstraintLayout.
      return new CardVoiceBroadcastViewBinding((ConstraintLayout) rootView, ivHomeVoice,
          tvHomeChangeVoice);
    }
    // For example, a missing tvHomeChangeVoice gives a message whose resource name ends in
    // ":id/tvHomeChangeVoice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
