/*
 * Gives typed access to the views of a 2x2 widget layout. bind receives a RelativeLayout root and
 * uses that root itself as the dualCity2x2OneZone field. It then looks up the remaining fourteen
 * child views by id in a fixed order. The inflate methods feed bind a freshly inflated tree, and a
 * returned instance always has every field set, since any missing view makes bind throw instead.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutWeatherWidgetCity2x2OneZoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns the root to both; a change made
     * through one is seen through the other.
     */
    @NonNull
    public final RelativeLayout dualCity2x2OneZone;

    @NonNull
    public final ImageView dualCity2x2OneZoneBg;

    @NonNull
    public final TextView pmData;

    @NonNull
    public final ImageView widgetChange;

    @NonNull
    public final TextView widgetCity;

    /**
     * Declared as a TextClock, so the cast in bind requires a TextClock, or a subclass of it,
     * under this id.
     */
    @NonNull
    public final TextClock widgetDate;

    @NonNull
    public final ImageView widgetPmBg;

    @NonNull
    public final RelativeLayout widgetPmRl;

    @NonNull
    public final TextView widgetRadarDesc;

    @NonNull
    public final ImageView widgetRefresh;

    @NonNull
    public final TextView widgetRefreshTime;

    @NonNull
    public final TextView widgetTemperature;

    @NonNull
    public final ImageView widgetWeatherIcon;

    @NonNull
    public final TextView widgetWeatherRange;

    @NonNull
    public final TextView widgetWeatherText;

    /**
     * Stores its arguments unchecked; bind passes the root twice, once as rootView and once as
     * dualCity2x2OneZone. Several parameters share the ImageView or TextView type, so the order
     * must line up with the call in bind.
     */
    private LayoutWeatherWidgetCity2x2OneZoneBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dualCity2x2OneZone, @NonNull ImageView dualCity2x2OneZoneBg,
            @NonNull TextView pmData, @NonNull ImageView widgetChange, @NonNull TextView widgetCity,
            @NonNull TextClock widgetDate, @NonNull ImageView widgetPmBg,
            @NonNull RelativeLayout widgetPmRl, @NonNull TextView widgetRadarDesc,
            @NonNull ImageView widgetRefresh, @NonNull TextView widgetRefreshTime,
            @NonNull TextView widgetTemperature, @NonNull ImageView widgetWeatherIcon,
            @NonNull TextView widgetWeatherRange, @NonNull TextView widgetWeatherText) {
        this.rootView = rootView;
        this.dualCity2x2OneZone = dualCity2x2OneZone;
        this.dualCity2x2OneZoneBg = dualCity2x2OneZoneBg;
        this.pmData = pmData;
        this.widgetChange = widgetChange;
        this.widgetCity = widgetCity;
        this.widgetDate = widgetDate;
        this.widgetPmBg = widgetPmBg;
        this.widgetPmRl = widgetPmRl;
        this.widgetRadarDesc = widgetRadarDesc;
        this.widgetRefresh = widgetRefresh;
        this.widgetRefreshTime = widgetRefreshTime;
        this.widgetTemperature = widgetTemperature;
        this.widgetWeatherIcon = widgetWeatherIcon;
        this.widgetWeatherRange = widgetWeatherRange;
        this.widgetWeatherText = widgetWeatherText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves adding the root to a hierarchy to the caller.
     */
    @NonNull
    public static LayoutWeatherWidgetCity2x2OneZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWeatherWidgetCity2x2OneZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's own top view, and the parent only supplies
        // layout params. attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_weather_widget_city_2x2_one_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWeatherWidgetCity2x2OneZoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is taken directly rather than searched for, so there is no null check and
            // id stays unassigned at this point. Every break below comes after id is set, so the
            // error path always has a value. The cast throws ClassCastException if the root is not
            // a RelativeLayout.
            RelativeLayout dualCity2x2OneZone = (RelativeLayout) rootView;

            id = R.id.dual_city_2x2_one_zone_bg;
            ImageView dualCity2x2OneZoneBg = (ImageView) rootView.findViewById(id);
            if (dualCity2x2OneZoneBg == null) {
                break missingId;
            }

            id = R.id.pmData;
            TextView pmData = (TextView) rootView.findViewById(id);
            if (pmData == null) {
                break missingId;
            }

            id = R.id.widget_change;
            ImageView widgetChange = (ImageView) rootView.findViewById(id);
            if (widgetChange == null) {
                break missingId;
            }

            id = R.id.widgetCity;
            TextView widgetCity = (TextView) rootView.findViewById(id);
            if (widgetCity == null) {
                break missingId;
            }

            id = R.id.widgetDate;
            TextClock widgetDate = (TextClock) rootView.findViewById(id);
            if (widgetDate == null) {
                break missingId;
            }

            id = R.id.widget_pm_bg;
            ImageView widgetPmBg = (ImageView) rootView.findViewById(id);
            if (widgetPmBg == null) {
                break missingId;
            }

            id = R.id.widget_pm_rl;
            RelativeLayout widgetPmRl = (RelativeLayout) rootView.findViewById(id);
            if (widgetPmRl == null) {
                break missingId;
            }

            id = R.id.widget_radar_desc;
            TextView widgetRadarDesc = (TextView) rootView.findViewById(id);
            if (widgetRadarDesc == null) {
                break missingId;
            }

            id = R.id.widgetRefresh;
            ImageView widgetRefresh = (ImageView) rootView.findViewById(id);
            if (widgetRefresh == null) {
                break missingId;
            }

            id = R.id.widgetRefreshTime;
            TextView widgetRefreshTime = (TextView) rootView.findViewById(id);
            if (widgetRefreshTime == null) {
                break missingId;
            }

            id = R.id.widgetTemperature;
            TextView widgetTemperature = (TextView) rootView.findViewById(id);
            if (widgetTemperature == null) {
                break missingId;
            }

            id = R.id.widgetWeatherIcon;
            ImageView widgetWeatherIcon = (ImageView) rootView.findViewById(id);
            if (widgetWeatherIcon == null) {
                break missingId;
            }

            id = R.id.widgetWeatherRange;
            TextView widgetWeatherRange = (TextView) rootView.findViewById(id);
            if (widgetWeatherRange == null) {
                break missingId;
            }

            id = R.id.widgetWeatherText;
            TextView widgetWeatherText = (TextView) rootView.findViewById(id);
            if (widgetWeatherText == null) {
                break missingId;
            }

            return new LayoutWeatherWidgetCity2x2OneZoneBinding((RelativeLayout) rootView,
                    dualCity2x2OneZone, dualCity2x2OneZoneBg, pmData, widgetChange, widgetCity,
                    widgetDate, widgetPmBg, widgetPmRl, widgetRadarDesc, widgetRefresh,
                    widgetRefreshTime, widgetTemperature, widgetWeatherIcon, widgetWeatherRange,
                    widgetWeatherText);
        }
        // Converts the failing id to its resource name for the message. Only the first missing
        // view in lookup order is reported, and no partial binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
