/*
 * Binds one row of the layout_warn_city_list_item layout. The inflate overloads build the row and
 * pass its root to bind. bind takes the root itself as warnCityContainer, then looks up the city
 * name TextView and the RadioButton by ID, throwing a NullPointerException that names the first
 * missing ID. A binding is returned only when both children were found.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

public final class LayoutWarnCityListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by ID. bind casts the root into this field, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout warnCityContainer;

    @NonNull
    public final TextView warnCityName;

    @NonNull
    public final RadioButton warnCitySelectBtn;

    private LayoutWarnCityListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout warnCityContainer, @NonNull TextView warnCityName,
            @NonNull RadioButton warnCitySelectBtn) {
        this.rootView = rootView;
        this.warnCityContainer = warnCityContainer;
        this.warnCityName = warnCityName;
        this.warnCitySelectBtn = warnCitySelectBtn;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWarnCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWarnCityListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_warn_city_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWarnCityListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before either ID is checked.
            RelativeLayout warnCityContainer = (RelativeLayout) rootView;

            id = R.id.warnCityName;
            TextView warnCityName = rootView.findViewById(id);
            if (warnCityName == null) {
                break missingId;
            }

            // Typed as RadioButton, so the view under R.id.warnCitySelectBtn must be a RadioButton
            // or one of its subclasses.
            id = R.id.warnCitySelectBtn;
            RadioButton warnCitySelectBtn = rootView.findViewById(id);
            if (warnCitySelectBtn == null) {
                break missingId;
            }

            return new LayoutWarnCityListItemBinding((RelativeLayout) rootView, warnCityContainer,
                    warnCityName, warnCitySelectBtn);
        }
        // Reached only after a break, with id holding the failing lookup. If only
        // warnCitySelectBtn were absent, the message would name it, because warnCityName was found
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
