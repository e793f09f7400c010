/*
 * Binds the sundial live-info popup layout, a LinearLayout holding a RecyclerView and a confirm
 * TextView, to typed fields. Both inflate overloads inflate the layout without attaching it and
 * pass it to bind. bind looks up the two children in order and throws, naming the first one it
 * cannot find.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutPopSundialLiveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLiveInfoEdit;

  @NonNull
  public final TextView tvLiveInfoEditConfirm;

  private LayoutPopSundialLiveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLiveInfoEdit, @NonNull TextView tvLiveInfoEditConfirm) {
    this.rootView = rootView;
    this.rvLiveInfoEdit = rvLiveInfoEdit;
    this.tvLiveInfoEditConfirm = tvLiveInfoEditConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSundialLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSundialLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would make it return the parent instead of the layout's root, so
    // attaching is done separately and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_pop_sundial_live_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSundialLiveInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rvLiveInfoEdit is missing, tvLiveInfoEditConfirm is never looked up and the exception
      // names rvLiveInfoEdit.
      id = R.id.rvLiveInfoEdit;
      RecyclerView rvLiveInfoEdit = rootView.findViewById(id);
      if (rvLiveInfoEdit == null) {
        break missingId;
      }

      id = R.id.tvLiveInfoEditConfirm;
      TextView tvLiveInfoEditConfirm = rootView.findViewById(id);
      if (tvLiveInfoEditConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutPopSundialLiveInfoBinding((LinearLayout) rootView, rvLiveInfoEdit,
          tvLiveInfoEditConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
