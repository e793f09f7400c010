/*
 * Keeps direct references to every view of the today/tomorrow card, so callers do not repeat
 * findViewById lookups. A caller either inflates the layout through inflate, which passes the new
 * root on to bind, or hands an already inflated root straight to bind. bind looks up fifteen child
 * views by id inside one labeled block and builds the object only when all of them are found. If
 * any is missing it throws, naming the first missing id. Every reference is final, so one binding
 * stays tied to one view tree for its whole life.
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
import com.mivotec.weather.modulesharedsource.view.NumberTypefaceTextViewV2;

/**
 * 今明两天卡片的样式
 */

public final class LayoutCardTodayTomorrowBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clToday;

    @NonNull
    public final ConstraintLayout clTomorrow;

    @NonNull
    public final View dividerH;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final ImageView ivWeatherIconToday;

    @NonNull
    public final ImageView ivWeatherIconTomorrow;

    @NonNull
    public final TextView tvAqiToday;

    @NonNull
    public final TextView tvAqiTomorrow;

    @NonNull
    public final TextView tvClothAdvice;

    /**
     * Declared with the project's NumberTypefaceTextViewV2 type, so the layout must use that class
     * (or a subclass) for this id, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final NumberTypefaceTextViewV2 tvTempPVToday;

    @NonNull
    public final NumberTypefaceTextViewV2 tvTempPVTomorrow;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView tvTodayWeather;

    @NonNull
    public final TextView tvTomorrow;

    @NonNull
    public final TextView tvTomorrowWeather;

    /**
     * Private, so bind is the only way to create an instance, and every field has already passed
     * its null check by the time it is stored.
     */
    private LayoutCardTodayTomorrowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clToday, @NonNull ConstraintLayout clTomorrow,
            @NonNull View dividerH, @NonNull ImageView ivRemove,
            @NonNull ImageView ivWeatherIconToday, @NonNull ImageView ivWeatherIconTomorrow,
            @NonNull TextView tvAqiToday, @NonNull TextView tvAqiTomorrow,
            @NonNull TextView tvClothAdvice, @NonNull NumberTypefaceTextViewV2 tvTempPVToday,
            @NonNull NumberTypefaceTextViewV2 tvTempPVTomorrow, @NonNull TextView tvToday,
            @NonNull TextView tvTodayWeather, @NonNull TextView tvTomorrow,
            @NonNull TextView tvTomorrowWeather) {
        this.rootView = rootView;
        this.clToday = clToday;
        this.clTomorrow = clTomorrow;
        this.dividerH = dividerH;
        this.ivRemove = ivRemove;
        this.ivWeatherIconToday = ivWeatherIconToday;
        this.ivWeatherIconTomorrow = ivWeatherIconTomorrow;
        this.tvAqiToday = tvAqiToday;
        this.tvAqiTomorrow = tvAqiTomorrow;
        this.tvClothAdvice = tvClothAdvice;
        this.tvTempPVToday = tvTempPVToday;
        this.tvTempPVTomorrow = tvTempPVTomorrow;
        this.tvToday = tvToday;
        this.tvTodayWeather = tvTodayWeather;
        this.tvTomorrow = tvTomorrow;
        this.tvTomorrowWeather = tvTomorrowWeather;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the XML layout_* attributes of the card's root are not resolved
     * against any container. The returned root is detached and the caller must add it somewhere
     * itself.
     */
    @NonNull
    public static LayoutCardTodayTomorrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used to build the root's layout params and, when attachToParent is true, as the
     * container to add to. A true flag therefore needs a non-null parent, because addView is
     * called on it.
     */
    @NonNull
    public static LayoutCardTodayTomorrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, so inflate returns the card's own root. Passing true would
        // make inflate return parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.layout_card_today_tomorrow, parent, false);
        if (attachToParent) {
            // Attaching with addView after inflation places the card as the last child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this card layout and a ConstraintLayout. A view that only
     * contains the layout would pass the lookups but fail the cast at the end.
     */
    @NonNull
    public static LayoutCardTodayTomorrowBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, which the error message reports.
        int id;
        // Each break skips the rest of the block and jumps to the error path below. The block ends
        // in a return, so reaching the code after it always means a lookup failed.
        missingId: {
            id = R.id.clToday;
            // findViewById checks rootView itself and then its descendants, and returns the first
            // match. Lookup order decides which id is reported when several are missing: for
            // example, if both clToday and tvTomorrow are absent, only clToday is named.
            ConstraintLayout clToday = rootView.findViewById(id);
            if (clToday == null) {
                break missingId;
            }

            id = R.id.clTomorrow;
            ConstraintLayout clTomorrow = rootView.findViewById(id);
            if (clTomorrow == null) {
                break missingId;
            }

            id = R.id.dividerH;
            View dividerH = rootView.findViewById(id);
            if (dividerH == null) {
                break missingId;
            }

            id = R.id.ivRemove;
            ImageView ivRemove = rootView.findViewById(id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.ivWeatherIconToday;
            ImageView ivWeatherIconToday = rootView.findViewById(id);
            if (ivWeatherIconToday == null) {
                break missingId;
            }

            id = R.id.ivWeatherIconTomorrow;
            ImageView ivWeatherIconTomorrow = rootView.findViewById(id);
            if (ivWeatherIconTomorrow == null) {
                break missingId;
            }

            id = R.id.tvAqiToday;
            TextView tvAqiToday = rootView.findViewById(id);
            if (tvAqiToday == null) {
                break missingId;
            }

            id = R.id.tvAqiTomorrow;
            TextView tvAqiTomorrow = rootView.findViewById(id);
            if (tvAqiTomorrow == null) {
                break missingId;
            }

            id = R.id.tvClothAdvice;
            TextView tvClothAdvice = rootView.findViewById(id);
            if (tvClothAdvice == null) {
                break missingId;
            }

            id = R.id.tvTempPVToday;
            NumberTypefaceTextViewV2 tvTempPVToday = rootView.findViewById(id);
            if (tvTempPVToday == null) {
                break missingId;
            }

            id = R.id.tvTempPVTomorrow;
            NumberTypefaceTextViewV2 tvTempPVTomorrow = rootView.findViewById(id);
            if (tvTempPVTomorrow == null) {
                break missingId;
            }

            id = R.id.tvToday;
            TextView tvToday = rootView.findViewById(id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.tvTodayWeather;
            TextView tvTodayWeather = rootView.findViewById(id);
            if (tvTodayWeather == null) {
                break missingId;
            }

            id = R.id.tvTomorrow;
            TextView tvTomorrow = rootView.findViewById(id);
            if (tvTomorrow == null) {
                break missingId;
            }

            id = R.id.tvTomorrowWeather;
            TextView tvTomorrowWeather = rootView.findViewById(id);
            if (tvTomorrowWeather == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all fifteen children were found.
            return new LayoutCardTodayTomorrowBinding((ConstraintLayout) rootView, clToday,
                    clTomorrow, dividerH, ivRemove, ivWeatherIconToday, ivWeatherIconTomorrow,
                    tvAqiToday, tvAqiTomorrow, tvClothAdvice, tvTempPVToday, tvTempPVTomorrow,
                    tvToday, tvTodayWeather, tvTomorrow, tvTomorrowWeather);
        }
        // getResourceName turns the numeric id into its package:type/name form. A missing
        // tvClothAdvice, for example, gives a message ending in
        // "com.mivotec.android.weathernchat:id/tvClothAdvice".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise: callers get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
