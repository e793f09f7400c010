/*
 * Binds the tag settings layout: a FrameLayout root holding two RecyclerViews, one for added tags
 * and one for all tags, and a LinearLayout container. inflate always inflates detached and
 * attaches only on request before delegating to bind. bind resolves added_tags_list,
 * all_tag_container and all_tags_list in that order and stops at the first one missing.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutTagsSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addedTagsList;

  @NonNull
  public final LinearLayout allTagContainer;

  @NonNull
  public final RecyclerView allTagsList;

  private LayoutTagsSettingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addedTagsList, @NonNull LinearLayout allTagContainer,
      @NonNull RecyclerView allTagsList) {
    this.rootView = rootView;
    this.addedTagsList = addedTagsList;
    this.allTagContainer = allTagContainer;
    this.allTagsList = allTagsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root, so the FrameLayout cast in
    // bind sees the right object.
    View root = inflater.inflate(R.layout.layout_tags_setting, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagsSettingBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it holds the id that failed.
    int id;
    // The labeled block is left either by the return or by a break to the error path.
    missingId: {
      id = R.id.added_tags_list;
      RecyclerView addedTagsList = rootView.findViewById(id);
      if (addedTagsList == null) {
        break missingId;
      }

      id = R.id.all_tag_container;
      LinearLayout allTagContainer = rootView.findViewById(id);
      if (allTagContainer == null) {
        break missingId;
      }

      id = R.id.all_tags_list;
      RecyclerView allTagsList = rootView.findViewById(id);
      if (allTagsList == null) {
        break missingId;
      }

      // The root is not looked up by id; if it is not a FrameLayout, the cast throws
      // ClassCastException.
      return new LayoutTagsSettingBinding((FrameLayout) rootView, addedTagsList, allTagContainer,
          allTagsList);
    }
    // For example, if all_tag_container is absent, id still holds that id here and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
