/*
 * Wraps the social_near_fragment layout, whose root is itself a ZMRefreshLayout holding a
 * RecyclerView and a FrameLayout. inflate builds the tree, and bind resolves the two children by
 * ID. The refresh layout is taken straight from the root, so getRoot and mRefreshLayout return the
 * same object.
 */
package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout;

public final class SocialNearFragmentBinding implements ViewBinding {
  @NonNull
  private final ZMRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ZMRefreshLayout mRefreshLayout;

  @NonNull
  public final FrameLayout zmRefreshListBody;

  private SocialNearFragmentBinding(@NonNull ZMRefreshLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull ZMRefreshLayout mRefreshLayout,
      @NonNull FrameLayout zmRefreshListBody) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.zmRefreshListBody = zmRefreshListBody;
  }

  @Override
  @NonNull
  public ZMRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialNearFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialNearFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below. Passing attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.social_near_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialNearFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the root is the refresh layout, so this cannot miss. It would
      // throw ClassCastException if the layout's root type changed.
      ZMRefreshLayout mRefreshLayout = (ZMRefreshLayout) rootView;

      id = R.id.zmRefreshListBody;
      FrameLayout zmRefreshListBody = rootView.findViewById(id);
      if (zmRefreshListBody == null) {
        break missingId;
      }

      return new SocialNearFragmentBinding((ZMRefreshLayout) rootView, mRecyclerView, mRefreshLayout,
          zmRefreshListBody);
    }
    // Reached only through a break, with id holding whichever of the two child IDs was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
