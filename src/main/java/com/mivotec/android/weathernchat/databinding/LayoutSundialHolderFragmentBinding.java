/*
 * Holds typed references to the views of layout_sundial_holder_fragment, which has a
 * ConstraintLayout root: a nested header ConstraintLayout, two ImageViews, a LinearLayout, two
 * TextViews and a ViewPager2. The inflate overloads build the tree unattached and hand it to bind.
 * bind resolves each view by id in field order and builds the binding only when all seven are
 * found. Otherwise it throws an error naming the first id that is absent.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mivotec.android.weathernchat.R;

public final class LayoutSundialHolderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout clSundialHead;

  @NonNull
  public final ImageView ivSundialSetting;

  @NonNull
  public final ImageView ivSundialShare;

  @NonNull
  public final LinearLayout llSundialCity;

  @NonNull
  public final TextView tvSundialLocation;

  @NonNull
  public final TextView tvSundialProvince;

  @NonNull
  public final ViewPager2 vpSundial;

  private LayoutSundialHolderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSundialHead, @NonNull ImageView ivSundialSetting,
      @NonNull ImageView ivSundialShare, @NonNull LinearLayout llSundialCity,
      @NonNull TextView tvSundialLocation, @NonNull TextView tvSundialProvince,
      @NonNull ViewPager2 vpSundial) {
    this.rootView = rootView;
    this.clSundialHead = clSundialHead;
    this.ivSundialSetting = ivSundialSetting;
    this.ivSundialShare = ivSundialShare;
    this.llSundialCity = llSundialCity;
    this.tvSundialLocation = tvSundialLocation;
    this.tvSundialProvince = tvSundialProvince;
    this.vpSundial = vpSundial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSundialHolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSundialHolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root ConstraintLayout; attaching here
    // would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.layout_sundial_holder_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSundialHolderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the id just searched. If vpSundial is missing,
    // all six earlier lookups succeed and the message names vpSundial.
    missingId: {
      id = R.id.clSundialHead;
      ConstraintLayout clSundialHead = rootView.findViewById(id);
      if (clSundialHead == null) {
        break missingId;
      }

      id = R.id.ivSundialSetting;
      ImageView ivSundialSetting = rootView.findViewById(id);
      if (ivSundialSetting == null) {
        break missingId;
      }

      id = R.id.ivSundialShare;
      ImageView ivSundialShare = rootView.findViewById(id);
      if (ivSundialShare == null) {
        break missingId;
      }

      id = R.id.llSundialCity;
      LinearLayout llSundialCity = rootView.findViewById(id);
      if (llSundialCity == null) {
        break missingId;
      }

      id = R.id.tvSundialLocation;
      TextView tvSundialLocation = rootView.findViewById(id);
      if (tvSundialLocation == null) {
        break missingId;
      }

      id = R.id.tvSundialProvince;
      TextView tvSundialProvince = rootView.findViewById(id);
      if (tvSundialProvince == null) {
        break missingId;
      }

      id = R.id.vpSundial;
      ViewPager2 vpSundial = rootView.findViewById(id);
      if (vpSundial == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type fails
      // here with ClassCastException.
      return new LayoutSundialHolderFragmentBinding((ConstraintLayout) rootView, clSundialHead,
          ivSundialSetting, ivSundialShare, llSundialCity, tvSundialLocation, tvSundialProvince,
          vpSundial);
    }
    // getResourceName converts the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
