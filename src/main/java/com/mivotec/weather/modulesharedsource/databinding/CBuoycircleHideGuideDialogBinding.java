/*
 * Binds the c_buoycircle_hide_guide_dialog layout: a RelativeLayout root holding a LinearLayout, a
 * GifImageView, a CheckBox and a TextView. Both inflate overloads route into bind, which resolves
 * the four views by id one after another. It either returns a holder with all of them or throws on
 * the first that is missing. The holder only keeps references; it adds no listeners and changes no
 * view state.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.appmarket.component.buoycircle.impl.view.GifImageView;
import com.mivotec.weather.modulesharedsource.R;

public final class CBuoycircleHideGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gameIdBuoyHideGuideChecklayout;

  @NonNull
  public final GifImageView gameIdBuoyHideGuideGif;

  @NonNull
  public final CheckBox gameIdBuoyHideGuideRemind;

  @NonNull
  public final TextView gameIdBuoyHideGuideText;

  private CBuoycircleHideGuideDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout gameIdBuoyHideGuideChecklayout,
      @NonNull GifImageView gameIdBuoyHideGuideGif, @NonNull CheckBox gameIdBuoyHideGuideRemind,
      @NonNull TextView gameIdBuoyHideGuideText) {
    this.rootView = rootView;
    this.gameIdBuoyHideGuideChecklayout = gameIdBuoyHideGuideChecklayout;
    this.gameIdBuoyHideGuideGif = gameIdBuoyHideGuideGif;
    this.gameIdBuoyHideGuideRemind = gameIdBuoyHideGuideRemind;
    this.gameIdBuoyHideGuideText = gameIdBuoyHideGuideText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CBuoycircleHideGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without layout params computed from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CBuoycircleHideGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_buoycircle_hide_guide_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CBuoycircleHideGuideDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.game_id_buoy_hide_guide_checklayout;
      LinearLayout gameIdBuoyHideGuideChecklayout = rootView.findViewById(id);
      if (gameIdBuoyHideGuideChecklayout == null) {
        break missingId;
      }

      id = R.id.game_id_buoy_hide_guide_gif;
      // The generic findViewById result is assigned to GifImageView, so a view with this id but of
      // another type fails with ClassCastException rather than the missing-view error.
      GifImageView gameIdBuoyHideGuideGif = rootView.findViewById(id);
      if (gameIdBuoyHideGuideGif == null) {
        break missingId;
      }

      id = R.id.game_id_buoy_hide_guide_remind;
      CheckBox gameIdBuoyHideGuideRemind = rootView.findViewById(id);
      if (gameIdBuoyHideGuideRemind == null) {
        break missingId;
      }

      id = R.id.game_id_buoy_hide_guide_text;
      TextView gameIdBuoyHideGuideText = rootView.findViewById(id);
      if (gameIdBuoyHideGuideText == null) {
        break missingId;
      }

      return new CBuoycircleHideGuideDialogBinding((RelativeLayout) rootView,
          gameIdBuoyHideGuideChecklayout, gameIdBuoyHideGuideGif, gameIdBuoyHideGuideRemind,
          gameIdBuoyHideGuideText);
    }
    // The message carries the full resource name of the first missing id. For example, if the gif
    // and checklayout are found but the checkbox is absent, id still holds the remind id and the
    // error names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
