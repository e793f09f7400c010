/*
 * Abstract data binding base for item_card_setting, with seven views held in public final fields
 * that a subclass supplies through the constructor. The static inflate and bind overloads pass the
 * layout id to ViewDataBinding helpers and substitute the default component when none is given.
 * DataBinderMapperImpl builds ItemCardSettingBindingImpl for this layout id when the root tag is
 * "layout/item_card_setting_0".
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.android.moduleuser.R;

public abstract class ItemCardSettingBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Group groupList;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final RecyclerView rvSettingItem;

  @NonNull
  public final Switch swIsOn;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvSettingTitle;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; the seven view
   * references are stored as given.
   */
  protected ItemCardSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Group groupList, ImageView ivHandle, RecyclerView rvSettingItem, Switch swIsOn,
      TextView tvGoSetting, TextView tvSettingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.groupList = groupList;
    this.ivHandle = ivHandle;
    this.rvSettingItem = rvSettingItem;
    this.swIsOn = swIsOn;
    this.tvGoSetting = tvGoSetting;
    this.tvSettingTitle = tvSettingTitle;
  }

  @NonNull
  public static ItemCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // R.layout.item_card_setting is the key the mapper uses to choose ItemCardSettingBindingImpl.
    return ViewDataBinding.<ItemCardSettingBinding>inflateInternal(inflater, R.layout.item_card_setting, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent and no attach, so the inflated root stays
    // detached.
    return ViewDataBinding.<ItemCardSettingBinding>inflateInternal(inflater, R.layout.item_card_setting, null, false, component);
  }

  @NonNull
  public static ItemCardSettingBinding bind(@NonNull View view) {
    // Binds an existing view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.item_card_setting selects the mapper case for this layout. There, a root tag other
    // than "layout/item_card_setting_0" throws IllegalArgumentException.
    return (ItemCardSettingBinding)bind(component, view, R.layout.item_card_setting);
  }
}
