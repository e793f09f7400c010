/*
 * Binds the hourly weather card layout to typed, final references to its views, so callers can
 * reach each child without looking it up themselves. Callers either inflate the layout with one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every required child by ID and fails on the first one that is absent. The resulting
 * object holds the root ConstraintLayout and nine child views from that one view tree.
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

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HourDataScrollView;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HourDataView;

public final class LayoutCardHourlyWeatherBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final HourDataScrollView hourDataSV;

    @NonNull
    public final HourDataView hourDataView;

    @NonNull
    public final ImageView ivHourlySunrise;

    @NonNull
    public final ImageView ivHourlySunset;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final TextView tvHourlySunrise;

    @NonNull
    public final TextView tvHourlySunset;

    @NonNull
    public final TextView tvHourlyWeather;

    /**
     * Private, so an instance can only come from bind, after every reference has been checked
     * non-null.
     */
    private LayoutCardHourlyWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull HourDataScrollView hourDataSV, @NonNull HourDataView hourDataView,
            @NonNull ImageView ivHourlySunrise, @NonNull ImageView ivHourlySunset, @NonNull ImageView ivRemove,
            @NonNull TextView tvHourlySunrise, @NonNull TextView tvHourlySunset,
            @NonNull TextView tvHourlyWeather) {
        this.rootView = rootView;
        this.divider = divider;
        this.hourDataSV = hourDataSV;
        this.hourDataView = hourDataView;
        this.ivHourlySunrise = ivHourlySunrise;
        this.ivHourlySunset = ivHourlySunset;
        this.ivRemove = ivRemove;
        this.tvHourlySunrise = tvHourlySunrise;
        this.tvHourlySunset = tvHourlySunset;
        this.tvHourlyWeather = tvHourlyWeather;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardHourlyWeatherBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout attributes get no container to resolve
        // against, and the card stays detached until the caller adds getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardHourlyWeatherBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is left to the explicit addView below, so a null parent with attachToParent
        // set to true throws a NullPointerException there.
        View root = inflater.inflate(R.layout.layout_card_hourly_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardHourlyWeatherBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when the labeled block is left early it still holds
        // the ID of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order and break out on the first null. findViewById also
            // matches rootView itself, not only its descendants.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.hourDataSV;
            HourDataScrollView hourDataSV = rootView.findViewById(id);
            if (hourDataSV == null) {
                break missingId;
            }

            id = R.id.hourDataView;
            HourDataView hourDataView = rootView.findViewById(id);
            if (hourDataView == null) {
                break missingId;
            }

            id = R.id.ivHourlySunrise;
            ImageView ivHourlySunrise = rootView.findViewById(id);
            if (ivHourlySunrise == null) {
                break missingId;
            }

            id = R.id.ivHourlySunset;
            ImageView ivHourlySunset = rootView.findViewById(id);
            if (ivHourlySunset == null) {
                break missingId;
            }

            id = R.id.ivRemove;
            ImageView ivRemove = rootView.findViewById(id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.tvHourlySunrise;
            TextView tvHourlySunrise = rootView.findViewById(id);
            if (tvHourlySunrise == null) {
                break missingId;
            }

            id = R.id.tvHourlySunset;
            TextView tvHourlySunset = rootView.findViewById(id);
            if (tvHourlySunset == null) {
                break missingId;
            }

            id = R.id.tvHourlyWeather;
            TextView tvHourlyWeather = rootView.findViewById(id);
            if (tvHourlyWeather == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even when every child was found.
            return new LayoutCardHourlyWeatherBinding((ConstraintLayout) rootView, divider, hourDataSV,
                    hourDataView, ivHourlySunrise, ivHourlySunset, ivRemove, tvHourlySunrise, tvHourlySunset,
                    tvHourlyWeather);
        }
        // Example: if tvHourlySunset is absent, the seven earlier lookups succeed and id is left
        // at R.id.tvHourlySunset. The message then ends with the resource name id/tvHourlySunset.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
