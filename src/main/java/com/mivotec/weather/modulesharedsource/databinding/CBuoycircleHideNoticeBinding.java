/*
 * Binds the c_buoycircle_hide_notice layout, whose FrameLayout root is exposed twice: as getRoot()
 * and as gameIdBuoyHideNoticeView. bind looks up three children by id in order: the notice
 * background, then the top background, then the top text. It throws on the first one that is
 * missing. inflate only builds the tree and delegates to bind.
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

public final class CBuoycircleHideNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout gameIdBuoyHideNoticeBg;

  /**
   * Same object as rootView, because bind assigns the root here instead of looking it up, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout gameIdBuoyHideNoticeView;

  @NonNull
  public final LinearLayout topNoticeBg;

  @NonNull
  public final TextView topNoticeText;

  private CBuoycircleHideNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout gameIdBuoyHideNoticeBg,
      @NonNull FrameLayout gameIdBuoyHideNoticeView, @NonNull LinearLayout topNoticeBg,
      @NonNull TextView topNoticeText) {
    this.rootView = rootView;
    this.gameIdBuoyHideNoticeBg = gameIdBuoyHideNoticeBg;
    this.gameIdBuoyHideNoticeView = gameIdBuoyHideNoticeView;
    this.topNoticeBg = topNoticeBg;
    this.topNoticeText = topNoticeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CBuoycircleHideNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CBuoycircleHideNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.c_buoycircle_hide_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CBuoycircleHideNoticeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.game_id_buoy_hide_notice_bg;
      LinearLayout gameIdBuoyHideNoticeBg = rootView.findViewById(id);
      if (gameIdBuoyHideNoticeBg == null) {
        break missingId;
      }

      // Taken from the root directly, with no lookup or null check. id is not changed here, so a
      // later failure reports the id set below.
      FrameLayout gameIdBuoyHideNoticeView = (FrameLayout) rootView;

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

      // The first and second arguments are the same root, cast once for each field.
      return new CBuoycircleHideNoticeBinding((FrameLayout) rootView, gameIdBuoyHideNoticeBg,
          gameIdBuoyHideNoticeView, topNoticeBg, topNoticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
