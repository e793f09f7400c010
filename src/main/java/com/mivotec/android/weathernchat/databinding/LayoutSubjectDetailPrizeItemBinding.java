/*
 * Binds one prize item row: a RelativeLayout root holding a RoundCornerImageView icon and a
 * TextView name. bind looks up the icon, then the name, and returns a binding only when both
 * exist; otherwise it throws, naming the first one missing. The inflate overloads inflate the item
 * layout and pass its root to bind, so the no-parent overload yields a detached view.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class LayoutSubjectDetailPrizeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView subjectPrizeIcon;

  @NonNull
  public final TextView subjectPrizeName;

  private LayoutSubjectDetailPrizeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView subjectPrizeIcon, @NonNull TextView subjectPrizeName) {
    this.rootView = rootView;
    this.subjectPrizeIcon = subjectPrizeIcon;
    this.subjectPrizeName = subjectPrizeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectDetailPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectDetailPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params during inflation; the view is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_subject_detail_prize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectDetailPrizeItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The icon is checked before the name, so if both are absent the error names the icon.
      id = R.id.subjectPrizeIcon;
      RoundCornerImageView subjectPrizeIcon = rootView.findViewById(id);
      if (subjectPrizeIcon == null) {
        break missingId;
      }

      id = R.id.subjectPrizeName;
      TextView subjectPrizeName = rootView.findViewById(id);
      if (subjectPrizeName == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast needs a RelativeLayout as the
      // top view.
      return new LayoutSubjectDetailPrizeItemBinding((RelativeLayout) rootView, subjectPrizeIcon,
          subjectPrizeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
