/*
 * Binds the forecast layout, whose root is a HackHorizontalScrollView containing a
 * WeatherTrendView and a text view. inflate builds the tree and passes it to bind, which finds
 * both children by id. bind returns the binding only if both exist and otherwise throws, naming
 * the missing id.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HackHorizontalScrollView;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.WeatherTrendView;

public final class LayoutForecastChatBinding implements ViewBinding {
    /**
     * getRoot returns this typed as HackHorizontalScrollView, so callers can use that class's
     * methods without a cast.
     */
    @NonNull
    private final HackHorizontalScrollView rootView;

    @NonNull
    public final WeatherTrendView mWeatherTrendView;

    @NonNull
    public final TextView tvFortyDaysWeather;

    /**
     * Private, so every instance comes from bind with both children already checked for null.
     */
    private LayoutForecastChatBinding(@NonNull HackHorizontalScrollView rootView,
            @NonNull WeatherTrendView mWeatherTrendView, @NonNull TextView tvFortyDaysWeather) {
        this.rootView = rootView;
        this.mWeatherTrendView = mWeatherTrendView;
        this.tvFortyDaysWeather = tvFortyDaysWeather;
    }

    @Override
    @NonNull
    public HackHorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutForecastChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is only consulted for layout params unless attachToParent is true, and then it must
     * be non-null because addView is called on it.
     */
    @NonNull
    public static LayoutForecastChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the scroll view root itself, which bind then casts.
        View root = inflater.inflate(R.layout.layout_forecast_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutForecastChatBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so that, after a break, the error message names
        // it.
        int id;
        missingId: {
            // If both children are missing, only this first id is reported, because lookups stop
            // at the first failure.
            id = R.id.mWeatherTrendView;
            WeatherTrendView mWeatherTrendView = rootView.findViewById(id);
            if (mWeatherTrendView == null) {
                break missingId;
            }

            id = R.id.tvFortyDaysWeather;
            TextView tvFortyDaysWeather = rootView.findViewById(id);
            if (tvFortyDaysWeather == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a HackHorizontalScrollView or
            // a subclass.
            return new LayoutForecastChatBinding((HackHorizontalScrollView) rootView,
                    mWeatherTrendView, tvFortyDaysWeather);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing text view, the message ends in
        // "com.mivotec.android.weathernchat:id/tvFortyDaysWeather".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
