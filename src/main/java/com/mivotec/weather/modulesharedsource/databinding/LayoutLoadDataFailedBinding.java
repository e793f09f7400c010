/*
 * Binds the layout_load_data_failed tree: a RelativeLayout root, exposed as zmLoadFailedView,
 * holding a description TextView and an icon ImageView. inflate creates the tree from
 * R.layout.layout_load_data_failed and passes it to bind. bind first casts the root and then
 * resolves the description before the icon. If either lookup returns null, bind throws a
 * NullPointerException naming that ID, so a returned binding has all three views.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class LayoutLoadDataFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the root RelativeLayout, the same object stored in rootView.
   */
  @NonNull
  public final RelativeLayout zmLoadFailedView;

  @NonNull
  public final TextView zmLoadFailedViewDesc;

  @NonNull
  public final ImageView zmLoadFailedViewIcon;

  /**
   * The constructor is private, so every binding has passed bind's checks.
   */
  private LayoutLoadDataFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout zmLoadFailedView, @NonNull TextView zmLoadFailedViewDesc,
      @NonNull ImageView zmLoadFailedViewIcon) {
    this.rootView = rootView;
    this.zmLoadFailedView = zmLoadFailedView;
    this.zmLoadFailedViewDesc = zmLoadFailedViewDesc;
    this.zmLoadFailedViewIcon = zmLoadFailedViewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadDataFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadDataFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters during inflation. Attaching is left to addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_load_data_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadDataFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before either lookup. A root of another type therefore fails with
      // ClassCastException instead of a missing-ID error.
      RelativeLayout zmLoadFailedView = (RelativeLayout) rootView;

      // The description is checked first, so if both children are missing, the message names
      // zmLoadFailedViewDesc.
      id = R.id.zmLoadFailedViewDesc;
      TextView zmLoadFailedViewDesc = rootView.findViewById(id);
      if (zmLoadFailedViewDesc == null) {
        break missingId;
      }

      // This is reached only after the description was found, so a failure here always reports the
      // icon.
      id = R.id.zmLoadFailedViewIcon;
      ImageView zmLoadFailedViewIcon = rootView.findViewById(id);
      if (zmLoadFailedViewIcon == null) {
        break missingId;
      }

      return new LayoutLoadDataFailedBinding((RelativeLayout) rootView, zmLoadFailedView,
          zmLoadFailedViewDesc, zmLoadFailedViewIcon);
    }
    // id holds whichever of the two IDs failed, and its full resource name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
