/*
 * Binds the about screen, whose root is a ScrollView, to nine child views that are looked up by
 * id. inflate always inflates detached and then, if asked, attaches the root by hand before
 * passing it to bind. bind looks up each view in a fixed order and fails on the first missing one.
 * The result holds final references, so it reflects the hierarchy only as it stood at bind time.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout aboutQq;

  @NonNull
  public final ImageView aboutQqLogo;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final ImageView aboutWebLogo;

  @NonNull
  public final TextView aboutWebText;

  @NonNull
  public final TextView aboutWebTile;

  @NonNull
  public final TextView policyTips1;

  @NonNull
  public final TextView policyTips2;

  @NonNull
  public final ImageView viewStartImg;

  /**
   * Private, so instances only come from bind, which makes sure no argument is null.
   */
  private LayoutAboutBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout aboutQq,
      @NonNull ImageView aboutQqLogo, @NonNull TextView aboutVersion,
      @NonNull ImageView aboutWebLogo, @NonNull TextView aboutWebText,
      @NonNull TextView aboutWebTile, @NonNull TextView policyTips1,
      @NonNull TextView policyTips2, @NonNull ImageView viewStartImg) {
    this.rootView = rootView;
    this.aboutQq = aboutQq;
    this.aboutQqLogo = aboutQqLogo;
    this.aboutVersion = aboutVersion;
    this.aboutWebLogo = aboutWebLogo;
    this.aboutWebText = aboutWebText;
    this.aboutWebTile = aboutWebTile;
    this.policyTips1 = policyTips1;
    this.policyTips2 = policyTips2;
    this.viewStartImg = viewStartImg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply the root's layout parameters, while false keeps the
    // inflater from attaching. Attaching is done below instead.
    View root = inflater.inflate(R.layout.layout_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // The id is set before each lookup, so that when a break happens it holds the view that was
    // not found. For example, if about_web_text is absent, the checks stop there and later ids are
    // never looked up.
    missingId: {
      id = R.id.about_qq;
      RelativeLayout aboutQq = rootView.findViewById(id);
      if (aboutQq == null) {
        break missingId;
      }

      id = R.id.about_qq_logo;
      ImageView aboutQqLogo = rootView.findViewById(id);
      if (aboutQqLogo == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = rootView.findViewById(id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.about_web_logo;
      ImageView aboutWebLogo = rootView.findViewById(id);
      if (aboutWebLogo == null) {
        break missingId;
      }

      id = R.id.about_web_text;
      TextView aboutWebText = rootView.findViewById(id);
      if (aboutWebText == null) {
        break missingId;
      }

      id = R.id.about_web_tile;
      TextView aboutWebTile = rootView.findViewById(id);
      if (aboutWebTile == null) {
        break missingId;
      }

      id = R.id.policy_tips1;
      TextView policyTips1 = rootView.findViewById(id);
      if (policyTips1 == null) {
        break missingId;
      }

      id = R.id.policy_tips2;
      TextView policyTips2 = rootView.findViewById(id);
      if (policyTips2 == null) {
        break missingId;
      }

      id = R.id.view_start_img;
      ImageView viewStartImg = rootView.findViewById(id);
      if (viewStartImg == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a ScrollView. It is not
      // covered by the missing-view report.
      return new LayoutAboutBinding((ScrollView) rootView, aboutQq, aboutQqLogo, aboutVersion,
          aboutWebLogo, aboutWebText, aboutWebTile, policyTips1, policyTips2, viewStartImg);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
