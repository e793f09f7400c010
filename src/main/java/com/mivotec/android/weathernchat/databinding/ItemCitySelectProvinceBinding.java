/*
 * Gives typed access to the views of the item_city_select_province layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * factories that take no component forward to their component-taking overloads with the default
 * component from DataBindingUtil. Those overloads hand the layout id to the data binding library,
 * which creates the concrete subclass. That subclass fills the five view fields through the
 * protected constructor.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.weathernchat.R;

public abstract class ItemCitySelectProvinceBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Group groupFolder;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final TextView tvProvince;

  /**
   * Receives views the subclass has already located. _localFieldCount goes to the base class,
   * which sizes its tracking of observable fields from it.
   */
  protected ItemCitySelectProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Group groupFolder, ImageView ivArrow, RecyclerView rvCities,
      TextView tvProvince) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.groupFolder = groupFolder;
    this.ivArrow = ivArrow;
    this.rvCities = rvCities;
    this.tvProvince = tvProvince;
  }

  @NonNull
  public static ItemCitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout into root and returns the binding that belongs to that
    // layout. attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ItemCitySelectProvinceBinding>inflateInternal(inflater, R.layout.item_city_select_province, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout params are not applied and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with root null and attachToRoot false.
    return ViewDataBinding.<ItemCitySelectProvinceBinding>inflateInternal(inflater, R.layout.item_city_select_province, null, false, component);
  }

  public static ItemCitySelectProvinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCitySelectProvinceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_city_select_province, because the library looks up the binding
    // for that layout id before the cast.
    return (ItemCitySelectProvinceBinding)bind(component, view, R.layout.item_city_select_province);
  }
}
