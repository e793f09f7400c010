package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;
import com.mivotec.android.modulesocialshow.view.cameraview.CameraView;

/**
 * Binds layout_photo_capture. Every field, including the CameraView and ProgressBar, is non-null
 * once constructed.
 */
public final class LayoutPhotoCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTakePicture;

  @NonNull
  public final ImageView ivCaptureClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CameraView mCameraView;

  @NonNull
  public final ProgressBar mProgressBar;

  private LayoutPhotoCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTakePicture, @NonNull ImageView ivCaptureClose,
      @NonNull LinearLayout llBottom, @NonNull CameraView mCameraView,
      @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.btnTakePicture = btnTakePicture;
    this.ivCaptureClose = ivCaptureClose;
    this.llBottom = llBottom;
    this.mCameraView = mCameraView;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. A non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.layout_photo_capture, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoCaptureBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so the exception below names the first view that was not
    // found, checked in the order written.
    int id;
    missingId: {
      id = R.id.btnTakePicture;
      Button btnTakePicture = rootView.findViewById(id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.ivCaptureClose;
      ImageView ivCaptureClose = rootView.findViewById(id);
      if (ivCaptureClose == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mCameraView;
      // A view with this ID that is not a CameraView causes a ClassCastException here rather than
      // the missing-view error.
      CameraView mCameraView = rootView.findViewById(id);
      if (mCameraView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPhotoCaptureBinding((ConstraintLayout) rootView, btnTakePicture,
          ivCaptureClose, llBottom, mCameraView, mProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
