/*
 * Holds typed references to the social_hot_topic_fragment layout, whose root is a ZMRefreshLayout
 * containing a FrameLayout body and a RecyclerView. bind finds the two children by ID and reuses
 * the root as mRefreshLayout. It throws if either child is absent.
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

public final class SocialHotTopicFragmentBinding implements ViewBinding {
  /**
   * Same object as mRefreshLayout; getRoot returns it typed as a ZMRefreshLayout.
   */
  @NonNull
  private final ZMRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ZMRefreshLayout mRefreshLayout;

  @NonNull
  public final FrameLayout zmRefreshListBody;

  private SocialHotTopicFragmentBinding(@NonNull ZMRefreshLayout rootView,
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
  public static SocialHotTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialHotTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. Attaching is left to the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.social_hot_topic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialHotTopicFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // There is no lookup for the refresh layout: the root itself is cast. A root of another type
      // therefore throws ClassCastException here, after mRecyclerView has been found.
      ZMRefreshLayout mRefreshLayout = (ZMRefreshLayout) rootView;

      // If mRecyclerView was found but this body is absent, id is R.id.zmRefreshListBody when the
      // block is left, and the message names it.
      id = R.id.zmRefreshListBody;
      FrameLayout zmRefreshListBody = rootView.findViewById(id);
      if (zmRefreshListBody == null) {
        break missingId;
      }

      return new SocialHotTopicFragmentBinding((ZMRefreshLayout) rootView, mRecyclerView,
          mRefreshLayout, zmRefreshListBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
