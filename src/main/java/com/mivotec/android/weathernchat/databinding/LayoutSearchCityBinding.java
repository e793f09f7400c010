/*
 * Binds the city-search layout, a FrameLayout holding a hint, a progress bar, an empty-result
 * panel and a result RecyclerView, to typed fields. The binding only holds the views and sets no
 * visibility, so choosing which of the four is shown is left to the caller. inflate builds the
 * tree detached, attaches it on request and calls bind. bind resolves the four ids in order and
 * throws on the first absent one.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutSearchCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView searchCityHint;

  @NonNull
  public final ProgressBar searchCityProgress;

  @NonNull
  public final LinearLayout searchCityResultEmpty;

  @NonNull
  public final RecyclerView searchCityResultList;

  private LayoutSearchCityBinding(@NonNull FrameLayout rootView, @NonNull TextView searchCityHint,
      @NonNull ProgressBar searchCityProgress, @NonNull LinearLayout searchCityResultEmpty,
      @NonNull RecyclerView searchCityResultList) {
    this.rootView = rootView;
    this.searchCityHint = searchCityHint;
    this.searchCityProgress = searchCityProgress;
    this.searchCityResultEmpty = searchCityResultEmpty;
    this.searchCityResultList = searchCityResultList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the FrameLayout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.layout_search_city, parent, false);
    // Attaching by hand requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCityBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up, so a failed lookup can be named in the exception.
    int id;
    missingId: {
      // Lookups run from hint to result list. For example, if searchCityResultEmpty is missing,
      // the hint and progress bar have already been found, but the exception names
      // searchCityResultEmpty and the list is never checked.
      id = R.id.searchCityHint;
      TextView searchCityHint = rootView.findViewById(id);
      if (searchCityHint == null) {
        break missingId;
      }

      id = R.id.searchCityProgress;
      ProgressBar searchCityProgress = rootView.findViewById(id);
      if (searchCityProgress == null) {
        break missingId;
      }

      id = R.id.searchCityResultEmpty;
      LinearLayout searchCityResultEmpty = rootView.findViewById(id);
      if (searchCityResultEmpty == null) {
        break missingId;
      }

      id = R.id.searchCityResultList;
      RecyclerView searchCityResultList = rootView.findViewById(id);
      if (searchCityResultList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast needs a FrameLayout, or
      // ClassCastException is thrown.
      return new LayoutSearchCityBinding((FrameLayout) rootView, searchCityHint, searchCityProgress,
          searchCityResultEmpty, searchCityResultList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
