/*
 * Binds the privacy dialog layout to typed fields. inflate() builds the view tree from
 * R.layout.zm_privacy_dialog and passes it to bind(). bind() looks up the two buttons, the spacer
 * view and the two text views by ID and wraps them together with the LinearLayout root. A missing
 * view fails at bind time with an exception naming its resource, so callers never get a null
 * field.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class ZmPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgreed;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyTitle;

  private ZmPrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgreed,
      @NonNull Button btnCancel, @NonNull View emptyView, @NonNull TextView tvPrivacyContent,
      @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.btnAgreed = btnAgreed;
    this.btnCancel = btnCancel;
    this.emptyView = emptyView;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params for the root. Attaching is kept separate and
    // done through addView only when the caller asks for it.
    View root = inflater.inflate(R.layout.zm_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPrivacyDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup breaks out of the labeled block, id still holds
    // the first ID that was not found, so the message below names that view.
    int id;
    missingId: {
      id = R.id.btnAgreed;
      Button btnAgreed = rootView.findViewById(id);
      if (btnAgreed == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tvPrivacyContent;
      TextView tvPrivacyContent = rootView.findViewById(id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTitle;
      TextView tvPrivacyTitle = rootView.findViewById(id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ZmPrivacyDialogBinding((LinearLayout) rootView, btnAgreed, btnCancel, emptyView,
          tvPrivacyContent, tvPrivacyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
