package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

/**
 * Binds publish_show_image_item. ivDelete, ivPhoto and rlAddPhoto must all exist in the item
 * layout, even where one is hidden, or bind throws.
 */
public final class PublishShowImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundCornerImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlAddPhoto;

  private PublishShowImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RoundCornerImageView ivPhoto,
      @NonNull RelativeLayout rlAddPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.rlAddPhoto = rlAddPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishShowImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishShowImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. A non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.publish_show_image_item, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishShowImageItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so the error names the first missing view in order:
    // ivDelete, ivPhoto, then rlAddPhoto.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundCornerImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rlAddPhoto;
      RelativeLayout rlAddPhoto = rootView.findViewById(id);
      if (rlAddPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PublishShowImageItemBinding((ConstraintLayout) rootView, ivDelete, ivPhoto,
          rlAddPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
