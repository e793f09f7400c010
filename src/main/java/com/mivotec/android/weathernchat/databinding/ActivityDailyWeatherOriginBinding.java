/*
 * Binds the activity_daily_weather_origin layout, rooted in a LinearLayout, to three views.
 * inflate always ends in bind, which requires all three ids and throws a NullPointerException
 * naming the first missing one.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivotec.android.weathernchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDailyWeatherOriginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under this id passes the lookup; bind still requires
   * it to exist.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final ViewPager vpWeatherDesc;

  private ActivityDailyWeatherOriginBinding(@NonNull LinearLayout rootView, @NonNull View empty,
      @NonNull MagicIndicator mMagicIndicator, @NonNull ViewPager vpWeatherDesc) {
    this.rootView = rootView;
    this.empty = empty;
    this.mMagicIndicator = mMagicIndicator;
    this.vpWeatherDesc = vpWeatherDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyWeatherOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyWeatherOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params while
    // keeping the layout root as the result.
    View root = inflater.inflate(R.layout.activity_daily_weather_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyWeatherOriginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With empty present but mMagicIndicator absent, id is R.id.mMagicIndicator at the break, and
    // vpWeatherDesc is never searched.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = rootView.findViewById(id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.vpWeatherDesc;
      ViewPager vpWeatherDesc = rootView.findViewById(id);
      if (vpWeatherDesc == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityDailyWeatherOriginBinding((LinearLayout) rootView, empty, mMagicIndicator,
          vpWeatherDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
