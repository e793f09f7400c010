/*
 * Exposes an ImageView and a TextView of its layout through data binding. The inflate overloads
 * hand the layout resource to ViewDataBinding.inflateInternal, and bind wraps an existing root.
 * Both produce the concrete subclass for this layout, which fills the two final fields through the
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.weathernchat.R;

public abstract class LayoutZm24FestivalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView zm24FestivalImg;

  @NonNull
  public final TextView zm24FestivalSkip;

  protected LayoutZm24FestivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView zm24FestivalImg, TextView zm24FestivalSkip) {
    // The local field count goes to ViewDataBinding for observable tracking; the concrete subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.zm24FestivalImg = zm24FestivalImg;
    this.zm24FestivalSkip = zm24FestivalSkip;
  }

  @NonNull
  public static LayoutZm24FestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static LayoutZm24FestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutZm24FestivalBinding>inflateInternal(inflater, R.layout.layout_zm_24_festival, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutZm24FestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static LayoutZm24FestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view gets no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<LayoutZm24FestivalBinding>inflateInternal(inflater, R.layout.layout_zm_24_festival, null, false, component);
  }

  public static LayoutZm24FestivalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static LayoutZm24FestivalBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general result to this class, so the view must come from this layout.
    return (LayoutZm24FestivalBinding)bind(component, view, R.layout.layout_zm_24_festival);
  }
}
