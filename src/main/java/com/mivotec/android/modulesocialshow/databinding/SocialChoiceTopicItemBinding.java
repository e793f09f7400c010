/*
 * Holds typed references to the rank, topic and heat text views and the hot icon of the
 * social_choice_topic_item layout. bind is the single path that builds an instance. It checks each
 * of the four children and either returns a complete binding or throws, naming the first absent
 * one.
 */
package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;

public final class SocialChoiceTopicItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ConstraintLayout that the caller passed to
   * bind or that inflate produced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicHeat;

  private SocialChoiceTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHot, @NonNull TextView tvRank, @NonNull TextView tvTopic,
      @NonNull TextView tvTopicHeat) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.tvRank = tvRank;
    this.tvTopic = tvTopic;
    this.tvTopicHeat = tvTopicHeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialChoiceTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialChoiceTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.social_choice_topic_item, parent, false);
    if (attachToParent) {
      // Attaching here requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialChoiceTopicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and its descendants. A null result for any of the four IDs
    // jumps past the return to the error path, with id still set to that ID.
    missingId: {
      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvTopicHeat;
      TextView tvTopicHeat = rootView.findViewById(id);
      if (tvTopicHeat == null) {
        break missingId;
      }

      return new SocialChoiceTopicItemBinding((ConstraintLayout) rootView, ivHot, tvRank, tvTopic,
          tvTopicHeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
