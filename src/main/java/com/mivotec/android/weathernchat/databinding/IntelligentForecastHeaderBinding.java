/*
 * Binds the intelligent_forecast_header layout, a RelativeLayout root around a single
 * RecyclerView, into typed fields. inflate creates the tree and hands it to bind. bind resolves
 * the RecyclerView by id or throws NullPointerException naming that id.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class IntelligentForecastHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.forecast_header_viewpager and typed as RecyclerView. A view of another class
   * under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RecyclerView forecastHeaderViewpager;

  private IntelligentForecastHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView forecastHeaderViewpager) {
    this.rootView = rootView;
    this.forecastHeaderViewpager = forecastHeaderViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntelligentForecastHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntelligentForecastHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's layout params. The root is attached by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.intelligent_forecast_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligentForecastHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.forecast_header_viewpager;
      RecyclerView forecastHeaderViewpager = rootView.findViewById(id);
      if (forecastHeaderViewpager == null) {
        break missingId;
      }

      // The single lookup succeeded. The root cast throws ClassCastException if the layout's root
      // is not a RelativeLayout.
      return new IntelligentForecastHeaderBinding((RelativeLayout) rootView,
          forecastHeaderViewpager);
    }
    // Only forecast_header_viewpager can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
