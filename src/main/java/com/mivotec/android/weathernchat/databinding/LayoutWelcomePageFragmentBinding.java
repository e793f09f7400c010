/*
 * Declares the binding surface for the welcome theme-selection layout: final fields for its fixed
 * views and two bindable variables, a PreSetTheme and an OnThemeTagClickListener. setData and
 * setClick are left to a subclass. getData and getClick just return mData and mClick, so they
 * reflect only what that subclass stores there. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_welcome_page_fragment, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The result is cast to this abstract type, so its concrete
 * class is whatever the data-binding library maps that layout id to.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.splash.bean.PreSetTheme;
import com.mivotec.android.weathernchat.foreground.splash.callback.OnThemeTagClickListener;

/**
 * Abstract, so callers obtain instances through the static inflate and bind methods rather than by
 * construction.
 */
public abstract class LayoutWelcomePageFragmentBinding extends ViewDataBinding {
  /**
   * The avatar, select and themeItem groups each hold fourteen views. The avatar and select sets
   * are numbered 1 to 14; the themeItem suffixes are used as they stand.
   */
  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar10;

  @NonNull
  public final ImageView avatar11;

  @NonNull
  public final ImageView avatar12;

  @NonNull
  public final ImageView avatar13;

  @NonNull
  public final ImageView avatar14;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ImageView avatar4;

  @NonNull
  public final ImageView avatar5;

  @NonNull
  public final ImageView avatar6;

  @NonNull
  public final ImageView avatar7;

  @NonNull
  public final ImageView avatar8;

  @NonNull
  public final ImageView avatar9;

  @NonNull
  public final ImageView select1;

  @NonNull
  public final ImageView select10;

  @NonNull
  public final ImageView select11;

  @NonNull
  public final ImageView select12;

  @NonNull
  public final ImageView select13;

  @NonNull
  public final ImageView select14;

  @NonNull
  public final ImageView select2;

  @NonNull
  public final ImageView select3;

  @NonNull
  public final ImageView select4;

  @NonNull
  public final ImageView select5;

  @NonNull
  public final ImageView select6;

  @NonNull
  public final ImageView select7;

  @NonNull
  public final ImageView select8;

  @NonNull
  public final ImageView select9;

  /**
   * selectOkBtn and selectThemeTop are LinearLayouts, unlike the RelativeLayout theme items that
   * follow.
   */
  @NonNull
  public final LinearLayout selectOkBtn;

  @NonNull
  public final LinearLayout selectThemeTop;

  @NonNull
  public final RelativeLayout themeItemChjm;

  @NonNull
  public final RelativeLayout themeItemCjxq;

  @NonNull
  public final RelativeLayout themeItemCsts;

  @NonNull
  public final RelativeLayout themeItemCyar;

  @NonNull
  public final RelativeLayout themeItemDwmc;

  @NonNull
  public final RelativeLayout themeItemHhsj;

  @NonNull
  public final RelativeLayout themeItemKtsj;

  @NonNull
  public final RelativeLayout themeItemKxds;

  @NonNull
  public final RelativeLayout themeItemMhsg;

  @NonNull
  public final RelativeLayout themeItemQcmn;

  @NonNull
  public final RelativeLayout themeItemSxyj;

  @NonNull
  public final RelativeLayout themeItemXmfj;

  @NonNull
  public final RelativeLayout themeItemZrfg;

  @NonNull
  public final RelativeLayout themeItemZrqg;

  /**
   * Bindable backing field for the theme; written only by a subclass's setData and read back by
   * getData.
   */
  @Bindable
  protected PreSetTheme mData;

  /**
   * Bindable backing field for the theme-tag listener, read back by getClick; the setter and
   * getter both allow null.
   */
  @Bindable
  protected OnThemeTagClickListener mClick;

  /**
   * Views arrive in string order of their names, not numeric order: avatar1 is followed by
   * avatar10 through avatar14 and only then avatar2. Many parameters share a type, so any caller
   * must keep this exact sequence or views are silently swapped.
   */
  protected LayoutWelcomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar1, ImageView avatar10, ImageView avatar11, ImageView avatar12,
      ImageView avatar13, ImageView avatar14, ImageView avatar2, ImageView avatar3,
      ImageView avatar4, ImageView avatar5, ImageView avatar6, ImageView avatar7,
      ImageView avatar8, ImageView avatar9, ImageView select1, ImageView select10,
      ImageView select11, ImageView select12, ImageView select13, ImageView select14,
      ImageView select2, ImageView select3, ImageView select4, ImageView select5,
      ImageView select6, ImageView select7, ImageView select8, ImageView select9,
      LinearLayout selectOkBtn, LinearLayout selectThemeTop, RelativeLayout themeItemChjm,
      RelativeLayout themeItemCjxq, RelativeLayout themeItemCsts, RelativeLayout themeItemCyar,
      RelativeLayout themeItemDwmc, RelativeLayout themeItemHhsj, RelativeLayout themeItemKtsj,
      RelativeLayout themeItemKxds, RelativeLayout themeItemMhsg, RelativeLayout themeItemQcmn,
      RelativeLayout themeItemSxyj, RelativeLayout themeItemXmfj, RelativeLayout themeItemZrfg,
      RelativeLayout themeItemZrqg) {
    // The base class receives the binding component, the root view and the number of observed
    // local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar1 = avatar1;
    this.avatar10 = avatar10;
    this.avatar11 = avatar11;
    this.avatar12 = avatar12;
    this.avatar13 = avatar13;
    this.avatar14 = avatar14;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatar6 = avatar6;
    this.avatar7 = avatar7;
    this.avatar8 = avatar8;
    this.avatar9 = avatar9;
    this.select1 = select1;
    this.select10 = select10;
    this.select11 = select11;
    this.select12 = select12;
    this.select13 = select13;
    this.select14 = select14;
    this.select2 = select2;
    this.select3 = select3;
    this.select4 = select4;
    this.select5 = select5;
    this.select6 = select6;
    this.select7 = select7;
    this.select8 = select8;
    this.select9 = select9;
    this.selectOkBtn = selectOkBtn;
    this.selectThemeTop = selectThemeTop;
    this.themeItemChjm = themeItemChjm;
    this.themeItemCjxq = themeItemCjxq;
    this.themeItemCsts = themeItemCsts;
    this.themeItemCyar = themeItemCyar;
    this.themeItemDwmc = themeItemDwmc;
    this.themeItemHhsj = themeItemHhsj;
    this.themeItemKtsj = themeItemKtsj;
    this.themeItemKxds = themeItemKxds;
    this.themeItemMhsg = themeItemMhsg;
    this.themeItemQcmn = themeItemQcmn;
    this.themeItemSxyj = themeItemSxyj;
    this.themeItemXmfj = themeItemXmfj;
    this.themeItemZrfg = themeItemZrfg;
    this.themeItemZrqg = themeItemZrqg;
  }

  /**
   * Abstract; the concrete subclass decides whether storing the theme also schedules a rebind.
   */
  public abstract void setData(@Nullable PreSetTheme data);

  @Nullable
  public PreSetTheme getData() {
    return mData;
  }

  public abstract void setClick(@Nullable OnThemeTagClickListener click);

  @Nullable
  public OnThemeTagClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static LayoutWelcomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWelcomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id into root, honouring attachToRoot, and returns the
    // binding created for it.
    return ViewDataBinding.<LayoutWelcomePageFragmentBinding>inflateInternal(inflater, R.layout.layout_welcome_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWelcomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWelcomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is created without a parent and without a container's
    // layout parameters.
    return ViewDataBinding.<LayoutWelcomePageFragmentBinding>inflateInternal(inflater, R.layout.layout_welcome_page_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static LayoutWelcomePageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWelcomePageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, relying on view being the root of this layout.
    return (LayoutWelcomePageFragmentBinding)bind(component, view, R.layout.layout_welcome_page_fragment);
  }
}
