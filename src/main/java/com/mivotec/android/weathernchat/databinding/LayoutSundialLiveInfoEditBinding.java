/*
 * Declares the typed view fields for layout_sundial_live_info_edit, a CheckBox and a TextView, on
 * top of the data binding base class, and a subclass fills in the binding behaviour. Every inflate
 * and bind overload ends in the library's inflateInternal or bind with this layout id, so the
 * library chooses which concrete binding to create. Overloads without a component argument pass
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

public abstract class LayoutSundialLiveInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbLiveInfoEdit;

  @NonNull
  public final TextView tvLiveInfoEdit;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected LayoutSundialLiveInfoEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbLiveInfoEdit, TextView tvLiveInfoEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLiveInfoEdit = cbLiveInfoEdit;
    this.tvLiveInfoEdit = tvLiveInfoEdit;
  }

  @NonNull
  public static LayoutSundialLiveInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSundialLiveInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the library call, so attaching to root happens inside
    // inflateInternal rather than through a separate addView.
    return ViewDataBinding.<LayoutSundialLiveInfoEditBinding>inflateInternal(inflater, R.layout.layout_sundial_live_info_edit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSundialLiveInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSundialLiveInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the returned binding's root is the inflated layout root.
    return ViewDataBinding.<LayoutSundialLiveInfoEditBinding>inflateInternal(inflater, R.layout.layout_sundial_live_info_edit, null, false, component);
  }

  /**
   * The view is expected to come from layout_sundial_live_info_edit, because the layout id passed
   * below tells the library which binding to build for it.
   */
  public static LayoutSundialLiveInfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSundialLiveInfoEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSundialLiveInfoEditBinding)bind(component, view, R.layout.layout_sundial_live_info_edit);
  }
}
