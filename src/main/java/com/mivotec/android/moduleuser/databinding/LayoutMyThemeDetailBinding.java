/*
 * Wraps R.layout.layout_my_theme_detail, a LinearLayout root with an AppCompatTextView and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind finds both children by id and
 * builds the instance only when both exist; otherwise it throws, naming the first missing one.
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

public final class LayoutMyThemeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView myThemeImageNum;

  @NonNull
  public final RecyclerView myThemeImageThumbList;

  /**
   * Private, and bind calls it only after both lookups succeed.
   */
  private LayoutMyThemeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView myThemeImageNum, @NonNull RecyclerView myThemeImageThumbList) {
    this.rootView = rootView;
    this.myThemeImageNum = myThemeImageNum;
    this.myThemeImageThumbList = myThemeImageThumbList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but the inflater never attaches. The flag
    // decides that below, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyThemeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The text view is checked first, so if both views are missing the error names
    // myThemeImageNum. The break skips the return and leaves id on the failed lookup.
    missingId: {
      id = R.id.myThemeImageNum;
      AppCompatTextView myThemeImageNum = rootView.findViewById(id);
      if (myThemeImageNum == null) {
        break missingId;
      }

      id = R.id.myThemeImageThumbList;
      RecyclerView myThemeImageThumbList = rootView.findViewById(id);
      if (myThemeImageThumbList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutMyThemeDetailBinding((LinearLayout) rootView, myThemeImageNum,
          myThemeImageThumbList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
