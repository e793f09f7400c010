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
import com.mivotec.android.modulesocialshow.view.DynamicDetailImageView;

/**
 * Holds a direct reference to every view with an ID in dynamic_detail_top_view, so callers skip
 * repeated lookups. Every field is non-null once an instance exists, because bind builds one only
 * after all lookups succeed.
 */
public final class DynamicDetailTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLook;

  @NonNull
  public final DynamicDetailImageView mDynamicDetailImageView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private DynamicDetailTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetail, @NonNull View divider, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivLike, @NonNull ImageView ivLocation, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llLook,
      @NonNull DynamicDetailImageView mDynamicDetailImageView, @NonNull View topDivider,
      @NonNull TextView tvCommentNum, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvLikeNum, @NonNull TextView tvLocation, @NonNull TextView tvLookNum,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvWeather,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivLocation = ivLocation;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llLook = llLook;
    this.mDynamicDetailImageView = mDynamicDetailImageView;
    this.topDivider = topDivider;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvLookNum = tvLookNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so any layout_
   * attributes on the root element are dropped.
   */
  @NonNull
  public static DynamicDetailTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDetailTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Attaching is done separately below. A non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.dynamic_detail_top_view, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDetailTopViewBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so after a break it names the first missing view.
    // Reordering the lookups changes which ID is reported when several are absent.
    int id;
    // Each null result leaves this block at once. The return inside is reached only when every
    // lookup has found its view.
    missingId: {
      id = R.id.clDetail;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated ID binds whichever view comes first in the tree.
      ConstraintLayout clDetail = rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llLook;
      LinearLayout llLook = rootView.findViewById(id);
      if (llLook == null) {
        break missingId;
      }

      id = R.id.mDynamicDetailImageView;
      DynamicDetailImageView mDynamicDetailImageView = rootView.findViewById(id);
      if (mDynamicDetailImageView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tvLookNum;
      TextView tvLookNum = rootView.findViewById(id);
      if (tvLookNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, for example when
      // bind is handed a child view or a different layout.
      return new DynamicDetailTopViewBinding((ConstraintLayout) rootView, clDetail, divider,
          ivAvatar, ivLike, ivLocation, llComment, llLike, llLook, mDynamicDetailImageView,
          topDivider, tvCommentNum, tvContent, tvDate, tvLikeNum, tvLocation, tvLookNum, tvName,
          tvTime, tvWeather, tvWeek);
    }
    // Turns the numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
