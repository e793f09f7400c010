/*
 * Gives typed, non-null access to the ConstraintLayout root of the fragment_home_card layout and
 * twenty views in it, among them a ViewPager2, a MagicIndicator and a ConstraintLayout Group.
 * inflate builds the tree and passes it to bind. bind checks each id in turn and throws on the
 * first absent one; otherwise it calls the private constructor with all twenty. Instances
 * therefore never hold a null field, and the fields never change after construction.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mivotec.android.weathernchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLocationLayout;

  @NonNull
  public final ConstraintLayout clTitleBarHome;

  @NonNull
  public final ConstraintLayout clWeatherLayout;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility and elevation are applied to the
   * views it references, so changing it can also change views held in other fields here.
   */
  @NonNull
  public final Group groupCover;

  /**
   * Only the indicator view is bound. Nothing in this class links it to vpHomeCard, so any pairing
   * of the two happens in the code using this binding.
   */
  @NonNull
  public final MagicIndicator indicatorHome;

  @NonNull
  public final ImageView ivCityManager;

  @NonNull
  public final ImageView ivEditCover;

  @NonNull
  public final ImageView ivHomeMine;

  @NonNull
  public final ImageView ivHomeShare;

  @NonNull
  public final ImageView ivWeatherHome;

  @NonNull
  public final ProgressBar pbRefresh;

  @NonNull
  public final RelativeLayout rlRefreshHome;

  @NonNull
  public final TextView tvCityHome;

  @NonNull
  public final TextView tvEditComplete;

  @NonNull
  public final TextView tvEditHint;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvRefreshHome;

  @NonNull
  public final TextView tvWeatherTempHome;

  /**
   * ViewPager2 hosts its pages in its own internal RecyclerView. Only the pager is bound here, and
   * page views are not reachable through this class.
   */
  @NonNull
  public final ViewPager2 vpHomeCard;

  /**
   * Takes all twenty views positionally, with seven TextView and five ImageView parameters, so
   * bind must pass them in exactly this order or views of the same type get silently swapped.
   */
  private FragmentHomeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocationLayout, @NonNull ConstraintLayout clTitleBarHome,
      @NonNull ConstraintLayout clWeatherLayout, @NonNull Group groupCover,
      @NonNull MagicIndicator indicatorHome, @NonNull ImageView ivCityManager,
      @NonNull ImageView ivEditCover, @NonNull ImageView ivHomeMine, @NonNull ImageView ivHomeShare,
      @NonNull ImageView ivWeatherHome, @NonNull ProgressBar pbRefresh,
      @NonNull RelativeLayout rlRefreshHome, @NonNull TextView tvCityHome,
      @NonNull TextView tvEditComplete, @NonNull TextView tvEditHint,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationCity,
      @NonNull TextView tvRefreshHome, @NonNull TextView tvWeatherTempHome,
      @NonNull ViewPager2 vpHomeCard) {
    this.rootView = rootView;
    this.clLocationLayout = clLocationLayout;
    this.clTitleBarHome = clTitleBarHome;
    this.clWeatherLayout = clWeatherLayout;
    this.groupCover = groupCover;
    this.indicatorHome = indicatorHome;
    this.ivCityManager = ivCityManager;
    this.ivEditCover = ivEditCover;
    this.ivHomeMine = ivHomeMine;
    this.ivHomeShare = ivHomeShare;
    this.ivWeatherHome = ivWeatherHome;
    this.pbRefresh = pbRefresh;
    this.rlRefreshHome = rlRefreshHome;
    this.tvCityHome = tvCityHome;
    this.tvEditComplete = tvEditComplete;
    this.tvEditHint = tvEditHint;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationCity = tvLocationCity;
    this.tvRefreshHome = tvRefreshHome;
    this.tvWeatherTempHome = tvWeatherTempHome;
    this.vpHomeCard = vpHomeCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, not a new wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no LayoutParams from its layout_
    // attributes. The container supplies default ones when the view is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build LayoutParams and is never asked to attach, so it
    // returns the new root instead of parent.
    View root = inflater.inflate(R.layout.fragment_home_card, parent, false);
    // attachToParent true with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws while root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Lookup order sets which id the error names when more than one is missing. clLocationLayout
      // is checked first and vpHomeCard last.
      id = R.id.clLocationLayout;
      ConstraintLayout clLocationLayout = rootView.findViewById(id);
      if (clLocationLayout == null) {
        break missingId;
      }

      id = R.id.clTitleBarHome;
      ConstraintLayout clTitleBarHome = rootView.findViewById(id);
      if (clTitleBarHome == null) {
        break missingId;
      }

      id = R.id.clWeatherLayout;
      ConstraintLayout clWeatherLayout = rootView.findViewById(id);
      if (clWeatherLayout == null) {
        break missingId;
      }

      id = R.id.groupCover;
      // Group is a View subclass, so findViewById returns it like any other child and the same
      // null check applies.
      Group groupCover = rootView.findViewById(id);
      if (groupCover == null) {
        break missingId;
      }

      id = R.id.indicatorHome;
      MagicIndicator indicatorHome = rootView.findViewById(id);
      if (indicatorHome == null) {
        break missingId;
      }

      id = R.id.ivCityManager;
      ImageView ivCityManager = rootView.findViewById(id);
      if (ivCityManager == null) {
        break missingId;
      }

      id = R.id.ivEditCover;
      ImageView ivEditCover = rootView.findViewById(id);
      if (ivEditCover == null) {
        break missingId;
      }

      id = R.id.ivHomeMine;
      ImageView ivHomeMine = rootView.findViewById(id);
      if (ivHomeMine == null) {
        break missingId;
      }

      id = R.id.ivHomeShare;
      ImageView ivHomeShare = rootView.findViewById(id);
      if (ivHomeShare == null) {
        break missingId;
      }

      id = R.id.ivWeatherHome;
      ImageView ivWeatherHome = rootView.findViewById(id);
      if (ivWeatherHome == null) {
        break missingId;
      }

      id = R.id.pbRefresh;
      // The generic findViewById casts to the declared type on assignment. A view with this id
      // that is not a ProgressBar throws ClassCastException rather than reaching the null check.
      ProgressBar pbRefresh = rootView.findViewById(id);
      if (pbRefresh == null) {
        break missingId;
      }

      id = R.id.rlRefreshHome;
      RelativeLayout rlRefreshHome = rootView.findViewById(id);
      if (rlRefreshHome == null) {
        break missingId;
      }

      id = R.id.tvCityHome;
      TextView tvCityHome = rootView.findViewById(id);
      if (tvCityHome == null) {
        break missingId;
      }

      id = R.id.tvEditComplete;
      TextView tvEditComplete = rootView.findViewById(id);
      if (tvEditComplete == null) {
        break missingId;
      }

      id = R.id.tvEditHint;
      TextView tvEditHint = rootView.findViewById(id);
      if (tvEditHint == null) {
        break missingId;
      }

      id = R.id.tvLocationAddress;
      TextView tvLocationAddress = rootView.findViewById(id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvLocationCity;
      TextView tvLocationCity = rootView.findViewById(id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tvRefreshHome;
      TextView tvRefreshHome = rootView.findViewById(id);
      if (tvRefreshHome == null) {
        break missingId;
      }

      id = R.id.tvWeatherTempHome;
      TextView tvWeatherTempHome = rootView.findViewById(id);
      if (tvWeatherTempHome == null) {
        break missingId;
      }

      id = R.id.vpHomeCard;
      ViewPager2 vpHomeCard = rootView.findViewById(id);
      if (vpHomeCard == null) {
        break missingId;
      }

      // The root cast can still fail with ClassCastException after all twenty lookups succeed.
      return new FragmentHomeCardBinding((ConstraintLayout) rootView, clLocationLayout,
          clTitleBarHome, clWeatherLayout, groupCover, indicatorHome, ivCityManager, ivEditCover,
          ivHomeMine, ivHomeShare, ivWeatherHome, pbRefresh, rlRefreshHome, tvCityHome,
          tvEditComplete, tvEditHint, tvLocationAddress, tvLocationCity, tvRefreshHome,
          tvWeatherTempHome, vpHomeCard);
    }
    // Only reached by break. id holds the last id assigned, which is the one whose lookup returned
    // null, and it is turned into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
