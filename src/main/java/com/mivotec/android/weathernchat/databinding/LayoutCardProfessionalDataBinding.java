/*
 * Binds layout_card_professional_data to typed references: a root ConstraintLayout and
 * twenty-three required children. Among them are a custom SunriseView, a LottieAnimationView and
 * paired TextViews such as tvFactorFeel with tvFactorFeelV. Either inflate method inflates the
 * layout without attaching through the inflater, then hands the root to bind. bind alone resolves
 * the children, checking each by ID in declaration order and throwing on the first one absent. A
 * binding returned from any path therefore holds no null view, and its references stay tied to the
 * view tree it was built from.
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
import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.SunriseView;

public final class LayoutCardProfessionalDataBinding implements ViewBinding {
    /**
     * Private, and getRoot is the only way to reach it, typed as ConstraintLayout rather than
     * View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final View horizon;

    @NonNull
    public final ImageView ivFactorFeel;

    @NonNull
    public final ImageView ivFactorHumidity;

    @NonNull
    public final ImageView ivFactorPressure;

    @NonNull
    public final ImageView ivFactorVisibility;

    @NonNull
    public final ImageView ivRemove;

    /**
     * Custom view type. The assignment in bind casts the found view to SunriseView, so a different
     * class under this ID throws ClassCastException.
     */
    @NonNull
    public final SunriseView sunriseView;

    @NonNull
    public final TextView tvFactorFeel;

    /**
     * Each tvFactorX field has a matching tvFactorXV field. Both halves of a pair are required and
     * are checked one after the other in bind.
     */
    @NonNull
    public final TextView tvFactorFeelV;

    @NonNull
    public final TextView tvFactorHumidity;

    @NonNull
    public final TextView tvFactorHumidityV;

    @NonNull
    public final TextView tvFactorPressure;

    @NonNull
    public final TextView tvFactorPressureV;

    @NonNull
    public final TextView tvFactorVisibility;

    @NonNull
    public final TextView tvFactorVisibilityV;

    @NonNull
    public final TextView tvProfessionalData;

    @NonNull
    public final TextView tvQualification;

    @NonNull
    public final TextView tvSunriseTime;

    @NonNull
    public final TextView tvSunsetTime;

    @NonNull
    public final TextView tvWind;

    @NonNull
    public final TextView tvWindValue;

    /**
     * LottieAnimationView from the Lottie library. It is the last lookup in bind, so its absence
     * is reported only when all twenty-two earlier views were found.
     */
    @NonNull
    public final LottieAnimationView windmillView;

    /**
     * Twenty-four arguments in bind's lookup order, root first. Private access keeps construction
     * behind the null checks.
     */
    private LayoutCardProfessionalDataBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull View horizon, @NonNull ImageView ivFactorFeel, @NonNull ImageView ivFactorHumidity,
            @NonNull ImageView ivFactorPressure, @NonNull ImageView ivFactorVisibility,
            @NonNull ImageView ivRemove, @NonNull SunriseView sunriseView, @NonNull TextView tvFactorFeel,
            @NonNull TextView tvFactorFeelV, @NonNull TextView tvFactorHumidity,
            @NonNull TextView tvFactorHumidityV, @NonNull TextView tvFactorPressure,
            @NonNull TextView tvFactorPressureV, @NonNull TextView tvFactorVisibility,
            @NonNull TextView tvFactorVisibilityV, @NonNull TextView tvProfessionalData,
            @NonNull TextView tvQualification, @NonNull TextView tvSunriseTime,
            @NonNull TextView tvSunsetTime, @NonNull TextView tvWind, @NonNull TextView tvWindValue,
            @NonNull LottieAnimationView windmillView) {
        this.rootView = rootView;
        this.divider = divider;
        this.horizon = horizon;
        this.ivFactorFeel = ivFactorFeel;
        this.ivFactorHumidity = ivFactorHumidity;
        this.ivFactorPressure = ivFactorPressure;
        this.ivFactorVisibility = ivFactorVisibility;
        this.ivRemove = ivRemove;
        this.sunriseView = sunriseView;
        this.tvFactorFeel = tvFactorFeel;
        this.tvFactorFeelV = tvFactorFeelV;
        this.tvFactorHumidity = tvFactorHumidity;
        this.tvFactorHumidityV = tvFactorHumidityV;
        this.tvFactorPressure = tvFactorPressure;
        this.tvFactorPressureV = tvFactorPressureV;
        this.tvFactorVisibility = tvFactorVisibility;
        this.tvFactorVisibilityV = tvFactorVisibilityV;
        this.tvProfessionalData = tvProfessionalData;
        this.tvQualification = tvQualification;
        this.tvSunriseTime = tvSunriseTime;
        this.tvSunsetTime = tvSunsetTime;
        this.tvWind = tvWind;
        this.tvWindValue = tvWindValue;
        this.windmillView = windmillView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardProfessionalDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach. The card stays detached until the caller adds
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardProfessionalDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater take layout parameters for the root
        // from it, while leaving insertion to addView. A null parent with attachToParent true
        // makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.layout_card_professional_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, so both inflate paths
        // share the same missing-view check.
        return bind(root);
    }

    @NonNull
    public static LayoutCardProfessionalDataBinding bind(@NonNull View rootView) {
        // Written before each lookup, so after an early exit it holds exactly the ID that came
        // back null.
        int id;
        // Leaving this labeled block by break skips the constructor and falls through to the
        // error. Finishing the block returns normally.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.horizon;
            View horizon = rootView.findViewById(id);
            if (horizon == null) {
                break missingId;
            }

            id = R.id.ivFactorFeel;
            ImageView ivFactorFeel = rootView.findViewById(id);
            if (ivFactorFeel == null) {
                break missingId;
            }

            id = R.id.ivFactorHumidity;
            ImageView ivFactorHumidity = rootView.findViewById(id);
            if (ivFactorHumidity == null) {
                break missingId;
            }

            id = R.id.ivFactorPressure;
            ImageView ivFactorPressure = rootView.findViewById(id);
            if (ivFactorPressure == null) {
                break missingId;
            }

            id = R.id.ivFactorVisibility;
            ImageView ivFactorVisibility = rootView.findViewById(id);
            if (ivFactorVisibility == null) {
                break missingId;
            }

            id = R.id.ivRemove;
            ImageView ivRemove = rootView.findViewById(id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.sunriseView;
            SunriseView sunriseView = rootView.findViewById(id);
            if (sunriseView == null) {
                break missingId;
            }

            id = R.id.tvFactorFeel;
            TextView tvFactorFeel = rootView.findViewById(id);
            if (tvFactorFeel == null) {
                break missingId;
            }

            id = R.id.tvFactorFeelV;
            TextView tvFactorFeelV = rootView.findViewById(id);
            if (tvFactorFeelV == null) {
                break missingId;
            }

            id = R.id.tvFactorHumidity;
            TextView tvFactorHumidity = rootView.findViewById(id);
            if (tvFactorHumidity == null) {
                break missingId;
            }

            id = R.id.tvFactorHumidityV;
            TextView tvFactorHumidityV = rootView.findViewById(id);
            if (tvFactorHumidityV == null) {
                break missingId;
            }

            id = R.id.tvFactorPressure;
            TextView tvFactorPressure = rootView.findViewById(id);
            if (tvFactorPressure == null) {
                break missingId;
            }

            id = R.id.tvFactorPressureV;
            TextView tvFactorPressureV = rootView.findViewById(id);
            if (tvFactorPressureV == null) {
                break missingId;
            }

            id = R.id.tvFactorVisibility;
            TextView tvFactorVisibility = rootView.findViewById(id);
            if (tvFactorVisibility == null) {
                break missingId;
            }

            id = R.id.tvFactorVisibilityV;
            TextView tvFactorVisibilityV = rootView.findViewById(id);
            if (tvFactorVisibilityV == null) {
                break missingId;
            }

            id = R.id.tvProfessionalData;
            TextView tvProfessionalData = rootView.findViewById(id);
            if (tvProfessionalData == null) {
                break missingId;
            }

            id = R.id.tvQualification;
            TextView tvQualification = rootView.findViewById(id);
            if (tvQualification == null) {
                break missingId;
            }

            id = R.id.tvSunriseTime;
            TextView tvSunriseTime = rootView.findViewById(id);
            if (tvSunriseTime == null) {
                break missingId;
            }

            id = R.id.tvSunsetTime;
            TextView tvSunsetTime = rootView.findViewById(id);
            if (tvSunsetTime == null) {
                break missingId;
            }

            id = R.id.tvWind;
            TextView tvWind = rootView.findViewById(id);
            if (tvWind == null) {
                break missingId;
            }

            id = R.id.tvWindValue;
            TextView tvWindValue = rootView.findViewById(id);
            if (tvWindValue == null) {
                break missingId;
            }

            id = R.id.windmillView;
            LottieAnimationView windmillView = rootView.findViewById(id);
            if (windmillView == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null. The cast then needs
            // the inflated root itself to be a ConstraintLayout.
            return new LayoutCardProfessionalDataBinding((ConstraintLayout) rootView, divider, horizon,
                    ivFactorFeel, ivFactorHumidity, ivFactorPressure, ivFactorVisibility, ivRemove,
                    sunriseView, tvFactorFeel, tvFactorFeelV, tvFactorHumidity, tvFactorHumidityV,
                    tvFactorPressure, tvFactorPressureV, tvFactorVisibility, tvFactorVisibilityV,
                    tvProfessionalData, tvQualification, tvSunriseTime, tvSunsetTime, tvWind, tvWindValue,
                    windmillView);
        }
        // Example: if tvQualification is absent, the seventeen lookups from divider through
        // tvProfessionalData succeed and id stays R.id.tvQualification. getResourceName turns it
        // into a name ending in id/tvQualification for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers see the failure as that type, with the
        // missing ID's name in its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
