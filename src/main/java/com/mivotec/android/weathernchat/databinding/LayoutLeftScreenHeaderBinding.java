/*
 * Gives typed access to the views of layout_left_screen_header: a RelativeLayout root and sixteen
 * children in final fields. Both inflate overloads end in bind. bind resolves all sixteen children
 * by id in field order and stops with a NullPointerException naming the first one missing, so a
 * binding is built with every view or not at all. Two children have custom types, CircleImageView
 * and SmartRecyclerView, and the lookup relies on the views under those ids being of those
 * classes.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.view.CircleImageView;
import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.leftscreen.view.SmartRecyclerView;

/**
 * Immutable holder; each field is read once by bind and not refreshed afterwards.
 */
public final class LayoutLeftScreenHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final ImageView leftScreenBg;

  @NonNull
  public final TextView leftScreenDesc;

  @NonNull
  public final LinearLayout leftScreenMenu;

  /**
   * If the view under this id is not a CircleImageView, the assignment in bind throws
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final CircleImageView leftScreenUserAvatar;

  @NonNull
  public final RelativeLayout leftScreenUserAvatarContainer;

  @NonNull
  public final TextView leftScreenUserName;

  @NonNull
  public final RelativeLayout leftScreenVideo;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final TextView shareNum;

  @NonNull
  public final TextView strategyHeader;

  /**
   * Same rule as the avatar: the view under this id must be a SmartRecyclerView, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final SmartRecyclerView subjectList;

  @NonNull
  public final TextView subjectTitle;

  private LayoutLeftScreenHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentContainer, @NonNull TextView commentNum,
      @NonNull ImageView leftScreenBg, @NonNull TextView leftScreenDesc,
      @NonNull LinearLayout leftScreenMenu, @NonNull CircleImageView leftScreenUserAvatar,
      @NonNull RelativeLayout leftScreenUserAvatarContainer, @NonNull TextView leftScreenUserName,
      @NonNull RelativeLayout leftScreenVideo, @NonNull ImageView likeIcon,
      @NonNull TextView likeNum, @NonNull LinearLayout shareContainer, @NonNull TextView shareNum,
      @NonNull TextView strategyHeader, @NonNull SmartRecyclerView subjectList,
      @NonNull TextView subjectTitle) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentNum = commentNum;
    this.leftScreenBg = leftScreenBg;
    this.leftScreenDesc = leftScreenDesc;
    this.leftScreenMenu = leftScreenMenu;
    this.leftScreenUserAvatar = leftScreenUserAvatar;
    this.leftScreenUserAvatarContainer = leftScreenUserAvatarContainer;
    this.leftScreenUserName = leftScreenUserName;
    this.leftScreenVideo = leftScreenVideo;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
    this.shareContainer = shareContainer;
    this.shareNum = shareNum;
    this.strategyHeader = strategyHeader;
    this.subjectList = subjectList;
    this.subjectTitle = subjectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static LayoutLeftScreenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into LayoutParams;
    // whoever adds the root later must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftScreenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the parent only decides which LayoutParams the root gets, and
    // attaching happens once, below.
    View root = inflater.inflate(R.layout.layout_left_screen_header, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLeftScreenHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the first gap is reported. For example, if both likeIcon and subjectTitle are absent,
    // the break at likeIcon skips every later lookup, and the message names likeIcon alone.
    missingId: {
      id = R.id.commentContainer;
      // findViewById checks rootView itself and then its descendants, so the children may be
      // nested at any depth under the root.
      LinearLayout commentContainer = rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentNum;
      TextView commentNum = rootView.findViewById(id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.leftScreenBg;
      ImageView leftScreenBg = rootView.findViewById(id);
      if (leftScreenBg == null) {
        break missingId;
      }

      id = R.id.leftScreenDesc;
      TextView leftScreenDesc = rootView.findViewById(id);
      if (leftScreenDesc == null) {
        break missingId;
      }

      id = R.id.leftScreenMenu;
      LinearLayout leftScreenMenu = rootView.findViewById(id);
      if (leftScreenMenu == null) {
        break missingId;
      }

      id = R.id.leftScreenUserAvatar;
      CircleImageView leftScreenUserAvatar = rootView.findViewById(id);
      if (leftScreenUserAvatar == null) {
        break missingId;
      }

      id = R.id.leftScreenUserAvatarContainer;
      RelativeLayout leftScreenUserAvatarContainer = rootView.findViewById(id);
      if (leftScreenUserAvatarContainer == null) {
        break missingId;
      }

      id = R.id.leftScreenUserName;
      TextView leftScreenUserName = rootView.findViewById(id);
      if (leftScreenUserName == null) {
        break missingId;
      }

      id = R.id.leftScreenVideo;
      RelativeLayout leftScreenVideo = rootView.findViewById(id);
      if (leftScreenVideo == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeNum;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      LinearLayout shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareNum;
      TextView shareNum = rootView.findViewById(id);
      if (shareNum == null) {
        break missingId;
      }

      id = R.id.strategyHeader;
      TextView strategyHeader = rootView.findViewById(id);
      if (strategyHeader == null) {
        break missingId;
      }

      id = R.id.subjectList;
      SmartRecyclerView subjectList = rootView.findViewById(id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.subjectTitle;
      TextView subjectTitle = rootView.findViewById(id);
      if (subjectTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a RelativeLayout throws
      // ClassCastException here, after all sixteen lookups succeeded.
      return new LayoutLeftScreenHeaderBinding((RelativeLayout) rootView, commentContainer,
          commentNum, leftScreenBg, leftScreenDesc, leftScreenMenu, leftScreenUserAvatar,
          leftScreenUserAvatarContainer, leftScreenUserName, leftScreenVideo, likeIcon, likeNum,
          shareContainer, shareNum, strategyHeader, subjectList, subjectTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at a named view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
