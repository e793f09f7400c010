/*
 * Wraps the layout_full_listview tree, a FrameLayout root holding one RecyclerView. The root is
 * exposed both through getRoot and as zmRefreshListBody. inflate builds the tree and passes it to
 * bind. bind requires only zmRecyclerView to be found and fails with a NullPointerException naming
 * it otherwise.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class LayoutFullListviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView zmRecyclerView;

  /**
   * This field and rootView refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout zmRefreshListBody;

  /**
   * The constructor is private, so callers obtain instances through inflate or bind.
   */
  private LayoutFullListviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView zmRecyclerView, @NonNull FrameLayout zmRefreshListBody) {
    this.rootView = rootView;
    this.zmRecyclerView = zmRecyclerView;
    this.zmRefreshListBody = zmRefreshListBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same result as attaching
    // during inflation. It requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_full_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // zmRecyclerView is the single lookup, so it is the only ID the error path can report.
      id = R.id.zmRecyclerView;
      RecyclerView zmRecyclerView = rootView.findViewById(id);
      if (zmRecyclerView == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout zmRefreshListBody = (FrameLayout) rootView;

      return new LayoutFullListviewBinding((FrameLayout) rootView, zmRecyclerView, zmRefreshListBody
          );
    }
    // The message is built from the resource name, not from the raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
