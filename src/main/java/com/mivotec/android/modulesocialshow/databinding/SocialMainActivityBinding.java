/*
 * Holds typed references to the views of the social_main_activity layout, so callers do not have
 * to look them up by ID. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds all twenty-two required children with findViewById and builds the binding only when
 * every one is present. If any is missing, it throws a NullPointerException that names that ID.
 * The root must itself be a ConstraintLayout, because bind casts it. Every field is final, so each
 * one keeps pointing at the view found at bind time.
 */
package com.mivotec.android.modulesocialshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;
import com.mivotec.android.modulesocialshow.R;
import com.mivotec.android.modulesocialshow.view.SocialStickyNavLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SocialMainActivityBinding implements ViewBinding {
  /**
   * The layout root. It is kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView ivMessageNum;

  @NonNull
  public final ImageView ivNearSlider;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivTopicSlider;

  @NonNull
  public final View line;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final SocialStickyNavLayout mSocialStickyNavLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final RelativeLayout rlHotTopic;

  @NonNull
  public final RelativeLayout rlNear;

  @NonNull
  public final View searchView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvHotTopic;

  @NonNull
  public final TextView tvNear;

  /**
   * Private, so instances come only from bind, after every view has been checked for null. Many
   * parameters share a type, so swapping two arguments in the call at the end of bind would still
   * compile while binding the wrong views.
   */
  private SocialMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTab,
      @NonNull ConstraintLayout clTop, @NonNull View gradientView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ImageView ivMessage, @NonNull TextView ivMessageNum,
      @NonNull ImageView ivNearSlider, @NonNull ImageView ivPublish,
      @NonNull ImageView ivTopicSlider, @NonNull View line, @NonNull Banner mBanner,
      @NonNull MagicIndicator mMagicIndicator,
      @NonNull SocialStickyNavLayout mSocialStickyNavLayout, @NonNull ViewPager mViewPager,
      @NonNull RelativeLayout rlHotTopic, @NonNull RelativeLayout rlNear,
      @NonNull View searchView, @NonNull View topView, @NonNull TextView tvHotTopic,
      @NonNull TextView tvNear) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTab = clTab;
    this.clTop = clTop;
    this.gradientView = gradientView;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivMessage = ivMessage;
    this.ivMessageNum = ivMessageNum;
    this.ivNearSlider = ivNearSlider;
    this.ivPublish = ivPublish;
    this.ivTopicSlider = ivTopicSlider;
    this.line = line;
    this.mBanner = mBanner;
    this.mMagicIndicator = mMagicIndicator;
    this.mSocialStickyNavLayout = mSocialStickyNavLayout;
    this.mViewPager = mViewPager;
    this.rlHotTopic = rlHotTopic;
    this.rlNear = rlNear;
    this.searchView = searchView;
    this.topView = topView;
    this.tvHotTopic = tvHotTopic;
    this.tvNear = tvNear;
  }

  /**
   * Returns the root captured in bind. It is the same non-null object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. The root gets no layout parameters from a
   * container, and the caller must place it in a window or view itself.
   */
  @NonNull
  public static SocialMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it.
    // Attaching is done separately below, so the value handed to bind is always the layout root
    // and never the parent.
    View root = inflater.inflate(R.layout.social_main_activity, parent, false);
    // With attachToParent true, the parent must be non-null. Otherwise addView is called on null
    // and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMainActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labelled block acts as an early exit. Each failed lookup breaks out while id still holds
    // the ID that was not found. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.clContent;
      // findViewById searches rootView and its descendants. The cast is implied by the declared
      // variable type, so a view with this ID but a different class fails here with
      // ClassCastException.
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clTab;
      ConstraintLayout clTab = rootView.findViewById(id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      // Example: if the three containers and gradientView are found but ivArrow is absent, the
      // break happens here with id equal to R.id.ivArrow. The later lookups are never attempted.
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMessageNum;
      TextView ivMessageNum = rootView.findViewById(id);
      if (ivMessageNum == null) {
        break missingId;
      }

      id = R.id.ivNearSlider;
      ImageView ivNearSlider = rootView.findViewById(id);
      if (ivNearSlider == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ivTopicSlider;
      ImageView ivTopicSlider = rootView.findViewById(id);
      if (ivTopicSlider == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mBanner;
      Banner mBanner = rootView.findViewById(id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = rootView.findViewById(id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.mSocialStickyNavLayout;
      SocialStickyNavLayout mSocialStickyNavLayout = rootView.findViewById(id);
      if (mSocialStickyNavLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rlHotTopic;
      RelativeLayout rlHotTopic = rootView.findViewById(id);
      if (rlHotTopic == null) {
        break missingId;
      }

      id = R.id.rlNear;
      RelativeLayout rlNear = rootView.findViewById(id);
      if (rlNear == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvHotTopic;
      TextView tvHotTopic = rootView.findViewById(id);
      if (tvHotTopic == null) {
        break missingId;
      }

      id = R.id.tvNear;
      TextView tvNear = rootView.findViewById(id);
      if (tvNear == null) {
        break missingId;
      }

      // This cast requires the layout's own root to be a ConstraintLayout. Any other root type
      // throws ClassCastException even when all children were found.
      return new SocialMainActivityBinding((ConstraintLayout) rootView, clContent, clTab, clTop,
          gradientView, ivArrow, ivBack, ivMessage, ivMessageNum, ivNearSlider, ivPublish,
          ivTopicSlider, line, mBanner, mMagicIndicator, mSocialStickyNavLayout, mViewPager,
          rlHotTopic, rlNear, searchView, topView, tvHotTopic, tvNear);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name so the message identifies the view. If the ID is unknown to these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
