/*
 * Binds the activity_journey layout, rooted in a RelativeLayout, to ten views, among them the
 * imported MapView, an EditText and a RecyclerView. inflate inflates against an optional parent,
 * attaches only when asked and then calls bind. bind looks up every id in field order and returns
 * a binding only when all ten are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.mivotec.android.weathernchat.R;

public final class ActivityJourneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView citySearchImage;

  @NonNull
  public final ConstraintLayout clBottomPanel;

  @NonNull
  public final ImageView ivAddressReset;

  @NonNull
  public final ImageView ivLocation;

  /**
   * This binding only finds the MapView and calls none of its methods.
   */
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final ConstraintLayout mapCl;

  @NonNull
  public final ImageView queryCityExit;

  @NonNull
  public final RelativeLayout queryCitySearchlayout;

  /**
   * Held as a plain reference; nothing in this class attaches listeners or reads its text.
   */
  @NonNull
  public final EditText queryCityText;

  @NonNull
  public final RecyclerView searchResultRl;

  /**
   * Stores the views exactly as bind passes them; bind is the sole caller and has already checked
   * each one for null.
   */
  private ActivityJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView citySearchImage, @NonNull ConstraintLayout clBottomPanel,
      @NonNull ImageView ivAddressReset, @NonNull ImageView ivLocation, @NonNull MapView mMapView,
      @NonNull ConstraintLayout mapCl, @NonNull ImageView queryCityExit,
      @NonNull RelativeLayout queryCitySearchlayout, @NonNull EditText queryCityText,
      @NonNull RecyclerView searchResultRl) {
    this.rootView = rootView;
    this.citySearchImage = citySearchImage;
    this.clBottomPanel = clBottomPanel;
    this.ivAddressReset = ivAddressReset;
    this.ivLocation = ivLocation;
    this.mMapView = mMapView;
    this.mapCl = mapCl;
    this.queryCityExit = queryCityExit;
    this.queryCitySearchlayout = queryCitySearchlayout;
    this.queryCityText = queryCityText;
    this.searchResultRl = searchResultRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the result stays the layout root that bind
    // searches and casts.
    View root = inflater.inflate(R.layout.activity_journey, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if mMapView is missing, the first four lookups succeed and id holds
    // R.id.mMapView at the break. The five later ids are skipped.
    missingId: {
      // Ids mix underscore names such as city_search_image, map_cl and search_result_rl with
      // camel-case ones, while every field is camel case, so some field names differ from their
      // ids.
      id = R.id.city_search_image;
      ImageView citySearchImage = rootView.findViewById(id);
      if (citySearchImage == null) {
        break missingId;
      }

      id = R.id.clBottomPanel;
      ConstraintLayout clBottomPanel = rootView.findViewById(id);
      if (clBottomPanel == null) {
        break missingId;
      }

      id = R.id.ivAddressReset;
      ImageView ivAddressReset = rootView.findViewById(id);
      if (ivAddressReset == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.mMapView;
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.map_cl;
      ConstraintLayout mapCl = rootView.findViewById(id);
      if (mapCl == null) {
        break missingId;
      }

      id = R.id.queryCityExit;
      ImageView queryCityExit = rootView.findViewById(id);
      if (queryCityExit == null) {
        break missingId;
      }

      id = R.id.queryCitySearchlayout;
      RelativeLayout queryCitySearchlayout = rootView.findViewById(id);
      if (queryCitySearchlayout == null) {
        break missingId;
      }

      id = R.id.queryCityText;
      EditText queryCityText = rootView.findViewById(id);
      if (queryCityText == null) {
        break missingId;
      }

      id = R.id.search_result_rl;
      RecyclerView searchResultRl = rootView.findViewById(id);
      if (searchResultRl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityJourneyBinding((RelativeLayout) rootView, citySearchImage, clBottomPanel,
          ivAddressReset, ivLocation, mMapView, mapCl, queryCityExit, queryCitySearchlayout,
          queryCityText, searchResultRl);
    }
    // The numeric id becomes its package:type/name string, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
