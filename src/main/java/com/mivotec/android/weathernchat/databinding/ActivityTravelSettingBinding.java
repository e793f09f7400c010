/*
 * Binds the activity_travel_setting layout to typed fields so callers reach its views without
 * their own lookups. Inflation turns the layout into a view tree, and the two-argument inflate can
 * optionally attach it to a parent. bind then finds each required child by id, and the private
 * constructor stores them in public final fields. The root must be a ConstraintLayout, since bind
 * casts it. If any child id is absent, no instance is built and a NullPointerException names the
 * missing resource.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.weather.modulesharedsource.view.NumberTypefaceTextViewV2;

/**
 * Every field is set once in the constructor and can be trusted non-null, because bind checks each
 * lookup before building the object.
 */
public final class ActivityTravelSettingBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommute;

  @NonNull
  public final ConstraintLayout clHint;

  @NonNull
  public final ConstraintLayout clTravel;

  @NonNull
  public final ImageView dash1;

  @NonNull
  public final ImageView dash2;

  @NonNull
  public final ImageView dash3;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivHint1;

  @NonNull
  public final ImageView ivIconCompany;

  @NonNull
  public final ImageView ivIconHome;

  /**
   * These are android.widget.Switch, so the layout's views with these ids must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Switch swCommute;

  @NonNull
  public final Switch swTravel;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvArrivalLoc;

  /**
   * findViewById is generic and the cast happens when its result is assigned in bind, so a view of
   * another class under this id fails there with a ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final NumberTypefaceTextViewV2 tvArrivalTime;

  @NonNull
  public final TextView tvCompanyLocation;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvDepartureLoc;

  @NonNull
  public final NumberTypefaceTextViewV2 tvDepartureTime;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final NumberTypefaceTextViewV2 tvHomeFrom;

  @NonNull
  public final TextView tvHomeLocation;

  @NonNull
  public final NumberTypefaceTextViewV2 tvHomeTo;

  @NonNull
  public final TextView tvSetArrival;

  @NonNull
  public final TextView tvSetCompany;

  @NonNull
  public final TextView tvSetDeparture;

  @NonNull
  public final TextView tvSetHome;

  @NonNull
  public final TextView tvTitleCommute;

  @NonNull
  public final TextView tvTitleTravel;

  @NonNull
  public final NumberTypefaceTextViewV2 tvWorkFrom;

  @NonNull
  public final NumberTypefaceTextViewV2 tvWorkTo;

  /**
   * Only bind calls this, so an instance never exists with a field left unset.
   */
  private ActivityTravelSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommute, @NonNull ConstraintLayout clHint,
      @NonNull ConstraintLayout clTravel, @NonNull ImageView dash1, @NonNull ImageView dash2,
      @NonNull ImageView dash3, @NonNull View divider, @NonNull View divider1,
      @NonNull ImageView ivHint1, @NonNull ImageView ivIconCompany, @NonNull ImageView ivIconHome,
      @NonNull Switch swCommute, @NonNull Switch swTravel, @NonNull TextView tvArrival,
      @NonNull TextView tvArrivalLoc, @NonNull NumberTypefaceTextViewV2 tvArrivalTime,
      @NonNull TextView tvCompanyLocation, @NonNull TextView tvDeparture,
      @NonNull TextView tvDepartureLoc, @NonNull NumberTypefaceTextViewV2 tvDepartureTime,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvHint3,
      @NonNull NumberTypefaceTextViewV2 tvHomeFrom, @NonNull TextView tvHomeLocation,
      @NonNull NumberTypefaceTextViewV2 tvHomeTo, @NonNull TextView tvSetArrival,
      @NonNull TextView tvSetCompany, @NonNull TextView tvSetDeparture, @NonNull TextView tvSetHome,
      @NonNull TextView tvTitleCommute, @NonNull TextView tvTitleTravel,
      @NonNull NumberTypefaceTextViewV2 tvWorkFrom, @NonNull NumberTypefaceTextViewV2 tvWorkTo) {
    this.rootView = rootView;
    this.clCommute = clCommute;
    this.clHint = clHint;
    this.clTravel = clTravel;
    this.dash1 = dash1;
    this.dash2 = dash2;
    this.dash3 = dash3;
    this.divider = divider;
    this.divider1 = divider1;
    this.ivHint1 = ivHint1;
    this.ivIconCompany = ivIconCompany;
    this.ivIconHome = ivIconHome;
    this.swCommute = swCommute;
    this.swTravel = swTravel;
    this.tvArrival = tvArrival;
    this.tvArrivalLoc = tvArrivalLoc;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCompanyLocation = tvCompanyLocation;
    this.tvDeparture = tvDeparture;
    this.tvDepartureLoc = tvDepartureLoc;
    this.tvDepartureTime = tvDepartureTime;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHomeFrom = tvHomeFrom;
    this.tvHomeLocation = tvHomeLocation;
    this.tvHomeTo = tvHomeTo;
    this.tvSetArrival = tvSetArrival;
    this.tvSetCompany = tvSetCompany;
    this.tvSetDeparture = tvSetDeparture;
    this.tvSetHome = tvSetHome;
    this.tvTitleCommute = tvTitleCommute;
    this.tvTitleTravel = tvTitleTravel;
    this.tvWorkFrom = tvWorkFrom;
    this.tvWorkTo = tvWorkTo;
  }

  /**
   * Returns the top of the inflated tree; the child fields all sit somewhere beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from XML have no parent to resolve against and
   * are not applied as layout params.
   */
  @NonNull
  public static ActivityTravelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params fitting it, but attaching is left false
    // here: with true, LayoutInflater returns the parent instead of the layout root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_travel_setting, parent, false);
    // If attachToParent is true while parent is null, this line throws a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, as long as it contains every id below and its
   * root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityTravelSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A break skips the constructor call and falls through to the error path with id still holding
    // the lookup that failed. For example, if dash2 is missing, the checks for clCommute through
    // dash1 pass, id is left at R.id.dash2, and the later lookups never run.
    missingId: {
      id = R.id.clCommute;
      // findViewById checks the root and all its descendants, so these views may be nested at any
      // depth, for instance inside clCommute or clTravel.
      ConstraintLayout clCommute = rootView.findViewById(id);
      if (clCommute == null) {
        break missingId;
      }

      id = R.id.clHint;
      ConstraintLayout clHint = rootView.findViewById(id);
      if (clHint == null) {
        break missingId;
      }

      id = R.id.clTravel;
      ConstraintLayout clTravel = rootView.findViewById(id);
      if (clTravel == null) {
        break missingId;
      }

      id = R.id.dash1;
      ImageView dash1 = rootView.findViewById(id);
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.dash2;
      ImageView dash2 = rootView.findViewById(id);
      if (dash2 == null) {
        break missingId;
      }

      id = R.id.dash3;
      ImageView dash3 = rootView.findViewById(id);
      if (dash3 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ivHint1;
      ImageView ivHint1 = rootView.findViewById(id);
      if (ivHint1 == null) {
        break missingId;
      }

      id = R.id.ivIconCompany;
      ImageView ivIconCompany = rootView.findViewById(id);
      if (ivIconCompany == null) {
        break missingId;
      }

      id = R.id.ivIconHome;
      ImageView ivIconHome = rootView.findViewById(id);
      if (ivIconHome == null) {
        break missingId;
      }

      id = R.id.swCommute;
      Switch swCommute = rootView.findViewById(id);
      if (swCommute == null) {
        break missingId;
      }

      id = R.id.swTravel;
      Switch swTravel = rootView.findViewById(id);
      if (swTravel == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      TextView tvArrival = rootView.findViewById(id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvArrivalLoc;
      TextView tvArrivalLoc = rootView.findViewById(id);
      if (tvArrivalLoc == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      NumberTypefaceTextViewV2 tvArrivalTime = rootView.findViewById(id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvCompanyLocation;
      TextView tvCompanyLocation = rootView.findViewById(id);
      if (tvCompanyLocation == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      TextView tvDeparture = rootView.findViewById(id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvDepartureLoc;
      TextView tvDepartureLoc = rootView.findViewById(id);
      if (tvDepartureLoc == null) {
        break missingId;
      }

      id = R.id.tvDepartureTime;
      NumberTypefaceTextViewV2 tvDepartureTime = rootView.findViewById(id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tvHint3;
      TextView tvHint3 = rootView.findViewById(id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tvHomeFrom;
      NumberTypefaceTextViewV2 tvHomeFrom = rootView.findViewById(id);
      if (tvHomeFrom == null) {
        break missingId;
      }

      id = R.id.tvHomeLocation;
      TextView tvHomeLocation = rootView.findViewById(id);
      if (tvHomeLocation == null) {
        break missingId;
      }

      id = R.id.tvHomeTo;
      NumberTypefaceTextViewV2 tvHomeTo = rootView.findViewById(id);
      if (tvHomeTo == null) {
        break missingId;
      }

      id = R.id.tvSetArrival;
      TextView tvSetArrival = rootView.findViewById(id);
      if (tvSetArrival == null) {
        break missingId;
      }

      id = R.id.tvSetCompany;
      TextView tvSetCompany = rootView.findViewById(id);
      if (tvSetCompany == null) {
        break missingId;
      }

      id = R.id.tvSetDeparture;
      TextView tvSetDeparture = rootView.findViewById(id);
      if (tvSetDeparture == null) {
        break missingId;
      }

      id = R.id.tvSetHome;
      TextView tvSetHome = rootView.findViewById(id);
      if (tvSetHome == null) {
        break missingId;
      }

      id = R.id.tvTitleCommute;
      TextView tvTitleCommute = rootView.findViewById(id);
      if (tvTitleCommute == null) {
        break missingId;
      }

      id = R.id.tvTitleTravel;
      TextView tvTitleTravel = rootView.findViewById(id);
      if (tvTitleTravel == null) {
        break missingId;
      }

      id = R.id.tvWorkFrom;
      NumberTypefaceTextViewV2 tvWorkFrom = rootView.findViewById(id);
      if (tvWorkFrom == null) {
        break missingId;
      }

      id = R.id.tvWorkTo;
      NumberTypefaceTextViewV2 tvWorkTo = rootView.findViewById(id);
      if (tvWorkTo == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a ConstraintLayout throws
      // a ClassCastException here.
      return new ActivityTravelSettingBinding((ConstraintLayout) rootView, clCommute, clHint,
          clTravel, dash1, dash2, dash3, divider, divider1, ivHint1, ivIconCompany, ivIconHome,
          swCommute, swTravel, tvArrival, tvArrivalLoc, tvArrivalTime, tvCompanyLocation, tvDeparture,
          tvDepartureLoc, tvDepartureTime, tvHint1, tvHint2, tvHint3, tvHomeFrom, tvHomeLocation,
          tvHomeTo, tvSetArrival, tvSetCompany, tvSetDeparture, tvSetHome, tvTitleCommute, tvTitleTravel,
          tvWorkFrom, tvWorkTo);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message says
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
