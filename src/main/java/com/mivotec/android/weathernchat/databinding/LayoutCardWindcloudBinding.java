/*
 * Binds the wind/cloud card layout by holding its ConstraintLayout root and five child views: a
 * divider, a remove icon, two LinearLayout groups and a title. inflate creates the tree and hands
 * it to bind, which looks up each child by id and builds the object only when all five are
 * present. Otherwise it throws, naming the first missing id.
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

public final class LayoutCardWindcloudBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerH;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final LinearLayout llRadar;

    @NonNull
    public final LinearLayout llSatellite;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this constructor, after checking every argument for null.
     */
    private LayoutCardWindcloudBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerH, @NonNull ImageView ivRemove, @NonNull LinearLayout llRadar,
            @NonNull LinearLayout llSatellite, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dividerH = dividerH;
        this.ivRemove = ivRemove;
        this.llRadar = llRadar;
        this.llSatellite = llSatellite;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the card with no parent, so its root's layout_* attributes are not applied and the
     * caller must attach it.
     */
    @NonNull
    public static LayoutCardWindcloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, because addView is invoked on it.
     */
    @NonNull
    public static LayoutCardWindcloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns the card root, which bind then casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_card_windcloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardWindcloudBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break it names the failing view.
        int id;
        // A break from any check skips to the error path. The block's final return means falling
        // out of it only happens on failure.
        missingId: {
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

            // llRadar and llSatellite must be LinearLayout (or a subclass) in the layout, or the
            // assignment throws ClassCastException.
            id = R.id.llRadar;
            LinearLayout llRadar = rootView.findViewById(id);
            if (llRadar == null) {
                break missingId;
            }

            id = R.id.llSatellite;
            LinearLayout llSatellite = rootView.findViewById(id);
            if (llSatellite == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new LayoutCardWindcloudBinding((ConstraintLayout) rootView, dividerH, ivRemove,
                    llRadar, llSatellite, tvTitle);
        }
        // Turns the id into a readable name. For example, a missing llRadar is reported as
        // "com.mivotec.android.weathernchat:id/llRadar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
