/*
 * Binds the small layout_user_main_function layout. inflate creates the tree, and bind resolves
 * four child views by id into final fields, throwing with the name of the first id it cannot find.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutUserMainFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityListBtn;

  /**
   * Declared as a plain View, so any view class under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView myThemeBtn;

  @NonNull
  public final TextView voiceAnnounce;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private LayoutUserMainFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityListBtn, @NonNull View divider, @NonNull TextView myThemeBtn,
      @NonNull TextView voiceAnnounce) {
    this.rootView = rootView;
    this.cityListBtn = cityListBtn;
    this.divider = divider;
    this.myThemeBtn = myThemeBtn;
    this.voiceAnnounce = voiceAnnounce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserMainFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserMainFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params and is added to explicitly below, so it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_main_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root, since rootView is cast when the object is built.
   */
  @NonNull
  public static LayoutUserMainFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, and id is updated before each one. If divider and voiceAnnounce
    // are both missing, only divider is reported.
    missingId: {
      id = R.id.cityListBtn;
      TextView cityListBtn = rootView.findViewById(id);
      if (cityListBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.myThemeBtn;
      TextView myThemeBtn = rootView.findViewById(id);
      if (myThemeBtn == null) {
        break missingId;
      }

      id = R.id.voiceAnnounce;
      TextView voiceAnnounce = rootView.findViewById(id);
      if (voiceAnnounce == null) {
        break missingId;
      }

      // Reached only when all four views were found, so no field is null.
      return new LayoutUserMainFunctionBinding((ConstraintLayout) rootView, cityListBtn, divider,
          myThemeBtn, voiceAnnounce);
    }
    // Turns the numeric id into its package:type/entry name, for example one ending in
    // ":id/myThemeBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
