/*
 * Binds the layout_user_main_fragment layout. inflate builds it and passes the root to bind. bind
 * finds five child views by id, wraps the included list layout in its own binding, and reuses the
 * root itself as the top-bar field. Lookups stop at the first missing id, which bind names in a
 * thrown exception; otherwise every field refers into the one tree returned by getRoot.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.weather.modulesharedsource.databinding.LayoutFullListviewBinding;

public final class LayoutUserMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftBtn;

  @NonNull
  public final ImageView ivMenuBtn;

  /**
   * Holds a nested binding rather than a view. bind produces it from the view found under
   * R.id.layoutFullListView.
   */
  @NonNull
  public final LayoutFullListviewBinding layoutFullListView;

  @NonNull
  public final LinearLayout loadingProgress;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * The same object as rootView and getRoot(). Because it needs no lookup, it can never be the id
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout userMainFragmentTopBar;

  private LayoutUserMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeftBtn, @NonNull ImageView ivMenuBtn,
      @NonNull LayoutFullListviewBinding layoutFullListView,
      @NonNull LinearLayout loadingProgress, @NonNull ProgressBar mProgressBar,
      @NonNull ConstraintLayout titleBar, @NonNull RelativeLayout userMainFragmentTopBar) {
    this.rootView = rootView;
    this.ivLeftBtn = ivLeftBtn;
    this.ivMenuBtn = ivMenuBtn;
    this.layoutFullListView = layoutFullListView;
    this.loadingProgress = loadingProgress;
    this.mProgressBar = mProgressBar;
    this.titleBar = titleBar;
    this.userMainFragmentTopBar = userMainFragmentTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent supplies only layout params here; the actual attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserMainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLeftBtn;
      ImageView ivLeftBtn = rootView.findViewById(id);
      if (ivLeftBtn == null) {
        break missingId;
      }

      id = R.id.ivMenuBtn;
      ImageView ivMenuBtn = rootView.findViewById(id);
      if (ivMenuBtn == null) {
        break missingId;
      }

      id = R.id.layoutFullListView;
      // Found as a plain View, because only the included layout's root is needed here; its
      // children are resolved by the nested bind call.
      View layoutFullListView = rootView.findViewById(id);
      if (layoutFullListView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Any
      // exception it throws passes out of this bind unchanged.
      LayoutFullListviewBinding binding_layoutFullListView = LayoutFullListviewBinding.bind(layoutFullListView);

      id = R.id.loadingProgress;
      LinearLayout loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast means bind requires a RelativeLayout root. No null check is needed because
      // rootView was passed in non-null.
      RelativeLayout userMainFragmentTopBar = (RelativeLayout) rootView;

      return new LayoutUserMainFragmentBinding((RelativeLayout) rootView, ivLeftBtn, ivMenuBtn,
          binding_layoutFullListView, loadingProgress, mProgressBar, titleBar, userMainFragmentTopBar);
    }
    // Names the first missing id. For example, if mProgressBar is absent while ivLeftBtn through
    // loadingProgress exist, id still holds R.id.mProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
