/*
 * Gives typed access to every view with an id in the layout_user_dynamic_topic_item layout, so
 * callers use fields instead of repeated lookups. inflate builds the view tree from that layout,
 * attaches it to a parent only on request, and passes the root to bind. bind looks up twenty-one
 * child views by id in a fixed order. It either builds the object or throws an exception naming
 * the first id it could not find. A built object holds no other state: every field is final and
 * points into the single tree returned by getRoot.
 */
package com.mivotec.android.moduleuser.databinding;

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

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.usercenter.view.ExpandableTextView;
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class LayoutUserDynamicTopicItemBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot. It is typed as ConstraintLayout because bind
   * casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clDetailEmpty;

  /**
   * Typed as the shared module's RoundCornerImageView. The view found under R.id.ivDynamic must be
   * that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivDynamic;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLookNum;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvCommentNum;

  /**
   * Typed as the module's ExpandableTextView rather than TextView, so the layout must use that
   * class for R.id.tvContent or bind fails with a ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFullTextBtn;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutUserDynamicTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clDetailEmpty,
      @NonNull RoundCornerImageView ivDynamic, @NonNull ImageView ivLike,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llLookNum, @NonNull LinearLayout llShare,
      @NonNull TextView tvCommentNum, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvFullTextBtn, @NonNull TextView tvLikeNum,
      @NonNull TextView tvLocation, @NonNull TextView tvLookNum, @NonNull TextView tvPicNum,
      @NonNull TextView tvShareNum, @NonNull TextView tvTime, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.clDetailEmpty = clDetailEmpty;
    this.ivDynamic = ivDynamic;
    this.ivLike = ivLike;
    this.ivLocation = ivLocation;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llLookNum = llLookNum;
    this.llShare = llShare;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvFullTextBtn = tvFullTextBtn;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvLookNum = tvLookNum;
    this.tvPicNum = tvPicNum;
    this.tvShareNum = tvShareNum;
    this.tvTime = tvTime;
    this.tvTopicTitle = tvTopicTitle;
    this.tvWeek = tvWeek;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent to apply to and nothing is
   * attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutUserDynamicTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDynamicTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When a parent is given, it only supplies layout params
    // for the root; attaching is done explicitly below, so both cases end in the same bind call.
    View root = inflater.inflate(R.layout.layout_user_dynamic_topic_item, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw if the inflated layout lacks any expected id.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, since it is cast when the object is built. Any
   * other root type fails with a ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static LayoutUserDynamicTopicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still names the view just searched for.
    // Lookups follow field order, so only the first gap is reported: if tvDate and tvTime are both
    // absent, the error names tvDate.
    missingId: {
      id = R.id.clDetail;
      ConstraintLayout clDetail = rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.clDetailEmpty;
      ConstraintLayout clDetailEmpty = rootView.findViewById(id);
      if (clDetailEmpty == null) {
        break missingId;
      }

      id = R.id.ivDynamic;
      RoundCornerImageView ivDynamic = rootView.findViewById(id);
      if (ivDynamic == null) {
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

      id = R.id.llLookNum;
      LinearLayout llLookNum = rootView.findViewById(id);
      if (llLookNum == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFullTextBtn;
      TextView tvFullTextBtn = rootView.findViewById(id);
      if (tvFullTextBtn == null) {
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

      id = R.id.tvPicNum;
      TextView tvPicNum = rootView.findViewById(id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tvShareNum;
      TextView tvShareNum = rootView.findViewById(id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, which is what makes every
      // NonNull field hold.
      return new LayoutUserDynamicTopicItemBinding((ConstraintLayout) rootView, clDetail,
          clDetailEmpty, ivDynamic, ivLike, ivLocation, llComment, llLike, llLookNum, llShare,
          tvCommentNum, tvContent, tvDate, tvFullTextBtn, tvLikeNum, tvLocation, tvLookNum, tvPicNum,
          tvShareNum, tvTime, tvTopicTitle, tvWeek);
    }
    // getResourceName returns the package:type/entry form, so a missing tvDate gives a message
    // ending in ":id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever holds an object with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
