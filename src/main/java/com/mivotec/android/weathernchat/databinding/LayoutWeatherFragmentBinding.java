/*
 * Holds typed references to the views of the weather screen layout, so callers don't repeat
 * lookups. The inflate methods turn the layout resource into a view tree and pass its root to
 * bind. bind looks up every required child by id, one after another, and hands them all to the
 * private constructor. bind either returns a fully populated instance or throws, so every public
 * field of a returned object is non-null. The nested weatherHeader section is wrapped in its own
 * binding, which bind creates from the header view it finds.
 */
package com.mivotec.android.weathernchat.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeBarrageView;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeCoordinatorLayout;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeDressGuideView;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeRecyclerView;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeVoiceBroadcastView;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.RadarAnimView;
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout;

/**
 * Instances can't change: every field is final and assigned once in the constructor. The
 * constructor is private, so inflate and bind are the only ways to get one.
 */
public final class LayoutWeatherFragmentBinding implements ViewBinding {
    /**
     * The top of the view tree, kept private and exposed through getRoot. bind casts the view it
     * receives to ConstraintLayout, so the layout's root must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HomeCoordinatorLayout clContent;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clThreeIndex;

    @NonNull
    public final RelativeLayout clWeatherAqi;

    @NonNull
    public final RelativeLayout clWeatherPressure;

    @NonNull
    public final ConstraintLayout clWeatherTemp;

    @NonNull
    public final ImageView ivCityBg;

    @NonNull
    public final ImageView ivClassicTheme;

    @NonNull
    public final ImageView ivShadow;

    @NonNull
    public final ImageView ivWeatherAqiLevel;

    @NonNull
    public final ImageView ivWeatherPressure;

    @NonNull
    public final View lineLeft;

    @NonNull
    public final View lineRight;

    @NonNull
    public final AppBarLayout mAppBarLayout;

    @NonNull
    public final HomeBarrageView mHomeBarrageView;

    @NonNull
    public final HomeDressGuideView mHomeDressGuideView;

    @NonNull
    public final HomeVoiceBroadcastView mHomeVoiceBroadcastView;

    @NonNull
    public final RadarAnimView mRadarAnimView;

    @NonNull
    public final ZMRefreshLayout mZMRefreshLayout;

    @NonNull
    public final HomeRecyclerView rvHomeWeather;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvAirHumidity;

    @NonNull
    public final TextView tvBodyFeelingTemperature;

    @NonNull
    public final TextView tvWeatherAqiDesc;

    @NonNull
    public final TextView tvWeatherAqiValue;

    @NonNull
    public final TextView tvWeatherPressure;

    @NonNull
    public final TextView tvWind;

    /**
     * A child binding rather than a view. Its root is the view with id weatherHeader, and its own
     * fields give access to the views inside that header.
     */
    @NonNull
    public final LayoutHomeHeaderWeatherTempBinding weatherHeader;

    @NonNull
    public final View whiteView;

    /**
     * Does no checking; it relies on bind having confirmed each argument non-null. The argument
     * order must match the call at the end of bind exactly, because many parameters share a type
     * (ImageView, TextView, View) and a swap would still compile.
     */
    private LayoutWeatherFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull HomeCoordinatorLayout clContent, @NonNull ConstraintLayout clHeader,
            @NonNull ConstraintLayout clThreeIndex, @NonNull RelativeLayout clWeatherAqi,
            @NonNull RelativeLayout clWeatherPressure, @NonNull ConstraintLayout clWeatherTemp,
            @NonNull ImageView ivCityBg, @NonNull ImageView ivClassicTheme,
            @NonNull ImageView ivShadow, @NonNull ImageView ivWeatherAqiLevel,
            @NonNull ImageView ivWeatherPressure, @NonNull View lineLeft, @NonNull View lineRight,
            @NonNull AppBarLayout mAppBarLayout, @NonNull HomeBarrageView mHomeBarrageView,
            @NonNull HomeDressGuideView mHomeDressGuideView,
            @NonNull HomeVoiceBroadcastView mHomeVoiceBroadcastView,
            @NonNull RadarAnimView mRadarAnimView, @NonNull ZMRefreshLayout mZMRefreshLayout,
            @NonNull HomeRecyclerView rvHomeWeather, @NonNull View topView,
            @NonNull TextView tvAirHumidity, @NonNull TextView tvBodyFeelingTemperature,
            @NonNull TextView tvWeatherAqiDesc, @NonNull TextView tvWeatherAqiValue,
            @NonNull TextView tvWeatherPressure, @NonNull TextView tvWind,
            @NonNull LayoutHomeHeaderWeatherTempBinding weatherHeader, @NonNull View whiteView) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clHeader = clHeader;
        this.clThreeIndex = clThreeIndex;
        this.clWeatherAqi = clWeatherAqi;
        this.clWeatherPressure = clWeatherPressure;
        this.clWeatherTemp = clWeatherTemp;
        this.ivCityBg = ivCityBg;
        this.ivClassicTheme = ivClassicTheme;
        this.ivShadow = ivShadow;
        this.ivWeatherAqiLevel = ivWeatherAqiLevel;
        this.ivWeatherPressure = ivWeatherPressure;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.mAppBarLayout = mAppBarLayout;
        this.mHomeBarrageView = mHomeBarrageView;
        this.mHomeDressGuideView = mHomeDressGuideView;
        this.mHomeVoiceBroadcastView = mHomeVoiceBroadcastView;
        this.mRadarAnimView = mRadarAnimView;
        this.mZMRefreshLayout = mZMRefreshLayout;
        this.rvHomeWeather = rvHomeWeather;
        this.topView = topView;
        this.tvAirHumidity = tvAirHumidity;
        this.tvBodyFeelingTemperature = tvBodyFeelingTemperature;
        this.tvWeatherAqiDesc = tvWeatherAqiDesc;
        this.tvWeatherAqiValue = tvWeatherAqiValue;
        this.tvWeatherPressure = tvWeatherPressure;
        this.tvWind = tvWind;
        this.weatherHeader = weatherHeader;
        this.whiteView = whiteView;
    }

    /**
     * Returns the same object that was handed to bind, so lookups on it with any of the ids used
     * here yield the same views as the fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The inflater then has no parent to build the
     * root's layout params from, and the caller must add the root to a hierarchy itself.
     */
    @NonNull
    public static LayoutWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, even when attachToParent is true.
        // The parent is passed only so the inflater can build layout params for the root from the
        // parent's type, and attaching happens below by hand. This keeps root as the layout's own
        // top view rather than the parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.layout_weather_fragment, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWeatherFragmentBinding bind(@NonNull View rootView) {
        // id is written before each lookup. When a lookup fails and control breaks out of the
        // labeled block, id still holds the resource id of the missing view for the error message
        // below.
        int id;
        // The labeled block is a single exit for all failures: each null check uses break to leave
        // it and skip the return, and the block finishes normally only through the return at its
        // end. Lookups run in the order shown, so if several views are missing, only the first one
        // in this order is reported.
        missingId: {
            id = R.id.clContent;
            // findViewById searches rootView and all its descendants. If a view with this id
            // exists but is of another type, the cast throws ClassCastException rather than the
            // NullPointerException below.
            HomeCoordinatorLayout clContent = (HomeCoordinatorLayout) rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clThreeIndex;
            ConstraintLayout clThreeIndex = (ConstraintLayout) rootView.findViewById(id);
            if (clThreeIndex == null) {
                break missingId;
            }

            id = R.id.clWeatherAqi;
            RelativeLayout clWeatherAqi = (RelativeLayout) rootView.findViewById(id);
            if (clWeatherAqi == null) {
                break missingId;
            }

            id = R.id.clWeatherPressure;
            RelativeLayout clWeatherPressure = (RelativeLayout) rootView.findViewById(id);
            if (clWeatherPressure == null) {
                break missingId;
            }

            id = R.id.clWeatherTemp;
            ConstraintLayout clWeatherTemp = (ConstraintLayout) rootView.findViewById(id);
            if (clWeatherTemp == null) {
                break missingId;
            }

            id = R.id.ivCityBg;
            ImageView ivCityBg = (ImageView) rootView.findViewById(id);
            if (ivCityBg == null) {
                break missingId;
            }

            id = R.id.ivClassicTheme;
            ImageView ivClassicTheme = (ImageView) rootView.findViewById(id);
            if (ivClassicTheme == null) {
                break missingId;
            }

            id = R.id.ivShadow;
            ImageView ivShadow = (ImageView) rootView.findViewById(id);
            if (ivShadow == null) {
                break missingId;
            }

            id = R.id.ivWeatherAqiLevel;
            ImageView ivWeatherAqiLevel = (ImageView) rootView.findViewById(id);
            if (ivWeatherAqiLevel == null) {
                break missingId;
            }

            id = R.id.ivWeatherPressure;
            ImageView ivWeatherPressure = (ImageView) rootView.findViewById(id);
            if (ivWeatherPressure == null) {
                break missingId;
            }

            id = R.id.lineLeft;
            View lineLeft = rootView.findViewById(id);
            if (lineLeft == null) {
                break missingId;
            }

            id = R.id.lineRight;
            View lineRight = rootView.findViewById(id);
            if (lineRight == null) {
                break missingId;
            }

            id = R.id.mAppBarLayout;
            AppBarLayout mAppBarLayout = (AppBarLayout) rootView.findViewById(id);
            if (mAppBarLayout == null) {
                break missingId;
            }

            id = R.id.mHomeBarrageView;
            HomeBarrageView mHomeBarrageView = (HomeBarrageView) rootView.findViewById(id);
            if (mHomeBarrageView == null) {
                break missingId;
            }

            id = R.id.mHomeDressGuideView;
            HomeDressGuideView mHomeDressGuideView = (HomeDressGuideView) rootView.findViewById(id);
            if (mHomeDressGuideView == null) {
                break missingId;
            }

            id = R.id.mHomeVoiceBroadcastView;
            HomeVoiceBroadcastView mHomeVoiceBroadcastView = (HomeVoiceBroadcastView) rootView.findViewById(id);
            if (mHomeVoiceBroadcastView == null) {
                break missingId;
            }

            id = R.id.mRadarAnimView;
            RadarAnimView mRadarAnimView = (RadarAnimView) rootView.findViewById(id);
            if (mRadarAnimView == null) {
                break missingId;
            }

            id = R.id.mZMRefreshLayout;
            ZMRefreshLayout mZMRefreshLayout = (ZMRefreshLayout) rootView.findViewById(id);
            if (mZMRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rvHomeWeather;
            HomeRecyclerView rvHomeWeather = (HomeRecyclerView) rootView.findViewById(id);
            if (rvHomeWeather == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvAirHumidity;
            TextView tvAirHumidity = (TextView) rootView.findViewById(id);
            if (tvAirHumidity == null) {
                break missingId;
            }

            id = R.id.tvBodyFeelingTemperature;
            TextView tvBodyFeelingTemperature = (TextView) rootView.findViewById(id);
            if (tvBodyFeelingTemperature == null) {
                break missingId;
            }

            id = R.id.tvWeatherAqiDesc;
            TextView tvWeatherAqiDesc = (TextView) rootView.findViewById(id);
            if (tvWeatherAqiDesc == null) {
                break missingId;
            }

            id = R.id.tvWeatherAqiValue;
            TextView tvWeatherAqiValue = (TextView) rootView.findViewById(id);
            if (tvWeatherAqiValue == null) {
                break missingId;
            }

            id = R.id.tvWeatherPressure;
            TextView tvWeatherPressure = (TextView) rootView.findViewById(id);
            if (tvWeatherPressure == null) {
                break missingId;
            }

            id = R.id.tvWind;
            TextView tvWind = (TextView) rootView.findViewById(id);
            if (tvWind == null) {
                break missingId;
            }

            id = R.id.weatherHeader;
            // The header is looked up as a plain View and then handed to the nested binding's
            // bind, which runs its own lookups inside that subtree. If one of those views is
            // missing, the exception comes from there and this method's error path is not reached.
            View weatherHeader = rootView.findViewById(id);
            if (weatherHeader == null) {
                break missingId;
            }
            LayoutHomeHeaderWeatherTempBinding binding_weatherHeader = LayoutHomeHeaderWeatherTempBinding.bind(weatherHeader);

            // This lookup runs after the nested bind, so a missing whiteView is reported only if
            // the header bound successfully.
            id = R.id.whiteView;
            View whiteView = rootView.findViewById(id);
            if (whiteView == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new LayoutWeatherFragmentBinding((ConstraintLayout) rootView, clContent,
                    clHeader, clThreeIndex, clWeatherAqi, clWeatherPressure, clWeatherTemp,
                    ivCityBg, ivClassicTheme, ivShadow, ivWeatherAqiLevel, ivWeatherPressure,
                    lineLeft, lineRight, mAppBarLayout, mHomeBarrageView, mHomeDressGuideView,
                    mHomeVoiceBroadcastView, mRadarAnimView, mZMRefreshLayout, rvHomeWeather,
                    topView, tvAirHumidity, tvBodyFeelingTemperature, tvWeatherAqiDesc,
                    tvWeatherAqiValue, tvWeatherPressure, tvWind, binding_weatherHeader, whiteView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view, for example ending in id/tvWind if that lookup failed. Callers
        // get either a complete binding or this exception, never a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
