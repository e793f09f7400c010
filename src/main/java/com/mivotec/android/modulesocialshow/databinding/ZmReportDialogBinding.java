/*
 * Wraps the zm_report_dialog layout in an object whose final fields hold its two buttons, six
 * divider views, four image and text pairs and a title text, all under a LinearLayout root.
 * inflate builds the tree from the resource, bind finds every required child by id and hands them
 * to the private constructor, and getRoot gives back the root for display. Nothing is looked up
 * again after binding, and a missing view stops binding with an exception naming its resource.
 */
package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;

public final class ZmReportDialogBinding implements ViewBinding {
  /**
   * Not exposed as a public field; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView ivReportOther;

  @NonNull
  public final ImageView ivReportPorn;

  @NonNull
  public final ImageView ivReportRubbishAd;

  @NonNull
  public final ImageView ivReportUnconcerned;

  @NonNull
  public final TextView tvReportOther;

  @NonNull
  public final TextView tvReportPorn;

  @NonNull
  public final TextView tvReportRubbishAd;

  @NonNull
  public final TextView tvReportUnconcerned;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after each view passed here was found; the argument
   * order must match the call in bind.
   */
  private ZmReportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull ImageView ivReportOther,
      @NonNull ImageView ivReportPorn, @NonNull ImageView ivReportRubbishAd,
      @NonNull ImageView ivReportUnconcerned, @NonNull TextView tvReportOther,
      @NonNull TextView tvReportPorn, @NonNull TextView tvReportRubbishAd,
      @NonNull TextView tvReportUnconcerned, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.ivReportOther = ivReportOther;
    this.ivReportPorn = ivReportPorn;
    this.ivReportRubbishAd = ivReportRubbishAd;
    this.ivReportUnconcerned = ivReportUnconcerned;
    this.tvReportOther = tvReportOther;
    this.tvReportPorn = tvReportPorn;
    this.tvReportRubbishAd = tvReportRubbishAd;
    this.tvReportUnconcerned = tvReportUnconcerned;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ZmReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ZmReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, letting the inflater build the root's layout
    // params from parent while still returning the layout root; the optional attach happens by
    // hand afterwards.
    View root = inflater.inflate(R.layout.zm_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is looked up by id in the order below, and the first one not found is the one
   * reported. The root's type is not checked until the constructor call, so a root that is not a
   * LinearLayout fails with ClassCastException only after all seventeen lookups succeed.
   */
  @NonNull
  public static ZmReportDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.ivReportOther;
      ImageView ivReportOther = rootView.findViewById(id);
      if (ivReportOther == null) {
        break missingId;
      }

      id = R.id.ivReportPorn;
      ImageView ivReportPorn = rootView.findViewById(id);
      if (ivReportPorn == null) {
        break missingId;
      }

      id = R.id.ivReportRubbishAd;
      ImageView ivReportRubbishAd = rootView.findViewById(id);
      if (ivReportRubbishAd == null) {
        break missingId;
      }

      id = R.id.ivReportUnconcerned;
      ImageView ivReportUnconcerned = rootView.findViewById(id);
      if (ivReportUnconcerned == null) {
        break missingId;
      }

      id = R.id.tvReportOther;
      TextView tvReportOther = rootView.findViewById(id);
      if (tvReportOther == null) {
        break missingId;
      }

      id = R.id.tvReportPorn;
      TextView tvReportPorn = rootView.findViewById(id);
      if (tvReportPorn == null) {
        break missingId;
      }

      id = R.id.tvReportRubbishAd;
      TextView tvReportRubbishAd = rootView.findViewById(id);
      if (tvReportRubbishAd == null) {
        break missingId;
      }

      id = R.id.tvReportUnconcerned;
      TextView tvReportUnconcerned = rootView.findViewById(id);
      if (tvReportUnconcerned == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, once, for the root field.
      return new ZmReportDialogBinding((LinearLayout) rootView, btnCancel, btnSubmit, divider,
          divider1, divider2, divider3, divider4, divider5, ivReportOther, ivReportPorn,
          ivReportRubbishAd, ivReportUnconcerned, tvReportOther, tvReportPorn, tvReportRubbishAd,
          tvReportUnconcerned, tvTitle);
    }
    // id holds the last value assigned before the break; e.g. with no tvTitle in the layout it is
    // R.id.tvTitle, which getResourceName expands to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes from bind and from both inflate methods that call it; no partly bound
    // object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
