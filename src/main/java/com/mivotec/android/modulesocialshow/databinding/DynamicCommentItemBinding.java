/*
 * Inflates or binds the dynamic_comment_item layout and keeps typed references to seven of its
 * child views plus the root. The inflate overloads delegate to bind, which looks up each child by
 * ID in a fixed order and stops at the first one absent, so a binding is created only with every
 * field set. clCommentItem and the private rootView are the same ConstraintLayout object.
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

/**
 * 评论列表相关
 */
public final class DynamicCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommentItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llChildComment;

  @NonNull
  public final View topRadiusView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoreChildComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, passing views it has already checked for null.
   */
  private DynamicCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentItem, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llChildComment, @NonNull View topRadiusView, @NonNull TextView tvContent,
      @NonNull TextView tvMoreChildComment, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clCommentItem = clCommentItem;
    this.ivAvatar = ivAvatar;
    this.llChildComment = llChildComment;
    this.topRadiusView = topRadiusView;
    this.tvContent = tvContent;
    this.tvMoreChildComment = tvMoreChildComment;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToParent is passed as false here, and parent
    // contributes layout params only. The view is then added by hand, so a null parent cannot be
    // combined with attachToParent true.
    View root = inflater.inflate(R.layout.dynamic_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCommentItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      // The root doubles as clCommentItem, so no lookup or check is needed for it.
      ConstraintLayout clCommentItem = (ConstraintLayout) rootView;

      // Lookups run in field order, each setting id first, and on a miss id still holds that
      // view's ID. If both ivAvatar and tvTime were absent, only ivAvatar would be named in the
      // exception.
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llChildComment;
      LinearLayout llChildComment = rootView.findViewById(id);
      if (llChildComment == null) {
        break missingId;
      }

      id = R.id.topRadiusView;
      // topRadiusView is fetched as a plain View, so any view type with this ID satisfies the
      // binding.
      View topRadiusView = rootView.findViewById(id);
      if (topRadiusView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMoreChildComment;
      TextView tvMoreChildComment = rootView.findViewById(id);
      if (tvMoreChildComment == null) {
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

      return new DynamicCommentItemBinding((ConstraintLayout) rootView, clCommentItem, ivAvatar,
          llChildComment, topRadiusView, tvContent, tvMoreChildComment, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
