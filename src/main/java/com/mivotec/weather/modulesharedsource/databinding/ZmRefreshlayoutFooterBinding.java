/*
 * Wraps an inflated zm_refreshlayout_footer layout, whose root is a RelativeLayout, and exposes
 * three LinearLayout children found by the ids dataLoadEmpty, dataLoadFail and dataLoading.
 * Inflation always goes through bind, which either returns a complete binding or throws naming the
 * first missing id.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class ZmRefreshlayoutFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataLoadEmpty;

  @NonNull
  public final LinearLayout dataLoadFail;

  @NonNull
  public final LinearLayout dataLoading;

  /**
   * Only bind calls this constructor, so all three children are non-null whenever an instance
   * exists.
   */
  private ZmRefreshlayoutFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataLoadEmpty, @NonNull LinearLayout dataLoadFail,
      @NonNull LinearLayout dataLoading) {
    this.rootView = rootView;
    this.dataLoadEmpty = dataLoadEmpty;
    this.dataLoadFail = dataLoadFail;
    this.dataLoading = dataLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmRefreshlayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRefreshlayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.zm_refreshlayout_footer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRefreshlayoutFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in "id".
    int id;
    missingId: {
      // Lookups run in a fixed order. If dataLoadEmpty exists but dataLoadFail does not, the
      // exception names dataLoadFail and dataLoading is never looked up.
      id = R.id.dataLoadEmpty;
      LinearLayout dataLoadEmpty = rootView.findViewById(id);
      if (dataLoadEmpty == null) {
        break missingId;
      }

      id = R.id.dataLoadFail;
      LinearLayout dataLoadFail = rootView.findViewById(id);
      if (dataLoadFail == null) {
        break missingId;
      }

      id = R.id.dataLoading;
      LinearLayout dataLoading = rootView.findViewById(id);
      if (dataLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is anything other than a RelativeLayout.
      return new ZmRefreshlayoutFooterBinding((RelativeLayout) rootView, dataLoadEmpty, dataLoadFail,
          dataLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
