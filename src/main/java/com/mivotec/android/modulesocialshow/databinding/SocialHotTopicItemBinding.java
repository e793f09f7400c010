/*
 * Holds typed references to the six views of the social_hot_topic_item layout: rank, topic and
 * heat texts, a hot icon, a heat status icon and a rounded topic image. Both inflate overloads
 * finish in bind. bind returns an instance only after all six lookups succeed and otherwise
 * throws, naming the first missing ID.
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
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class SocialHotTopicItemBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final RoundCornerImageView ivTopic;

  @NonNull
  public final ImageView ivTopicHeatStatus;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicHeat;

  private SocialHotTopicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHot,
      @NonNull RoundCornerImageView ivTopic, @NonNull ImageView ivTopicHeatStatus,
      @NonNull TextView tvRank, @NonNull TextView tvTopic, @NonNull TextView tvTopicHeat) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivTopic = ivTopic;
    this.ivTopicHeatStatus = ivTopicHeatStatus;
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
  public static SocialHotTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialHotTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so it gets layout params suited to
    // that parent; attachToParent is honoured below.
    View root = inflater.inflate(R.layout.social_hot_topic_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialHotTopicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order ivHot, ivTopic, ivTopicHeatStatus, tvRank, tvTopic, tvTopicHeat, and
    // the first null stops the chain. So a missing tvRank leaves the last two unchecked and id
    // equal to R.id.tvRank.
    missingId: {
      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivTopic;
      // The view with this ID must be a RoundCornerImageView or a subclass; any other type fails
      // at this assignment with ClassCastException.
      RoundCornerImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.ivTopicHeatStatus;
      ImageView ivTopicHeatStatus = rootView.findViewById(id);
      if (ivTopicHeatStatus == null) {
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

      return new SocialHotTopicItemBinding((ConstraintLayout) rootView, ivHot, ivTopic,
          ivTopicHeatStatus, tvRank, tvTopic, tvTopicHeat);
    }
    // Builds the message from the resource name, such as one ending in id/tvTopicHeat when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
