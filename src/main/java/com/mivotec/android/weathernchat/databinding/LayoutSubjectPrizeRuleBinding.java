/*
 * Binds the prize rule layout: a LinearLayout root with one required TextView for the winner-list
 * rule. Both inflate overloads inflate the layout and hand its root to bind. bind finds the
 * TextView by id and either returns a binding holding it or throws with the missing id's resource
 * name.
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

public final class LayoutSubjectPrizeRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prizeWinnerListRule;

  private LayoutSubjectPrizeRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView prizeWinnerListRule) {
    this.rootView = rootView;
    this.prizeWinnerListRule = prizeWinnerListRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectPrizeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectPrizeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_subject_prize_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectPrizeRuleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.prizeWinnerListRule;
      TextView prizeWinnerListRule = rootView.findViewById(id);
      if (prizeWinnerListRule == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded, so the field is never null; the root must be a
      // LinearLayout or the cast fails.
      return new LayoutSubjectPrizeRuleBinding((LinearLayout) rootView, prizeWinnerListRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
