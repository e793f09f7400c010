/*
 * Wraps an inflated zm_share_dialog layout whose root is a LinearLayout, and exposes a Button, ten
 * ConstraintLayout containers and eight ImageViews as public final fields. Both inflate overloads
 * end in bind. bind resolves all nineteen children by id in a fixed order and builds the binding
 * only if every lookup succeeds; otherwise it throws, naming the first missing id. The binding
 * keeps no state beyond these references.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class ZmShareDialogBinding implements ViewBinding {
  /**
   * Kept private so that getRoot is the only way to reach it. It is the same view that was passed
   * into bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as ConstraintLayout, so the layout must use that class for this id. A different widget
   * class fails the implicit cast inside bind.
   */
  @NonNull
  public final ConstraintLayout clCopyLink;

  @NonNull
  public final ConstraintLayout clShare1;

  @NonNull
  public final ConstraintLayout clShare2;

  @NonNull
  public final ConstraintLayout clShareMore;

  @NonNull
  public final ConstraintLayout clShareQQFriend;

  @NonNull
  public final ConstraintLayout clShareQQZone;

  @NonNull
  public final ConstraintLayout clShareSms;

  @NonNull
  public final ConstraintLayout clShareWechatCircle;

  @NonNull
  public final ConstraintLayout clShareWechatFriend;

  @NonNull
  public final ConstraintLayout clShareWeibo;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivQQZone;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final ImageView ivWechatCircle;

  @NonNull
  public final ImageView ivWechatFriend;

  @NonNull
  public final ImageView ivWeibo;

  /**
   * Private and called only from bind. Many parameters share a type, so a swapped argument in bind
   * would still compile and silently bind the wrong view; the argument order there must match this
   * list exactly.
   */
  private ZmShareDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ConstraintLayout clCopyLink, @NonNull ConstraintLayout clShare1,
      @NonNull ConstraintLayout clShare2, @NonNull ConstraintLayout clShareMore,
      @NonNull ConstraintLayout clShareQQFriend, @NonNull ConstraintLayout clShareQQZone,
      @NonNull ConstraintLayout clShareSms, @NonNull ConstraintLayout clShareWechatCircle,
      @NonNull ConstraintLayout clShareWechatFriend, @NonNull ConstraintLayout clShareWeibo,
      @NonNull ImageView ivCopyLink, @NonNull ImageView ivMore, @NonNull ImageView ivQQ,
      @NonNull ImageView ivQQZone, @NonNull ImageView ivSms, @NonNull ImageView ivWechatCircle,
      @NonNull ImageView ivWechatFriend, @NonNull ImageView ivWeibo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clCopyLink = clCopyLink;
    this.clShare1 = clShare1;
    this.clShare2 = clShare2;
    this.clShareMore = clShareMore;
    this.clShareQQFriend = clShareQQFriend;
    this.clShareQQZone = clShareQQZone;
    this.clShareSms = clShareSms;
    this.clShareWechatCircle = clShareWechatCircle;
    this.clShareWechatFriend = clShareWechatFriend;
    this.clShareWeibo = clShareWeibo;
    this.ivCopyLink = ivCopyLink;
    this.ivMore = ivMore;
    this.ivQQ = ivQQ;
    this.ivQQZone = ivQQZone;
    this.ivSms = ivSms;
    this.ivWechatCircle = ivWechatCircle;
    this.ivWechatFriend = ivWechatFriend;
    this.ivWeibo = ivWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. Attaching, if
    // requested, is done below.
    View root = inflater.inflate(R.layout.zm_share_dialog, parent, false);
    // A true attachToParent is valid only with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmShareDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in "id".
    int id;
    missingId: {
      // Each of the nineteen lookups overwrites id before searching, so after any break id
      // identifies the view that was not found.
      id = R.id.btnCancel;
      // findViewById searches rootView itself and all its descendants, so a view with this id at
      // any depth satisfies the lookup.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clCopyLink;
      ConstraintLayout clCopyLink = rootView.findViewById(id);
      if (clCopyLink == null) {
        break missingId;
      }

      id = R.id.clShare1;
      ConstraintLayout clShare1 = rootView.findViewById(id);
      if (clShare1 == null) {
        break missingId;
      }

      id = R.id.clShare2;
      ConstraintLayout clShare2 = rootView.findViewById(id);
      if (clShare2 == null) {
        break missingId;
      }

      id = R.id.clShareMore;
      ConstraintLayout clShareMore = rootView.findViewById(id);
      if (clShareMore == null) {
        break missingId;
      }

      id = R.id.clShareQQFriend;
      ConstraintLayout clShareQQFriend = rootView.findViewById(id);
      if (clShareQQFriend == null) {
        break missingId;
      }

      id = R.id.clShareQQZone;
      ConstraintLayout clShareQQZone = rootView.findViewById(id);
      if (clShareQQZone == null) {
        break missingId;
      }

      id = R.id.clShareSms;
      ConstraintLayout clShareSms = rootView.findViewById(id);
      if (clShareSms == null) {
        break missingId;
      }

      id = R.id.clShareWechatCircle;
      ConstraintLayout clShareWechatCircle = rootView.findViewById(id);
      if (clShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.clShareWechatFriend;
      ConstraintLayout clShareWechatFriend = rootView.findViewById(id);
      if (clShareWechatFriend == null) {
        break missingId;
      }

      id = R.id.clShareWeibo;
      ConstraintLayout clShareWeibo = rootView.findViewById(id);
      if (clShareWeibo == null) {
        break missingId;
      }

      // For example, if all eleven views up to clShareWeibo are found but ivCopyLink is absent,
      // the block exits here with id equal to R.id.ivCopyLink, and the remaining seven image
      // lookups are skipped.
      id = R.id.ivCopyLink;
      ImageView ivCopyLink = rootView.findViewById(id);
      if (ivCopyLink == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = rootView.findViewById(id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivQQZone;
      ImageView ivQQZone = rootView.findViewById(id);
      if (ivQQZone == null) {
        break missingId;
      }

      id = R.id.ivSms;
      ImageView ivSms = rootView.findViewById(id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.ivWechatCircle;
      ImageView ivWechatCircle = rootView.findViewById(id);
      if (ivWechatCircle == null) {
        break missingId;
      }

      id = R.id.ivWechatFriend;
      ImageView ivWechatFriend = rootView.findViewById(id);
      if (ivWechatFriend == null) {
        break missingId;
      }

      id = R.id.ivWeibo;
      ImageView ivWeibo = rootView.findViewById(id);
      if (ivWeibo == null) {
        break missingId;
      }

      // The argument order here mirrors the constructor's parameter list. The LinearLayout cast
      // throws ClassCastException if the layout root has another type.
      return new ZmShareDialogBinding((LinearLayout) rootView, btnCancel, clCopyLink, clShare1,
          clShare2, clShareMore, clShareQQFriend, clShareQQZone, clShareSms, clShareWechatCircle,
          clShareWechatFriend, clShareWeibo, ivCopyLink, ivMore, ivQQ, ivQQZone, ivSms, ivWechatCircle,
          ivWechatFriend, ivWeibo);
    }
    // Reached only through a break. getResourceName turns id into its full resource name and
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
