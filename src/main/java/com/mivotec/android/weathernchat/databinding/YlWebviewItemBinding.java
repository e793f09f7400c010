/*
 * Binds a list item layout that holds a YLNewsWebView inside a ConstraintLayout. The root is
 * exposed both as rootView and as clWebView, and only the web view needs a lookup. inflate creates
 * the tree detached, adds it to the parent on request and then binds it. bind throws a
 * NullPointerException naming mYLJsWebView if the web view is missing.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.YLNewsWebView;

public final class YlWebviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWebView;

  @NonNull
  public final YLNewsWebView mYLJsWebView;

  /**
   * bind passes the same root object as rootView and clWebView.
   */
  private YlWebviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWebView, @NonNull YLNewsWebView mYLJsWebView) {
    this.rootView = rootView;
    this.clWebView = clWebView;
    this.mYLJsWebView = mYLJsWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlWebviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root that bind expects rather than the
    // parent.
    View root = inflater.inflate(R.layout.yl_webview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlWebviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made here; a root that is not a ConstraintLayout throws ClassCastException at
      // this cast.
      ConstraintLayout clWebView = (ConstraintLayout) rootView;

      // The cast also requires the view with this ID to be a YLNewsWebView.
      YLNewsWebView mYLJsWebView = (YLNewsWebView) rootView.findViewById(R.id.mYLJsWebView);
      if (mYLJsWebView == null) {
        id = R.id.mYLJsWebView;
        break missingId;
      }

      return new YlWebviewItemBinding((ConstraintLayout) rootView, clWebView, mYLJsWebView);
    }
    // Reached only when the web view is missing, so id is always R.id.mYLJsWebView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
