/*
 * Holds typed references to the views of layout_sundial_fragment, whose root is itself a
 * ZMRefreshLayout. inflate builds the view tree unattached, optionally adds it to the parent, and
 * then passes it to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after all lookups succeed. If a lookup returns null, bind stops at that id and
 * throws with the id's resource name, so a binding is never built with a missing view. The root
 * and refreshLayout are the same object.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.LegendView;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.NoHorizontalConflictRecyclerView;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.SundialView;
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout;

public final class LayoutSundialFragmentBinding implements ViewBinding {
  @NonNull
  private final ZMRefreshLayout rootView;

  @NonNull
  public final ImageView ivAddLiveInfo;

  @NonNull
  public final ImageView ivShifter;

  @NonNull
  public final ImageView ivSundialTheme;

  @NonNull
  public final LegendView legendView;

  @NonNull
  public final LinearLayout llLegend;

  /**
   * Same object as the root: bind casts rootView instead of looking it up by id.
   */
  @NonNull
  public final ZMRefreshLayout refreshLayout;

  @NonNull
  public final NoHorizontalConflictRecyclerView rvForecast;

  @NonNull
  public final RecyclerView rvLiveInfo;

  @NonNull
  public final SundialView sundialView;

  @NonNull
  public final TextView tvSundialIndex;

  private LayoutSundialFragmentBinding(@NonNull ZMRefreshLayout rootView,
      @NonNull ImageView ivAddLiveInfo, @NonNull ImageView ivShifter,
      @NonNull ImageView ivSundialTheme, @NonNull LegendView legendView,
      @NonNull LinearLayout llLegend, @NonNull ZMRefreshLayout refreshLayout,
      @NonNull NoHorizontalConflictRecyclerView rvForecast, @NonNull RecyclerView rvLiveInfo,
      @NonNull SundialView sundialView, @NonNull TextView tvSundialIndex) {
    this.rootView = rootView;
    this.ivAddLiveInfo = ivAddLiveInfo;
    this.ivShifter = ivShifter;
    this.ivSundialTheme = ivSundialTheme;
    this.legendView = legendView;
    this.llLegend = llLegend;
    this.refreshLayout = refreshLayout;
    this.rvForecast = rvForecast;
    this.rvLiveInfo = rvLiveInfo;
    this.sundialView = sundialView;
    this.tvSundialIndex = tvSundialIndex;
  }

  @Override
  @NonNull
  public ZMRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSundialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSundialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches with addView below. With attachToRoot true,
    // LayoutInflater would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_sundial_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSundialFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so the code after the labelled block can name the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this block and skips the return. For example, if ivShifter
    // is absent, id still holds R.id.ivShifter and the error names it, and no later view is
    // searched.
    missingId: {
      id = R.id.ivAddLiveInfo;
      ImageView ivAddLiveInfo = rootView.findViewById(id);
      if (ivAddLiveInfo == null) {
        break missingId;
      }

      id = R.id.ivShifter;
      ImageView ivShifter = rootView.findViewById(id);
      if (ivShifter == null) {
        break missingId;
      }

      id = R.id.ivSundialTheme;
      ImageView ivSundialTheme = rootView.findViewById(id);
      if (ivSundialTheme == null) {
        break missingId;
      }

      id = R.id.legendView;
      LegendView legendView = rootView.findViewById(id);
      if (legendView == null) {
        break missingId;
      }

      id = R.id.llLegend;
      LinearLayout llLegend = rootView.findViewById(id);
      if (llLegend == null) {
        break missingId;
      }

      // The root itself serves as refreshLayout. A root of another type throws ClassCastException
      // here rather than the missing-view error.
      ZMRefreshLayout refreshLayout = (ZMRefreshLayout) rootView;

      id = R.id.rvForecast;
      NoHorizontalConflictRecyclerView rvForecast = rootView.findViewById(id);
      if (rvForecast == null) {
        break missingId;
      }

      id = R.id.rvLiveInfo;
      RecyclerView rvLiveInfo = rootView.findViewById(id);
      if (rvLiveInfo == null) {
        break missingId;
      }

      id = R.id.sundialView;
      SundialView sundialView = rootView.findViewById(id);
      if (sundialView == null) {
        break missingId;
      }

      id = R.id.tvSundialIndex;
      TextView tvSundialIndex = rootView.findViewById(id);
      if (tvSundialIndex == null) {
        break missingId;
      }

      return new LayoutSundialFragmentBinding((ZMRefreshLayout) rootView, ivAddLiveInfo, ivShifter,
          ivSundialTheme, legendView, llLegend, refreshLayout, rvForecast, rvLiveInfo, sundialView,
          tvSundialIndex);
    }
    // Reached only after a break. getResourceName turns the numeric id into a readable name for
    // the message, and throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
