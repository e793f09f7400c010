/*
 * Turns one inflated topic_dynamic_detail_item layout into an object holding a typed, final
 * reference to each of its named child views, so callers reach them through fields instead of
 * repeated lookups. inflate builds the view tree from the layout resource and hands its root to
 * bind, which finds every required view by id and passes them all to the private constructor; bind
 * can also be called directly on a root inflated elsewhere. Fields are set once, so the object
 * reflects the tree at bind time and never queries it again. A missing id stops binding with an
 * exception naming that resource.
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

import com.youth.banner.Banner;
import com.mivotec.android.modulesocialshow.R;

public final class TopicDynamicDetailItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the same ConstraintLayout as clItem,
   * because bind uses the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetail;

  /**
   * Not looked up by id: bind takes the root itself, so this field and getRoot return one and the
   * same view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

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
  public final LinearLayout llLookNum;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final Banner mBannerPic;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImageSize;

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
   * Private so that instances come only from bind, which has checked each looked-up view for null
   * first; the parameter order must match the call in bind argument by argument.
   */
  private TopicDynamicDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clItem, @NonNull View divider,
      @NonNull View divider2, @NonNull ImageView ivAvatar, @NonNull ImageView ivLike,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llLookNum, @NonNull LinearLayout llShare, @NonNull Banner mBannerPic,
      @NonNull View topDivider, @NonNull TextView tvCommentNum, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvImageSize, @NonNull TextView tvLikeNum,
      @NonNull TextView tvLocation, @NonNull TextView tvLookNum, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvWeather, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.clItem = clItem;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivLocation = ivLocation;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llLookNum = llLookNum;
    this.llShare = llShare;
    this.mBannerPic = mBannerPic;
    this.topDivider = topDivider;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvImageSize = tvImageSize;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvLookNum = tvLookNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWeek = tvWeek;
  }

  /**
   * Part of the ViewBinding contract: the top view of the inflated layout, the one to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static TopicDynamicDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static TopicDynamicDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can use parent to build the
    // root's layout params while the returned view stays the layout's root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.topic_dynamic_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in the order below with findViewById, which searches rootView and its
   * descendants; if several views are missing, only the first in this order is reported.
   */
  @NonNull
  public static TopicDynamicDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.clDetail;
      ConstraintLayout clDetail = rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      // The root itself serves as clItem; if rootView is not a ConstraintLayout this cast throws
      // ClassCastException, reached only after clDetail was found.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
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

      id = R.id.mBannerPic;
      Banner mBannerPic = rootView.findViewById(id);
      if (mBannerPic == null) {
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

      id = R.id.tvImageSize;
      TextView tvImageSize = rootView.findViewById(id);
      if (tvImageSize == null) {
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

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new TopicDynamicDetailItemBinding((ConstraintLayout) rootView, clDetail, clItem,
          divider, divider2, ivAvatar, ivLike, ivLocation, llComment, llLike, llLookNum, llShare,
          mBannerPic, topDivider, tvCommentNum, tvContent, tvDate, tvImageSize, tvLikeNum,
          tvLocation, tvLookNum, tvName, tvTime, tvWeather, tvWeek);
    }
    // id still holds the value set just before the failed lookup, e.g. a layout without tvWeek
    // leaves id = R.id.tvWeek, and getResourceName turns it into the full package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
