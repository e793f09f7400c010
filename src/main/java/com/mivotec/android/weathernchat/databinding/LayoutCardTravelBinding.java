/*
 * Keeps final references to the fourteen child views of the two-city travel card, together with
 * its ConstraintLayout root. inflate builds the view tree and always finishes by calling bind.
 * bind can also be called on an existing root. It fetches each child by id in a fixed order and
 * returns a binding only when none of them is null. Otherwise it throws, reporting the id that
 * failed first.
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

public final class LayoutCardTravelBinding implements ViewBinding {
    /**
     * The layout root, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final ImageView ivCityAWeather;

    @NonNull
    public final ImageView ivCityBWeather;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final TextView tvAqiCityA;

    @NonNull
    public final TextView tvAqiCityB;

    @NonNull
    public final TextView tvCityA;

    @NonNull
    public final TextView tvCityAWeather;

    @NonNull
    public final TextView tvCityB;

    @NonNull
    public final TextView tvCityBWeather;

    @NonNull
    public final TextView tvTempCityA;

    @NonNull
    public final TextView tvTempCityB;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. That makes each
     * public field non-null for the life of the binding.
     */
    private LayoutCardTravelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
            @NonNull ImageView ivCityAWeather, @NonNull ImageView ivCityBWeather,
            @NonNull ImageView ivMore, @NonNull ImageView ivRemove, @NonNull TextView tvAqiCityA,
            @NonNull TextView tvAqiCityB, @NonNull TextView tvCityA,
            @NonNull TextView tvCityAWeather, @NonNull TextView tvCityB,
            @NonNull TextView tvCityBWeather, @NonNull TextView tvTempCityA,
            @NonNull TextView tvTempCityB, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.ivCityAWeather = ivCityAWeather;
        this.ivCityBWeather = ivCityBWeather;
        this.ivMore = ivMore;
        this.ivRemove = ivRemove;
        this.tvAqiCityA = tvAqiCityA;
        this.tvAqiCityB = tvAqiCityB;
        this.tvCityA = tvCityA;
        this.tvCityAWeather = tvCityAWeather;
        this.tvCityB = tvCityB;
        this.tvCityBWeather = tvCityBWeather;
        this.tvTempCityA = tvTempCityA;
        this.tvTempCityB = tvTempCityB;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_* attributes are dropped and the returned view is
     * not attached to anything.
     */
    @NonNull
    public static LayoutCardTravelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, since the method calls parent.addView
     * on it.
     */
    @NonNull
    public static LayoutCardTravelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate returns the layout root, not parent. bind
        // relies on that, because it casts its argument to ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_card_travel, parent, false);
        if (attachToParent) {
            // Adding the view manually attaches it as the last child of parent, with layout params
            // taken from parent during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The argument must be the card's root ConstraintLayout. Each lookup searches that view and
     * all of its descendants.
     */
    @NonNull
    public static LayoutCardTravelBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failing id survives the break and can be reported.
        int id;
        // Any null lookup breaks out to the error path. A full pass ends in the return, so control
        // only leaves the block normally on failure.
        missingId: {
            id = R.id.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.ivCityAWeather;
            ImageView ivCityAWeather = rootView.findViewById(id);
            if (ivCityAWeather == null) {
                break missingId;
            }

            id = R.id.ivCityBWeather;
            ImageView ivCityBWeather = rootView.findViewById(id);
            if (ivCityBWeather == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            // Uses the same ivRemove id name as the other card bindings. Lookups stay scoped to
            // rootView, so a match from another card's tree is never returned.
            id = R.id.ivRemove;
            ImageView ivRemove = rootView.findViewById(id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.tvAqiCityA;
            TextView tvAqiCityA = rootView.findViewById(id);
            if (tvAqiCityA == null) {
                break missingId;
            }

            id = R.id.tvAqiCityB;
            TextView tvAqiCityB = rootView.findViewById(id);
            if (tvAqiCityB == null) {
                break missingId;
            }

            id = R.id.tvCityA;
            TextView tvCityA = rootView.findViewById(id);
            if (tvCityA == null) {
                break missingId;
            }

            id = R.id.tvCityAWeather;
            TextView tvCityAWeather = rootView.findViewById(id);
            if (tvCityAWeather == null) {
                break missingId;
            }

            id = R.id.tvCityB;
            TextView tvCityB = rootView.findViewById(id);
            if (tvCityB == null) {
                break missingId;
            }

            id = R.id.tvCityBWeather;
            TextView tvCityBWeather = rootView.findViewById(id);
            if (tvCityBWeather == null) {
                break missingId;
            }

            id = R.id.tvTempCityA;
            TextView tvTempCityA = rootView.findViewById(id);
            if (tvTempCityA == null) {
                break missingId;
            }

            id = R.id.tvTempCityB;
            TextView tvTempCityB = rootView.findViewById(id);
            if (tvTempCityB == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even
            // though every child lookup has already passed.
            return new LayoutCardTravelBinding((ConstraintLayout) rootView, divider1, ivCityAWeather,
                    ivCityBWeather, ivMore, ivRemove, tvAqiCityA, tvAqiCityB, tvCityA, tvCityAWeather,
                    tvCityB, tvCityBWeather, tvTempCityA, tvTempCityB, tvTitle);
        }
        // Converts the id to its full resource name. If tvTitle were absent, for example, the
        // message would name "com.mivotec.android.weathernchat:id/tvTitle".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an exception, never as a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
