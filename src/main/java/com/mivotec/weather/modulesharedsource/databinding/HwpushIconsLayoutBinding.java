/*
 * Binds the hwpush_icons_layout layout, a LinearLayout root with one ImageView, smallicon. inflate
 * builds the tree and passes the root to bind. bind finds smallicon by id and returns both views,
 * or throws a NullPointerException naming the id when it is absent.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class HwpushIconsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every holder built here, since bind throws before construction when the lookup
   * fails.
   */
  @NonNull
  public final ImageView smallicon;

  private HwpushIconsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView smallicon) {
    this.rootView = rootView;
    this.smallicon = smallicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwpushIconsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwpushIconsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. Attaching, when asked,
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.hwpush_icons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwpushIconsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.smallicon;
      ImageView smallicon = rootView.findViewById(id);
      if (smallicon == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HwpushIconsLayoutBinding((LinearLayout) rootView, smallicon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
