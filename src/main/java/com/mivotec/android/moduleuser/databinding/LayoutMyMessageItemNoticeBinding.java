/*
 * Wraps R.layout.layout_my_message_item_notice, whose RelativeLayout root is exposed twice, as
 * getRoot and as noticeContainer, beside three TextViews and an ImageView. inflate creates the
 * tree and hands it to bind, which checks the four children by id and builds the instance.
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

public final class LayoutMyMessageItemNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noticeContainer;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeTime;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, and rootView and noticeContainer arrive as the same object.
   */
  private LayoutMyMessageItemNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noticeContainer, @NonNull TextView noticeContent,
      @NonNull TextView noticeTime, @NonNull ImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.noticeContainer = noticeContainer;
    this.noticeContent = noticeContent;
    this.noticeTime = noticeTime;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyMessageItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyMessageItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_my_message_item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyMessageItemNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself, not a child found by id, so it needs no lookup and
      // cannot trigger the missing-view error. A root that is not a RelativeLayout throws
      // ClassCastException here, before any id is checked.
      RelativeLayout noticeContainer = (RelativeLayout) rootView;

      // From here on, each missing view breaks out with its id set, and the first one missing in
      // this order is the one reported.
      id = R.id.noticeContent;
      TextView noticeContent = rootView.findViewById(id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.noticeTime;
      TextView noticeTime = rootView.findViewById(id);
      if (noticeTime == null) {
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

      return new LayoutMyMessageItemNoticeBinding((RelativeLayout) rootView, noticeContainer,
          noticeContent, noticeTime, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
