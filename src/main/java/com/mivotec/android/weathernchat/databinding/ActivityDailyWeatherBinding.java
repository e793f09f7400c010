/*
 * Binds the activity_daily_weather layout, whose root is a LinearLayout, to six typed view fields.
 * inflate inflates the layout and hands its root to bind. bind checks the six ids in order and
 * throws a NullPointerException naming the first one it cannot find, and it builds the binding
 * only when all six are present.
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
import androidx.viewpager.widget.ViewPager;

import com.mivotec.android.weathernchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDailyWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivShare;

  /**
   * Must be a MagicIndicator or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MagicIndicator mMagicIndicator;

  /**
   * Typed as a ConstraintLayout, so the view under this id must be one for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpWeatherDesc;

  private ActivityDailyWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivShare, @NonNull MagicIndicator mMagicIndicator,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle,
      @NonNull ViewPager vpWeatherDesc) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivShare = ivShare;
    this.mMagicIndicator = mMagicIndicator;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vpWeatherDesc = vpWeatherDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so inflate still returns
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_daily_weather, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if toolbar is missing, ivLeft, ivShare and mMagicIndicator pass and id holds
    // R.id.toolbar at the break. tvTitle and vpWeatherDesc are then never looked up.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = rootView.findViewById(id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpWeatherDesc;
      ViewPager vpWeatherDesc = rootView.findViewById(id);
      if (vpWeatherDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or the cast throws ClassCastException.
      return new ActivityDailyWeatherBinding((LinearLayout) rootView, ivLeft, ivShare,
          mMagicIndicator, toolbar, tvTitle, vpWeatherDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
