/*
 * Binds the photo_detail_item layout: a RelativeLayout root holding a loading ImageView and a
 * PhotoView. Either inflate overload builds the tree and hands it to bind. bind looks up both
 * children by id in a fixed order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;
import com.mivotec.weather.modulesharedsource.photodetail.PhotoView;

public final class PhotoDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final PhotoView mPhotoView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private PhotoDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading,
      @NonNull PhotoView mPhotoView) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.mPhotoView = mPhotoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.photo_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      // Searched only after ivLoading is found, so when both are absent the error names ivLoading.
      id = R.id.mPhotoView;
      PhotoView mPhotoView = rootView.findViewById(id);
      if (mPhotoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws a ClassCastException.
      return new PhotoDetailItemBinding((RelativeLayout) rootView, ivLoading, mPhotoView);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
