/*
 * Wraps R.layout.layout_my_theme_item: a LinearLayout root with three AppCompatTextViews and one
 * RecyclerView. The inflate overloads create the tree and defer to bind. bind checks the four
 * children by id in a fixed order and either returns an instance holding them in final fields or
 * throws, naming the first one absent.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutMyThemeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView manageMyThemeBtn;

  @NonNull
  public final RecyclerView myThemeImageList;

  @NonNull
  public final AppCompatTextView myThemeImageNum;

  @NonNull
  public final AppCompatTextView myThemeUseState;

  /**
   * Private, so every instance has passed bind's four null checks.
   */
  private LayoutMyThemeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView manageMyThemeBtn, @NonNull RecyclerView myThemeImageList,
      @NonNull AppCompatTextView myThemeImageNum, @NonNull AppCompatTextView myThemeUseState) {
    this.rootView = rootView;
    this.manageMyThemeBtn = manageMyThemeBtn;
    this.myThemeImageList = myThemeImageList;
    this.myThemeImageNum = myThemeImageNum;
    this.myThemeUseState = myThemeUseState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps layout params from parent while leaving
    // attachment to the flag. True with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_my_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyThemeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order manageMyThemeBtn, myThemeImageList, myThemeImageNum,
    // myThemeUseState. If, say, the list and the state view are both absent, the break after the
    // list lookup fires first and the message names myThemeImageList.
    missingId: {
      id = R.id.manageMyThemeBtn;
      AppCompatTextView manageMyThemeBtn = rootView.findViewById(id);
      if (manageMyThemeBtn == null) {
        break missingId;
      }

      id = R.id.myThemeImageList;
      RecyclerView myThemeImageList = rootView.findViewById(id);
      if (myThemeImageList == null) {
        break missingId;
      }

      id = R.id.myThemeImageNum;
      AppCompatTextView myThemeImageNum = rootView.findViewById(id);
      if (myThemeImageNum == null) {
        break missingId;
      }

      id = R.id.myThemeUseState;
      AppCompatTextView myThemeUseState = rootView.findViewById(id);
      if (myThemeUseState == null) {
        break missingId;
      }

      return new LayoutMyThemeItemBinding((LinearLayout) rootView, manageMyThemeBtn, myThemeImageList,
          myThemeImageNum, myThemeUseState);
    }
    // id is only read after a break, so it always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
