/*
 * Binds the swipe-menu list item layout to typed fields. Its root is a SwipeMenuLayout holding a
 * FrameLayout content area and two SwipeMenuView menus. inflate builds the item detached, attaches
 * it only on request, and passes it to bind. bind finds the content, left menu and right menu in
 * that order and throws, naming the first one missing.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.SwipeMenuLayout;
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.SwipeMenuView;

public final class LayoutSlideDragListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout slideDragItemContent;

  @NonNull
  public final SwipeMenuView slideDragItemLeftMenu;

  @NonNull
  public final SwipeMenuView slideDragItemRightMenu;

  private LayoutSlideDragListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout slideDragItemContent,
      @NonNull SwipeMenuView slideDragItemLeftMenu,
      @NonNull SwipeMenuView slideDragItemRightMenu) {
    this.rootView = rootView;
    this.slideDragItemContent = slideDragItemContent;
    this.slideDragItemLeftMenu = slideDragItemLeftMenu;
    this.slideDragItemRightMenu = slideDragItemRightMenu;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideDragListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideDragListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the result is the SwipeMenuLayout root rather than the
    // parent. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_slide_drag_list_item, parent, false);
    // Attaching is done by hand and needs a non-null parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideDragListItemBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the exception can name whichever view was missing.
    int id;
    missingId: {
      // Checked in order: content, left menu, right menu. For example, with both menus missing,
      // the exception names slide_drag_item_left_menu and the right menu is never looked up.
      id = R.id.slide_drag_item_content;
      FrameLayout slideDragItemContent = rootView.findViewById(id);
      if (slideDragItemContent == null) {
        break missingId;
      }

      id = R.id.slide_drag_item_left_menu;
      SwipeMenuView slideDragItemLeftMenu = rootView.findViewById(id);
      if (slideDragItemLeftMenu == null) {
        break missingId;
      }

      id = R.id.slide_drag_item_right_menu;
      SwipeMenuView slideDragItemRightMenu = rootView.findViewById(id);
      if (slideDragItemRightMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SwipeMenuLayout; any other type throws
      // ClassCastException.
      return new LayoutSlideDragListItemBinding((SwipeMenuLayout) rootView, slideDragItemContent,
          slideDragItemLeftMenu, slideDragItemRightMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
