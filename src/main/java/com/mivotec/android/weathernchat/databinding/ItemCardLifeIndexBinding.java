/*
 * Base type for the data-binding holder of item_card_life_index. It exposes the image view and two
 * text views as public fields, which a subclass fills from the inflated layout. Each inflate and
 * bind overload ends in the library's inflateInternal or bind with this layout id, and that id
 * lets the library pick the implementation for this layout. The overloads without a component
 * supply DataBindingUtil's default one.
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

/**
 * Holds the views of R.layout.item_card_life_index.
 */
public abstract class ItemCardLifeIndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCardLifeIndex;

  @NonNull
  public final TextView tvCardLifeIndexTitle;

  @NonNull
  public final TextView tvCardLifeIndexValue;

  /**
   * _localFieldCount is how many observable fields the library tracks for this binding. The three
   * views arrive already found in the layout.
   */
  protected ItemCardLifeIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCardLifeIndex, TextView tvCardLifeIndexTitle, TextView tvCardLifeIndexValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardLifeIndex = ivCardLifeIndex;
    this.tvCardLifeIndexTitle = tvCardLifeIndexTitle;
    this.tvCardLifeIndexValue = tvCardLifeIndexValue;
  }

  @NonNull
  public static ItemCardLifeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardLifeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardLifeIndexBinding>inflateInternal(inflater, R.layout.item_card_life_index, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardLifeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardLifeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<ItemCardLifeIndexBinding>inflateInternal(inflater, R.layout.item_card_life_index, null, false, component);
  }

  public static ItemCardLifeIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardLifeIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ItemCardLifeIndexBinding)bind(component, view, R.layout.item_card_life_index);
  }
}
