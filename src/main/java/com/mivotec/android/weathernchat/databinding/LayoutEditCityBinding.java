/*
 * Binds the city search/edit layout, whose root is a LinearLayout. It holds a search icon, a
 * SwipeRecyclerView list and two text views. inflate creates the tree and hands it to bind, which
 * finds the four children by id in a fixed order. bind returns a binding only when all four exist
 * and throws otherwise, naming the first missing id.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.SwipeRecyclerView;

/**
 * 搜索和Edit city的页面，有列表
 */

public final class LayoutEditCityBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, unlike the card bindings, because this layout's root is a
     * LinearLayout. getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCitySearch;

    @NonNull
    public final SwipeRecyclerView slideDragRecyclerView;

    @NonNull
    public final TextView tvCityComparison;

    @NonNull
    public final AppCompatTextView tvCitySearch;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded.
     */
    private LayoutEditCityBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivCitySearch,
            @NonNull SwipeRecyclerView slideDragRecyclerView, @NonNull TextView tvCityComparison,
            @NonNull AppCompatTextView tvCitySearch) {
        this.rootView = rootView;
        this.ivCitySearch = ivCitySearch;
        this.slideDragRecyclerView = slideDragRecyclerView;
        this.tvCityComparison = tvCityComparison;
        this.tvCitySearch = tvCitySearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies the layout params during inflation. When attachToParent is true, parent must
     * be non-null because addView is called on it.
     */
    @NonNull
    public static LayoutEditCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the return value as the layout root itself, so the later cast to
        // LinearLayout applies to the right view.
        View root = inflater.inflate(R.layout.layout_edit_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditCityBinding bind(@NonNull View rootView) {
        // Declared outside the block so the error message can report whichever id was being looked
        // up when the break happened.
        int id;
        missingId: {
            id = R.id.ivCitySearch;
            AppCompatImageView ivCitySearch = rootView.findViewById(id);
            if (ivCitySearch == null) {
                break missingId;
            }

            // The field name differs from its id: a missing list is reported as
            // "com.mivotec.android.weathernchat:id/slide_drag_recycler_view", not as
            // slideDragRecyclerView.
            id = R.id.slide_drag_recycler_view;
            SwipeRecyclerView slideDragRecyclerView = rootView.findViewById(id);
            if (slideDragRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvCityComparison;
            TextView tvCityComparison = rootView.findViewById(id);
            if (tvCityComparison == null) {
                break missingId;
            }

            id = R.id.tvCitySearch;
            // The id must refer to an AppCompatTextView or a subclass. A plain TextView there
            // would throw ClassCastException on assignment.
            AppCompatTextView tvCitySearch = rootView.findViewById(id);
            if (tvCitySearch == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutEditCityBinding((LinearLayout) rootView, ivCitySearch,
                    slideDragRecyclerView, tvCityComparison, tvCitySearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the failure as an exception, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
