package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.modulesocialshow.R;
import com.mivotec.android.modulesocialshow.view.MentionEditText;

/**
 * Binds publish_activity, whose root is a ScrollView rather than a ConstraintLayout. getRoot and
 * the cast in bind both depend on that.
 */
public final class PublishActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clAddTopic;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final MentionEditText edtContent;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  private PublishActivityBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clAddTopic, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull MentionEditText edtContent, @NonNull ImageView ivLocation,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvDate, @NonNull TextView tvLocation,
      @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.clAddTopic = clAddTopic;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.edtContent = edtContent;
    this.ivLocation = ivLocation;
    this.mRecyclerView = mRecyclerView;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. A non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.publish_activity, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup. After a break it names the first missing view, checked
    // from clAddTopic through tvWeek in the order written.
    int id;
    missingId: {
      id = R.id.clAddTopic;
      ConstraintLayout clAddTopic = rootView.findViewById(id);
      if (clAddTopic == null) {
        break missingId;
      }

      id = R.id.divider;
      // findViewById returns the first match in the tree, so if divider were reused inside an
      // included layout, the earliest one is bound.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.edtContent;
      // A view with this ID that is not a MentionEditText causes a ClassCastException here, not
      // the missing-view error.
      MentionEditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, for example when bind is handed
      // the inner content view.
      return new PublishActivityBinding((ScrollView) rootView, clAddTopic, divider, divider2,
          divider3, edtContent, ivLocation, mRecyclerView, tvDate, tvLocation, tvTime, tvWeek);
    }
    // Reached only after a break, and id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
