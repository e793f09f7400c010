/*
 * Wraps R.layout.layout_nickname_input, a LinearLayout root around one EditText. inflate creates
 * the tree, and bind finds the EditText by id and keeps it with the root.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutNicknameInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputView;

  /**
   * Private, and bind calls it only after the EditText was found.
   */
  private LayoutNicknameInputBinding(@NonNull LinearLayout rootView, @NonNull EditText inputView) {
    this.rootView = rootView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNicknameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNicknameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if it is given. Attachment happens below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_nickname_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNicknameInputBinding bind(@NonNull View rootView) {
    // With a single child there is only one check, so the missing-id message is built inline
    // instead of through a labeled block.
    int id = R.id.input_view;
    EditText inputView = rootView.findViewById(id);
    if (inputView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutNicknameInputBinding((LinearLayout) rootView, inputView);
  }
}
