/*
 * Wraps R.layout.layout_my_message_item_like, a RelativeLayout root with four TextViews, an
 * ImageView, a RoundCornerImageView and a nested RelativeLayout. Callers reach it through inflate,
 * which creates the tree and passes it to bind, or through bind directly on a view already
 * inflated from that layout. bind checks all seven children and returns an instance whose final
 * fields hold them beside the root.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class LayoutMyMessageItemLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView doLikeTime;

  @NonNull
  public final RelativeLayout dynamicContainer;

  @NonNull
  public final TextView likeHint;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final RoundCornerImageView shareIcon;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private, and only reached from bind once no lookup came back null.
   */
  private LayoutMyMessageItemLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView doLikeTime, @NonNull RelativeLayout dynamicContainer,
      @NonNull TextView likeHint, @NonNull TextView shareContent,
      @NonNull RoundCornerImageView shareIcon, @NonNull ImageView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.doLikeTime = doLikeTime;
    this.dynamicContainer = dynamicContainer;
    this.likeHint = likeHint;
    this.shareContent = shareContent;
    this.shareIcon = shareIcon;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyMessageItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so its layout_
    // attributes wait until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyMessageItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The root is added to parent below only when asked,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_message_item_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyMessageItemLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and its descendants. The first null result breaks out with id
    // set to the missing view's id, so views after it are not searched.
    missingId: {
      id = R.id.doLikeTime;
      TextView doLikeTime = rootView.findViewById(id);
      if (doLikeTime == null) {
        break missingId;
      }

      id = R.id.dynamicContainer;
      RelativeLayout dynamicContainer = rootView.findViewById(id);
      if (dynamicContainer == null) {
        break missingId;
      }

      id = R.id.likeHint;
      TextView likeHint = rootView.findViewById(id);
      if (likeHint == null) {
        break missingId;
      }

      id = R.id.shareContent;
      TextView shareContent = rootView.findViewById(id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      RoundCornerImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's root type. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutMyMessageItemLikeBinding((RelativeLayout) rootView, doLikeTime,
          dynamicContainer, likeHint, shareContent, shareIcon, userAvatar, userName);
    }
    // Only reachable through a break, so id is always assigned by the time it is resolved to a
    // name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
