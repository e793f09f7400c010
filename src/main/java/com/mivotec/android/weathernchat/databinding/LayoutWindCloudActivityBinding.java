/*
 * Holds a LinearLayout root with a back ImageView, a MagicIndicator and a ViewPager2. Both inflate
 * overloads end in bind, which looks each child up by id and throws as soon as one is missing, so
 * a constructed binding never holds a null view.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mivotec.android.weathernchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutWindCloudActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final ViewPager2 myWindCloudViewPager;

  private LayoutWindCloudActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackBtn, @NonNull MagicIndicator mMagicIndicator,
      @NonNull ViewPager2 myWindCloudViewPager) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.mMagicIndicator = mMagicIndicator;
    this.myWindCloudViewPager = myWindCloudViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindCloudActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindCloudActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand afterwards. If attachToParent is true the parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_wind_cloud_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindCloudActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = rootView.findViewById(id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.myWindCloudViewPager;
      ViewPager2 myWindCloudViewPager = rootView.findViewById(id);
      if (myWindCloudViewPager == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; any other view type throws
      // ClassCastException here.
      return new LayoutWindCloudActivityBinding((LinearLayout) rootView, ivBackBtn,
          mMagicIndicator, myWindCloudViewPager);
    }
    // id still holds the failing lookup. For example, if the back button is found but the
    // indicator is not, id equals R.id.mMagicIndicator and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
