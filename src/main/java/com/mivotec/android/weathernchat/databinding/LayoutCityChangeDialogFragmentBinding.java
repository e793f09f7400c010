/*
 * Binds the city-change dialog layout, whose ConstraintLayout root holds a single
 * MaxHeightRecyclerView. inflate produces the view tree and passes it to bind, which finds the
 * list by id and either builds the binding or throws, naming the missing id.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.MaxHeightRecyclerView;

/**
 * 切换城市fragment
 */

public final class LayoutCityChangeDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaxHeightRecyclerView rvCityManage;

    /**
     * Private, so a binding exists only after bind has found the list.
     */
    private LayoutCityChangeDialogFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaxHeightRecyclerView rvCityManage) {
        this.rootView = rootView;
        this.rvCityManage = rvCityManage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCityChangeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is called on it after
     * inflation.
     */
    @NonNull
    public static LayoutCityChangeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps the returned view as the layout root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_city_change_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCityChangeDialogFragmentBinding bind(@NonNull View rootView) {
        // The label pattern allows more lookups to be added: each records its id first, so the
        // error path always reports the one that failed.
        int id;
        missingId: {
            id = R.id.rvCityManage;
            MaxHeightRecyclerView rvCityManage = rootView.findViewById(id);
            if (rvCityManage == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new LayoutCityChangeDialogFragmentBinding((ConstraintLayout) rootView,
                    rvCityManage);
        }
        // If the list is absent, the message ends in
        // "com.mivotec.android.weathernchat:id/rvCityManage".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
