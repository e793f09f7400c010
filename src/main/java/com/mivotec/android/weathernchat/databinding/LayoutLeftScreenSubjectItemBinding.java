/*
 * Gives typed access to layout_left_screen_subject_item: a LinearLayout root, which is exposed
 * both as the root and as subjectItemContainer, plus two TextViews, a RoundCornerImageView and a
 * third TextView found by id. inflate builds the tree, may attach it to a parent, and hands the
 * root to bind. bind looks up the four children in field order and throws a NullPointerException
 * naming the first one missing, so a binding holds all five references or none.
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
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class LayoutLeftScreenSubjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attenderNum;

  @NonNull
  public final RoundCornerImageView subjectCover;

  @NonNull
  public final LinearLayout subjectItemContainer;

  @NonNull
  public final TextView subjectState;

  @NonNull
  public final TextView subjectTitle;

  private LayoutLeftScreenSubjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attenderNum, @NonNull RoundCornerImageView subjectCover,
      @NonNull LinearLayout subjectItemContainer, @NonNull TextView subjectState,
      @NonNull TextView subjectTitle) {
    this.rootView = rootView;
    this.attenderNum = attenderNum;
    this.subjectCover = subjectCover;
    this.subjectItemContainer = subjectItemContainer;
    this.subjectState = subjectState;
    this.subjectTitle = subjectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftScreenSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftScreenSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false; the parent only shapes the root's LayoutParams, and addView below attaches
    // the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_left_screen_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftScreenSubjectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in field order, so if attenderNum is present but subjectCover is not, the message
    // names subjectCover, and the container cast and the later lookups are never reached.
    missingId: {
      id = R.id.attenderNum;
      TextView attenderNum = rootView.findViewById(id);
      if (attenderNum == null) {
        break missingId;
      }

      id = R.id.subjectCover;
      RoundCornerImageView subjectCover = rootView.findViewById(id);
      if (subjectCover == null) {
        break missingId;
      }

      // The container is the root itself and is cast rather than looked up. id is not updated
      // here, so the container can never be reported as missing, and a root that is not a
      // LinearLayout throws ClassCastException at this point, after attenderNum and subjectCover
      // were already found.
      LinearLayout subjectItemContainer = (LinearLayout) rootView;

      id = R.id.subjectState;
      TextView subjectState = rootView.findViewById(id);
      if (subjectState == null) {
        break missingId;
      }

      id = R.id.subjectTitle;
      TextView subjectTitle = rootView.findViewById(id);
      if (subjectTitle == null) {
        break missingId;
      }

      // rootView and subjectItemContainer are the same object, so getRoot() and the container
      // field return the same view.
      return new LayoutLeftScreenSubjectItemBinding((LinearLayout) rootView, attenderNum,
          subjectCover, subjectItemContainer, subjectState, subjectTitle);
    }
    // getResourceName turns the failing numeric id into its full package:type/entry name for the
    // exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
