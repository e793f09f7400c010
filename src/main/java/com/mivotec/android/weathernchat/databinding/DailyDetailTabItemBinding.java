/*
 * Exposes a tab item's views as fields: a nested LinearLayout dailyDetailLl and tvDate and tvWeek
 * text views inside a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * checks that each of the three children exists before constructing, and otherwise throws a
 * NullPointerException with the first missing ID's resource name.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class DailyDetailTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container separate from the root; the root itself is held privately and returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout dailyDetailLl;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  private DailyDetailTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dailyDetailLl, @NonNull TextView tvDate, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.dailyDetailLl = dailyDetailLl;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyDetailTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyDetailTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; whether the root is added is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.daily_detail_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyDetailTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order daily_detail_ll, tvDate, tvWeek, and the first one that comes back
    // null is the one named in the error.
    missingId: {
      id = R.id.daily_detail_ll;
      LinearLayout dailyDetailLl = rootView.findViewById(id);
      if (dailyDetailLl == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      return new DailyDetailTabItemBinding((LinearLayout) rootView, dailyDetailLl, tvDate, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
