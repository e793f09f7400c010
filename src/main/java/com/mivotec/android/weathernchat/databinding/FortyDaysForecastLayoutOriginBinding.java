/*
 * Provides typed references into forty_days_forecast_layout_origin, a ScrollView-rooted layout
 * holding a RecyclerView, a FortyDaysTrendView, a HorizontalScrollView, two ImageViews, twelve
 * plain Views and nine TextViews. Unlike the snake_case forecast layout, its ids are camelCase and
 * match the field names one to one. The inflate overloads end in bind, which looks up all
 * twenty-six children in alphabetical order and builds an instance only if every one is present.
 * If any is absent, bind throws with the resource name of the first missing one.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.moredayweather.view.FortyDaysTrendView;

public final class FortyDaysForecastLayoutOriginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The six divider and six line fields are plain Views, so bind requires each id to exist but
   * places no constraint on which widget type carries it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  /**
   * Must be an androidx RecyclerView in the layout, since bind assigns the lookup to that type.
   */
  @NonNull
  public final RecyclerView mFortyCalendarRecyclerView;

  /**
   * Declared with the app's own FortyDaysTrendView class, so the view with id mFortyDaysTrendView
   * must be that class or a subclass or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FortyDaysTrendView mFortyDaysTrendView;

  @NonNull
  public final HorizontalScrollView mHackHorizontalScrollView;

  /**
   * Weekday fields are listed alphabetically, not in week order; bind checks them in that same
   * order, which decides which missing id is reported first.
   */
  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  @NonNull
  public final TextView tvYear;

  /**
   * Takes the root plus twenty-six children in alphabetical field order; being private, it is
   * called only from bind once every lookup has returned a view.
   */
  private FortyDaysForecastLayoutOriginBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull ImageView ivLast,
      @NonNull ImageView ivNext, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull RecyclerView mFortyCalendarRecyclerView,
      @NonNull FortyDaysTrendView mFortyDaysTrendView,
      @NonNull HorizontalScrollView mHackHorizontalScrollView, @NonNull TextView tvFriday,
      @NonNull TextView tvMonday, @NonNull TextView tvMonth, @NonNull TextView tvSaturday,
      @NonNull TextView tvSunday, @NonNull TextView tvThursday, @NonNull TextView tvTuesday,
      @NonNull TextView tvWednesday, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.mFortyCalendarRecyclerView = mFortyCalendarRecyclerView;
    this.mFortyDaysTrendView = mFortyDaysTrendView;
    this.mHackHorizontalScrollView = mHackHorizontalScrollView;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvMonth = tvMonth;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FortyDaysForecastLayoutOriginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortyDaysForecastLayoutOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches it, and a null parent
    // with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.forty_days_forecast_layout_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortyDaysForecastLayoutOriginBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checks run top to bottom in the same order as the fields, so the first absent id stops the
      // block and later ids are never looked up.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      // ivLast and ivNext must be ImageViews in the layout; another widget type under these ids
      // fails at the assignment cast.
      id = R.id.ivLast;
      ImageView ivLast = rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      // The camelCase id matches the field name exactly, so renaming either side in isolation
      // breaks this R.id reference.
      id = R.id.mFortyCalendarRecyclerView;
      RecyclerView mFortyCalendarRecyclerView = rootView.findViewById(id);
      if (mFortyCalendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.mFortyDaysTrendView;
      FortyDaysTrendView mFortyDaysTrendView = rootView.findViewById(id);
      if (mFortyDaysTrendView == null) {
        break missingId;
      }

      id = R.id.mHackHorizontalScrollView;
      HorizontalScrollView mHackHorizontalScrollView = rootView.findViewById(id);
      if (mHackHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tvFriday;
      TextView tvFriday = rootView.findViewById(id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      TextView tvMonday = rootView.findViewById(id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TextView tvSaturday = rootView.findViewById(id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TextView tvSunday = rootView.findViewById(id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      TextView tvThursday = rootView.findViewById(id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      TextView tvTuesday = rootView.findViewById(id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      TextView tvWednesday = rootView.findViewById(id);
      if (tvWednesday == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeeded; the ScrollView cast also requires the
      // given root to be a ScrollView.
      return new FortyDaysForecastLayoutOriginBinding((ScrollView) rootView, divider, divider2,
          divider3, divider4, divider5, divider6, ivLast, ivNext, line1, line2, line3, line4, line5,
          line6, mFortyCalendarRecyclerView, mFortyDaysTrendView, mHackHorizontalScrollView,
          tvFriday, tvMonday, tvMonth, tvSaturday, tvSunday, tvThursday, tvTuesday, tvWednesday,
          tvYear);
    }
    // Worked case: if divider3 and tvYear are both absent, the break at divider3 comes first, so
    // the message ends in id/divider3 and tvYear is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
