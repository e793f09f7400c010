/*
 * Binds the social_search_activity layout, whose ConstraintLayout root contains a search text
 * field, header views and two RecyclerViews. It also holds two refresh layouts declared with
 * different classes. inflate builds the tree, and bind resolves all thirteen children by ID in a
 * fixed order, stopping at the first one that is missing. The finished object holds only final
 * references, so it reflects the views found at bind time.
 */
package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivotec.android.modulesocialshow.R;
import com.mivotec.weather.modulesharedsource.view.CustomClearEditText;
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout;

public final class SocialSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final View divider;

  /**
   * Declared as CustomClearEditText, so the view with this ID must be that class or a subclass.
   * Otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final CustomClearEditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View leftEmpty;

  @NonNull
  public final RecyclerView mHotRecyclerView;

  /**
   * Typed as SmartRefreshLayout, unlike mSearchRefreshLayout. The two refresh areas are therefore
   * reached through different declared types.
   */
  @NonNull
  public final SmartRefreshLayout mHotRefreshLayout;

  @NonNull
  public final RecyclerView mSearchRecyclerView;

  @NonNull
  public final ZMRefreshLayout mSearchRefreshLayout;

  @NonNull
  public final View searchView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHotTopic;

  /**
   * The same ID is also used in SocialNearFragmentBinding. findViewById returns the first match in
   * a depth-first search, so if several views here carry this ID, only one is bound.
   */
  @NonNull
  public final FrameLayout zmRefreshListBody;

  /**
   * Private, so only bind creates instances, after all thirteen views are non-null. The argument
   * order must match the call at the end of bind, since several neighbouring parameters share a
   * type.
   */
  private SocialSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull View divider,
      @NonNull CustomClearEditText etContent, @NonNull ImageView ivBack, @NonNull View leftEmpty,
      @NonNull RecyclerView mHotRecyclerView, @NonNull SmartRefreshLayout mHotRefreshLayout,
      @NonNull RecyclerView mSearchRecyclerView, @NonNull ZMRefreshLayout mSearchRefreshLayout,
      @NonNull View searchView, @NonNull TextView tvCancel, @NonNull TextView tvHotTopic,
      @NonNull FrameLayout zmRefreshListBody) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.divider = divider;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.leftEmpty = leftEmpty;
    this.mHotRecyclerView = mHotRecyclerView;
    this.mHotRefreshLayout = mHotRefreshLayout;
    this.mSearchRecyclerView = mSearchRecyclerView;
    this.mSearchRefreshLayout = mSearchRefreshLayout;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
    this.tvHotTopic = tvHotTopic;
    this.zmRefreshListBody = zmRefreshListBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The root therefore has no container layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is a separate step, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.social_search_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialSearchActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etContent;
      CustomClearEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftEmpty;
      View leftEmpty = rootView.findViewById(id);
      if (leftEmpty == null) {
        break missingId;
      }

      id = R.id.mHotRecyclerView;
      RecyclerView mHotRecyclerView = rootView.findViewById(id);
      if (mHotRecyclerView == null) {
        break missingId;
      }

      id = R.id.mHotRefreshLayout;
      SmartRefreshLayout mHotRefreshLayout = rootView.findViewById(id);
      if (mHotRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mSearchRecyclerView;
      RecyclerView mSearchRecyclerView = rootView.findViewById(id);
      if (mSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSearchRefreshLayout;
      ZMRefreshLayout mSearchRefreshLayout = rootView.findViewById(id);
      if (mSearchRefreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHotTopic;
      TextView tvHotTopic = rootView.findViewById(id);
      if (tvHotTopic == null) {
        break missingId;
      }

      // Example: if only this view is missing, the twelve earlier lookups succeed and the break
      // happens here with id equal to R.id.zmRefreshListBody.
      id = R.id.zmRefreshListBody;
      FrameLayout zmRefreshListBody = rootView.findViewById(id);
      if (zmRefreshListBody == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new SocialSearchActivityBinding((ConstraintLayout) rootView, clTop, divider, etContent,
          ivBack, leftEmpty, mHotRecyclerView, mHotRefreshLayout, mSearchRecyclerView,
          mSearchRefreshLayout, searchView, tvCancel, tvHotTopic, zmRefreshListBody);
    }
    // getResourceName converts the ID into its package:type/entry form, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
