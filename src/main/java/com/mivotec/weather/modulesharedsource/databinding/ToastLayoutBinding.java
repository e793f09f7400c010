/*
 * Binds the toast_layout layout: a LinearLayout root with an icon and two text views. The inflate
 * overloads build the tree and delegate to bind. bind finds toast_icon, toast_msg0_text and
 * toast_msg1_text in that order, and throws a NullPointerException naming the first one absent.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final TextView toastMsg0Text;

  @NonNull
  public final TextView toastMsg1Text;

  /**
   * Private, so every instance comes from bind, which has checked all three views for null.
   */
  private ToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView toastIcon,
      @NonNull TextView toastMsg0Text, @NonNull TextView toastMsg1Text) {
    this.rootView = rootView;
    this.toastIcon = toastIcon;
    this.toastMsg0Text = toastMsg0Text;
    this.toastMsg1Text = toastMsg1Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params; a true attachToParent adds the view below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.toast_icon;
      ImageView toastIcon = rootView.findViewById(id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toast_msg0_text;
      // Both text fields are TextView, so swapping the two ids would still compile and assign the
      // wrong view.
      TextView toastMsg0Text = rootView.findViewById(id);
      if (toastMsg0Text == null) {
        break missingId;
      }

      id = R.id.toast_msg1_text;
      TextView toastMsg1Text = rootView.findViewById(id);
      if (toastMsg1Text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all lookups have
      // succeeded.
      return new ToastLayoutBinding((LinearLayout) rootView, toastIcon, toastMsg0Text,
          toastMsg1Text);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
