/*
 * Wraps the layout_web_activity_fail_retry layout, whose RelativeLayout root is exposed twice:
 * through getRoot and as the public mLoadFailedView, which are the same object. bind requires a
 * description text, an icon and a suggestion text under the root. It throws a NullPointerException
 * with the resource name of the first one absent. The inflate overloads only build the tree and
 * delegate to bind.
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

import com.mivotec.weather.modulesharedsource.R;

public final class LayoutWebActivityFailRetryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same instance as rootView, because bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout mLoadFailedView;

  @NonNull
  public final TextView mLoadFailedViewDesc;

  @NonNull
  public final ImageView mLoadFailedViewIcon;

  @NonNull
  public final TextView mLoadFailedViewSuggest;

  private LayoutWebActivityFailRetryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mLoadFailedView, @NonNull TextView mLoadFailedViewDesc,
      @NonNull ImageView mLoadFailedViewIcon, @NonNull TextView mLoadFailedViewSuggest) {
    this.rootView = rootView;
    this.mLoadFailedView = mLoadFailedView;
    this.mLoadFailedViewDesc = mLoadFailedViewDesc;
    this.mLoadFailedViewIcon = mLoadFailedViewIcon;
    this.mLoadFailedViewSuggest = mLoadFailedViewSuggest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebActivityFailRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebActivityFailRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is done separately below; with
    // attachToParent true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_web_activity_fail_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebActivityFailRetryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for this view: the root itself fills the role, so a root that is not a
      // RelativeLayout fails with a ClassCastException before any id is checked.
      RelativeLayout mLoadFailedView = (RelativeLayout) rootView;

      // Setting id before each search leaves the last attempted id in place when the block is
      // left; for example, if the icon is absent, id still holds R.id.mLoadFailedViewIcon when the
      // message is built.
      id = R.id.mLoadFailedViewDesc;
      TextView mLoadFailedViewDesc = rootView.findViewById(id);
      if (mLoadFailedViewDesc == null) {
        break missingId;
      }

      id = R.id.mLoadFailedViewIcon;
      ImageView mLoadFailedViewIcon = rootView.findViewById(id);
      if (mLoadFailedViewIcon == null) {
        break missingId;
      }

      id = R.id.mLoadFailedViewSuggest;
      TextView mLoadFailedViewSuggest = rootView.findViewById(id);
      if (mLoadFailedViewSuggest == null) {
        break missingId;
      }

      return new LayoutWebActivityFailRetryBinding((RelativeLayout) rootView, mLoadFailedView,
          mLoadFailedViewDesc, mLoadFailedViewIcon, mLoadFailedViewSuggest);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
