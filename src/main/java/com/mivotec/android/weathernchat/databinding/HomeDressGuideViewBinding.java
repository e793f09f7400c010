/*
 * Binds the home_dress_guide_view layout to typed fields. Either inflate overload builds the view
 * tree from the layout resource and passes its root to bind. bind finds five child views by id, in
 * a fixed order, and stores them with the root in a new instance. It either returns an instance
 * whose fields are all non-null or throws, naming the first id it could not find.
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
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class HomeDressGuideViewBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. bind casts the root to this type, so the layout's
     * top-level element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDressGuideDesc;

    @NonNull
    public final RoundCornerImageView ivDressGuide;

    @NonNull
    public final TextView tvDressGuideAdvise;

    @NonNull
    public final TextView tvDressGuideTemp;

    @NonNull
    public final TextView tvDressGuideTempDesc;

    private HomeDressGuideViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDressGuideDesc,
            @NonNull RoundCornerImageView ivDressGuide, @NonNull TextView tvDressGuideAdvise,
            @NonNull TextView tvDressGuideTemp, @NonNull TextView tvDressGuideTempDesc) {
        this.rootView = rootView;
        this.clDressGuideDesc = clDressGuideDesc;
        this.ivDressGuide = ivDressGuide;
        this.tvDressGuideAdvise = tvDressGuideAdvise;
        this.tvDressGuideTemp = tvDressGuideTemp;
        this.tvDressGuideTempDesc = tvDressGuideTempDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDressGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDressGuideViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, because inflating with attach set returns
        // the parent instead of the new view. A non-null parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.home_dress_guide_view, parent, false);
        // attachToParent true requires a non-null parent; with a null parent, parent.addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDressGuideViewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        // Each lookup sets id before searching and breaks out on null, so only the first missing
        // view in this order is reported. For example, if ivDressGuide is absent, the three
        // TextViews are never searched and the message names ivDressGuide.
        missingId: {
            id = R.id.clDressGuideDesc;
            ConstraintLayout clDressGuideDesc = rootView.findViewById(id);
            if (clDressGuideDesc == null) {
                break missingId;
            }

            id = R.id.ivDressGuide;
            RoundCornerImageView ivDressGuide = rootView.findViewById(id);
            if (ivDressGuide == null) {
                break missingId;
            }

            id = R.id.tvDressGuideAdvise;
            TextView tvDressGuideAdvise = rootView.findViewById(id);
            if (tvDressGuideAdvise == null) {
                break missingId;
            }

            id = R.id.tvDressGuideTemp;
            TextView tvDressGuideTemp = rootView.findViewById(id);
            if (tvDressGuideTemp == null) {
                break missingId;
            }

            id = R.id.tvDressGuideTempDesc;
            TextView tvDressGuideTempDesc = rootView.findViewById(id);
            if (tvDressGuideTempDesc == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. A root that is not a ConstraintLayout
            // fails on this cast with ClassCastException.
            return new HomeDressGuideViewBinding((ConstraintLayout) rootView, clDressGuideDesc,
                    ivDressGuide, tvDressGuideAdvise, tvDressGuideTemp, tvDressGuideTempDesc);
        }
        // Reachable only through a break, so id always holds the id that was just looked up.
        // getResourceName expands that id into a package:type/entry string.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
