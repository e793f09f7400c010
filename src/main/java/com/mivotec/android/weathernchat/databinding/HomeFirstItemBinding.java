/*
 * Binds the home_first_item layout, exposing twenty-seven child views as public final fields and
 * the root through getRoot. Either inflate overload builds the view tree from the layout resource
 * and hands its root to bind. bind looks up each child with findViewById in a fixed order. If it
 * finds all of them, it passes them to the private constructor; otherwise it throws, naming the
 * first id it could not find. Because the constructor is private and bind checks every lookup,
 * each field on any instance is non-null.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.weather.modulesharedsource.view.WeatherTypefaceTextView;

public final class HomeFirstItemBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. bind casts the root to ConstraintLayout, so the layout's
     * top-level element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields are declared in alphabetical order of their id names. bind looks them up in that
     * order, and the constructor takes them in that order.
     */
    @NonNull
    public final ConstraintLayout clFourIcon;

    @NonNull
    public final ConstraintLayout cvWeatherToady;

    @NonNull
    public final ConstraintLayout cvWeatherTomorrow;

    /**
     * Typed as plain View, so any view class under this id is accepted; bind checks only that it
     * exists.
     */
    @NonNull
    public final View divider1;

    /**
     * The Block fields run One, Three, Two because of that alphabetical order. A new field must
     * take the same position in the constructor's parameter list and in the call in bind.
     */
    @NonNull
    public final ImageView ivBlockOne;

    @NonNull
    public final ImageView ivBlockThree;

    @NonNull
    public final ImageView ivBlockTwo;

    @NonNull
    public final ImageView ivTopIndex;

    @NonNull
    public final ImageView ivWeatherHomeTodayIcon;

    @NonNull
    public final ImageView ivWeatherHomeTomorrowIcon;

    @NonNull
    public final LinearLayout llBlockOne;

    @NonNull
    public final LinearLayout llBlockThree;

    @NonNull
    public final LinearLayout llBlockTwo;

    /**
     * The four LinearLayout fields share a type, as do the ImageView and TextView groups. Two
     * same-typed constructor arguments in swapped places would still compile, quietly binding one
     * view to the other's field.
     */
    @NonNull
    public final LinearLayout llTopIndex;

    @NonNull
    public final TextView tvBlockOne;

    @NonNull
    public final TextView tvBlockThree;

    @NonNull
    public final TextView tvBlockTwo;

    @NonNull
    public final TextView tvTopIndex;

    @NonNull
    public final TextView tvWeatherHomeToday;

    @NonNull
    public final TextView tvWeatherHomeTodayAqi;

    /**
     * Uses the module's WeatherTypefaceTextView type. If the view under this id is another class,
     * bind fails on the assignment with ClassCastException instead of the missing-view
     * NullPointerException.
     */
    @NonNull
    public final WeatherTypefaceTextView tvWeatherHomeTodayTemper;

    @NonNull
    public final TextView tvWeatherHomeTodayWeather;

    @NonNull
    public final TextView tvWeatherHomeTomorrow;

    @NonNull
    public final TextView tvWeatherHomeTomorrowAqi;

    @NonNull
    public final WeatherTypefaceTextView tvWeatherHomeTomorrowTemper;

    @NonNull
    public final TextView tvWeatherHomeTomorrowWeather;

    /**
     * Plain View like divider1, so its lookup can fail only by absence, never by type.
     */
    @NonNull
    public final View waveView;

    private HomeFirstItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clFourIcon, @NonNull ConstraintLayout cvWeatherToady,
            @NonNull ConstraintLayout cvWeatherTomorrow, @NonNull View divider1,
            @NonNull ImageView ivBlockOne, @NonNull ImageView ivBlockThree,
            @NonNull ImageView ivBlockTwo, @NonNull ImageView ivTopIndex,
            @NonNull ImageView ivWeatherHomeTodayIcon, @NonNull ImageView ivWeatherHomeTomorrowIcon,
            @NonNull LinearLayout llBlockOne, @NonNull LinearLayout llBlockThree,
            @NonNull LinearLayout llBlockTwo, @NonNull LinearLayout llTopIndex,
            @NonNull TextView tvBlockOne, @NonNull TextView tvBlockThree,
            @NonNull TextView tvBlockTwo, @NonNull TextView tvTopIndex,
            @NonNull TextView tvWeatherHomeToday, @NonNull TextView tvWeatherHomeTodayAqi,
            @NonNull WeatherTypefaceTextView tvWeatherHomeTodayTemper,
            @NonNull TextView tvWeatherHomeTodayWeather, @NonNull TextView tvWeatherHomeTomorrow,
            @NonNull TextView tvWeatherHomeTomorrowAqi,
            @NonNull WeatherTypefaceTextView tvWeatherHomeTomorrowTemper,
            @NonNull TextView tvWeatherHomeTomorrowWeather, @NonNull View waveView) {
        this.rootView = rootView;
        this.clFourIcon = clFourIcon;
        this.cvWeatherToady = cvWeatherToady;
        this.cvWeatherTomorrow = cvWeatherTomorrow;
        this.divider1 = divider1;
        this.ivBlockOne = ivBlockOne;
        this.ivBlockThree = ivBlockThree;
        this.ivBlockTwo = ivBlockTwo;
        this.ivTopIndex = ivTopIndex;
        this.ivWeatherHomeTodayIcon = ivWeatherHomeTodayIcon;
        this.ivWeatherHomeTomorrowIcon = ivWeatherHomeTomorrowIcon;
        this.llBlockOne = llBlockOne;
        this.llBlockThree = llBlockThree;
        this.llBlockTwo = llBlockTwo;
        this.llTopIndex = llTopIndex;
        this.tvBlockOne = tvBlockOne;
        this.tvBlockThree = tvBlockThree;
        this.tvBlockTwo = tvBlockTwo;
        this.tvTopIndex = tvTopIndex;
        this.tvWeatherHomeToday = tvWeatherHomeToday;
        this.tvWeatherHomeTodayAqi = tvWeatherHomeTodayAqi;
        this.tvWeatherHomeTodayTemper = tvWeatherHomeTodayTemper;
        this.tvWeatherHomeTodayWeather = tvWeatherHomeTodayWeather;
        this.tvWeatherHomeTomorrow = tvWeatherHomeTomorrow;
        this.tvWeatherHomeTomorrowAqi = tvWeatherHomeTomorrowAqi;
        this.tvWeatherHomeTomorrowTemper = tvWeatherHomeTomorrowTemper;
        this.tvWeatherHomeTomorrowWeather = tvWeatherHomeTomorrowWeather;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload. The returned root has no parent and no container layout params
        // until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFirstItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false. Inflating with attach set would return the parent,
        // not this layout's root, and bind needs the root.
        View root = inflater.inflate(R.layout.home_first_item, parent, false);
        // With attachToParent true, parent must be non-null, or parent.addView throws
        // NullPointerException. The add happens before bind, so a bind failure leaves the view
        // already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all twenty-seven ids. findViewById also checks
     * rootView's own id, so the root could match a lookup itself.
     */
    @NonNull
    public static HomeFirstItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        // A labeled block instead of nested ifs: every failed lookup breaks to the single throw
        // below, with id naming the view that was missing.
        missingId: {
            id = R.id.clFourIcon;
            ConstraintLayout clFourIcon = rootView.findViewById(id);
            if (clFourIcon == null) {
                break missingId;
            }

            id = R.id.cvWeatherToady;
            ConstraintLayout cvWeatherToady = rootView.findViewById(id);
            if (cvWeatherToady == null) {
                break missingId;
            }

            id = R.id.cvWeatherTomorrow;
            ConstraintLayout cvWeatherTomorrow = rootView.findViewById(id);
            if (cvWeatherTomorrow == null) {
                break missingId;
            }

            // A View-typed lookup, so no cast can fail here.
            id = R.id.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.ivBlockOne;
            ImageView ivBlockOne = rootView.findViewById(id);
            if (ivBlockOne == null) {
                break missingId;
            }

            id = R.id.ivBlockThree;
            ImageView ivBlockThree = rootView.findViewById(id);
            if (ivBlockThree == null) {
                break missingId;
            }

            id = R.id.ivBlockTwo;
            ImageView ivBlockTwo = rootView.findViewById(id);
            if (ivBlockTwo == null) {
                break missingId;
            }

            id = R.id.ivTopIndex;
            ImageView ivTopIndex = rootView.findViewById(id);
            if (ivTopIndex == null) {
                break missingId;
            }

            id = R.id.ivWeatherHomeTodayIcon;
            ImageView ivWeatherHomeTodayIcon = rootView.findViewById(id);
            if (ivWeatherHomeTodayIcon == null) {
                break missingId;
            }

            id = R.id.ivWeatherHomeTomorrowIcon;
            ImageView ivWeatherHomeTomorrowIcon = rootView.findViewById(id);
            if (ivWeatherHomeTomorrowIcon == null) {
                break missingId;
            }

            // From here the LinearLayout lookups begin. A view under one of these ids that is not
            // a LinearLayout throws ClassCastException on assignment.
            id = R.id.llBlockOne;
            LinearLayout llBlockOne = rootView.findViewById(id);
            if (llBlockOne == null) {
                break missingId;
            }

            id = R.id.llBlockThree;
            LinearLayout llBlockThree = rootView.findViewById(id);
            if (llBlockThree == null) {
                break missingId;
            }

            id = R.id.llBlockTwo;
            LinearLayout llBlockTwo = rootView.findViewById(id);
            if (llBlockTwo == null) {
                break missingId;
            }

            id = R.id.llTopIndex;
            LinearLayout llTopIndex = rootView.findViewById(id);
            if (llTopIndex == null) {
                break missingId;
            }

            id = R.id.tvBlockOne;
            TextView tvBlockOne = rootView.findViewById(id);
            if (tvBlockOne == null) {
                break missingId;
            }

            id = R.id.tvBlockThree;
            TextView tvBlockThree = rootView.findViewById(id);
            if (tvBlockThree == null) {
                break missingId;
            }

            id = R.id.tvBlockTwo;
            TextView tvBlockTwo = rootView.findViewById(id);
            if (tvBlockTwo == null) {
                break missingId;
            }

            id = R.id.tvTopIndex;
            TextView tvTopIndex = rootView.findViewById(id);
            if (tvTopIndex == null) {
                break missingId;
            }

            id = R.id.tvWeatherHomeToday;
            TextView tvWeatherHomeToday = rootView.findViewById(id);
            if (tvWeatherHomeToday == null) {
                break missingId;
            }

            id = R.id.tvWeatherHomeTodayAqi;
            TextView tvWeatherHomeTodayAqi = rootView.findViewById(id);
            if (tvWeatherHomeTodayAqi == null) {
                break missingId;
            }

            // A view of another class under this id throws ClassCastException here, before the
            // null check runs.
            id = R.id.tvWeatherHomeTodayTemper;
            WeatherTypefaceTextView tvWeatherHomeTodayTemper = rootView.findViewById(id);
            if (tvWeatherHomeTodayTemper == null) {
                break missingId;
            }

            id = R.id.tvWeatherHomeTodayWeather;
            TextView tvWeatherHomeTodayWeather = rootView.findViewById(id);
            if (tvWeatherHomeTodayWeather == null) {
                break missingId;
            }

            id = R.id.tvWeatherHomeTomorrow;
            TextView tvWeatherHomeTomorrow = rootView.findViewById(id);
            if (tvWeatherHomeTomorrow == null) {
                break missingId;
            }

            id = R.id.tvWeatherHomeTomorrowAqi;
            TextView tvWeatherHomeTomorrowAqi = rootView.findViewById(id);
            if (tvWeatherHomeTomorrowAqi == null) {
                break missingId;
            }

            id = R.id.tvWeatherHomeTomorrowTemper;
            WeatherTypefaceTextView tvWeatherHomeTomorrowTemper = rootView.findViewById(id);
            if (tvWeatherHomeTomorrowTemper == null) {
                break missingId;
            }

            id = R.id.tvWeatherHomeTomorrowWeather;
            TextView tvWeatherHomeTomorrowWeather = rootView.findViewById(id);
            if (tvWeatherHomeTomorrowWeather == null) {
                break missingId;
            }

            // The last lookup. If only waveView is missing, all twenty-six earlier views have been
            // found and are discarded when the block breaks.
            id = R.id.waveView;
            View waveView = rootView.findViewById(id);
            if (waveView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast needs the root to be a
            // ConstraintLayout, and the argument order must match the constructor's parameters
            // exactly.
            return new HomeFirstItemBinding((ConstraintLayout) rootView, clFourIcon,
                    cvWeatherToady, cvWeatherTomorrow, divider1, ivBlockOne, ivBlockThree,
                    ivBlockTwo, ivTopIndex, ivWeatherHomeTodayIcon, ivWeatherHomeTomorrowIcon,
                    llBlockOne, llBlockThree, llBlockTwo, llTopIndex, tvBlockOne, tvBlockThree,
                    tvBlockTwo, tvTopIndex, tvWeatherHomeToday, tvWeatherHomeTodayAqi,
                    tvWeatherHomeTodayTemper, tvWeatherHomeTodayWeather, tvWeatherHomeTomorrow,
                    tvWeatherHomeTomorrowAqi, tvWeatherHomeTomorrowTemper,
                    tvWeatherHomeTomorrowWeather, waveView);
        }
        // The message carries the full resource name, for example "Missing required view with ID:
        // com.mivotec.android.weathernchat:id/waveView". This names the id that the last lookup
        // looked for.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
