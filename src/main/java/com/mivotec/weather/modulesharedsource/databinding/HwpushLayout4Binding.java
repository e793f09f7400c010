/*
 * Binds the hwpush_layout4 view tree: icon, title, right button, two line containers and a
 * linear_icons container are looked up once and kept as final fields. inflate builds the tree from
 * R.layout.hwpush_layout4 and passes it to bind, which checks each required ID in turn. bind
 * either returns a binding whose fields are all non-null or throws a NullPointerException naming
 * the first ID it could not find. Unlike the layout2 binding, this one has no text view.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class HwpushLayout4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout linearIcons;

  @NonNull
  public final Button rightBtn;

  /**
   * This field and rootView refer to one FrameLayout, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout statusBarLatestEventContent;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private HwpushLayout4Binding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout line1, @NonNull LinearLayout line3, @NonNull LinearLayout linearIcons,
      @NonNull Button rightBtn, @NonNull FrameLayout statusBarLatestEventContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.line1 = line1;
    this.line3 = line3;
    this.linearIcons = linearIcons;
    this.rightBtn = rightBtn;
    this.statusBarLatestEventContent = statusBarLatestEventContent;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwpushLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwpushLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but never attached here. Attaching happens
    // through the explicit addView that follows, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.hwpush_layout4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwpushLayout4Binding bind(@NonNull View rootView) {
    int id;
    // Each break jumps out of this block to the exception code, and id keeps the last ID that was
    // tried.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      // Note the resource name is linear_icons, while the field is camel-cased as linearIcons.
      id = R.id.linear_icons;
      LinearLayout linearIcons = rootView.findViewById(id);
      if (linearIcons == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root is not searched for. It is cast to FrameLayout, so binding a root of any other
      // type fails with ClassCastException rather than the missing-ID error.
      FrameLayout statusBarLatestEventContent = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HwpushLayout4Binding((FrameLayout) rootView, icon, line1, line3, linearIcons,
          rightBtn, statusBarLatestEventContent, title);
    }
    // getResourceName turns the failing int ID into its full resource name for the message. For
    // example, a missing line3 makes the message name R.id.line3's resource and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
