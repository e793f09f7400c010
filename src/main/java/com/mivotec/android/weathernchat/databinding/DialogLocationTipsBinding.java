/*
 * Collects the views of a location tips layout into typed fields: a RelativeLayout root with one
 * ImageView and four TextViews. Callers either inflate, which builds the tree and forwards its
 * root to bind, or call bind on a root they already have. bind checks all five children before
 * constructing and throws a NullPointerException naming the first ID it cannot find. Fields on a
 * returned binding are therefore never null.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class DialogLocationTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationTipsBtnLater;

  @NonNull
  public final TextView locationTipsBtnOpen;

  @NonNull
  public final ImageView locationTipsImg;

  @NonNull
  public final TextView locationTipsTxt1;

  @NonNull
  public final TextView locationTipsTxt2;

  private DialogLocationTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationTipsBtnLater, @NonNull TextView locationTipsBtnOpen,
      @NonNull ImageView locationTipsImg, @NonNull TextView locationTipsTxt1,
      @NonNull TextView locationTipsTxt2) {
    this.rootView = rootView;
    this.locationTipsBtnLater = locationTipsBtnLater;
    this.locationTipsBtnOpen = locationTipsBtnOpen;
    this.locationTipsImg = locationTipsImg;
    this.locationTipsTxt1 = locationTipsTxt1;
    this.locationTipsTxt2 = locationTipsTxt2;
  }

  /**
   * Returns the root typed as RelativeLayout rather than plain View, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only shapes the root's layout parameters, and a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static DialogLocationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationTipsBinding bind(@NonNull View rootView) {
    int id;
    // IDs are tried in the order location_tips_btn_later, btn_open, img, txt1, txt2, so a missing
    // img with both btn views present reports location_tips_img.
    missingId: {
      id = R.id.location_tips_btn_later;
      TextView locationTipsBtnLater = rootView.findViewById(id);
      if (locationTipsBtnLater == null) {
        break missingId;
      }

      id = R.id.location_tips_btn_open;
      TextView locationTipsBtnOpen = rootView.findViewById(id);
      if (locationTipsBtnOpen == null) {
        break missingId;
      }

      id = R.id.location_tips_img;
      ImageView locationTipsImg = rootView.findViewById(id);
      if (locationTipsImg == null) {
        break missingId;
      }

      id = R.id.location_tips_txt1;
      TextView locationTipsTxt1 = rootView.findViewById(id);
      if (locationTipsTxt1 == null) {
        break missingId;
      }

      id = R.id.location_tips_txt2;
      TextView locationTipsTxt2 = rootView.findViewById(id);
      if (locationTipsTxt2 == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type throws ClassCastException at this cast.
      return new DialogLocationTipsBinding((RelativeLayout) rootView, locationTipsBtnLater,
          locationTipsBtnOpen, locationTipsImg, locationTipsTxt1, locationTipsTxt2);
    }
    // Only reached through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
