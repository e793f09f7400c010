/*
 * Gives direct field access to a picker layout under a LinearLayout root: seven dayCheckBox check
 * boxes, two WheelView widgets and two text views, tvCancel and tvSure. A binding is made either
 * by inflate, which builds the layout and forwards its root to bind, or by calling bind on a root
 * that already exists. bind finds each child by ID before the constructor runs and throws a
 * NullPointerException naming the first absent one. Every public field is therefore non-null once
 * an instance exists.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.pickerview.WheelView;

public final class CustomBottomTimeWheelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dayCheckBox;

  @NonNull
  public final CheckBox dayCheckBox1;

  @NonNull
  public final CheckBox dayCheckBox2;

  @NonNull
  public final CheckBox dayCheckBox3;

  @NonNull
  public final CheckBox dayCheckBox4;

  @NonNull
  public final CheckBox dayCheckBox5;

  @NonNull
  public final CheckBox dayCheckBox6;

  /**
   * mWheelView and mWheelView1 use the WheelView class imported from the app's pickerview package,
   * and are looked up the same way as the platform widgets.
   */
  @NonNull
  public final WheelView mWheelView;

  @NonNull
  public final WheelView mWheelView1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, passing views it has already checked.
   */
  private CustomBottomTimeWheelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dayCheckBox, @NonNull CheckBox dayCheckBox1, @NonNull CheckBox dayCheckBox2,
      @NonNull CheckBox dayCheckBox3, @NonNull CheckBox dayCheckBox4, @NonNull CheckBox dayCheckBox5,
      @NonNull CheckBox dayCheckBox6, @NonNull WheelView mWheelView,
      @NonNull WheelView mWheelView1, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.dayCheckBox = dayCheckBox;
    this.dayCheckBox1 = dayCheckBox1;
    this.dayCheckBox2 = dayCheckBox2;
    this.dayCheckBox3 = dayCheckBox3;
    this.dayCheckBox4 = dayCheckBox4;
    this.dayCheckBox5 = dayCheckBox5;
    this.dayCheckBox6 = dayCheckBox6;
    this.mWheelView = mWheelView;
    this.mWheelView1 = mWheelView1;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attaching, so the root has no layout parameters
   * from a container until it is added somewhere.
   */
  @NonNull
  public static CustomBottomTimeWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomTimeWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here whatever the flag says, so the inflater only uses
    // parent to build layout parameters.
    View root = inflater.inflate(R.layout.custom_bottom_time_wheel_layout, parent, false);
    // Manual attach; calling with attachToParent true and a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomTimeWheelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, then breaks out of this block on null; with dayCheckBox3
    // missing, the earlier checks pass and the error names dayCheckBox3.
    missingId: {
      id = R.id.dayCheckBox;
      CheckBox dayCheckBox = rootView.findViewById(id);
      if (dayCheckBox == null) {
        break missingId;
      }

      id = R.id.dayCheckBox1;
      CheckBox dayCheckBox1 = rootView.findViewById(id);
      if (dayCheckBox1 == null) {
        break missingId;
      }

      id = R.id.dayCheckBox2;
      CheckBox dayCheckBox2 = rootView.findViewById(id);
      if (dayCheckBox2 == null) {
        break missingId;
      }

      id = R.id.dayCheckBox3;
      CheckBox dayCheckBox3 = rootView.findViewById(id);
      if (dayCheckBox3 == null) {
        break missingId;
      }

      id = R.id.dayCheckBox4;
      CheckBox dayCheckBox4 = rootView.findViewById(id);
      if (dayCheckBox4 == null) {
        break missingId;
      }

      id = R.id.dayCheckBox5;
      CheckBox dayCheckBox5 = rootView.findViewById(id);
      if (dayCheckBox5 == null) {
        break missingId;
      }

      id = R.id.dayCheckBox6;
      CheckBox dayCheckBox6 = rootView.findViewById(id);
      if (dayCheckBox6 == null) {
        break missingId;
      }

      id = R.id.mWheelView;
      WheelView mWheelView = rootView.findViewById(id);
      if (mWheelView == null) {
        break missingId;
      }

      id = R.id.mWheelView1;
      WheelView mWheelView1 = rootView.findViewById(id);
      if (mWheelView1 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type fails here with
      // ClassCastException.
      return new CustomBottomTimeWheelLayoutBinding((LinearLayout) rootView, dayCheckBox,
          dayCheckBox1, dayCheckBox2, dayCheckBox3, dayCheckBox4, dayCheckBox5, dayCheckBox6,
          mWheelView, mWheelView1, tvCancel, tvSure);
    }
    // Only reached after a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
