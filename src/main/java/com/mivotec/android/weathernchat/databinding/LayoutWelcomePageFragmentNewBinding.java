/*
 * Binding surface for the newer welcome layout, R.layout.layout_welcome_page_fragment_new. It
 * exposes one view field for the content RelativeLayout plus a bindable PreSetTheme and an
 * OnSplashListener. The setters are abstract and the getters return mData and mClick directly, so
 * the getters reflect only what a subclass stores. Each static inflate and bind overload routes to
 * ViewDataBinding with that layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.splash.bean.PreSetTheme;
import com.mivotec.android.weathernchat.foreground.splash.callback.OnSplashListener;

public abstract class LayoutWelcomePageFragmentNewBinding extends ViewDataBinding {
  /**
   * The only view exposed as a field; the concrete binding fills it from bindings[0], the layout's
   * root.
   */
  @NonNull
  public final RelativeLayout welcomeFragmentNewViewContent;

  @Bindable
  protected PreSetTheme mData;

  /**
   * Listener whose onStart and onSkip the concrete binding calls on clicks; it may be null.
   */
  @Bindable
  protected OnSplashListener mClick;

  protected LayoutWelcomePageFragmentNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout welcomeFragmentNewViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeFragmentNewViewContent = welcomeFragmentNewViewContent;
  }

  public abstract void setData(@Nullable PreSetTheme data);

  @Nullable
  public PreSetTheme getData() {
    return mData;
  }

  /**
   * Abstract; the concrete version also marks a dirty bit and requests a rebind.
   */
  public abstract void setClick(@Nullable OnSplashListener click);

  @Nullable
  public OnSplashListener getClick() {
    return mClick;
  }

  @NonNull
  public static LayoutWelcomePageFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWelcomePageFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWelcomePageFragmentNewBinding>inflateInternal(inflater, R.layout.layout_welcome_page_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWelcomePageFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWelcomePageFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is created without a parent or its layout parameters.
    return ViewDataBinding.<LayoutWelcomePageFragmentNewBinding>inflateInternal(inflater, R.layout.layout_welcome_page_fragment_new, null, false, component);
  }

  public static LayoutWelcomePageFragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWelcomePageFragmentNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutWelcomePageFragmentNewBinding)bind(component, view, R.layout.layout_welcome_page_fragment_new);
  }
}
