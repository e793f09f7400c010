/*
 * Binds layout_card_live_weather to typed references: a root ConstraintLayout plus fourteen
 * required children, including a nested ConstraintLayout, two LinearLayout groups and tvLiveTemp
 * typed as NumberTypefaceTextViewV2. Callers inflate through either inflate method or pass an
 * existing root to bind. Every path ends in bind, which resolves the children in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find. Once built, the binding only
 * holds references and adds no behavior, and getRoot returns the root view for placing in the
 * hierarchy.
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
import com.mivotec.weather.modulesharedsource.view.NumberTypefaceTextViewV2;

public final class LayoutCardLiveWeatherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout child, separate from the private root of the same type. It is
     * found by ID, not returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout clLivePrecipitation;

    @NonNull
    public final View dividerH;

    @NonNull
    public final View dividerV;

    @NonNull
    public final ImageView ivLiveFocus1;

    @NonNull
    public final ImageView ivLiveFocus2;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final LinearLayout llLiveFocus1;

    @NonNull
    public final LinearLayout llLiveFocus2;

    @NonNull
    public final TextView tvLiveFeel;

    @NonNull
    public final TextView tvLiveFocusDown1;

    @NonNull
    public final TextView tvLiveFocusDown2;

    @NonNull
    public final TextView tvLivePrecipitation;

    /**
     * The lookup in bind assigns straight to NumberTypefaceTextViewV2, so a plain TextView under
     * this ID fails with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final NumberTypefaceTextViewV2 tvLiveTemp;

    @NonNull
    public final TextView tvLiveWeather;

    /**
     * Takes fifteen views in the same order bind finds them. Being private, it is reached only
     * after every one has been checked.
     */
    private LayoutCardLiveWeatherBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLivePrecipitation, @NonNull View dividerH, @NonNull View dividerV,
            @NonNull ImageView ivLiveFocus1, @NonNull ImageView ivLiveFocus2, @NonNull ImageView ivRemove,
            @NonNull LinearLayout llLiveFocus1, @NonNull LinearLayout llLiveFocus2,
            @NonNull TextView tvLiveFeel, @NonNull TextView tvLiveFocusDown1,
            @NonNull TextView tvLiveFocusDown2, @NonNull TextView tvLivePrecipitation,
            @NonNull NumberTypefaceTextViewV2 tvLiveTemp, @NonNull TextView tvLiveWeather) {
        this.rootView = rootView;
        this.clLivePrecipitation = clLivePrecipitation;
        this.dividerH = dividerH;
        this.dividerV = dividerV;
        this.ivLiveFocus1 = ivLiveFocus1;
        this.ivLiveFocus2 = ivLiveFocus2;
        this.ivRemove = ivRemove;
        this.llLiveFocus1 = llLiveFocus1;
        this.llLiveFocus2 = llLiveFocus2;
        this.tvLiveFeel = tvLiveFeel;
        this.tvLiveFocusDown1 = tvLiveFocusDown1;
        this.tvLiveFocusDown2 = tvLiveFocusDown2;
        this.tvLivePrecipitation = tvLivePrecipitation;
        this.tvLiveTemp = tvLiveTemp;
        this.tvLiveWeather = tvLiveWeather;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardLiveWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach. The caller adds getRoot() later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardLiveWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own. When attachToParent is true the root is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_card_live_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardLiveWeatherBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after an early break it names the child that came back null.
        int id;
        missingId: {
            // Lookups run in declaration order, so a layout missing several views reports only the
            // earliest one in this sequence.
            id = R.id.clLivePrecipitation;
            ConstraintLayout clLivePrecipitation = rootView.findViewById(id);
            if (clLivePrecipitation == null) {
                break missingId;
            }

            id = R.id.dividerH;
            View dividerH = rootView.findViewById(id);
            if (dividerH == null) {
                break missingId;
            }

            id = R.id.dividerV;
            View dividerV = rootView.findViewById(id);
            if (dividerV == null) {
                break missingId;
            }

            id = R.id.ivLiveFocus1;
            ImageView ivLiveFocus1 = rootView.findViewById(id);
            if (ivLiveFocus1 == null) {
                break missingId;
            }

            id = R.id.ivLiveFocus2;
            ImageView ivLiveFocus2 = rootView.findViewById(id);
            if (ivLiveFocus2 == null) {
                break missingId;
            }

            id = R.id.ivRemove;
            ImageView ivRemove = rootView.findViewById(id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.llLiveFocus1;
            LinearLayout llLiveFocus1 = rootView.findViewById(id);
            if (llLiveFocus1 == null) {
                break missingId;
            }

            id = R.id.llLiveFocus2;
            LinearLayout llLiveFocus2 = rootView.findViewById(id);
            if (llLiveFocus2 == null) {
                break missingId;
            }

            id = R.id.tvLiveFeel;
            TextView tvLiveFeel = rootView.findViewById(id);
            if (tvLiveFeel == null) {
                break missingId;
            }

            id = R.id.tvLiveFocusDown1;
            TextView tvLiveFocusDown1 = rootView.findViewById(id);
            if (tvLiveFocusDown1 == null) {
                break missingId;
            }

            id = R.id.tvLiveFocusDown2;
            TextView tvLiveFocusDown2 = rootView.findViewById(id);
            if (tvLiveFocusDown2 == null) {
                break missingId;
            }

            id = R.id.tvLivePrecipitation;
            TextView tvLivePrecipitation = rootView.findViewById(id);
            if (tvLivePrecipitation == null) {
                break missingId;
            }

            id = R.id.tvLiveTemp;
            NumberTypefaceTextViewV2 tvLiveTemp = rootView.findViewById(id);
            if (tvLiveTemp == null) {
                break missingId;
            }

            id = R.id.tvLiveWeather;
            TextView tvLiveWeather = rootView.findViewById(id);
            if (tvLiveWeather == null) {
                break missingId;
            }

            // The cast needs the inflated root itself to be a ConstraintLayout, independent of the
            // children checked above.
            return new LayoutCardLiveWeatherBinding((ConstraintLayout) rootView, clLivePrecipitation,
                    dividerH, dividerV, ivLiveFocus1, ivLiveFocus2, ivRemove, llLiveFocus1, llLiveFocus2,
                    tvLiveFeel, tvLiveFocusDown1, tvLiveFocusDown2, tvLivePrecipitation, tvLiveTemp,
                    tvLiveWeather);
        }
        // Example: if llLiveFocus2 and tvLiveFeel are both absent, the first seven lookups pass
        // and the block breaks at llLiveFocus2. Only that ID's resource name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
