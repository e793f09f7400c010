/*
 * Binds the home_hour_forecast_item layout to typed fields. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up five child views by id, in a fixed order,
 * and returns an instance holding them with the root. If any lookup fails, it throws, naming that
 * id.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HourDataScrollView;

public final class HomeHourForecastItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's HourDataScrollView. A view of another class under this id makes bind
     * throw ClassCastException, not the missing-view error.
     */
    @NonNull
    public final HourDataScrollView mHourDataScrollView;

    @NonNull
    public final TextView tvAirVisibility;

    @NonNull
    public final TextView tvHourForecast;

    @NonNull
    public final TextView tvSunrise;

    @NonNull
    public final TextView tvSunset;

    private HomeHourForecastItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull HourDataScrollView mHourDataScrollView, @NonNull TextView tvAirVisibility,
            @NonNull TextView tvHourForecast, @NonNull TextView tvSunrise,
            @NonNull TextView tvSunset) {
        this.rootView = rootView;
        this.mHourDataScrollView = mHourDataScrollView;
        this.tvAirVisibility = tvAirVisibility;
        this.tvHourForecast = tvHourForecast;
        this.tvSunrise = tvSunrise;
        this.tvSunset = tvSunset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeHourForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeHourForecastItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the call returns the layout's root rather than the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.home_hour_forecast_item, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeHourForecastItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        // Checks run in field order. For example, if both tvSunrise and tvSunset are missing, the
        // break at tvSunrise ends the search and only that id is reported.
        missingId: {
            id = R.id.mHourDataScrollView;
            HourDataScrollView mHourDataScrollView = rootView.findViewById(id);
            if (mHourDataScrollView == null) {
                break missingId;
            }

            id = R.id.tvAirVisibility;
            TextView tvAirVisibility = rootView.findViewById(id);
            if (tvAirVisibility == null) {
                break missingId;
            }

            id = R.id.tvHourForecast;
            TextView tvHourForecast = rootView.findViewById(id);
            if (tvHourForecast == null) {
                break missingId;
            }

            id = R.id.tvSunrise;
            TextView tvSunrise = rootView.findViewById(id);
            if (tvSunrise == null) {
                break missingId;
            }

            id = R.id.tvSunset;
            TextView tvSunset = rootView.findViewById(id);
            if (tvSunset == null) {
                break missingId;
            }

            // Reached only when all five views were found. The root must be a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new HomeHourForecastItemBinding((ConstraintLayout) rootView,
                    mHourDataScrollView, tvAirVisibility, tvHourForecast, tvSunrise, tvSunset);
        }
        // Only a break leads here, so id names the view whose lookup just returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
