package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;

/**
 * Binds layout_photo_preview. An instance exists only when both buttons, both images and rlBottom
 * are all found.
 */
public final class LayoutPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivPreviewClose;

  @NonNull
  public final ImageView mIvPreview;

  @NonNull
  public final RelativeLayout rlBottom;

  private LayoutPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ImageView ivPreviewClose, @NonNull ImageView mIvPreview,
      @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivPreviewClose = ivPreviewClose;
    this.mIvPreview = mIvPreview;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. A non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.layout_photo_preview, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoPreviewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the error names the first missing view. If btnCancel and
    // rlBottom are both absent, only btnCancel is reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivPreviewClose;
      ImageView ivPreviewClose = rootView.findViewById(id);
      if (ivPreviewClose == null) {
        break missingId;
      }

      id = R.id.mIvPreview;
      ImageView mIvPreview = rootView.findViewById(id);
      if (mIvPreview == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPhotoPreviewBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          ivPreviewClose, mIvPreview, rlBottom);
    }
    // Turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
