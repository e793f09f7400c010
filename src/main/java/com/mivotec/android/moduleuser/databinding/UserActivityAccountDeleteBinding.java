/*
 * Binds the account-deletion screen's views. Both inflate overloads end in bind, which finds the
 * text view and then the button by id and keeps them with the LinearLayout root. When a child is
 * missing, the exception names only the first id not found.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

/**
 * Binding for layout/user_activity_account_delete.xml.
 */
public final class UserActivityAccountDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final Button userBtnAccountDel;

    private UserActivityAccountDeleteBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent,
            @NonNull Button userBtnAccountDel) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.userBtnAccountDel = userBtnAccountDel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind always receives the
        // inflated root, not the parent.
        View root = inflater.inflate(R.layout.user_activity_account_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityAccountDeleteBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that finds nothing leaves the labelled block early, so the constructor is
        // never reached.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so a missing button is reported as
            // user_btn_account_del rather than tv_content.
            id = R.id.user_btn_account_del;
            Button userBtnAccountDel = rootView.findViewById(id);
            if (userBtnAccountDel == null) {
                break missingId;
            }

            return new UserActivityAccountDeleteBinding((LinearLayout) rootView, tvContent, userBtnAccountDel);
        }
        // getResourceName gives the package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
