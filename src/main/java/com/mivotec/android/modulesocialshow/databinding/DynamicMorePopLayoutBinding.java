package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;

/**
 * Binds dynamic_more_pop_layout. An instance exists only if both tvReport and tvShielding are
 * present.
 */
public final class DynamicMorePopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShielding;

  private DynamicMorePopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReport,
      @NonNull TextView tvShielding) {
    this.rootView = rootView;
    this.tvReport = tvReport;
    this.tvShielding = tvShielding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicMorePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicMorePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. A non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.dynamic_more_pop_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicMorePopLayoutBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error names the first missing view. tvReport is
    // reported ahead of tvShielding.
    int id;
    missingId: {
      id = R.id.tvReport;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvShielding;
      TextView tvShielding = rootView.findViewById(id);
      if (tvShielding == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DynamicMorePopLayoutBinding((LinearLayout) rootView, tvReport, tvShielding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
