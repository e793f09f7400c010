/*
 * Binds the settings screen's views. Both inflate overloads end in bind, which looks up the one
 * required child by id and keeps it with the root. A layout without that child therefore fails
 * with the same exception however the binding is made.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

/**
 * Binding for layout/settings_activity.xml.
 */
public final class SettingsActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout settings;

    private SettingsActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout settings) {
        this.rootView = rootView;
        this.settings = settings;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so bind gets the layout's own
        // root, not the parent.
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labelled block with id still holding the missing
        // view's id, which the exception then names.
        missingId: {
            id = R.id.settings;
            FrameLayout settings = rootView.findViewById(id);
            if (settings == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails the cast.
            return new SettingsActivityBinding((LinearLayout) rootView, settings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
