/*
 * Binds layout_card_live_index to typed references for its root ConstraintLayout and five required
 * children, among them a RecyclerView and a TextView. Both inflate methods end in bind, which
 * checks each child by ID in a fixed order and throws on the first one that is absent, so a
 * returned binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutCardLiveIndexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final RecyclerView rvLifeIndex;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so construction only happens inside bind, once all five children are known to be
     * present.
     */
    private LayoutCardLiveIndexBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
            @NonNull ImageView ivMore, @NonNull ImageView ivRemove, @NonNull RecyclerView rvLifeIndex,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.ivMore = ivMore;
        this.ivRemove = ivRemove;
        this.rvLifeIndex = rvLifeIndex;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardLiveIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, which leaves the inflated card detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardLiveIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_card_live_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardLiveIndexBinding bind(@NonNull View rootView) {
        // Tracks the last ID tried, so the error after the block reports the view that failed.
        int id;
        missingId: {
            id = R.id.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivRemove;
            ImageView ivRemove = rootView.findViewById(id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.rvLifeIndex;
            RecyclerView rvLifeIndex = rootView.findViewById(id);
            if (rvLifeIndex == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The cast requires the layout
            // root to be a ConstraintLayout.
            return new LayoutCardLiveIndexBinding((ConstraintLayout) rootView, divider1, ivMore, ivRemove,
                    rvLifeIndex, tvTitle);
        }
        // Example: with rvLifeIndex missing, divider1, ivMore and ivRemove pass and id stays
        // R.id.rvLifeIndex. The NullPointerException message then carries that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
