/*
 * Binds the hwpush_layout8 tree, whose only required child is the big_pic ImageView. The
 * FrameLayout root doubles as the status bar content view. inflate creates the tree and hands it
 * to bind, which either returns the binding or throws a NullPointerException naming big_pic.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class HwpushLayout8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bigPic;

  @NonNull
  public final FrameLayout statusBarLatestEventContent;

  /**
   * The constructor is private, so instances come only from bind after big_pic has been found.
   */
  private HwpushLayout8Binding(@NonNull FrameLayout rootView, @NonNull ImageView bigPic,
      @NonNull FrameLayout statusBarLatestEventContent) {
    this.rootView = rootView;
    this.bigPic = bigPic;
    this.statusBarLatestEventContent = statusBarLatestEventContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwpushLayout8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwpushLayout8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView below attaches it. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hwpush_layout8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwpushLayout8Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the error path is a missing big_pic.
    missingId: {
      id = R.id.big_pic;
      ImageView bigPic = rootView.findViewById(id);
      if (bigPic == null) {
        break missingId;
      }

      // The root is reused as this field by cast, so bind requires a FrameLayout root.
      FrameLayout statusBarLatestEventContent = (FrameLayout) rootView;

      return new HwpushLayout8Binding((FrameLayout) rootView, bigPic, statusBarLatestEventContent);
    }
    // The message carries the full resource name of big_pic, which getResourceName resolves from
    // the int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
