/*
 * Binds the layout_load_data_empty tree: a RelativeLayout root, exposed as zmLoadEmptyView, that
 * contains the zmLoadEmptyViewIcon ImageView. inflate creates the tree and forwards it to bind.
 * bind casts the root, then looks up the icon and throws a NullPointerException naming it if it is
 * absent.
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

public final class LayoutLoadDataEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field points at the root RelativeLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout zmLoadEmptyView;

  @NonNull
  public final ImageView zmLoadEmptyViewIcon;

  /**
   * The constructor is private, and bind is its only caller.
   */
  private LayoutLoadDataEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout zmLoadEmptyView, @NonNull ImageView zmLoadEmptyViewIcon) {
    this.rootView = rootView;
    this.zmLoadEmptyView = zmLoadEmptyView;
    this.zmLoadEmptyViewIcon = zmLoadEmptyViewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadDataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the view when requested. parent must then be non-null, because it is
    // dereferenced there.
    View root = inflater.inflate(R.layout.layout_load_data_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadDataEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the icon is even checked. It also leaves id unassigned at this
      // point, which is allowed because nothing can break out before id is set.
      RelativeLayout zmLoadEmptyView = (RelativeLayout) rootView;

      // The icon is the only ID checked, so it is the only one the error message can name.
      id = R.id.zmLoadEmptyViewIcon;
      ImageView zmLoadEmptyViewIcon = rootView.findViewById(id);
      if (zmLoadEmptyViewIcon == null) {
        break missingId;
      }

      return new LayoutLoadDataEmptyBinding((RelativeLayout) rootView, zmLoadEmptyView,
          zmLoadEmptyViewIcon);
    }
    // getResourceName turns R.id.zmLoadEmptyViewIcon into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
