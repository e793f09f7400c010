/*
 * Binds a tag item layout with a RelativeLayout root that holds a name text view and a remove
 * button. inflate inflates detached, attaches to the parent on request, then calls bind. bind
 * resolves tagName and then tagRemoveBtn, and reports the first missing one by resource name.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tagName;

  @NonNull
  public final AppCompatImageView tagRemoveBtn;

  private LayoutTagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tagName, @NonNull AppCompatImageView tagRemoveBtn) {
    this.rootView = rootView;
    this.tagName = tagName;
    this.tagRemoveBtn = tagRemoveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, so the cast in bind
    // applies to the RelativeLayout.
    View root = inflater.inflate(R.layout.layout_tag_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagItemBinding bind(@NonNull View rootView) {
    // After a break, id names the view that was not found: tagName if both are absent, because it
    // is checked first.
    int id;
    missingId: {
      id = R.id.tagName;
      AppCompatTextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tagRemoveBtn;
      AppCompatImageView tagRemoveBtn = rootView.findViewById(id);
      if (tagRemoveBtn == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root of another class throws ClassCastException.
      return new LayoutTagItemBinding((RelativeLayout) rootView, tagName, tagRemoveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
