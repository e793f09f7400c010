/*
 * Gives typed, non-null access to the ConstraintLayout root of the fragment_card_list layout and
 * nineteen views inside it. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each id in a fixed order and throws on the first one it cannot find. Only bind can call
 * the private constructor, so any instance that exists has every field set. The header include is
 * not stored as a view; it is wrapped in its own LayoutCardHeaderWeatherTempBinding.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.CardVoiceBroadcastView;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeRecyclerView;
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout;

public final class FragmentCardListBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout. It is private, so outside code reaches it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAQICard;

  @NonNull
  public final ConstraintLayout clAlertCard;

  @NonNull
  public final ConstraintLayout clWeatherTemp;

  /**
   * A nested binding over the view with id headerWeather, so the header's child views are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final LayoutCardHeaderWeatherTempBinding headerWeather;

  @NonNull
  public final ImageView ivAQICard;

  @NonNull
  public final ImageView ivAlertCard;

  @NonNull
  public final ImageView ivCardListBg;

  @NonNull
  public final ImageView ivCoverDown;

  @NonNull
  public final ImageView ivCoverUpper;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Filled from the id lottieView_top. The field name drops the underscore, so search the layout
   * for that id rather than for this name.
   */
  @NonNull
  public final LottieAnimationView lottieViewTop;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final ZMRefreshLayout rlCardList;

  @NonNull
  public final HomeRecyclerView rvCardList;

  @NonNull
  public final TextView tvAQICard;

  @NonNull
  public final TextView tvAlertCard;

  @NonNull
  public final TextView tvPrecipitation;

  @NonNull
  public final CardVoiceBroadcastView voiceView;

  @NonNull
  public final View whiteView;

  private FragmentCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAQICard, @NonNull ConstraintLayout clAlertCard,
      @NonNull ConstraintLayout clWeatherTemp,
      @NonNull LayoutCardHeaderWeatherTempBinding headerWeather, @NonNull ImageView ivAQICard,
      @NonNull ImageView ivAlertCard, @NonNull ImageView ivCardListBg,
      @NonNull ImageView ivCoverDown, @NonNull ImageView ivCoverUpper,
      @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView lottieViewTop,
      @NonNull AppBarLayout mAppBarLayout, @NonNull ZMRefreshLayout rlCardList,
      @NonNull HomeRecyclerView rvCardList, @NonNull TextView tvAQICard,
      @NonNull TextView tvAlertCard, @NonNull TextView tvPrecipitation,
      @NonNull CardVoiceBroadcastView voiceView, @NonNull View whiteView) {
    this.rootView = rootView;
    this.clAQICard = clAQICard;
    this.clAlertCard = clAlertCard;
    this.clWeatherTemp = clWeatherTemp;
    this.headerWeather = headerWeather;
    this.ivAQICard = ivAQICard;
    this.ivAlertCard = ivAlertCard;
    this.ivCardListBg = ivCardListBg;
    this.ivCoverDown = ivCoverDown;
    this.ivCoverUpper = ivCoverUpper;
    this.lottieView = lottieView;
    this.lottieViewTop = lottieViewTop;
    this.mAppBarLayout = mAppBarLayout;
    this.rlCardList = rlCardList;
    this.rvCardList = rvCardList;
    this.tvAQICard = tvAQICard;
    this.tvAlertCard = tvAlertCard;
    this.tvPrecipitation = tvPrecipitation;
    this.voiceView = voiceView;
    this.whiteView = whiteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view given to bind, so after inflate(inflater, parent, true) it is the
    // child just added to parent.
    return rootView;
  }

  @NonNull
  public static FragmentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no LayoutParams type to build, so the root's layout_
    // attributes from the XML are dropped. Prefer the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can turn the root's layout_ attributes into matching
    // LayoutParams. Attaching is always left to the next step, because an inflater asked to attach
    // returns parent, not the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_card_list, parent, false);
    // Whenever attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // These lookups run in this order, which decides the reported id when several are missing:
      // with both clAQICard and whiteView absent, the error names clAQICard. findViewById checks
      // rootView and then its descendants.
      id = R.id.clAQICard;
      ConstraintLayout clAQICard = rootView.findViewById(id);
      if (clAQICard == null) {
        break missingId;
      }

      id = R.id.clAlertCard;
      ConstraintLayout clAlertCard = rootView.findViewById(id);
      if (clAlertCard == null) {
        break missingId;
      }

      id = R.id.clWeatherTemp;
      ConstraintLayout clWeatherTemp = rootView.findViewById(id);
      if (clWeatherTemp == null) {
        break missingId;
      }

      id = R.id.headerWeather;
      View headerWeather = rootView.findViewById(id);
      if (headerWeather == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is never handed null.
      LayoutCardHeaderWeatherTempBinding binding_headerWeather = LayoutCardHeaderWeatherTempBinding.bind(headerWeather);

      id = R.id.ivAQICard;
      ImageView ivAQICard = rootView.findViewById(id);
      if (ivAQICard == null) {
        break missingId;
      }

      id = R.id.ivAlertCard;
      ImageView ivAlertCard = rootView.findViewById(id);
      if (ivAlertCard == null) {
        break missingId;
      }

      id = R.id.ivCardListBg;
      ImageView ivCardListBg = rootView.findViewById(id);
      if (ivCardListBg == null) {
        break missingId;
      }

      id = R.id.ivCoverDown;
      ImageView ivCoverDown = rootView.findViewById(id);
      if (ivCoverDown == null) {
        break missingId;
      }

      id = R.id.ivCoverUpper;
      ImageView ivCoverUpper = rootView.findViewById(id);
      if (ivCoverUpper == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottieView_top;
      LottieAnimationView lottieViewTop = rootView.findViewById(id);
      if (lottieViewTop == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = rootView.findViewById(id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.rlCardList;
      ZMRefreshLayout rlCardList = rootView.findViewById(id);
      if (rlCardList == null) {
        break missingId;
      }

      id = R.id.rvCardList;
      HomeRecyclerView rvCardList = rootView.findViewById(id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.tvAQICard;
      TextView tvAQICard = rootView.findViewById(id);
      if (tvAQICard == null) {
        break missingId;
      }

      id = R.id.tvAlertCard;
      TextView tvAlertCard = rootView.findViewById(id);
      if (tvAlertCard == null) {
        break missingId;
      }

      id = R.id.tvPrecipitation;
      TextView tvPrecipitation = rootView.findViewById(id);
      if (tvPrecipitation == null) {
        break missingId;
      }

      id = R.id.voiceView;
      CardVoiceBroadcastView voiceView = rootView.findViewById(id);
      if (voiceView == null) {
        break missingId;
      }

      id = R.id.whiteView;
      View whiteView = rootView.findViewById(id);
      if (whiteView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all
      // nineteen lookups have passed. The argument order must match the constructor's parameters.
      // Several share a type, such as ImageView, so a swap would still compile.
      return new FragmentCardListBinding((ConstraintLayout) rootView, clAQICard, clAlertCard,
          clWeatherTemp, binding_headerWeather, ivAQICard, ivAlertCard, ivCardListBg, ivCoverDown,
          ivCoverUpper, lottieView, lottieViewTop, mAppBarLayout, rlCardList, rvCardList, tvAQICard,
          tvAlertCard, tvPrecipitation, voiceView, whiteView);
    }
    // Reached only through a break. id still holds the value assigned just before the failed
    // lookup, and getResourceName expands it into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
