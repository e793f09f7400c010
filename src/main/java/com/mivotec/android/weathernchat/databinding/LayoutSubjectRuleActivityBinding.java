/*
 * Binds the subject rule screen: a ScrollView root containing TextViews for prize info, the rule
 * text and the subject's time. bind looks up the three views in order and returns a binding
 * holding them only when all exist; otherwise it throws, naming the first one missing. The inflate
 * overloads feed bind, so callers get every view or an exception, never a partial binding.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutSubjectRuleActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView prizeInfo;

  @NonNull
  public final TextView subjectRule;

  @NonNull
  public final TextView subjectTime;

  private LayoutSubjectRuleActivityBinding(@NonNull ScrollView rootView,
      @NonNull TextView prizeInfo, @NonNull TextView subjectRule, @NonNull TextView subjectTime) {
    this.rootView = rootView;
    this.prizeInfo = prizeInfo;
    this.subjectRule = subjectRule;
    this.subjectTime = subjectTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectRuleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the view stays unattached; attaching follows only if
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_subject_rule_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectRuleActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // If prizeInfo is found but subjectRule is not, id holds subjectRule's value when the break
      // fires, so the message names subjectRule.
      id = R.id.prizeInfo;
      TextView prizeInfo = rootView.findViewById(id);
      if (prizeInfo == null) {
        break missingId;
      }

      id = R.id.subjectRule;
      TextView subjectRule = rootView.findViewById(id);
      if (subjectRule == null) {
        break missingId;
      }

      id = R.id.subjectTime;
      TextView subjectTime = rootView.findViewById(id);
      if (subjectTime == null) {
        break missingId;
      }

      // The ScrollView cast needs that type as the layout's top view; other types throw
      // ClassCastException.
      return new LayoutSubjectRuleActivityBinding((ScrollView) rootView, prizeInfo, subjectRule,
          subjectTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
