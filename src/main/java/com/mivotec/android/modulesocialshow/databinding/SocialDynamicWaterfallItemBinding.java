/*
 * Holds typed references to the thirteen views of the social_dynamic_waterfall_item layout. These
 * include a RoundCornerImageView for the main picture and the like, location, weather and
 * recommend parts. inflate delegates to bind, which resolves twelve children by ID and reuses the
 * root itself as clItem. An instance exists only when every lookup succeeded; otherwise bind
 * throws with the name of the first missing ID.
 */
package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class SocialDynamicWaterfallItemBinding implements ViewBinding {
  /**
   * Same object as clItem, since bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: it is the root ConstraintLayout, so changes made through clItem and
   * through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final RoundCornerImageView mImageView;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeather;

  private SocialDynamicWaterfallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAvatar, @NonNull ImageView ivLike,
      @NonNull ImageView ivRecommend, @NonNull LinearLayout llLike,
      @NonNull LinearLayout locationLayout, @NonNull RoundCornerImageView mImageView,
      @NonNull TextView tvLikeNum, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvRecommend, @NonNull TextView tvTitle, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivRecommend = ivRecommend;
    this.llLike = llLike;
    this.locationLayout = locationLayout;
    this.mImageView = mImageView;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDynamicWaterfallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDynamicWaterfallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent is applied below, so inflate
    // itself never attaches.
    View root = inflater.inflate(R.layout.social_dynamic_waterfall_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDynamicWaterfallItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast first, before any lookup. So a root that is not a ConstraintLayout fails
      // with ClassCastException rather than with the missing-view error.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // From here, id is assigned before each lookup. If ivAvatar and tvName were both absent, the
      // break happens at ivAvatar and only that ID is reported.
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.mImageView;
      // The lookup is typed as RoundCornerImageView, so the view with this ID must be that class
      // or a subclass; otherwise the assignment fails with ClassCastException.
      RoundCornerImageView mImageView = rootView.findViewById(id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // Passing rootView twice, once as the root and once as clItem, is what makes the two fields
      // refer to the same view.
      return new SocialDynamicWaterfallItemBinding((ConstraintLayout) rootView, clItem, ivAvatar,
          ivLike, ivRecommend, llLike, locationLayout, mImageView, tvLikeNum, tvLocation, tvName,
          tvRecommend, tvTitle, tvWeather);
    }
    // Reached only through a break, so id is always an ID that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
