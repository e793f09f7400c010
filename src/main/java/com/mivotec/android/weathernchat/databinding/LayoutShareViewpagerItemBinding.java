/*
 * Binds one page of the share ViewPager layout to typed fields. The page is a RelativeLayout
 * holding date, description, location, temperature and weather-detail texts, an image and an inner
 * RelativeLayout. Either inflate overload inflates detached and ends in bind. bind resolves seven
 * children by id in order and reuses the root for the last field. Any missing child aborts the
 * bind with an exception naming that id.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutShareViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareVpItemDate;

  @NonNull
  public final TextView shareVpItemDesc;

  @NonNull
  public final ImageView shareVpItemImg;

  @NonNull
  public final RelativeLayout shareVpItemLl;

  @NonNull
  public final TextView shareVpItemLocation;

  @NonNull
  public final TextView shareVpItemTemp;

  @NonNull
  public final TextView shareVpItemWeatherDetail;

  /**
   * Not found by id: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout usrSettings;

  private LayoutShareViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shareVpItemDate, @NonNull TextView shareVpItemDesc,
      @NonNull ImageView shareVpItemImg, @NonNull RelativeLayout shareVpItemLl,
      @NonNull TextView shareVpItemLocation, @NonNull TextView shareVpItemTemp,
      @NonNull TextView shareVpItemWeatherDetail, @NonNull RelativeLayout usrSettings) {
    this.rootView = rootView;
    this.shareVpItemDate = shareVpItemDate;
    this.shareVpItemDesc = shareVpItemDesc;
    this.shareVpItemImg = shareVpItemImg;
    this.shareVpItemLl = shareVpItemLl;
    this.shareVpItemLocation = shareVpItemLocation;
    this.shareVpItemTemp = shareVpItemTemp;
    this.shareVpItemWeatherDetail = shareVpItemWeatherDetail;
    this.usrSettings = usrSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this page's root. The parent, if given, only
    // provides layout params until it is attached below.
    View root = inflater.inflate(R.layout.layout_share_viewpager_item, parent, false);
    // A null parent with attachToParent true would call addView on null, so callers asking to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareViewpagerItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message after a break.
    int id;
    missingId: {
      // Field names are camel case but the ids use underscores. For example, the field
      // shareVpItemDate comes from id share_vp_item_date, so searching the layout needs the
      // underscored form.
      id = R.id.share_vp_item_date;
      TextView shareVpItemDate = rootView.findViewById(id);
      if (shareVpItemDate == null) {
        break missingId;
      }

      id = R.id.share_vp_item_desc;
      TextView shareVpItemDesc = rootView.findViewById(id);
      if (shareVpItemDesc == null) {
        break missingId;
      }

      id = R.id.share_vp_item_img;
      ImageView shareVpItemImg = rootView.findViewById(id);
      if (shareVpItemImg == null) {
        break missingId;
      }

      id = R.id.share_vp_item_ll;
      RelativeLayout shareVpItemLl = rootView.findViewById(id);
      if (shareVpItemLl == null) {
        break missingId;
      }

      id = R.id.share_vp_item_location;
      TextView shareVpItemLocation = rootView.findViewById(id);
      if (shareVpItemLocation == null) {
        break missingId;
      }

      id = R.id.share_vp_item_temp;
      TextView shareVpItemTemp = rootView.findViewById(id);
      if (shareVpItemTemp == null) {
        break missingId;
      }

      id = R.id.share_vp_item_weather_detail;
      TextView shareVpItemWeatherDetail = rootView.findViewById(id);
      if (shareVpItemWeatherDetail == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout usrSettings = (RelativeLayout) rootView;

      // rootView and usrSettings are the same object passed twice.
      return new LayoutShareViewpagerItemBinding((RelativeLayout) rootView, shareVpItemDate,
          shareVpItemDesc, shareVpItemImg, shareVpItemLl, shareVpItemLocation, shareVpItemTemp,
          shareVpItemWeatherDetail, usrSettings);
    }
    // Turns the numeric id into its full resource name, such as ":id/share_vp_item_temp" with its
    // package prefix, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
