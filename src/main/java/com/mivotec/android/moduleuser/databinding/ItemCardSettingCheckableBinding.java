/*
 * Declares the public view fields of the checkable card-setting item and the static entry points
 * that create it. Every inflate and bind overload ends in a ViewDataBinding helper with the
 * item_card_setting_checkable layout, which returns the concrete binding that gets cast to this
 * type.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.moduleuser.R;

public abstract class ItemCardSettingCheckableBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCardSetting;

  @NonNull
  public final TextView tvCardChecked;

  /**
   * Stores the check box and label handed in by the concrete subclass. These are final, so they
   * are fixed for the life of the binding.
   */
  protected ItemCardSettingCheckableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCardSetting, TextView tvCardChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCardSetting = cbCardSetting;
    this.tvCardChecked = tvCardChecked;
  }

  @NonNull
  public static ItemCardSettingCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardSettingCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_card_setting_checkable into root, attaching it only when attachToRoot is true.
    // The helper picks and builds the matching binding for the layout.
    return ViewDataBinding.<ItemCardSettingCheckableBinding>inflateInternal(inflater, R.layout.item_card_setting_checkable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardSettingCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached, through the overload that passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardSettingCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemCardSettingCheckableBinding>inflateInternal(inflater, R.layout.item_card_setting_checkable, null, false, component);
  }

  public static ItemCardSettingCheckableBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardSettingCheckableBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the view, and the result
    // is narrowed to this type.
    return (ItemCardSettingCheckableBinding)bind(component, view, R.layout.item_card_setting_checkable);
  }
}
