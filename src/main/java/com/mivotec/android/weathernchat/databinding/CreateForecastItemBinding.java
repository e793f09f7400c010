/*
 * Binds one create_forecast_item row: a LinearLayout root holding a TextView, an ImageButton and
 * two SeekBarProgress views. inflate inflates the row, optionally adds it to a parent, and passes
 * the root to bind. bind resolves the four views by ID in order and throws with the first missing
 * ID's resource name if any is absent.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.SeekBarProgress;

/**
 * Each inflate call yields a new row and a new binding; a caller building several rows needs one
 * binding per row, because the fields point into a single tree.
 */
public final class CreateForecastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionName;

  @NonNull
  public final ImageButton deleteCondition;

  /**
   * The views at seekBar_acceptable and seekBar_ideal must be instances of SeekBarProgress, or the
   * assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final SeekBarProgress seekBarAcceptable;

  @NonNull
  public final SeekBarProgress seekBarIdeal;

  private CreateForecastItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionName, @NonNull ImageButton deleteCondition,
      @NonNull SeekBarProgress seekBarAcceptable, @NonNull SeekBarProgress seekBarIdeal) {
    this.rootView = rootView;
    this.conditionName = conditionName;
    this.deleteCondition = deleteCondition;
    this.seekBarAcceptable = seekBarAcceptable;
    this.seekBarIdeal = seekBarIdeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the row itself rather than the parent; with attachToParent
    // true, the row is added to the parent by addView.
    View root = inflater.inflate(R.layout.create_forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateForecastItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.conditionName;
      TextView conditionName = rootView.findViewById(id);
      if (conditionName == null) {
        break missingId;
      }

      id = R.id.deleteCondition;
      ImageButton deleteCondition = rootView.findViewById(id);
      if (deleteCondition == null) {
        break missingId;
      }

      // The ID seekBar_acceptable becomes the field seekBarAcceptable by dropping the underscore
      // and capitalising the next letter.
      id = R.id.seekBar_acceptable;
      SeekBarProgress seekBarAcceptable = rootView.findViewById(id);
      if (seekBarAcceptable == null) {
        break missingId;
      }

      id = R.id.seekBar_ideal;
      SeekBarProgress seekBarIdeal = rootView.findViewById(id);
      if (seekBarIdeal == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the row's root to be a
      // LinearLayout.
      return new CreateForecastItemBinding((LinearLayout) rootView, conditionName, deleteCondition,
          seekBarAcceptable, seekBarIdeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
