/*
 * Binds the photo_detail_layout layout: a RelativeLayout root with a save ImageView, a TextView
 * and a ViewPager. The inflate overloads create the tree and pass it to bind. bind checks ivSave,
 * then tvNum, then vpPhotoDetail. It throws a NullPointerException naming the first one absent, or
 * returns an instance holding all three.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivotec.weather.modulesharedsource.R;

public final class PhotoDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ViewPager vpPhotoDetail;

  private PhotoDetailLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSave,
      @NonNull TextView tvNum, @NonNull ViewPager vpPhotoDetail) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.tvNum = tvNum;
    this.vpPhotoDetail = vpPhotoDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only; attachToParent true calls addView on the
    // parent, so it must not be null then.
    View root = inflater.inflate(R.layout.photo_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups below fixes which id is reported when several views are absent: the
    // earliest one.
    missingId: {
      id = R.id.ivSave;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The ViewPager class comes from the androidx library, so the layout must declare that class
      // or a subclass for the assignment to match.
      id = R.id.vpPhotoDetail;
      ViewPager vpPhotoDetail = rootView.findViewById(id);
      if (vpPhotoDetail == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws a ClassCastException here, even when
      // all three children were found.
      return new PhotoDetailLayoutBinding((RelativeLayout) rootView, ivSave, tvNum,
          vpPhotoDetail);
    }
    // id still holds the failed lookup's constant, which is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
