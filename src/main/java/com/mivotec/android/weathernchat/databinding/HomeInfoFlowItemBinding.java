/*
 * Binds the views of the home_info_flow_item layout into one object of typed final fields, so
 * callers reach every child without repeated lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root to
 * bind directly. bind looks up each required child by id in a fixed order. It either returns a
 * fully populated binding or throws NullPointerException naming the first id it could not find.
 * The root must be a ConstraintLayout and is exposed both through getRoot and as the clItem field.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class HomeInfoFlowItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout: returned by getRoot and the same object that bind stores in
   * clItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFlow1;

  @NonNull
  public final ConstraintLayout clFlow2;

  @NonNull
  public final ConstraintLayout clFlow3;

  @NonNull
  public final ConstraintLayout clFlow4;

  @NonNull
  public final ConstraintLayout clFlow5;

  /**
   * Never looked up by id: bind casts the root view into this field, so clItem and getRoot() refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final RoundCornerImageView ivFlow2;

  @NonNull
  public final RoundCornerImageView ivFlow3;

  @NonNull
  public final RoundCornerImageView ivFlow4;

  @NonNull
  public final RoundCornerImageView ivFlow51;

  @NonNull
  public final RoundCornerImageView ivFlow52;

  @NonNull
  public final RoundCornerImageView ivFlow53;

  @NonNull
  public final TextView tvFlowContent1;

  @NonNull
  public final TextView tvFlowContent2;

  @NonNull
  public final TextView tvFlowContent4;

  @NonNull
  public final TextView tvFlowContent5;

  @NonNull
  public final TextView tvFlowFrom1;

  @NonNull
  public final TextView tvFlowFrom2;

  @NonNull
  public final TextView tvFlowFrom3;

  @NonNull
  public final TextView tvFlowFrom4;

  @NonNull
  public final TextView tvFlowFrom5;

  @NonNull
  public final TextView tvFlowTime1;

  @NonNull
  public final TextView tvFlowTime2;

  @NonNull
  public final TextView tvFlowTime3;

  @NonNull
  public final TextView tvFlowTime4;

  @NonNull
  public final TextView tvFlowTime5;

  /**
   * Private, so instances come only from bind, which has checked every argument except the root
   * before calling. The constructor itself only stores references and checks nothing.
   */
  private HomeInfoFlowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFlow1, @NonNull ConstraintLayout clFlow2,
      @NonNull ConstraintLayout clFlow3, @NonNull ConstraintLayout clFlow4,
      @NonNull ConstraintLayout clFlow5, @NonNull ConstraintLayout clItem,
      @NonNull RoundCornerImageView ivFlow2, @NonNull RoundCornerImageView ivFlow3,
      @NonNull RoundCornerImageView ivFlow4, @NonNull RoundCornerImageView ivFlow51,
      @NonNull RoundCornerImageView ivFlow52, @NonNull RoundCornerImageView ivFlow53,
      @NonNull TextView tvFlowContent1, @NonNull TextView tvFlowContent2,
      @NonNull TextView tvFlowContent4, @NonNull TextView tvFlowContent5,
      @NonNull TextView tvFlowFrom1, @NonNull TextView tvFlowFrom2, @NonNull TextView tvFlowFrom3,
      @NonNull TextView tvFlowFrom4, @NonNull TextView tvFlowFrom5, @NonNull TextView tvFlowTime1,
      @NonNull TextView tvFlowTime2, @NonNull TextView tvFlowTime3, @NonNull TextView tvFlowTime4,
      @NonNull TextView tvFlowTime5) {
    this.rootView = rootView;
    this.clFlow1 = clFlow1;
    this.clFlow2 = clFlow2;
    this.clFlow3 = clFlow3;
    this.clFlow4 = clFlow4;
    this.clFlow5 = clFlow5;
    this.clItem = clItem;
    this.ivFlow2 = ivFlow2;
    this.ivFlow3 = ivFlow3;
    this.ivFlow4 = ivFlow4;
    this.ivFlow51 = ivFlow51;
    this.ivFlow52 = ivFlow52;
    this.ivFlow53 = ivFlow53;
    this.tvFlowContent1 = tvFlowContent1;
    this.tvFlowContent2 = tvFlowContent2;
    this.tvFlowContent4 = tvFlowContent4;
    this.tvFlowContent5 = tvFlowContent5;
    this.tvFlowFrom1 = tvFlowFrom1;
    this.tvFlowFrom2 = tvFlowFrom2;
    this.tvFlowFrom3 = tvFlowFrom3;
    this.tvFlowFrom4 = tvFlowFrom4;
    this.tvFlowFrom5 = tvFlowFrom5;
    this.tvFlowTime1 = tvFlowTime1;
    this.tvFlowTime2 = tvFlowTime2;
    this.tvFlowTime3 = tvFlowTime3;
    this.tvFlowTime4 = tvFlowTime4;
    this.tvFlowTime5 = tvFlowTime5;
  }

  /**
   * Satisfies ViewBinding and returns the root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the root is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static HomeInfoFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are generated from it, and
   * attach is always false there. The root is added by hand only when attachToParent is true,
   * which requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static HomeInfoFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_info_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing root, whether freshly inflated or obtained elsewhere. Each typed
   * findViewById assignment also throws ClassCastException if a view of another class holds that
   * id.
   */
  @NonNull
  public static HomeInfoFlowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so a break leaves exactly
    // the id that returned null. Example: if clFlow1 to clFlow5 resolve but ivFlow2 is absent, id
    // holds R.id.ivFlow2 at the break, the exception names it, and the later ids are never
    // searched.
    missingId: {
      id = R.id.clFlow1;
      ConstraintLayout clFlow1 = rootView.findViewById(id);
      if (clFlow1 == null) {
        break missingId;
      }

      id = R.id.clFlow2;
      ConstraintLayout clFlow2 = rootView.findViewById(id);
      if (clFlow2 == null) {
        break missingId;
      }

      id = R.id.clFlow3;
      ConstraintLayout clFlow3 = rootView.findViewById(id);
      if (clFlow3 == null) {
        break missingId;
      }

      id = R.id.clFlow4;
      ConstraintLayout clFlow4 = rootView.findViewById(id);
      if (clFlow4 == null) {
        break missingId;
      }

      id = R.id.clFlow5;
      ConstraintLayout clFlow5 = rootView.findViewById(id);
      if (clFlow5 == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the five clFlow lookups have passed.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.ivFlow2;
      RoundCornerImageView ivFlow2 = rootView.findViewById(id);
      if (ivFlow2 == null) {
        break missingId;
      }

      id = R.id.ivFlow3;
      RoundCornerImageView ivFlow3 = rootView.findViewById(id);
      if (ivFlow3 == null) {
        break missingId;
      }

      id = R.id.ivFlow4;
      RoundCornerImageView ivFlow4 = rootView.findViewById(id);
      if (ivFlow4 == null) {
        break missingId;
      }

      // The ids ivFlow5_1 to ivFlow5_3 fill the fields ivFlow51 to ivFlow53; the underscore
      // appears only in the resource id.
      id = R.id.ivFlow5_1;
      RoundCornerImageView ivFlow51 = rootView.findViewById(id);
      if (ivFlow51 == null) {
        break missingId;
      }

      id = R.id.ivFlow5_2;
      RoundCornerImageView ivFlow52 = rootView.findViewById(id);
      if (ivFlow52 == null) {
        break missingId;
      }

      id = R.id.ivFlow5_3;
      RoundCornerImageView ivFlow53 = rootView.findViewById(id);
      if (ivFlow53 == null) {
        break missingId;
      }

      id = R.id.tvFlowContent1;
      TextView tvFlowContent1 = rootView.findViewById(id);
      if (tvFlowContent1 == null) {
        break missingId;
      }

      id = R.id.tvFlowContent2;
      TextView tvFlowContent2 = rootView.findViewById(id);
      if (tvFlowContent2 == null) {
        break missingId;
      }

      id = R.id.tvFlowContent4;
      TextView tvFlowContent4 = rootView.findViewById(id);
      if (tvFlowContent4 == null) {
        break missingId;
      }

      id = R.id.tvFlowContent5;
      TextView tvFlowContent5 = rootView.findViewById(id);
      if (tvFlowContent5 == null) {
        break missingId;
      }

      id = R.id.tvFlowFrom1;
      TextView tvFlowFrom1 = rootView.findViewById(id);
      if (tvFlowFrom1 == null) {
        break missingId;
      }

      id = R.id.tvFlowFrom2;
      TextView tvFlowFrom2 = rootView.findViewById(id);
      if (tvFlowFrom2 == null) {
        break missingId;
      }

      id = R.id.tvFlowFrom3;
      TextView tvFlowFrom3 = rootView.findViewById(id);
      if (tvFlowFrom3 == null) {
        break missingId;
      }

      id = R.id.tvFlowFrom4;
      TextView tvFlowFrom4 = rootView.findViewById(id);
      if (tvFlowFrom4 == null) {
        break missingId;
      }

      id = R.id.tvFlowFrom5;
      TextView tvFlowFrom5 = rootView.findViewById(id);
      if (tvFlowFrom5 == null) {
        break missingId;
      }

      id = R.id.tvFlowTime1;
      TextView tvFlowTime1 = rootView.findViewById(id);
      if (tvFlowTime1 == null) {
        break missingId;
      }

      id = R.id.tvFlowTime2;
      TextView tvFlowTime2 = rootView.findViewById(id);
      if (tvFlowTime2 == null) {
        break missingId;
      }

      id = R.id.tvFlowTime3;
      TextView tvFlowTime3 = rootView.findViewById(id);
      if (tvFlowTime3 == null) {
        break missingId;
      }

      id = R.id.tvFlowTime4;
      TextView tvFlowTime4 = rootView.findViewById(id);
      if (tvFlowTime4 == null) {
        break missingId;
      }

      id = R.id.tvFlowTime5;
      TextView tvFlowTime5 = rootView.findViewById(id);
      if (tvFlowTime5 == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed, so every @NonNull field receives a real view.
      // The root is passed twice, once as rootView and once as clItem.
      return new HomeInfoFlowItemBinding((ConstraintLayout) rootView, clFlow1, clFlow2, clFlow3,
          clFlow4, clFlow5, clItem, ivFlow2, ivFlow3, ivFlow4, ivFlow51, ivFlow52, ivFlow53,
          tvFlowContent1, tvFlowContent2, tvFlowContent4, tvFlowContent5, tvFlowFrom1, tvFlowFrom2,
          tvFlowFrom3, tvFlowFrom4, tvFlowFrom5, tvFlowTime1, tvFlowTime2, tvFlowTime3, tvFlowTime4,
          tvFlowTime5);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
