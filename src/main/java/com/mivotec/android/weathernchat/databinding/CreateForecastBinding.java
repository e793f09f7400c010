/*
 * Gives typed access to the views of the create_forecast layout: buttons, a text field, four check
 * boxes, time and week text views, container layouts and a scroll view. inflate creates the tree
 * and passes its root to bind. bind finds all thirteen views by ID in a fixed order and only then
 * calls the private constructor, so a binding never holds a null view. The root must be a
 * ConstraintLayout, and the references stay tied to that one tree.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class CreateForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addCondition;

  /**
   * Typed only as LinearLayout; any children a caller adds to it at run time have no fields here
   * and must be tracked by the caller.
   */
  @NonNull
  public final LinearLayout allViewList;

  @NonNull
  public final Button createActivity;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView endTimeValue;

  /**
   * The four check boxes are separate fields; the binding keeps no grouping or index among them,
   * so code that treats them as a set must list them itself.
   */
  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final CheckBox mCheckBox1;

  @NonNull
  public final CheckBox mCheckBox2;

  @NonNull
  public final CheckBox mCheckBox3;

  @NonNull
  public final TextView startTimeValue;

  @NonNull
  public final LinearLayout startToEndTime;

  @NonNull
  public final ScrollView svCreate;

  @NonNull
  public final TextView weekChoose;

  /**
   * Only stores the views found by bind; nothing here checks for null, because bind has already
   * done so.
   */
  private CreateForecastBinding(@NonNull ConstraintLayout rootView, @NonNull Button addCondition,
      @NonNull LinearLayout allViewList, @NonNull Button createActivity, @NonNull EditText editText,
      @NonNull TextView endTimeValue, @NonNull CheckBox mCheckBox, @NonNull CheckBox mCheckBox1,
      @NonNull CheckBox mCheckBox2, @NonNull CheckBox mCheckBox3, @NonNull TextView startTimeValue,
      @NonNull LinearLayout startToEndTime, @NonNull ScrollView svCreate,
      @NonNull TextView weekChoose) {
    this.rootView = rootView;
    this.addCondition = addCondition;
    this.allViewList = allViewList;
    this.createActivity = createActivity;
    this.editText = editText;
    this.endTimeValue = endTimeValue;
    this.mCheckBox = mCheckBox;
    this.mCheckBox1 = mCheckBox1;
    this.mCheckBox2 = mCheckBox2;
    this.mCheckBox3 = mCheckBox3;
    this.startTimeValue = startTimeValue;
    this.startToEndTime = startToEndTime;
    this.svCreate = svCreate;
    this.weekChoose = weekChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the create_forecast layout itself; a requested
    // attachment is done through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.create_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateForecastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so when the block is left early it names the view that
      // was not found.
      id = R.id.addCondition;
      Button addCondition = rootView.findViewById(id);
      if (addCondition == null) {
        break missingId;
      }

      id = R.id.allViewList;
      LinearLayout allViewList = rootView.findViewById(id);
      if (allViewList == null) {
        break missingId;
      }

      id = R.id.createActivity;
      Button createActivity = rootView.findViewById(id);
      if (createActivity == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.endTimeValue;
      TextView endTimeValue = rootView.findViewById(id);
      if (endTimeValue == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      CheckBox mCheckBox = rootView.findViewById(id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mCheckBox1;
      CheckBox mCheckBox1 = rootView.findViewById(id);
      if (mCheckBox1 == null) {
        break missingId;
      }

      id = R.id.mCheckBox2;
      CheckBox mCheckBox2 = rootView.findViewById(id);
      if (mCheckBox2 == null) {
        break missingId;
      }

      id = R.id.mCheckBox3;
      CheckBox mCheckBox3 = rootView.findViewById(id);
      if (mCheckBox3 == null) {
        break missingId;
      }

      id = R.id.startTimeValue;
      TextView startTimeValue = rootView.findViewById(id);
      if (startTimeValue == null) {
        break missingId;
      }

      // The ID start_to_end_time maps to the camel-case field startToEndTime, and sv_create maps
      // to svCreate in the same way.
      id = R.id.start_to_end_time;
      LinearLayout startToEndTime = rootView.findViewById(id);
      if (startToEndTime == null) {
        break missingId;
      }

      id = R.id.sv_create;
      ScrollView svCreate = rootView.findViewById(id);
      if (svCreate == null) {
        break missingId;
      }

      // Last lookup; if it fails, id is R.id.weekChoose, and the message names that entry after
      // all twelve earlier views were found.
      id = R.id.weekChoose;
      TextView weekChoose = rootView.findViewById(id);
      if (weekChoose == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires a ConstraintLayout
      // root.
      return new CreateForecastBinding((ConstraintLayout) rootView, addCondition, allViewList,
          createActivity, editText, endTimeValue, mCheckBox, mCheckBox1, mCheckBox2, mCheckBox3,
          startTimeValue, startToEndTime, svCreate, weekChoose);
    }
    // For example, a missing editText yields a resource name ending in ":id/editText", appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
