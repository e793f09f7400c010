/*
 * Binds the hot_city_scenic_item layout, a RelativeLayout root holding a TextView, into typed
 * fields. bind needs only one lookup, cityName. The root is exposed both by getRoot and as
 * hotCityContainer.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class HotCityScenicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityName;

  /**
   * Same object as the root: bind assigns it by cast, never by id lookup.
   */
  @NonNull
  public final RelativeLayout hotCityContainer;

  private HotCityScenicItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityName,
      @NonNull RelativeLayout hotCityContainer) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.hotCityContainer = hotCityContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotCityScenicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotCityScenicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens by hand when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.hot_city_scenic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotCityScenicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the cityName lookup can break out of the block, so it is the only id the error can
    // name. A root that is not a RelativeLayout fails instead with ClassCastException at the cast
    // below.
    missingId: {
      id = R.id.cityName;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      RelativeLayout hotCityContainer = (RelativeLayout) rootView;

      return new HotCityScenicItemBinding((RelativeLayout) rootView, cityName, hotCityContainer);
    }
    // Reached only when cityName is absent; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
