/*
 * Holds typed references to one inflated row: its LinearLayout root, a conditionNameType text
 * view, a deleteConditionType image button and eight check boxes, so callers use fields instead of
 * repeated lookups. Instances come only from the static methods. inflate builds the view tree and
 * passes its root to bind, or a caller hands an existing root straight to bind. bind resolves
 * every child before constructing, so a returned binding never carries a null view.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class CreateForecastSizeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind received, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionNameType;

  @NonNull
  public final ImageButton deleteConditionType;

  @NonNull
  public final CheckBox dreamFour;

  @NonNull
  public final CheckBox dreamOne;

  @NonNull
  public final CheckBox dreamThree;

  @NonNull
  public final CheckBox dreamTwo;

  @NonNull
  public final CheckBox fineFour;

  @NonNull
  public final CheckBox fineOne;

  @NonNull
  public final CheckBox fineThree;

  @NonNull
  public final CheckBox fineTwo;

  /**
   * Private, so each instance comes from bind after every argument has passed its null check.
   */
  private CreateForecastSizeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionNameType, @NonNull ImageButton deleteConditionType,
      @NonNull CheckBox dreamFour, @NonNull CheckBox dreamOne, @NonNull CheckBox dreamThree,
      @NonNull CheckBox dreamTwo, @NonNull CheckBox fineFour, @NonNull CheckBox fineOne,
      @NonNull CheckBox fineThree, @NonNull CheckBox fineTwo) {
    this.rootView = rootView;
    this.conditionNameType = conditionNameType;
    this.deleteConditionType = deleteConditionType;
    this.dreamFour = dreamFour;
    this.dreamOne = dreamOne;
    this.dreamThree = dreamThree;
    this.dreamTwo = dreamTwo;
    this.fineFour = fineFour;
    this.fineOne = fineOne;
    this.fineThree = fineThree;
    this.fineTwo = fineTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateForecastSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, yet still receives parent so the root gets layout
   * parameters from it; attaching happens separately below and requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static CreateForecastSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_forecast_size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateForecastSizeItemBinding bind(@NonNull View rootView) {
    // Carries the ID currently being looked up, so after a break it still identifies the view that
    // was not found.
    int id;
    // Lookups run in the order below and stop at the first miss: if dream_two and fine_one were
    // both absent, only dream_two is reported.
    missingId: {
      id = R.id.conditionNameType;
      TextView conditionNameType = rootView.findViewById(id);
      if (conditionNameType == null) {
        break missingId;
      }

      id = R.id.deleteConditionType;
      ImageButton deleteConditionType = rootView.findViewById(id);
      if (deleteConditionType == null) {
        break missingId;
      }

      id = R.id.dream_four;
      CheckBox dreamFour = rootView.findViewById(id);
      if (dreamFour == null) {
        break missingId;
      }

      id = R.id.dream_one;
      CheckBox dreamOne = rootView.findViewById(id);
      if (dreamOne == null) {
        break missingId;
      }

      id = R.id.dream_three;
      CheckBox dreamThree = rootView.findViewById(id);
      if (dreamThree == null) {
        break missingId;
      }

      id = R.id.dream_two;
      CheckBox dreamTwo = rootView.findViewById(id);
      if (dreamTwo == null) {
        break missingId;
      }

      id = R.id.fine_four;
      CheckBox fineFour = rootView.findViewById(id);
      if (fineFour == null) {
        break missingId;
      }

      id = R.id.fine_one;
      CheckBox fineOne = rootView.findViewById(id);
      if (fineOne == null) {
        break missingId;
      }

      id = R.id.fine_three;
      CheckBox fineThree = rootView.findViewById(id);
      if (fineThree == null) {
        break missingId;
      }

      id = R.id.fine_two;
      CheckBox fineTwo = rootView.findViewById(id);
      if (fineTwo == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a LinearLayout.
      return new CreateForecastSizeItemBinding((LinearLayout) rootView, conditionNameType,
          deleteConditionType, dreamFour, dreamOne, dreamThree, dreamTwo, fineFour, fineOne,
          fineThree, fineTwo);
    }
    // Reached only through a break; getResourceName yields the full package:type/entry form, so
    // the message ends in id/ followed by the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
