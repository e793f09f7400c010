/*
 * Binds the shared toolbar layout: a RelativeLayout root, also exposed as rlToolbar, with close,
 * left and right icons, a right menu text, a title and an underline view. inflate creates the tree
 * from R.layout.layout_toolbar and passes it to bind. bind resolves six child IDs in a fixed order
 * and throws a NullPointerException naming the first one missing. It returns a binding only when
 * every field is non-null.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * rlToolbar is the root RelativeLayout, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvRightMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is typed as plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View tvUnderline;

  /**
   * The constructor is private, so every instance is created in bind after all the checks.
   */
  private LayoutToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull RelativeLayout rlToolbar, @NonNull AppCompatTextView tvRightMenu,
      @NonNull TextView tvTitle, @NonNull View tvUnderline) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlToolbar = rlToolbar;
    this.tvRightMenu = tvRightMenu;
    this.tvTitle = tvTitle;
    this.tvUnderline = tvUnderline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the view when requested, and it requires parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      // Assigning the result of findViewById to an AppCompatImageView local inserts a cast. If the
      // view with this ID is a different class, a ClassCastException is thrown here rather than a
      // missing-ID error.
      id = R.id.ivRight;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // The root is used for rlToolbar by cast, so it must be a RelativeLayout. The lookups before
      // this line have already run by then.
      RelativeLayout rlToolbar = (RelativeLayout) rootView;

      id = R.id.tvRightMenu;
      AppCompatTextView tvRightMenu = rootView.findViewById(id);
      if (tvRightMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The underline is checked last, so it is reported only when the other five children were
      // all found.
      id = R.id.tvUnderline;
      View tvUnderline = rootView.findViewById(id);
      if (tvUnderline == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((RelativeLayout) rootView, ivClose, ivLeft, ivRight, rlToolbar,
          tvRightMenu, tvTitle, tvUnderline);
    }
    // For example, with tvTitle missing, id is R.id.tvTitle and the message names its resource.
    // The underline check has not run yet when that happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
