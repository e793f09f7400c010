/*
 * Binds the upsdk_app_dl_progress_dialog layout, whose LinearLayout root is exposed both through
 * getRoot and as action, which are the same object. bind takes the root as action and then finds
 * five children by id: a cancel background, a cancel image, a progress text, a ProgressBar and a
 * warning text. It throws a NullPointerException naming the first missing id. Both inflate
 * overloads build the tree and delegate to bind.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class UpsdkAppDlProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView, not a separate child; changes made through either field affect
   * one view.
   */
  @NonNull
  public final LinearLayout action;

  @NonNull
  public final RelativeLayout cancelBg;

  @NonNull
  public final ImageView cancelImageview;

  @NonNull
  public final TextView thirdAppDlProgressText;

  @NonNull
  public final ProgressBar thirdAppDlProgressbar;

  @NonNull
  public final TextView thirdAppWarnText;

  /**
   * Private, so instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private UpsdkAppDlProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout action, @NonNull RelativeLayout cancelBg,
      @NonNull ImageView cancelImageview, @NonNull TextView thirdAppDlProgressText,
      @NonNull ProgressBar thirdAppDlProgressbar, @NonNull TextView thirdAppWarnText) {
    this.rootView = rootView;
    this.action = action;
    this.cancelBg = cancelBg;
    this.cancelImageview = cancelImageview;
    this.thirdAppDlProgressText = thirdAppDlProgressText;
    this.thirdAppDlProgressbar = thirdAppDlProgressbar;
    this.thirdAppWarnText = thirdAppWarnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsdkAppDlProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsdkAppDlProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching happens just below; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.upsdk_app_dl_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsdkAppDlProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException even if all five children exist.
      LinearLayout action = (LinearLayout) rootView;

      // From here on, id is set before each search, so after a break it holds the constant of the
      // view that was not found.
      id = R.id.cancel_bg;
      RelativeLayout cancelBg = rootView.findViewById(id);
      if (cancelBg == null) {
        break missingId;
      }

      id = R.id.cancel_imageview;
      ImageView cancelImageview = rootView.findViewById(id);
      if (cancelImageview == null) {
        break missingId;
      }

      id = R.id.third_app_dl_progress_text;
      // The two TextView lookups differ only by id, so swapping them would compile and bind the
      // wrong text views.
      TextView thirdAppDlProgressText = rootView.findViewById(id);
      if (thirdAppDlProgressText == null) {
        break missingId;
      }

      id = R.id.third_app_dl_progressbar;
      // The only ProgressBar in the binding.
      ProgressBar thirdAppDlProgressbar = rootView.findViewById(id);
      if (thirdAppDlProgressbar == null) {
        break missingId;
      }

      id = R.id.third_app_warn_text;
      TextView thirdAppWarnText = rootView.findViewById(id);
      if (thirdAppWarnText == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside action, which refers to the same object.
      return new UpsdkAppDlProgressDialogBinding((LinearLayout) rootView, action, cancelBg,
          cancelImageview, thirdAppDlProgressText, thirdAppDlProgressbar, thirdAppWarnText);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
