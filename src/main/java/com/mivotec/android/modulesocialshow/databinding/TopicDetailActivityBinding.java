/*
 * Binds the topic_detail_activity layout, whose ConstraintLayout root holds image views, text
 * views, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and passes the root to
 * bind. bind resolves fourteen children in a fixed order and builds the binding only if all are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivotec.android.modulesocialshow.R;
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class TopicDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.bg_default. The field name does not match the resource ID, so searching the
   * layout for this field's name finds nothing.
   */
  @NonNull
  public final ImageView bgDefault;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivTop;

  /**
   * Declared as RoundCornerImageView, so the view with this ID must be that class or a subclass.
   * Otherwise bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivTopic;

  @NonNull
  public final ImageView ivTopicHeatStatus;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final View searchView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicHeat;

  /**
   * Private, so only bind can create an instance, and only after all fourteen views are non-null.
   * Several adjacent parameters share a type, so their order must match the call in bind.
   */
  private TopicDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgDefault, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivHot,
      @NonNull ImageView ivTop, @NonNull RoundCornerImageView ivTopic,
      @NonNull ImageView ivTopicHeatStatus, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull View searchView, @NonNull View topView,
      @NonNull TextView tvTopic, @NonNull TextView tvTopicHeat) {
    this.rootView = rootView;
    this.bgDefault = bgDefault;
    this.clContent = clContent;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivHot = ivHot;
    this.ivTop = ivTop;
    this.ivTopic = ivTopic;
    this.ivTopicHeatStatus = ivTopicHeatStatus;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.searchView = searchView;
    this.topView = topView;
    this.tvTopic = tvTopic;
    this.tvTopicHeat = tvTopicHeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The caller must add the returned root to a window or
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching separately keeps the value passed to
    // bind equal to the layout root.
    View root = inflater.inflate(R.layout.topic_detail_activity, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break out of this block leaves id set to the ID whose lookup returned null. Falling
    // through to the return means none did.
    missingId: {
      // Example: if this view is absent, the loop stops at once with id equal to R.id.bg_default,
      // and the message names bg_default.
      id = R.id.bg_default;
      ImageView bgDefault = rootView.findViewById(id);
      if (bgDefault == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivTopic;
      RoundCornerImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.ivTopicHeatStatus;
      ImageView ivTopicHeatStatus = rootView.findViewById(id);
      if (ivTopicHeatStatus == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // If every earlier view was found but this one is not, id is R.id.tvTopicHeat at the break.
      id = R.id.tvTopicHeat;
      TextView tvTopicHeat = rootView.findViewById(id);
      if (tvTopicHeat == null) {
        break missingId;
      }

      // Requires the layout root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new TopicDetailActivityBinding((ConstraintLayout) rootView, bgDefault, clContent, clTop,
          ivBack, ivHot, ivTop, ivTopic, ivTopicHeatStatus, mRecyclerView, mRefreshLayout,
          searchView, topView, tvTopic, tvTopicHeat);
    }
    // getResourceName maps the numeric ID to its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
