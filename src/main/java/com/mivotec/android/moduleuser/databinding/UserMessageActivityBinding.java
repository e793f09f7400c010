/*
 * Binds the message list screen's views. Both inflate overloads end in bind, which finds the
 * RecyclerView by id and keeps it with the FrameLayout root, or throws an exception naming the
 * missing id.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

/**
 * Binding for layout/user_message_activity.xml.
 */
public final class UserMessageActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvMsg;

    private UserMessageActivityBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvMsg) {
        this.rootView = rootView;
        this.rvMsg = rvMsg;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind receives the inflated root,
        // not the parent.
        View root = inflater.inflate(R.layout.user_message_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserMessageActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvMsg;
            // findViewById searches the root and all its descendants, so the list may sit at any
            // depth.
            RecyclerView rvMsg = rootView.findViewById(id);
            if (rvMsg == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other type fails the cast.
            return new UserMessageActivityBinding((FrameLayout) rootView, rvMsg);
        }
        // The id left by the failed lookup is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
