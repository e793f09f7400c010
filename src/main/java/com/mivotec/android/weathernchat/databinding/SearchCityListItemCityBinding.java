/*
 * Declares typed references to the city search list item's views: the city, province and country
 * names, the two separators between them, and the containing LinearLayout. Unlike the plain view
 * bindings, this class extends ViewDataBinding, so inflate and bind go through the data binding
 * library, which supplies the concrete instance for this layout. Overloads without a component
 * pass DataBindingUtil's default component. The deprecated overloads take an explicit one and do
 * the actual inflating or binding.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.weathernchat.R;

public abstract class SearchCityListItemCityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final AppCompatTextView countryName;

  @NonNull
  public final AppCompatTextView countrySeparator;

  @NonNull
  public final AppCompatTextView provinceName;

  @NonNull
  public final AppCompatTextView provinceSeparator;

  @NonNull
  public final LinearLayout searchCityItem;

  /**
   * Called by the concrete subclass with the views already resolved; that subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected SearchCityListItemCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cityName, AppCompatTextView countryName, AppCompatTextView countrySeparator,
      AppCompatTextView provinceName, AppCompatTextView provinceSeparator,
      LinearLayout searchCityItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = cityName;
    this.countryName = countryName;
    this.countrySeparator = countrySeparator;
    this.provinceName = provinceName;
    this.provinceSeparator = provinceSeparator;
    this.searchCityItem = searchCityItem;
  }

  @NonNull
  public static SearchCityListItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCityListItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_city_list_item_city and returns its binding,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<SearchCityListItemCityBinding>inflateInternal(inflater, R.layout.search_city_list_item_city, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCityListItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCityListItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, which matches the single-argument inflate.
    return ViewDataBinding.<SearchCityListItemCityBinding>inflateInternal(inflater, R.layout.search_city_list_item_city, null, false, component);
  }

  public static SearchCityListItemCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCityListItemCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this binding type for the layout ID passed alongside
    // the view.
    return (SearchCityListItemCityBinding)bind(component, view, R.layout.search_city_list_item_city);
  }
}
