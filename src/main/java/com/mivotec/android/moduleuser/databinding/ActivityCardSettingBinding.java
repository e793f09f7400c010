package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

/**
 * View binding for activity_card_setting that holds nine child views plus the root
 * ConstraintLayout in public final fields. The inflate overloads create the layout and pass its
 * root to bind. bind looks up each child by id in a fixed order and stops at the first one it
 * can't find. The error then names that child's resource, so a binding object exists only when all
 * nine views were found.
 */
public final class ActivityCardSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHint1;

  @NonNull
  public final ImageView ivHint1;

  @NonNull
  public final ImageView ivHint2;

  @NonNull
  public final RecyclerView rvSettingCard;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  @NonNull
  public final TextView tvHint5;

  /**
   * The constructor is private, so the only caller is bind, after every lookup has succeeded; no
   * field can therefore hold null.
   */
  private ActivityCardSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHint1, @NonNull ImageView ivHint1, @NonNull ImageView ivHint2,
      @NonNull RecyclerView rvSettingCard, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvHint3, @NonNull TextView tvHint4, @NonNull TextView tvHint5) {
    this.rootView = rootView;
    this.clHint1 = clHint1;
    this.ivHint1 = ivHint1;
    this.ivHint2 = ivHint2;
    this.rvSettingCard = rvSettingCard;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.tvHint5 = tvHint5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which gives a detached root whose layout params don't come
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only attached by addView when asked. A null parent with
    // attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_card_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardSettingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Lookups run in field order. Example: if both ivHint2 and tvHint4 are absent, id was last set
    // to ivHint2 before the break, so the error names ivHint2.
    missingId: {
      id = R.id.clHint1;
      ConstraintLayout clHint1 = rootView.findViewById(id);
      if (clHint1 == null) {
        break missingId;
      }

      id = R.id.ivHint1;
      ImageView ivHint1 = rootView.findViewById(id);
      if (ivHint1 == null) {
        break missingId;
      }

      id = R.id.ivHint2;
      ImageView ivHint2 = rootView.findViewById(id);
      if (ivHint2 == null) {
        break missingId;
      }

      id = R.id.rvSettingCard;
      RecyclerView rvSettingCard = rootView.findViewById(id);
      if (rvSettingCard == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tvHint3;
      TextView tvHint3 = rootView.findViewById(id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tvHint4;
      TextView tvHint4 = rootView.findViewById(id);
      if (tvHint4 == null) {
        break missingId;
      }

      id = R.id.tvHint5;
      TextView tvHint5 = rootView.findViewById(id);
      if (tvHint5 == null) {
        break missingId;
      }

      // The root cast assumes activity_card_setting's top element is a ConstraintLayout, and
      // throws ClassCastException otherwise.
      return new ActivityCardSettingBinding((ConstraintLayout) rootView, clHint1, ivHint1, ivHint2,
          rvSettingCard, tvHint1, tvHint2, tvHint3, tvHint4, tvHint5);
    }
    // Converts the numeric id into its full resource name, so the exception says which view is
    // missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
