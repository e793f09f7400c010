/*
 * Declares the data-binding handle for one forecast item, with an icon plus date and temperature
 * TextViews, and leaves the binding logic to a concrete subclass. Its static factories either
 * inflate the item layout or attach to an existing view. All of them go through ViewDataBinding
 * with a binding component, using the default one when the caller gives none.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.weathernchat.R;

public abstract class LayoutSundialForecatItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivForecastIcon;

  @NonNull
  public final TextView tvForecastDate;

  @NonNull
  public final TextView tvForecastTemp;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the three views arrive
   * already found and are stored as they are.
   */
  protected LayoutSundialForecatItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivForecastIcon, TextView tvForecastDate,
      TextView tvForecastTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivForecastIcon = ivForecastIcon;
    this.tvForecastDate = tvForecastDate;
    this.tvForecastTemp = tvForecastTemp;
  }

  @NonNull
  public static LayoutSundialForecatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSundialForecatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout by resource id and creates the binding class registered
    // for it, so the result is a subclass instance.
    return ViewDataBinding.<LayoutSundialForecatItemBinding>inflateInternal(inflater, R.layout.layout_sundial_forecat_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSundialForecatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSundialForecatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSundialForecatItemBinding>inflateInternal(inflater, R.layout.layout_sundial_forecat_item, null, false, component);
  }

  @NonNull
  public static LayoutSundialForecatItemBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSundialForecatItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout's id; the cast relies on that call
    // producing this class's subclass for the view.
    return (LayoutSundialForecatItemBinding)bind(component, view, R.layout.layout_sundial_forecat_item);
  }
}
