/*
 * Wraps R.layout.layout_my_theme_detail_edit_item, a CubeLayout root holding an AppCompatImageView
 * and a RoundCornerImageView. Both inflate overloads end in bind, which finds the two children by
 * id and throws if either is absent. Otherwise it returns an instance that keeps the root and both
 * views in final fields.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.view.CubeLayout;
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class LayoutMyThemeDetailEditItemBinding implements ViewBinding {
  @NonNull
  private final CubeLayout rootView;

  @NonNull
  public final AppCompatImageView myThemeImageDelete;

  @NonNull
  public final RoundCornerImageView myThemeImageThumb;

  /**
   * Only bind builds an instance, so both view fields are non-null.
   */
  private LayoutMyThemeDetailEditItemBinding(@NonNull CubeLayout rootView,
      @NonNull AppCompatImageView myThemeImageDelete,
      @NonNull RoundCornerImageView myThemeImageThumb) {
    this.rootView = rootView;
    this.myThemeImageDelete = myThemeImageDelete;
    this.myThemeImageThumb = myThemeImageThumb;
  }

  @Override
  @NonNull
  public CubeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyThemeDetailEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyThemeDetailEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured below rather than by the inflater. With true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_my_theme_detail_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyThemeDetailEditItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The delete image is looked up first. A null from either lookup breaks to the throw with id
    // naming that view, so the message always points at the first absent child.
    missingId: {
      id = R.id.myThemeImageDelete;
      AppCompatImageView myThemeImageDelete = rootView.findViewById(id);
      if (myThemeImageDelete == null) {
        break missingId;
      }

      id = R.id.myThemeImageThumb;
      RoundCornerImageView myThemeImageThumb = rootView.findViewById(id);
      if (myThemeImageThumb == null) {
        break missingId;
      }

      // The cast assumes a CubeLayout root, and any other root type throws ClassCastException.
      return new LayoutMyThemeDetailEditItemBinding((CubeLayout) rootView, myThemeImageDelete,
          myThemeImageThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
