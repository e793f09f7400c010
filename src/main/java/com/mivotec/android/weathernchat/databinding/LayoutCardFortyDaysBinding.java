/*
 * Binds the layout_card_forty_days layout and exposes a divider, a ViewStub, a remove image and
 * two text views. inflate always inflates detached and attaches afterwards, so that bind receives
 * the layout's own root. bind looks up each id in order and builds the object only when all five
 * are found. Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutCardFortyDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Only the stub is held. Once inflated, a ViewStub replaces itself in the tree, so views of the
   * stubbed layout are not bound here and must be found from the inflated view.
   */
  @NonNull
  public final ViewStub fortyDaysChat;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvFortyAll;

  @NonNull
  public final TextView tvFortyForecast;

  private LayoutCardFortyDaysBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ViewStub fortyDaysChat, @NonNull ImageView ivRemove, @NonNull TextView tvFortyAll,
      @NonNull TextView tvFortyForecast) {
    this.rootView = rootView;
    this.divider = divider;
    this.fortyDaysChat = fortyDaysChat;
    this.ivRemove = ivRemove;
    this.tvFortyAll = tvFortyAll;
    this.tvFortyForecast = tvFortyForecast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardFortyDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardFortyDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the root, not parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_card_forty_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardFortyDaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.divider is also used by another layout. The lookup is limited to rootView's subtree,
      // so the shared id does not clash.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.forty_days_chat;
      ViewStub fortyDaysChat = rootView.findViewById(id);
      if (fortyDaysChat == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvFortyAll;
      TextView tvFortyAll = rootView.findViewById(id);
      if (tvFortyAll == null) {
        break missingId;
      }

      id = R.id.tvFortyForecast;
      TextView tvFortyForecast = rootView.findViewById(id);
      if (tvFortyForecast == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new LayoutCardFortyDaysBinding((ConstraintLayout) rootView, divider, fortyDaysChat,
          ivRemove, tvFortyAll, tvFortyForecast);
    }
    // Names the missing view by its full resource name, e.g. one ending in id/tvFortyAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
