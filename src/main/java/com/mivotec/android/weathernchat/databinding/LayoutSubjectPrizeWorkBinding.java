/*
 * Binds one prize-winning work entry: a RelativeLayout root with the winner's avatar and name, a
 * thumbnail, and comment and like counts. bind checks each child by id in field order and builds
 * the binding only once every one is found; the first absent view stops the chain and the error
 * names it. The container field is the root itself, so it needs no lookup. Every inflate path ends
 * in bind.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.view.CircleImageView;
import com.mivotec.android.weathernchat.R;
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class LayoutSubjectPrizeWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView prizeWinnerAvatar;

  @NonNull
  public final TextView prizeWinnerName;

  /**
   * The same object getRoot() returns, since bind assigns the root here rather than a looked-up
   * child.
   */
  @NonNull
  public final RelativeLayout prizeWorkContainer;

  @NonNull
  public final RoundCornerImageView prizeWorkThumb;

  @NonNull
  public final TextView workCommentNum;

  @NonNull
  public final TextView workLikeNum;

  private LayoutSubjectPrizeWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView prizeWinnerAvatar, @NonNull TextView prizeWinnerName,
      @NonNull RelativeLayout prizeWorkContainer, @NonNull RoundCornerImageView prizeWorkThumb,
      @NonNull TextView workCommentNum, @NonNull TextView workLikeNum) {
    this.rootView = rootView;
    this.prizeWinnerAvatar = prizeWinnerAvatar;
    this.prizeWinnerName = prizeWinnerName;
    this.prizeWorkContainer = prizeWorkContainer;
    this.prizeWorkThumb = prizeWorkThumb;
    this.workCommentNum = workCommentNum;
    this.workLikeNum = workLikeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectPrizeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectPrizeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching happens below only when requested, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_subject_prize_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectPrizeWorkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Order matters for the error: with both the avatar and the thumbnail missing, the avatar's
      // id is reported because its check runs first.
      id = R.id.prizeWinnerAvatar;
      CircleImageView prizeWinnerAvatar = rootView.findViewById(id);
      if (prizeWinnerAvatar == null) {
        break missingId;
      }

      id = R.id.prizeWinnerName;
      TextView prizeWinnerName = rootView.findViewById(id);
      if (prizeWinnerName == null) {
        break missingId;
      }

      // No lookup or null check here: the container is the root view, so changing it changes the
      // whole item.
      RelativeLayout prizeWorkContainer = (RelativeLayout) rootView;

      // id is reassigned before each lookup, so a break reports the view that failed, not one
      // found earlier.
      id = R.id.prizeWorkThumb;
      RoundCornerImageView prizeWorkThumb = rootView.findViewById(id);
      if (prizeWorkThumb == null) {
        break missingId;
      }

      id = R.id.workCommentNum;
      TextView workCommentNum = rootView.findViewById(id);
      if (workCommentNum == null) {
        break missingId;
      }

      id = R.id.workLikeNum;
      TextView workLikeNum = rootView.findViewById(id);
      if (workLikeNum == null) {
        break missingId;
      }

      // The root is cast again here; both casts throw ClassCastException if the top view is not a
      // RelativeLayout.
      return new LayoutSubjectPrizeWorkBinding((RelativeLayout) rootView, prizeWinnerAvatar,
          prizeWinnerName, prizeWorkContainer, prizeWorkThumb, workCommentNum, workLikeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
