/*
 * Binds the address-editing screen, a ScrollView root, to three rows (address, name and phone).
 * Each row is a RelativeLayout container with a title text view and a value text view. inflate
 * inflates detached and attaches by hand when asked, then passes the root to bind. bind looks up
 * all nine views in a fixed order and stops with an error naming the first one missing. The
 * returned object only holds these references and keeps no other state.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutAddressEditActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout userAddressItem;

  @NonNull
  public final TextView userAddressTitle;

  @NonNull
  public final TextView userAddressView;

  @NonNull
  public final RelativeLayout userNameItem;

  @NonNull
  public final TextView userNameTitle;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final RelativeLayout userPhoneItem;

  @NonNull
  public final TextView userPhoneTitle;

  @NonNull
  public final TextView userPhoneView;

  /**
   * Private, so instances only come from bind, which makes sure every view argument is non-null.
   */
  private LayoutAddressEditActivityBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout userAddressItem, @NonNull TextView userAddressTitle,
      @NonNull TextView userAddressView, @NonNull RelativeLayout userNameItem,
      @NonNull TextView userNameTitle, @NonNull TextView userNameView,
      @NonNull RelativeLayout userPhoneItem, @NonNull TextView userPhoneTitle,
      @NonNull TextView userPhoneView) {
    this.rootView = rootView;
    this.userAddressItem = userAddressItem;
    this.userAddressTitle = userAddressTitle;
    this.userAddressView = userAddressView;
    this.userNameItem = userNameItem;
    this.userNameTitle = userNameTitle;
    this.userNameView = userNameView;
    this.userPhoneItem = userPhoneItem;
    this.userPhoneTitle = userPhoneTitle;
    this.userPhoneView = userPhoneView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.layout_address_edit_activity, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true. Otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressEditActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Each step records the id and then does the lookup, and a null result breaks out of the block
    // with that id still in place. The checks go address, then name, then phone, so a missing
    // user_name_title is reported even if the phone row is also absent.
    missingId: {
      id = R.id.user_address_item;
      RelativeLayout userAddressItem = rootView.findViewById(id);
      if (userAddressItem == null) {
        break missingId;
      }

      id = R.id.user_address_title;
      TextView userAddressTitle = rootView.findViewById(id);
      if (userAddressTitle == null) {
        break missingId;
      }

      id = R.id.user_address_view;
      TextView userAddressView = rootView.findViewById(id);
      if (userAddressView == null) {
        break missingId;
      }

      id = R.id.user_name_item;
      RelativeLayout userNameItem = rootView.findViewById(id);
      if (userNameItem == null) {
        break missingId;
      }

      id = R.id.user_name_title;
      TextView userNameTitle = rootView.findViewById(id);
      if (userNameTitle == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.user_phone_item;
      RelativeLayout userPhoneItem = rootView.findViewById(id);
      if (userPhoneItem == null) {
        break missingId;
      }

      id = R.id.user_phone_title;
      TextView userPhoneTitle = rootView.findViewById(id);
      if (userPhoneTitle == null) {
        break missingId;
      }

      id = R.id.user_phone_view;
      TextView userPhoneView = rootView.findViewById(id);
      if (userPhoneView == null) {
        break missingId;
      }

      // The root must really be a ScrollView. Any other root gets past the lookups and then fails
      // here with a ClassCastException.
      return new LayoutAddressEditActivityBinding((ScrollView) rootView, userAddressItem,
          userAddressTitle, userAddressView, userNameItem, userNameTitle, userNameView,
          userPhoneItem, userPhoneTitle, userPhoneView);
    }
    // getResourceName turns the recorded numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. The caller gets a NullPointerException rather than a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
