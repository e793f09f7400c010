/*
 * Holds typed references to the views of the forty_days_calendar_item layout, whose root is a
 * ConstraintLayout, so callers reach its children through fields instead of repeated lookups. Both
 * inflate overloads end in bind, which resolves each child by id once and then hands all of them
 * to the private constructor. Because that constructor is called from nowhere else, an instance
 * exists only when all nine ids were found. A layout lacking any of them makes bind throw rather
 * than return a partly filled object.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class FortyDaysCalendarItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final ConstraintLayout clRainOrSnow;

  @NonNull
  public final ImageView ivRainCenter;

  @NonNull
  public final ImageView ivRainLeft;

  @NonNull
  public final ImageView ivRainRight;

  @NonNull
  public final ImageView ivTodayBg;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as ImageView although its name starts with tv; bind assigns the lookup to an ImageView,
   * so swapping this widget for a TextView in the layout fails with ClassCastException there.
   */
  @NonNull
  public final ImageView tvDateBg;

  private FortyDaysCalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerView, @NonNull ConstraintLayout clRainOrSnow,
      @NonNull ImageView ivRainCenter, @NonNull ImageView ivRainLeft,
      @NonNull ImageView ivRainRight, @NonNull ImageView ivTodayBg, @NonNull ImageView ivWeather,
      @NonNull TextView tvDate, @NonNull ImageView tvDateBg) {
    // Receives only views that bind has already checked as non-null, so every public field is set
    // once and stays fixed for the life of the binding.
    this.rootView = rootView;
    this.centerView = centerView;
    this.clRainOrSnow = clRainOrSnow;
    this.ivRainCenter = ivRainCenter;
    this.ivRainLeft = ivRainLeft;
    this.ivRainRight = ivRainRight;
    this.ivTodayBg = ivTodayBg;
    this.ivWeather = ivWeather;
    this.tvDate = tvDate;
    this.tvDateBg = tvDateBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FortyDaysCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortyDaysCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can still supply layout params for the
    // root, while adding is done by hand below; if attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.forty_days_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout root itself, whether or not it was just added to the parent.
    return bind(root);
  }

  @NonNull
  public static FortyDaysCalendarItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.centerView;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.clRainOrSnow;
      ConstraintLayout clRainOrSnow = rootView.findViewById(id);
      if (clRainOrSnow == null) {
        break missingId;
      }

      id = R.id.ivRainCenter;
      ImageView ivRainCenter = rootView.findViewById(id);
      if (ivRainCenter == null) {
        break missingId;
      }

      id = R.id.ivRainLeft;
      ImageView ivRainLeft = rootView.findViewById(id);
      if (ivRainLeft == null) {
        break missingId;
      }

      id = R.id.ivRainRight;
      ImageView ivRainRight = rootView.findViewById(id);
      if (ivRainRight == null) {
        break missingId;
      }

      id = R.id.ivTodayBg;
      ImageView ivTodayBg = rootView.findViewById(id);
      if (ivTodayBg == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateBg;
      ImageView tvDateBg = rootView.findViewById(id);
      if (tvDateBg == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type raises
      // ClassCastException here even after every lookup succeeded.
      return new FortyDaysCalendarItemBinding((ConstraintLayout) rootView, centerView, clRainOrSnow,
          ivRainCenter, ivRainLeft, ivRainRight, ivTodayBg, ivWeather, tvDate, tvDateBg);
    }
    // getResourceName turns the int id into its full resource name. Because lookups run in order,
    // a layout missing both ivRainLeft and ivTodayBg yields a message ending in id/ivRainLeft, and
    // ivTodayBg is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
