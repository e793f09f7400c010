/*
 * Inflates or binds the capture_activity layout and holds typed references to its views. Both
 * inflate overloads end in bind, which finds the one required child and wraps it in a
 * LayoutPhotoPreviewBinding. It then casts the root to RelativeLayout, and if the child is absent
 * it throws a NullPointerException naming the child's ID.
 */
package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;

/**
 * 拍照预览
 */
public final class CaptureActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutPhotoPreviewBinding mPreviewLayout;

  /**
   * Private, so instances come only from bind, after the required view has been found.
   */
  private CaptureActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPhotoPreviewBinding mPreviewLayout) {
    this.rootView = rootView;
    this.mPreviewLayout = mPreviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than parent, and
    // parent only supplies layout params. The root is attached by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.capture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.mPreviewLayout;
      View mPreviewLayout = rootView.findViewById(id);
      if (mPreviewLayout == null) {
        break missingId;
      }
      LayoutPhotoPreviewBinding binding_mPreviewLayout = LayoutPhotoPreviewBinding.bind(mPreviewLayout);

      // The cast happens only after the lookup succeeds, so a root that is not a RelativeLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new CaptureActivityBinding((RelativeLayout) rootView, binding_mPreviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
