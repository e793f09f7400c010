/*
 * Exposes the five child views of the warning-message item as public final fields, together with
 * static inflate and bind entry points for the item_warning_msg layout. The one- and
 * three-argument inflate overloads and the one-argument bind supply the default binding component.
 * They then forward to the deprecated overloads that take an explicit component, and those hand
 * the work to ViewDataBinding helpers.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.moduleuser.R;

public abstract class ItemWarningMsgBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivWarningIcon;

  @NonNull
  public final TextView tvWarningDesc;

  @NonNull
  public final TextView tvWarningTime;

  @NonNull
  public final TextView tvWarningTitle;

  /**
   * The superclass keeps the component, root and local field count, and this class keeps the child
   * views it is given.
   */
  protected ItemWarningMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivWarningIcon, TextView tvWarningDesc, TextView tvWarningTime,
      TextView tvWarningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivWarningIcon = ivWarningIcon;
    this.tvWarningDesc = tvWarningDesc;
    this.tvWarningTime = tvWarningTime;
    this.tvWarningTitle = tvWarningTitle;
  }

  @NonNull
  public static ItemWarningMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then goes through the same path as callers that pass their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWarningMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated item to root only when attachToRoot is true. Otherwise root can still
    // be passed without the item being added to it.
    return ViewDataBinding.<ItemWarningMsgBinding>inflateInternal(inflater, R.layout.item_warning_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWarningMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so the returned binding's root has not been added to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWarningMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null parent and false flag make this equal to the three-argument form with no
    // parent.
    return ViewDataBinding.<ItemWarningMsgBinding>inflateInternal(inflater, R.layout.item_warning_msg, null, false, component);
  }

  public static ItemWarningMsgBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWarningMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout id to choose the binding class, and the cast narrows the
    // result to this type.
    return (ItemWarningMsgBinding)bind(component, view, R.layout.item_warning_msg);
  }
}
