/*
 * Binds the layout_warn_city_list layout, whose root is itself a RecyclerView, so bind needs no ID
 * lookups: it reuses that root as the warnCityList field. The inflate overloads build the layout
 * and pass its root to bind.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutWarnCityListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The same object as rootView, because bind assigns the cast root to both fields; getRoot and
     * this field return one instance.
     */
    @NonNull
    public final RecyclerView warnCityList;

    private LayoutWarnCityListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView warnCityList) {
        this.rootView = rootView;
        this.warnCityList = warnCityList;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWarnCityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWarnCityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_warn_city_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWarnCityListBinding bind(@NonNull View rootView) {
        // Explicit null check, because casting null does not throw and there is no findViewById
        // call here that would fail. Without it, a binding with null fields would be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root is the only validation of the layout's type; a root that is not a
        // RecyclerView throws ClassCastException here.
        RecyclerView warnCityList = (RecyclerView) rootView;

        return new LayoutWarnCityListBinding((RecyclerView) rootView, warnCityList);
    }
}
