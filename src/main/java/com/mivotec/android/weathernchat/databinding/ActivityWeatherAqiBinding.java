/*
 * Gives typed access to fourteen views of the activity_weather_aqi layout and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, and hand the root to bind. bind looks up each id in a fixed order
 * and builds an instance only when every lookup finds a view. The first id that finds none is
 * reported by resource name in a NullPointerException, so a layout edit that drops or renames one
 * of these views fails at inflation rather than at first use.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mivotec.android.weathernchat.R;

public final class ActivityWeatherAqiBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept as the layout's root. bind casts it to ConstraintLayout, so
   * a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View aqiProgressView;

  @NonNull
  public final ImageView ivAqiLevel;

  @NonNull
  public final RelativeLayout rlPmRank;

  @NonNull
  public final TextView tvApiDesc;

  @NonNull
  public final TextView tvAqiValue;

  @NonNull
  public final TextView tvPm10Value;

  @NonNull
  public final TextView tvPm25Value;

  @NonNull
  public final TextView tvPmCoValue;

  @NonNull
  public final TextView tvPmNo2Value;

  @NonNull
  public final TextView tvPmO3Value;

  @NonNull
  public final TextView tvPmSO2Value;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after each view has been checked to be
   * non-null.
   */
  private ActivityWeatherAqiBinding(@NonNull ConstraintLayout rootView, @NonNull View aqiProgressView, @NonNull ImageView ivAqiLevel, @NonNull RelativeLayout rlPmRank, @NonNull TextView tvApiDesc, @NonNull TextView tvAqiValue, @NonNull TextView tvPm10Value, @NonNull TextView tvPm25Value, @NonNull TextView tvPmCoValue, @NonNull TextView tvPmNo2Value, @NonNull TextView tvPmO3Value, @NonNull TextView tvPmSO2Value, @NonNull TextView tvRanking, @NonNull TextView tvSuggest, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.aqiProgressView = aqiProgressView;
    this.ivAqiLevel = ivAqiLevel;
    this.rlPmRank = rlPmRank;
    this.tvApiDesc = tvApiDesc;
    this.tvAqiValue = tvAqiValue;
    this.tvPm10Value = tvPm10Value;
    this.tvPm25Value = tvPm25Value;
    this.tvPmCoValue = tvPmCoValue;
    this.tvPmNo2Value = tvPmNo2Value;
    this.tvPmO3Value = tvPmO3Value;
    this.tvPmSO2Value = tvPmSO2Value;
    this.tvRanking = tvRanking;
    this.tvSuggest = tvSuggest;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAqiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from that parent and still return the layout's own root. Adding the root by hand
    // afterwards keeps the returned view the root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_weather_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAqiBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id that found no
    // view.
    int id;
    // A break anywhere inside skips the return and falls through to the error below. Reaching the
    // return means all fourteen lookups succeeded.
    missingId: {
      // Lookups run top to bottom. If ivAqiLevel and tvTime are both missing, the search stops at
      // ivAqiLevel and only that name is reported.
      id = R.id.aqiProgressView;
      View aqiProgressView = rootView.findViewById(id);
      if (aqiProgressView == null) {
        break missingId;
      }

      id = R.id.ivAqiLevel;
      ImageView ivAqiLevel = rootView.findViewById(id);
      if (ivAqiLevel == null) {
        break missingId;
      }

      id = R.id.rlPmRank;
      RelativeLayout rlPmRank = rootView.findViewById(id);
      if (rlPmRank == null) {
        break missingId;
      }

      id = R.id.tvApiDesc;
      TextView tvApiDesc = rootView.findViewById(id);
      if (tvApiDesc == null) {
        break missingId;
      }

      id = R.id.tvAqiValue;
      TextView tvAqiValue = rootView.findViewById(id);
      if (tvAqiValue == null) {
        break missingId;
      }

      id = R.id.tvPm10Value;
      TextView tvPm10Value = rootView.findViewById(id);
      if (tvPm10Value == null) {
        break missingId;
      }

      id = R.id.tvPm25Value;
      TextView tvPm25Value = rootView.findViewById(id);
      if (tvPm25Value == null) {
        break missingId;
      }

      id = R.id.tvPmCoValue;
      TextView tvPmCoValue = rootView.findViewById(id);
      if (tvPmCoValue == null) {
        break missingId;
      }

      id = R.id.tvPmNo2Value;
      TextView tvPmNo2Value = rootView.findViewById(id);
      if (tvPmNo2Value == null) {
        break missingId;
      }

      id = R.id.tvPmO3Value;
      TextView tvPmO3Value = rootView.findViewById(id);
      if (tvPmO3Value == null) {
        break missingId;
      }

      id = R.id.tvPmSO2Value;
      TextView tvPmSO2Value = rootView.findViewById(id);
      if (tvPmSO2Value == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvSuggest;
      TextView tvSuggest = rootView.findViewById(id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityWeatherAqiBinding((ConstraintLayout) rootView, aqiProgressView, ivAqiLevel, rlPmRank, tvApiDesc, tvAqiValue, tvPm10Value, tvPm25Value, tvPmCoValue, tvPmNo2Value, tvPmO3Value, tvPmSO2Value, tvRanking, tvSuggest, tvTime);
    }
    // Turns the numeric id into its package-qualified name, ending in id/ and the entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
