/*
 * Binds layout_user_main_message. inflate builds the tree, and bind resolves six child views by id
 * plus the root itself, which is also exposed as latestMessageContainer. The first id not found
 * stops the lookups and is named in a thrown NullPointerException; otherwise every field points
 * into the single tree from getRoot.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutUserMainMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout latestMessageBody;

  /**
   * The same object as rootView and getRoot(). It is taken directly from the root in bind, not
   * looked up.
   */
  @NonNull
  public final LinearLayout latestMessageContainer;

  @NonNull
  public final ConstraintLayout latestMessageHead;

  @NonNull
  public final TextView msgPublishTime;

  @NonNull
  public final ImageView msgPublisherAvatar;

  @NonNull
  public final ImageView myMessageIcon;

  @NonNull
  public final TextView publishContent;

  /**
   * Private, so instances come only from bind once every looked-up view is non-null.
   */
  private LayoutUserMainMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout latestMessageBody,
      @NonNull LinearLayout latestMessageContainer, @NonNull ConstraintLayout latestMessageHead,
      @NonNull TextView msgPublishTime, @NonNull ImageView msgPublisherAvatar,
      @NonNull ImageView myMessageIcon, @NonNull TextView publishContent) {
    this.rootView = rootView;
    this.latestMessageBody = latestMessageBody;
    this.latestMessageContainer = latestMessageContainer;
    this.latestMessageHead = latestMessageHead;
    this.msgPublishTime = msgPublishTime;
    this.msgPublisherAvatar = msgPublisherAvatar;
    this.myMessageIcon = myMessageIcon;
    this.publishContent = publishContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. When attachToParent is true it must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.layout_user_main_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserMainMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.latestMessageBody;
      // The first lookup. From here, id always holds the id being searched for, so a break reports
      // that view.
      RelativeLayout latestMessageBody = rootView.findViewById(id);
      if (latestMessageBody == null) {
        break missingId;
      }

      // The root is reused without a lookup, so it can never be the missing id, and the cast
      // requires a LinearLayout root. Error reporting therefore moves straight from
      // latestMessageBody to latestMessageHead.
      LinearLayout latestMessageContainer = (LinearLayout) rootView;

      id = R.id.latestMessageHead;
      ConstraintLayout latestMessageHead = rootView.findViewById(id);
      if (latestMessageHead == null) {
        break missingId;
      }

      id = R.id.msgPublishTime;
      TextView msgPublishTime = rootView.findViewById(id);
      if (msgPublishTime == null) {
        break missingId;
      }

      id = R.id.msgPublisherAvatar;
      ImageView msgPublisherAvatar = rootView.findViewById(id);
      if (msgPublisherAvatar == null) {
        break missingId;
      }

      id = R.id.myMessageIcon;
      ImageView myMessageIcon = rootView.findViewById(id);
      if (myMessageIcon == null) {
        break missingId;
      }

      id = R.id.publishContent;
      TextView publishContent = rootView.findViewById(id);
      if (publishContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so none of the NonNull fields is null.
      return new LayoutUserMainMessageBinding((LinearLayout) rootView, latestMessageBody,
          latestMessageContainer, latestMessageHead, msgPublishTime, msgPublisherAvatar,
          myMessageIcon, publishContent);
    }
    // Names the first missing view. For example, if msgPublisherAvatar and publishContent are both
    // absent, id holds R.id.msgPublisherAvatar and the message ends in ":id/msgPublisherAvatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
