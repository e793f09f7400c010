/*
 * Inflates or binds the dynamic_detail_imageview layout, exposing six ConstraintLayout groups and
 * 21 RoundCornerImageView fields, one group for each image count from one to six. bind looks up
 * all 27 views by ID in alphabetical order, containers first. It either returns a binding with
 * every field set or throws a NullPointerException naming the first ID it could not find. Nothing
 * here changes visibility or loads images; the binding only hands the references to its caller.
 */
package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

/**
 * 动态列表详情显示
 */
public final class DynamicDetailImageviewBinding implements ViewBinding {
  /**
   * The layout's root, distinct from the six groups, which are children found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields pair by the number word in their names: clFiveImage with ivFiveImage1 to ivFiveImage5,
   * clSixImage with six slots, and clOneImage with the single ivOneImage. Summed, 1+2+3+4+5+6 = 21
   * image fields.
   */
  @NonNull
  public final ConstraintLayout clFiveImage;

  @NonNull
  public final ConstraintLayout clFourImage;

  @NonNull
  public final ConstraintLayout clOneImage;

  @NonNull
  public final ConstraintLayout clSixImage;

  @NonNull
  public final ConstraintLayout clThreeImage;

  @NonNull
  public final ConstraintLayout clTwoImage;

  /**
   * Slot numbers start at 1 and end at the group's count, so a zero-based index 4 in a five-image
   * group corresponds to ivFiveImage5.
   */
  @NonNull
  public final RoundCornerImageView ivFiveImage1;

  @NonNull
  public final RoundCornerImageView ivFiveImage2;

  @NonNull
  public final RoundCornerImageView ivFiveImage3;

  @NonNull
  public final RoundCornerImageView ivFiveImage4;

  @NonNull
  public final RoundCornerImageView ivFiveImage5;

  @NonNull
  public final RoundCornerImageView ivFourImage1;

  @NonNull
  public final RoundCornerImageView ivFourImage2;

  @NonNull
  public final RoundCornerImageView ivFourImage3;

  @NonNull
  public final RoundCornerImageView ivFourImage4;

  @NonNull
  public final RoundCornerImageView ivOneImage;

  @NonNull
  public final RoundCornerImageView ivSixImage1;

  @NonNull
  public final RoundCornerImageView ivSixImage2;

  @NonNull
  public final RoundCornerImageView ivSixImage3;

  @NonNull
  public final RoundCornerImageView ivSixImage4;

  @NonNull
  public final RoundCornerImageView ivSixImage5;

  @NonNull
  public final RoundCornerImageView ivSixImage6;

  @NonNull
  public final RoundCornerImageView ivThreeImage1;

  @NonNull
  public final RoundCornerImageView ivThreeImage2;

  @NonNull
  public final RoundCornerImageView ivThreeImage3;

  @NonNull
  public final RoundCornerImageView ivTwoImage1;

  @NonNull
  public final RoundCornerImageView ivTwoImage2;

  /**
   * Takes all 28 views by position, most sharing a type. Swapping two same-typed arguments would
   * still compile, so the order must match the call in bind.
   */
  private DynamicDetailImageviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFiveImage, @NonNull ConstraintLayout clFourImage,
      @NonNull ConstraintLayout clOneImage, @NonNull ConstraintLayout clSixImage,
      @NonNull ConstraintLayout clThreeImage, @NonNull ConstraintLayout clTwoImage,
      @NonNull RoundCornerImageView ivFiveImage1, @NonNull RoundCornerImageView ivFiveImage2,
      @NonNull RoundCornerImageView ivFiveImage3, @NonNull RoundCornerImageView ivFiveImage4,
      @NonNull RoundCornerImageView ivFiveImage5, @NonNull RoundCornerImageView ivFourImage1,
      @NonNull RoundCornerImageView ivFourImage2, @NonNull RoundCornerImageView ivFourImage3,
      @NonNull RoundCornerImageView ivFourImage4, @NonNull RoundCornerImageView ivOneImage,
      @NonNull RoundCornerImageView ivSixImage1, @NonNull RoundCornerImageView ivSixImage2,
      @NonNull RoundCornerImageView ivSixImage3, @NonNull RoundCornerImageView ivSixImage4,
      @NonNull RoundCornerImageView ivSixImage5, @NonNull RoundCornerImageView ivSixImage6,
      @NonNull RoundCornerImageView ivThreeImage1, @NonNull RoundCornerImageView ivThreeImage2,
      @NonNull RoundCornerImageView ivThreeImage3, @NonNull RoundCornerImageView ivTwoImage1,
      @NonNull RoundCornerImageView ivTwoImage2) {
    this.rootView = rootView;
    this.clFiveImage = clFiveImage;
    this.clFourImage = clFourImage;
    this.clOneImage = clOneImage;
    this.clSixImage = clSixImage;
    this.clThreeImage = clThreeImage;
    this.clTwoImage = clTwoImage;
    this.ivFiveImage1 = ivFiveImage1;
    this.ivFiveImage2 = ivFiveImage2;
    this.ivFiveImage3 = ivFiveImage3;
    this.ivFiveImage4 = ivFiveImage4;
    this.ivFiveImage5 = ivFiveImage5;
    this.ivFourImage1 = ivFourImage1;
    this.ivFourImage2 = ivFourImage2;
    this.ivFourImage3 = ivFourImage3;
    this.ivFourImage4 = ivFourImage4;
    this.ivOneImage = ivOneImage;
    this.ivSixImage1 = ivSixImage1;
    this.ivSixImage2 = ivSixImage2;
    this.ivSixImage3 = ivSixImage3;
    this.ivSixImage4 = ivSixImage4;
    this.ivSixImage5 = ivSixImage5;
    this.ivSixImage6 = ivSixImage6;
    this.ivThreeImage1 = ivThreeImage1;
    this.ivThreeImage2 = ivThreeImage2;
    this.ivThreeImage3 = ivThreeImage3;
    this.ivTwoImage1 = ivTwoImage1;
    this.ivTwoImage2 = ivTwoImage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDetailImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDetailImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so root is the layout's own root view, not parent, and
    // parent only lends layout params. The explicit addView that follows requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_detail_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so when a lookup fails, the code after the labelled block
   * can report exactly which ID was missing.
   */
  @NonNull
  public static DynamicDetailImageviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      // Containers are looked up before images, so a layout missing both clTwoImage and ivOneImage
      // reports clTwoImage, because its check runs first.
      id = R.id.clFiveImage;
      ConstraintLayout clFiveImage = rootView.findViewById(id);
      if (clFiveImage == null) {
        break missingId;
      }

      id = R.id.clFourImage;
      ConstraintLayout clFourImage = rootView.findViewById(id);
      if (clFourImage == null) {
        break missingId;
      }

      id = R.id.clOneImage;
      ConstraintLayout clOneImage = rootView.findViewById(id);
      if (clOneImage == null) {
        break missingId;
      }

      id = R.id.clSixImage;
      ConstraintLayout clSixImage = rootView.findViewById(id);
      if (clSixImage == null) {
        break missingId;
      }

      id = R.id.clThreeImage;
      ConstraintLayout clThreeImage = rootView.findViewById(id);
      if (clThreeImage == null) {
        break missingId;
      }

      id = R.id.clTwoImage;
      ConstraintLayout clTwoImage = rootView.findViewById(id);
      if (clTwoImage == null) {
        break missingId;
      }

      // From here the 21 image views follow in name order (Five, Four, One, Six, Three, Two), each
      // numbered upward. The order only decides which ID is reported when several are absent.
      id = R.id.ivFiveImage1;
      RoundCornerImageView ivFiveImage1 = rootView.findViewById(id);
      if (ivFiveImage1 == null) {
        break missingId;
      }

      id = R.id.ivFiveImage2;
      RoundCornerImageView ivFiveImage2 = rootView.findViewById(id);
      if (ivFiveImage2 == null) {
        break missingId;
      }

      id = R.id.ivFiveImage3;
      RoundCornerImageView ivFiveImage3 = rootView.findViewById(id);
      if (ivFiveImage3 == null) {
        break missingId;
      }

      id = R.id.ivFiveImage4;
      RoundCornerImageView ivFiveImage4 = rootView.findViewById(id);
      if (ivFiveImage4 == null) {
        break missingId;
      }

      id = R.id.ivFiveImage5;
      RoundCornerImageView ivFiveImage5 = rootView.findViewById(id);
      if (ivFiveImage5 == null) {
        break missingId;
      }

      id = R.id.ivFourImage1;
      RoundCornerImageView ivFourImage1 = rootView.findViewById(id);
      if (ivFourImage1 == null) {
        break missingId;
      }

      id = R.id.ivFourImage2;
      RoundCornerImageView ivFourImage2 = rootView.findViewById(id);
      if (ivFourImage2 == null) {
        break missingId;
      }

      id = R.id.ivFourImage3;
      RoundCornerImageView ivFourImage3 = rootView.findViewById(id);
      if (ivFourImage3 == null) {
        break missingId;
      }

      id = R.id.ivFourImage4;
      RoundCornerImageView ivFourImage4 = rootView.findViewById(id);
      if (ivFourImage4 == null) {
        break missingId;
      }

      // ivOneImage carries no number, as its group has a single slot.
      id = R.id.ivOneImage;
      RoundCornerImageView ivOneImage = rootView.findViewById(id);
      if (ivOneImage == null) {
        break missingId;
      }

      id = R.id.ivSixImage1;
      RoundCornerImageView ivSixImage1 = rootView.findViewById(id);
      if (ivSixImage1 == null) {
        break missingId;
      }

      id = R.id.ivSixImage2;
      RoundCornerImageView ivSixImage2 = rootView.findViewById(id);
      if (ivSixImage2 == null) {
        break missingId;
      }

      id = R.id.ivSixImage3;
      RoundCornerImageView ivSixImage3 = rootView.findViewById(id);
      if (ivSixImage3 == null) {
        break missingId;
      }

      id = R.id.ivSixImage4;
      RoundCornerImageView ivSixImage4 = rootView.findViewById(id);
      if (ivSixImage4 == null) {
        break missingId;
      }

      id = R.id.ivSixImage5;
      RoundCornerImageView ivSixImage5 = rootView.findViewById(id);
      if (ivSixImage5 == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so these IDs need not belong to
      // direct children of the root.
      id = R.id.ivSixImage6;
      RoundCornerImageView ivSixImage6 = rootView.findViewById(id);
      if (ivSixImage6 == null) {
        break missingId;
      }

      id = R.id.ivThreeImage1;
      RoundCornerImageView ivThreeImage1 = rootView.findViewById(id);
      if (ivThreeImage1 == null) {
        break missingId;
      }

      id = R.id.ivThreeImage2;
      RoundCornerImageView ivThreeImage2 = rootView.findViewById(id);
      if (ivThreeImage2 == null) {
        break missingId;
      }

      id = R.id.ivThreeImage3;
      RoundCornerImageView ivThreeImage3 = rootView.findViewById(id);
      if (ivThreeImage3 == null) {
        break missingId;
      }

      id = R.id.ivTwoImage1;
      RoundCornerImageView ivTwoImage1 = rootView.findViewById(id);
      if (ivTwoImage1 == null) {
        break missingId;
      }

      id = R.id.ivTwoImage2;
      RoundCornerImageView ivTwoImage2 = rootView.findViewById(id);
      if (ivTwoImage2 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The root cast happens here, so a root
      // of another type fails with ClassCastException instead of the missing-view error.
      return new DynamicDetailImageviewBinding((ConstraintLayout) rootView, clFiveImage, clFourImage,
          clOneImage, clSixImage, clThreeImage, clTwoImage, ivFiveImage1, ivFiveImage2,
          ivFiveImage3, ivFiveImage4, ivFiveImage5, ivFourImage1, ivFourImage2, ivFourImage3,
          ivFourImage4, ivOneImage, ivSixImage1, ivSixImage2, ivSixImage3, ivSixImage4, ivSixImage5,
          ivSixImage6, ivThreeImage1, ivThreeImage2, ivThreeImage3, ivTwoImage1, ivTwoImage2);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for example one ending in id/ivSixImage3. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
