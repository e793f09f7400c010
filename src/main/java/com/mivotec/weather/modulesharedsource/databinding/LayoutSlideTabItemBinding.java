/*
 * Binds one slide tab item from layout_slide_tab_item: a ConstraintLayout root containing the
 * ivTabIcon image and the tvTabTitle text. inflate builds the view and hands it to bind. bind
 * finds the icon and then the title, and throws a NullPointerException naming the first one that
 * is absent. The root is cast to ConstraintLayout only after both lookups succeed.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class LayoutSlideTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * The constructor is private, so instances come from bind after both children were found.
   */
  private LayoutSlideTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached by addView below. This means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_slide_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the lookup that failed, skipping the return.
    missingId: {
      // The icon is looked up before the title, so if both are missing, the message names
      // ivTabIcon.
      id = R.id.ivTabIcon;
      ImageView ivTabIcon = rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Here the root is cast only after both children were found. With a wrong root type, missing
      // children are therefore reported before the ClassCastException.
      return new LayoutSlideTabItemBinding((ConstraintLayout) rootView, ivTabIcon, tvTabTitle);
    }
    // The failing int ID is resolved to its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
