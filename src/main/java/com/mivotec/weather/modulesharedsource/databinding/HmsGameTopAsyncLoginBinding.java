/*
 * Binds the hms_game_top_async_login layout: a FrameLayout root that is also exposed as
 * loginNoticeView, plus a LinearLayout and a TextView found by id. bind checks topNoticeBg before
 * topNoticeText and throws on the first missing one. The inflate methods just build the tree and
 * call bind.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class HmsGameTopAsyncLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, since bind fills it from the root itself.
   */
  @NonNull
  public final FrameLayout loginNoticeView;

  @NonNull
  public final LinearLayout topNoticeBg;

  @NonNull
  public final TextView topNoticeText;

  private HmsGameTopAsyncLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loginNoticeView, @NonNull LinearLayout topNoticeBg,
      @NonNull TextView topNoticeText) {
    this.rootView = rootView;
    this.loginNoticeView = loginNoticeView;
    this.topNoticeBg = topNoticeBg;
    this.topNoticeText = topNoticeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmsGameTopAsyncLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmsGameTopAsyncLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hms_game_top_async_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root even when it was attached, because inflate was called with
    // attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static HmsGameTopAsyncLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // Done before any id is set. It needs no check because rootView is non-null, and a wrong
      // root type throws ClassCastException here.
      FrameLayout loginNoticeView = (FrameLayout) rootView;

      id = R.id.top_notice_bg;
      LinearLayout topNoticeBg = rootView.findViewById(id);
      if (topNoticeBg == null) {
        break missingId;
      }

      id = R.id.top_notice_text;
      TextView topNoticeText = rootView.findViewById(id);
      if (topNoticeText == null) {
        break missingId;
      }

      return new HmsGameTopAsyncLoginBinding((FrameLayout) rootView, loginNoticeView, topNoticeBg,
          topNoticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
