/*
 * Binds the main fragment layout, whose root is a SliderMenuLayout, to typed fields. Callers then
 * reach the title bar, location and weather panels, refresh row, page indicator, ViewPager2 and a
 * ViewStub without repeated lookups. Both inflate overloads end in bind, and callers that already
 * inflated the same layout can call bind directly. bind looks up each required child under the
 * root in a fixed order and throws on the first absent one. The private constructor is reached
 * only after every check passes, so a binding never holds a missing view.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mivotec.android.weathernchat.R;
import com.mivotec.weather.modulesharedsource.view.SliderMenuLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class LayoutMainFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as sliderMenuLayout.
   */
  @NonNull
  private final SliderMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clLocationLayout;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ConstraintLayout clWeatherLayout;

  @NonNull
  public final ImageView ivCityManager;

  @NonNull
  public final ImageView ivHomeMine;

  @NonNull
  public final ImageView ivHomeShare;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  /**
   * Held as the ViewStub itself. Inflating a stub swaps it out of the tree, so the inflated
   * content has to be taken from the stub's inflate() result, not from this field.
   */
  @NonNull
  public final ViewStub outerLayout;

  @NonNull
  public final ProgressBar pbRefresh;

  @NonNull
  public final RelativeLayout rlRefresh;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final SliderMenuLayout sliderMenuLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvWeatherTemp;

  @NonNull
  public final ViewPager2 vpWeather;

  private LayoutMainFragmentBinding(@NonNull SliderMenuLayout rootView,
      @NonNull ConstraintLayout clLocationLayout, @NonNull ConstraintLayout clTitleBar,
      @NonNull ConstraintLayout clWeatherLayout, @NonNull ImageView ivCityManager,
      @NonNull ImageView ivHomeMine, @NonNull ImageView ivHomeShare, @NonNull ImageView ivWeather,
      @NonNull MagicIndicator mMagicIndicator, @NonNull ViewStub outerLayout,
      @NonNull ProgressBar pbRefresh, @NonNull RelativeLayout rlRefresh,
      @NonNull SliderMenuLayout sliderMenuLayout, @NonNull TextView tvCity,
      @NonNull TextView tvLocation, @NonNull TextView tvRefresh, @NonNull TextView tvWeatherTemp,
      @NonNull ViewPager2 vpWeather) {
    this.rootView = rootView;
    this.clLocationLayout = clLocationLayout;
    this.clTitleBar = clTitleBar;
    this.clWeatherLayout = clWeatherLayout;
    this.ivCityManager = ivCityManager;
    this.ivHomeMine = ivHomeMine;
    this.ivHomeShare = ivHomeShare;
    this.ivWeather = ivWeather;
    this.mMagicIndicator = mMagicIndicator;
    this.outerLayout = outerLayout;
    this.pbRefresh = pbRefresh;
    this.rlRefresh = rlRefresh;
    this.sliderMenuLayout = sliderMenuLayout;
    this.tvCity = tvCity;
    this.tvLocation = tvLocation;
    this.tvRefresh = tvRefresh;
    this.tvWeatherTemp = tvWeatherTemp;
    this.vpWeather = vpWeather;
  }

  @Override
  @NonNull
  public SliderMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than the parent; attaching
    // is done by hand on the next line. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_main_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break the exception names the view that
    // failed.
    int id;
    // Any break inside this labeled block skips the constructor and falls through to the throw
    // below.
    missingId: {
      // Lookups run in this fixed order and the first missing id wins. For example, if both tvCity
      // and vpWeather are absent, the message names tvCity and vpWeather is never searched.
      id = R.id.clLocationLayout;
      ConstraintLayout clLocationLayout = rootView.findViewById(id);
      if (clLocationLayout == null) {
        break missingId;
      }

      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.clWeatherLayout;
      ConstraintLayout clWeatherLayout = rootView.findViewById(id);
      if (clWeatherLayout == null) {
        break missingId;
      }

      id = R.id.ivCityManager;
      ImageView ivCityManager = rootView.findViewById(id);
      if (ivCityManager == null) {
        break missingId;
      }

      id = R.id.ivHomeMine;
      ImageView ivHomeMine = rootView.findViewById(id);
      if (ivHomeMine == null) {
        break missingId;
      }

      id = R.id.ivHomeShare;
      ImageView ivHomeShare = rootView.findViewById(id);
      if (ivHomeShare == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = rootView.findViewById(id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.outerLayout;
      ViewStub outerLayout = rootView.findViewById(id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.pbRefresh;
      ProgressBar pbRefresh = rootView.findViewById(id);
      if (pbRefresh == null) {
        break missingId;
      }

      id = R.id.rlRefresh;
      RelativeLayout rlRefresh = rootView.findViewById(id);
      if (rlRefresh == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself is cast. A root of another type throws
      // ClassCastException at this point rather than the missing-view exception.
      SliderMenuLayout sliderMenuLayout = (SliderMenuLayout) rootView;

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvWeatherTemp;
      TextView tvWeatherTemp = rootView.findViewById(id);
      if (tvWeatherTemp == null) {
        break missingId;
      }

      id = R.id.vpWeather;
      ViewPager2 vpWeather = rootView.findViewById(id);
      if (vpWeather == null) {
        break missingId;
      }

      // The same root object goes in both as the root and as sliderMenuLayout, so both fields
      // refer to one view.
      return new LayoutMainFragmentBinding((SliderMenuLayout) rootView, clLocationLayout,
          clTitleBar, clWeatherLayout, ivCityManager, ivHomeMine, ivHomeShare, ivWeather,
          mMagicIndicator, outerLayout, pbRefresh, rlRefresh, sliderMenuLayout, tvCity, tvLocation,
          tvRefresh, tvWeatherTemp, vpWeather);
    }
    // Resolves the integer id to its full resource name, so the message reads like ":id/tvCity"
    // with its package prefix instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
