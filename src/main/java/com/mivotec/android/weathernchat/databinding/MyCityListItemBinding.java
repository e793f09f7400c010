/*
 * Wraps the views of the my_city_list_item layout in one object, so callers reach fourteen typed
 * children, some of them the app's own view classes, without doing their own lookups. Both inflate
 * overloads inflate R.layout.my_city_list_item and pass the root to bind. bind finds every child
 * by id and calls the private constructor only when all of them exist, so every public field of a
 * built instance is non-null. The first absent id ends binding with a NullPointerException that
 * names it.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.citymanager.view.ContinueLottieAnimationView;
import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.WeatherView;
import com.mivotec.weather.modulesharedsource.view.NumberTypefaceTextViewV2;

public final class MyCityListItemBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; it is typed RelativeLayout because bind casts the root
   * to that type before building.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbDefaultCity;

  @NonNull
  public final ImageView citySortBtn;

  @NonNull
  public final NumberTypefaceTextViewV2 cityTemperature;

  @NonNull
  public final ContinueLottieAnimationView cityWeatherBackground;

  /**
   * Required alongside cityWeatherBackground, so bind fails unless the layout holds both
   * background views.
   */
  @NonNull
  public final WeatherView cityWeatherBackgroundNonAE;

  @NonNull
  public final ImageView cityWeatherIcon;

  @NonNull
  public final TextView cmCityName;

  @NonNull
  public final ImageView cmItemDelete;

  @NonNull
  public final FrameLayout layoutRight;

  @NonNull
  public final LinearLayout llCityDu;

  @NonNull
  public final ImageView locateCity;

  @NonNull
  public final TextView residentCity;

  @NonNull
  public final LinearLayout rlRightEditMode;

  @NonNull
  public final RelativeLayout rlRightNormalMode;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private MyCityListItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbDefaultCity,
      @NonNull ImageView citySortBtn, @NonNull NumberTypefaceTextViewV2 cityTemperature,
      @NonNull ContinueLottieAnimationView cityWeatherBackground,
      @NonNull WeatherView cityWeatherBackgroundNonAE, @NonNull ImageView cityWeatherIcon,
      @NonNull TextView cmCityName, @NonNull ImageView cmItemDelete,
      @NonNull FrameLayout layoutRight, @NonNull LinearLayout llCityDu,
      @NonNull ImageView locateCity, @NonNull TextView residentCity,
      @NonNull LinearLayout rlRightEditMode, @NonNull RelativeLayout rlRightNormalMode) {
    this.rootView = rootView;
    this.cbDefaultCity = cbDefaultCity;
    this.citySortBtn = citySortBtn;
    this.cityTemperature = cityTemperature;
    this.cityWeatherBackground = cityWeatherBackground;
    this.cityWeatherBackgroundNonAE = cityWeatherBackgroundNonAE;
    this.cityWeatherIcon = cityWeatherIcon;
    this.cmCityName = cmCityName;
    this.cmItemDelete = cmItemDelete;
    this.layoutRight = layoutRight;
    this.llCityDu = llCityDu;
    this.locateCity = locateCity;
    this.residentCity = residentCity;
    this.rlRightEditMode = rlRightEditMode;
    this.rlRightNormalMode = rlRightNormalMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no ViewGroup to build LayoutParams from, so the root
    // element's layout_ attributes are dropped until the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type. Attaching
    // stays false so that inflate returns the item root itself rather than the parent, which is
    // the view bind must search.
    View root = inflater.inflate(R.layout.my_city_list_item, parent, false);
    // Attachment is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException here, before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCityListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    // id is declared outside the labeled block so its value survives the break. For example, if
    // cb_default_city is found but citySortBtn is not, id still holds R.id.citySortBtn when
    // control reaches the error path below.
    missingId: {
      id = R.id.cb_default_city;
      // findViewById searches the root and all its descendants, and its generic result is cast to
      // CheckBox on assignment. A view of another class under this id therefore throws
      // ClassCastException instead of reaching the null check.
      CheckBox cbDefaultCity = rootView.findViewById(id);
      if (cbDefaultCity == null) {
        break missingId;
      }

      id = R.id.citySortBtn;
      ImageView citySortBtn = rootView.findViewById(id);
      if (citySortBtn == null) {
        break missingId;
      }

      id = R.id.cityTemperature;
      NumberTypefaceTextViewV2 cityTemperature = rootView.findViewById(id);
      if (cityTemperature == null) {
        break missingId;
      }

      id = R.id.cityWeatherBackground;
      ContinueLottieAnimationView cityWeatherBackground = rootView.findViewById(id);
      if (cityWeatherBackground == null) {
        break missingId;
      }

      id = R.id.cityWeatherBackgroundNonAE;
      WeatherView cityWeatherBackgroundNonAE = rootView.findViewById(id);
      if (cityWeatherBackgroundNonAE == null) {
        break missingId;
      }

      id = R.id.cityWeatherIcon;
      ImageView cityWeatherIcon = rootView.findViewById(id);
      if (cityWeatherIcon == null) {
        break missingId;
      }

      id = R.id.cm_city_name;
      TextView cmCityName = rootView.findViewById(id);
      if (cmCityName == null) {
        break missingId;
      }

      id = R.id.cm_item_delete;
      ImageView cmItemDelete = rootView.findViewById(id);
      if (cmItemDelete == null) {
        break missingId;
      }

      id = R.id.layout_right;
      FrameLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.ll_city_du;
      LinearLayout llCityDu = rootView.findViewById(id);
      if (llCityDu == null) {
        break missingId;
      }

      id = R.id.locateCity;
      ImageView locateCity = rootView.findViewById(id);
      if (locateCity == null) {
        break missingId;
      }

      id = R.id.residentCity;
      TextView residentCity = rootView.findViewById(id);
      if (residentCity == null) {
        break missingId;
      }

      id = R.id.rl_right_edit_mode;
      LinearLayout rlRightEditMode = rootView.findViewById(id);
      if (rlRightEditMode == null) {
        break missingId;
      }

      id = R.id.rl_right_normal_mode;
      RelativeLayout rlRightNormalMode = rootView.findViewById(id);
      if (rlRightNormalMode == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a layout root that is not a RelativeLayout
      // fails this cast.
      return new MyCityListItemBinding((RelativeLayout) rootView, cbDefaultCity, citySortBtn,
          cityTemperature, cityWeatherBackground, cityWeatherBackgroundNonAE, cityWeatherIcon,
          cmCityName, cmItemDelete, layoutRight, llCityDu, locateCity, residentCity,
          rlRightEditMode, rlRightNormalMode);
    }
    // The label and this local may both be named missingId because Java keeps labels and variables
    // apart. getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
