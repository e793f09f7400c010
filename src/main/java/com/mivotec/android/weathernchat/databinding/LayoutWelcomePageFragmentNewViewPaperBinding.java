/*
 * Gives typed access to four views of its layout: an enter TextView, a BannerIndicator, a skip
 * TextView and a ViewPager. Callers get an instance by inflating the layout through an inflate
 * overload or by wrapping an already inflated root with bind. Both routes end in ViewDataBinding,
 * which builds the concrete subclass for this layout and passes the found views to the protected
 * constructor. The fields are final, so a binding keeps the same view objects for its whole life.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.splash.view.BannerIndicator;

public abstract class LayoutWelcomePageFragmentNewViewPaperBinding extends ViewDataBinding {
  @NonNull
  public final TextView welcomeFragmentNewEnter;

  @NonNull
  public final BannerIndicator welcomeFragmentNewIndicator;

  @NonNull
  public final TextView welcomeFragmentNewSkip;

  @NonNull
  public final ViewPager welcomeFragmentNewViewPaper;

  /**
   * The concrete subclass calls this once it has located the views, and the local field count goes
   * on to ViewDataBinding to size its observable-field tracking.
   */
  protected LayoutWelcomePageFragmentNewViewPaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView welcomeFragmentNewEnter, BannerIndicator welcomeFragmentNewIndicator,
      TextView welcomeFragmentNewSkip, ViewPager welcomeFragmentNewViewPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeFragmentNewEnter = welcomeFragmentNewEnter;
    this.welcomeFragmentNewIndicator = welcomeFragmentNewIndicator;
    this.welcomeFragmentNewSkip = welcomeFragmentNewSkip;
    this.welcomeFragmentNewViewPaper = welcomeFragmentNewViewPaper;
  }

  /**
   * Uses the process-wide default binding component, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static LayoutWelcomePageFragmentNewViewPaperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static LayoutWelcomePageFragmentNewViewPaperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWelcomePageFragmentNewViewPaperBinding>inflateInternal(inflater, R.layout.layout_welcome_page_fragment_new_view_paper, root, attachToRoot, component);
  }

  /**
   * The inflated root is given no parent, so it gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutWelcomePageFragmentNewViewPaperBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static LayoutWelcomePageFragmentNewViewPaperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWelcomePageFragmentNewViewPaperBinding>inflateInternal(inflater, R.layout.layout_welcome_page_fragment_new_view_paper, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the same default component as the
   * inflate overloads.
   */
  public static LayoutWelcomePageFragmentNewViewPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static LayoutWelcomePageFragmentNewViewPaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned by ViewDataBinding.bind to this layout's type.
    return (LayoutWelcomePageFragmentNewViewPaperBinding)bind(component, view, R.layout.layout_welcome_page_fragment_new_view_paper);
  }
}
