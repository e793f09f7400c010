/*
 * Gives typed access to eight child views of the layout_add_city layout. inflate creates the view
 * tree and passes its root to bind, which looks each view up by id in a fixed order. The object is
 * built only when every lookup succeeds. The first missing id stops the search and is reported by
 * its resource name in a NullPointerException. As a result, a layout that drops or renames one of
 * these ids fails at bind time rather than when the field is first used. The root is kept private
 * and returned by getRoot.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutAddCityBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickLocBtn;

  @NonNull
  public final LinearLayout hotCityContainer;

  @NonNull
  public final RecyclerView hotCityListView;

  @NonNull
  public final LinearLayout hotSceneContainer;

  @NonNull
  public final RecyclerView hotScenicListView;

  @NonNull
  public final RelativeLayout locContainer;

  @NonNull
  public final ImageView locIcon;

  @NonNull
  public final TextView locateCity;

  private LayoutAddCityBinding(@NonNull LinearLayout rootView, @NonNull TextView clickLocBtn,
      @NonNull LinearLayout hotCityContainer, @NonNull RecyclerView hotCityListView,
      @NonNull LinearLayout hotSceneContainer, @NonNull RecyclerView hotScenicListView,
      @NonNull RelativeLayout locContainer, @NonNull ImageView locIcon,
      @NonNull TextView locateCity) {
    this.rootView = rootView;
    this.clickLocBtn = clickLocBtn;
    this.hotCityContainer = hotCityContainer;
    this.hotCityListView = hotCityListView;
    this.hotSceneContainer = hotSceneContainer;
    this.hotScenicListView = hotScenicListView;
    this.locContainer = locContainer;
    this.locIcon = locIcon;
    this.locateCity = locateCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, because LayoutInflater
    // returns the parent when it attaches. bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.layout_add_city, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddCityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the code below knows which view was missing.
    int id;
    // Any break leaves this block and falls through to the exception. Only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.clickLocBtn;
      TextView clickLocBtn = rootView.findViewById(id);
      if (clickLocBtn == null) {
        break missingId;
      }

      id = R.id.hotCityContainer;
      LinearLayout hotCityContainer = rootView.findViewById(id);
      if (hotCityContainer == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, not just its direct children, so
      // nested views are found as well.
      id = R.id.hot_city_list_view;
      RecyclerView hotCityListView = rootView.findViewById(id);
      if (hotCityListView == null) {
        break missingId;
      }

      id = R.id.hotSceneContainer;
      LinearLayout hotSceneContainer = rootView.findViewById(id);
      if (hotSceneContainer == null) {
        break missingId;
      }

      id = R.id.hot_scenic_list_view;
      RecyclerView hotScenicListView = rootView.findViewById(id);
      if (hotScenicListView == null) {
        break missingId;
      }

      id = R.id.locContainer;
      RelativeLayout locContainer = rootView.findViewById(id);
      if (locContainer == null) {
        break missingId;
      }

      id = R.id.locIcon;
      ImageView locIcon = rootView.findViewById(id);
      if (locIcon == null) {
        break missingId;
      }

      id = R.id.locateCity;
      TextView locateCity = rootView.findViewById(id);
      if (locateCity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutAddCityBinding((LinearLayout) rootView, clickLocBtn, hotCityContainer,
          hotCityListView, hotSceneContainer, hotScenicListView, locContainer, locIcon,
          locateCity);
    }
    // E.g. if locIcon is absent, id still holds R.id.locIcon and the message ends with its full
    // name in the form package:id/locIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
