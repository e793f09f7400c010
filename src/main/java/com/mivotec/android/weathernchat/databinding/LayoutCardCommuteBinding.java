/*
 * Binds the layout_card_commute layout and exposes fifteen child views: two plain dividers, four
 * ImageViews and nine TextViews. inflate always inflates detached and attaches afterwards, so that
 * bind receives the layout's own root. bind looks the ids up one by one in a fixed order and
 * builds the object only if every one is found. Otherwise it throws a NullPointerException naming
 * the first missing id. Note that tvHomeIcon and tvCompanyIcon are TextViews, so code that fills
 * them sets text, not an image.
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

public final class LayoutCardCommuteBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The two weather pictures are ImageViews, while the matching weather descriptions and
   * temperatures are TextViews.
   */
  @NonNull
  public final ImageView ivCompanyWeather;

  @NonNull
  public final ImageView ivHomeWeather;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvCommuteReminder;

  /**
   * Typed as TextView despite the name, so it has no image-setting methods.
   */
  @NonNull
  public final TextView tvCompanyIcon;

  @NonNull
  public final TextView tvCompanyWeather;

  @NonNull
  public final TextView tvHomeIcon;

  @NonNull
  public final TextView tvHomeWeather;

  @NonNull
  public final TextView tvTempCompany;

  @NonNull
  public final TextView tvTempHome;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private LayoutCardCommuteBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull ImageView ivCompanyWeather,
      @NonNull ImageView ivHomeWeather, @NonNull ImageView ivMore,
      @NonNull ImageView ivRemove, @NonNull TextView tvCommuteReminder,
      @NonNull TextView tvCompanyIcon, @NonNull TextView tvCompanyWeather,
      @NonNull TextView tvHomeIcon, @NonNull TextView tvHomeWeather,
      @NonNull TextView tvTempCompany, @NonNull TextView tvTempHome,
      @NonNull TextView tvTimeHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivCompanyWeather = ivCompanyWeather;
    this.ivHomeWeather = ivHomeWeather;
    this.ivMore = ivMore;
    this.ivRemove = ivRemove;
    this.tvCommuteReminder = tvCommuteReminder;
    this.tvCompanyIcon = tvCompanyIcon;
    this.tvCompanyWeather = tvCompanyWeather;
    this.tvHomeIcon = tvHomeIcon;
    this.tvHomeWeather = tvHomeWeather;
    this.tvTempCompany = tvTempCompany;
    this.tvTempHome = tvTempHome;
    this.tvTimeHint = tvTimeHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardCommuteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardCommuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_commute, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardCommuteBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the exception below can name the id that failed.
    int id;
    // Lookups run in this order. If both ivMore and tvTitle are absent, only ivMore is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivCompanyWeather;
      ImageView ivCompanyWeather = rootView.findViewById(id);
      if (ivCompanyWeather == null) {
        break missingId;
      }

      id = R.id.ivHomeWeather;
      ImageView ivHomeWeather = rootView.findViewById(id);
      if (ivHomeWeather == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvCommuteReminder;
      TextView tvCommuteReminder = rootView.findViewById(id);
      if (tvCommuteReminder == null) {
        break missingId;
      }

      // findViewById's result is assigned to TextView. If the layout declares an ImageView under
      // this id, the assignment throws ClassCastException instead of reporting a missing id.
      id = R.id.tvCompanyIcon;
      TextView tvCompanyIcon = rootView.findViewById(id);
      if (tvCompanyIcon == null) {
        break missingId;
      }

      id = R.id.tvCompanyWeather;
      TextView tvCompanyWeather = rootView.findViewById(id);
      if (tvCompanyWeather == null) {
        break missingId;
      }

      id = R.id.tvHomeIcon;
      TextView tvHomeIcon = rootView.findViewById(id);
      if (tvHomeIcon == null) {
        break missingId;
      }

      id = R.id.tvHomeWeather;
      TextView tvHomeWeather = rootView.findViewById(id);
      if (tvHomeWeather == null) {
        break missingId;
      }

      id = R.id.tvTempCompany;
      TextView tvTempCompany = rootView.findViewById(id);
      if (tvTempCompany == null) {
        break missingId;
      }

      id = R.id.tvTempHome;
      TextView tvTempHome = rootView.findViewById(id);
      if (tvTempHome == null) {
        break missingId;
      }

      id = R.id.tvTimeHint;
      TextView tvTimeHint = rootView.findViewById(id);
      if (tvTimeHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Nine of them are TextViews, so
      // swapping two would compile and silently bind the wrong views.
      return new LayoutCardCommuteBinding((ConstraintLayout) rootView, divider1, divider2,
          ivCompanyWeather, ivHomeWeather, ivMore, ivRemove, tvCommuteReminder, tvCompanyIcon,
          tvCompanyWeather, tvHomeIcon, tvHomeWeather, tvTempCompany, tvTempHome, tvTimeHint,
          tvTitle);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
