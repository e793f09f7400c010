/*
 * Inflates or binds the dynamic_detail_activity layout and exposes seven of its descendants, among
 * them a RecyclerView, a ZMRefreshLayout and three LinearLayouts. The inflate overloads feed bind,
 * which resolves each view by ID in turn and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first view it
 * failed to find.
 */
package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout;

/**
 * 动态详情
 */
public final class DynamicDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ZMRefreshLayout mRefreshLayout;

  /**
   * Private, so a binding is obtained only through bind, which passes views already checked for
   * null.
   */
  private DynamicDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivLike,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike, @NonNull LinearLayout llShare,
      @NonNull RecyclerView mRecyclerView, @NonNull ZMRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llShare = llShare;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root equal to the layout's root view. With attachToParent true
    // the view is then added to parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dynamic_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDetailActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      // Here clBottom is a child found by ID rather than the root, so it can be missing and is
      // checked like the others.
      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      // findViewById takes its type from this assignment, so a view with this ID but another type
      // raises ClassCastException here, not the missing-view error.
      ZMRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every lookup has succeeded, so a wrong
      // root type surfaces after the missing-view checks.
      return new DynamicDetailActivityBinding((ConstraintLayout) rootView, clBottom, ivLike,
          llComment, llLike, llShare, mRecyclerView, mRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
