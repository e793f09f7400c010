/*
 * Wraps an inflated upsdk_ota_update_view layout, whose root is a LinearLayout, and holds direct
 * references to its eleven child views so callers skip repeated lookups. Both inflate overloads
 * funnel into bind. bind resolves each child by id and either builds the binding or throws, naming
 * the first id it could not find. The references are final once the binding is built.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class UpsdkOtaUpdateViewBinding implements ViewBinding {
  /**
   * Root of the bound layout. It is kept private and exposed through getRoot, so callers see it
   * typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allsizeTextview;

  @NonNull
  public final TextView appsizeTextview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final TextView versionTextview;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view found under rootView.
   */
  private UpsdkOtaUpdateViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allsizeTextview, @NonNull TextView appsizeTextview,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentTextview,
      @NonNull ImageView divider, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameTextview, @NonNull ScrollView scrollLayout,
      @NonNull LinearLayout sizeLayout, @NonNull LinearLayout versionLayout,
      @NonNull TextView versionTextview) {
    this.rootView = rootView;
    this.allsizeTextview = allsizeTextview;
    this.appsizeTextview = appsizeTextview;
    this.contentLayout = contentLayout;
    this.contentTextview = contentTextview;
    this.divider = divider;
    this.nameLayout = nameLayout;
    this.nameTextview = nameTextview;
    this.scrollLayout = scrollLayout;
    this.sizeLayout = sizeLayout;
    this.versionLayout = versionLayout;
    this.versionTextview = versionTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static UpsdkOtaUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form. With no parent, the root gets no layout params derived from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsdkOtaUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is always false here
    // because, with attaching, inflate returns the parent instead of the layout root, and bind
    // must receive the root itself.
    View root = inflater.inflate(R.layout.upsdk_ota_update_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsdkOtaUpdateViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in "id".
    int id;
    // findViewById searches rootView and its descendants. Its generic result is cast to each
    // local's declared type, so an id bound to a different widget class throws ClassCastException
    // instead of breaking out.
    missingId: {
      id = R.id.allsize_textview;
      TextView allsizeTextview = rootView.findViewById(id);
      if (allsizeTextview == null) {
        break missingId;
      }

      id = R.id.appsize_textview;
      TextView appsizeTextview = rootView.findViewById(id);
      if (appsizeTextview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = rootView.findViewById(id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = rootView.findViewById(id);
      if (nameTextview == null) {
        break missingId;
      }

      // For example, if the first seven lookups succeed but scroll_layout is absent, id holds
      // R.id.scroll_layout when the block is left, and the thrown message names that id.
      id = R.id.scroll_layout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.size_layout;
      LinearLayout sizeLayout = rootView.findViewById(id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.version_layout;
      LinearLayout versionLayout = rootView.findViewById(id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.version_textview;
      TextView versionTextview = rootView.findViewById(id);
      if (versionTextview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new UpsdkOtaUpdateViewBinding((LinearLayout) rootView, allsizeTextview,
          appsizeTextview, contentLayout, contentTextview, divider, nameLayout, nameTextview,
          scrollLayout, sizeLayout, versionLayout, versionTextview);
    }
    // getResourceName yields the full "package:type/entry" name of the missing id. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
