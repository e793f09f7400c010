/*
 * Binds the activity_share_poster layout: a RelativeLayout root holding a PosterViewPager, a
 * bottom LinearLayout, a row of image views, a cancel TextView and a dividing view. inflate builds
 * the tree and delegates to bind, which finds ten child views by id in a fixed order. bind builds
 * the immutable binding or throws naming the first id it could not find. The binding attaches no
 * listeners; the code that holds it wires clicks and pages through the public final fields and
 * sets getRoot as content.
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

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.PosterViewPager;

public final class ActivitySharePosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final ImageView shareImgDown;

  @NonNull
  public final ImageView shareImgPyq;

  @NonNull
  public final ImageView shareImgQq;

  @NonNull
  public final ImageView shareImgWechart;

  @NonNull
  public final ImageView shareImgWeibo;

  @NonNull
  public final ImageView shareImgZone;

  @NonNull
  public final LinearLayout sharePosterBottomLl;

  /**
   * The field name follows the share_poster_view_paper id, so renaming that id renames this field.
   */
  @NonNull
  public final PosterViewPager sharePosterViewPaper;

  /**
   * Private, so every instance comes from bind with all ten views non-null.
   */
  private ActivitySharePosterBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull View dividingLine, @NonNull ImageView shareImgDown, @NonNull ImageView shareImgPyq,
      @NonNull ImageView shareImgQq, @NonNull ImageView shareImgWechart,
      @NonNull ImageView shareImgWeibo, @NonNull ImageView shareImgZone,
      @NonNull LinearLayout sharePosterBottomLl,
      @NonNull PosterViewPager sharePosterViewPaper) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dividingLine = dividingLine;
    this.shareImgDown = shareImgDown;
    this.shareImgPyq = shareImgPyq;
    this.shareImgQq = shareImgQq;
    this.shareImgWechart = shareImgWechart;
    this.shareImgWeibo = shareImgWeibo;
    this.shareImgZone = shareImgZone;
    this.sharePosterBottomLl = sharePosterBottomLl;
    this.sharePosterViewPaper = sharePosterViewPaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params to the inflater; attaching is a separate step that needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so the error names only the first missing id, beginning with
      // btn_cancel.
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      // Typed as plain View, so any widget class carrying this id is accepted.
      View dividingLine = rootView.findViewById(id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.share_img_down;
      ImageView shareImgDown = rootView.findViewById(id);
      if (shareImgDown == null) {
        break missingId;
      }

      id = R.id.share_img_pyq;
      ImageView shareImgPyq = rootView.findViewById(id);
      if (shareImgPyq == null) {
        break missingId;
      }

      id = R.id.share_img_qq;
      ImageView shareImgQq = rootView.findViewById(id);
      if (shareImgQq == null) {
        break missingId;
      }

      id = R.id.share_img_wechart;
      ImageView shareImgWechart = rootView.findViewById(id);
      if (shareImgWechart == null) {
        break missingId;
      }

      id = R.id.share_img_weibo;
      ImageView shareImgWeibo = rootView.findViewById(id);
      if (shareImgWeibo == null) {
        break missingId;
      }

      id = R.id.share_img_zone;
      ImageView shareImgZone = rootView.findViewById(id);
      if (shareImgZone == null) {
        break missingId;
      }

      id = R.id.share_poster_bottom_ll;
      LinearLayout sharePosterBottomLl = rootView.findViewById(id);
      if (sharePosterBottomLl == null) {
        break missingId;
      }

      id = R.id.share_poster_view_paper;
      // findViewById returns PosterViewPager directly; a view with this id of another class throws
      // ClassCastException.
      PosterViewPager sharePosterViewPaper = rootView.findViewById(id);
      if (sharePosterViewPaper == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here after
      // all lookups pass.
      return new ActivitySharePosterBinding((RelativeLayout) rootView, btnCancel, dividingLine,
          shareImgDown, shareImgPyq, shareImgQq, shareImgWechart, shareImgWeibo, shareImgZone,
          sharePosterBottomLl, sharePosterViewPaper);
    }
    // id still holds the last one tried, e.g. R.id.share_img_qq when that view is absent, and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
