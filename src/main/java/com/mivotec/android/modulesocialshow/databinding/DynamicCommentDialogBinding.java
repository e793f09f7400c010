/*
 * Inflates or binds the dynamic_comment_dialog layout, exposing its ConstraintLayout root and the
 * EditText edtComment. Both inflate overloads route through bind, the one place that checks the
 * required view and builds the instance.
 */
package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;

public final class DynamicCommentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommentDialog;

  @NonNull
  public final EditText edtComment;

  private DynamicCommentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentDialog, @NonNull EditText edtComment) {
    this.rootView = rootView;
    this.clCommentDialog = clCommentDialog;
    this.edtComment = edtComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root for bind, and parent,
    // if given, only shapes the layout params. The attach that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCommentDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      // clCommentDialog is the root itself, not a looked-up child, so it needs no null check and
      // refers to the same object as rootView. A root of any other type fails here with
      // ClassCastException.
      ConstraintLayout clCommentDialog = (ConstraintLayout) rootView;

      id = R.id.edtComment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      return new DynamicCommentDialogBinding((ConstraintLayout) rootView, clCommentDialog,
          edtComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
