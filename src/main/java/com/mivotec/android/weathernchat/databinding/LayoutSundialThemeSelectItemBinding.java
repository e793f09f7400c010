/*
 * Declares the typed view fields for layout_sundial_theme_select_item, a CheckBox and a TextView,
 * on the data binding base class, and a subclass supplies the binding behaviour. All inflate and
 * bind overloads route into the library's inflateInternal or bind with this layout id, so the
 * library decides which concrete binding to create. Overloads that take no component argument pass
 * the default component from DataBindingUtil.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.weathernchat.R;

public abstract class LayoutSundialThemeSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSundialTheme;

  @NonNull
  public final TextView tvSundialTheme;

  /**
   * _localFieldCount sets how many observable fields the base class tracks; the subclass passes 0.
   */
  protected LayoutSundialThemeSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSundialTheme, TextView tvSundialTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSundialTheme = cbSundialTheme;
    this.tvSundialTheme = tvSundialTheme;
  }

  @NonNull
  public static LayoutSundialThemeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSundialThemeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so any attaching to root is done inside the library call.
    return ViewDataBinding.<LayoutSundialThemeSelectItemBinding>inflateInternal(inflater, R.layout.layout_sundial_theme_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSundialThemeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSundialThemeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<LayoutSundialThemeSelectItemBinding>inflateInternal(inflater, R.layout.layout_sundial_theme_select_item, null, false, component);
  }

  /**
   * The view should come from layout_sundial_theme_select_item, since the layout id given below
   * decides which binding the library builds.
   */
  public static LayoutSundialThemeSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSundialThemeSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSundialThemeSelectItemBinding)bind(component, view, R.layout.layout_sundial_theme_select_item);
  }
}
