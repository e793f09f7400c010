/*
 * Wraps R.layout.layout_my_message_item_comment, whose RelativeLayout root holds four TextViews,
 * an ImageView, a RoundCornerImageView and a nested RelativeLayout. Both inflate overloads pass
 * the inflated tree to bind. bind looks up all seven children by id in a fixed order and fails on
 * the first one absent. Otherwise it returns an instance that keeps the root and the seven views
 * in final fields for the caller to fill.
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

public final class LayoutMyMessageItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final RelativeLayout dynamicContainer;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final RoundCornerImageView shareIcon;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  private LayoutMyMessageItemCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentContent, @NonNull TextView commentTime,
      @NonNull RelativeLayout dynamicContainer, @NonNull TextView shareContent,
      @NonNull RoundCornerImageView shareIcon, @NonNull ImageView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.dynamicContainer = dynamicContainer;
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
  public static LayoutMyMessageItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyMessageItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false, so layout params still come from parent while the add
    // below stays under this method's control. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_my_message_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyMessageItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into one exit: break skips the return and lands
    // on the throw, with id still holding the id just searched. If both commentContent and
    // commentTime are absent, commentContent is the one reported.
    missingId: {
      id = R.id.commentContent;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentTime;
      TextView commentTime = rootView.findViewById(id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.dynamicContainer;
      RelativeLayout dynamicContainer = rootView.findViewById(id);
      if (dynamicContainer == null) {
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

      return new LayoutMyMessageItemCommentBinding((RelativeLayout) rootView, commentContent,
          commentTime, dynamicContainer, shareContent, shareIcon, userAvatar, userName);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
