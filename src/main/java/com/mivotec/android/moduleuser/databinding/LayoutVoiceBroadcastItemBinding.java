/*
 * Binds one list entry of the layout_voice_broadcast_item layout to typed view fields. The inflate
 * overloads build the entry from that layout, and bind checks that each required child ID is
 * present before casting the root to RelativeLayout and calling the private constructor. A missing
 * ID ends bind with a NullPointerException naming that ID, so no binding exists with null fields.
 * Callers, such as a list adapter, keep the returned object to reach the entry's views without
 * repeated lookups.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.view.CircleImageView;

public final class LayoutVoiceBroadcastItemBinding implements ViewBinding {
    /**
     * The entry's root RelativeLayout, which bind obtains by casting its argument. voiceItemView
     * is a different RelativeLayout found by ID inside it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Uses the module's CircleImageView, so the view under R.id.voice_item_icon must be that class
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView voiceItemIcon;

    @NonNull
    public final RelativeLayout voiceItemMiddle;

    @NonNull
    public final AppCompatTextView voiceItemName;

    @NonNull
    public final RelativeLayout voiceItemTop;

    /**
     * Filled from R.id.voiceItemTryPlay, an ID already in camelCase, while neighbours such as
     * voice_item_name are snake_case; the field names smooth over this difference.
     */
    @NonNull
    public final ImageView voiceItemTryPlay;

    @NonNull
    public final AppCompatTextView voiceItemUserNum;

    @NonNull
    public final RelativeLayout voiceItemView;

    /**
     * voiceProgressBar and voiceStateBtn are plain platform widgets, ProgressBar and Button, so
     * any subclass of those in the layout also satisfies the lookup.
     */
    @NonNull
    public final ProgressBar voiceProgressBar;

    @NonNull
    public final Button voiceStateBtn;

    @NonNull
    public final AppCompatTextView voiceTagHot;

    @NonNull
    public final AppCompatTextView voiceTagRecommend;

    /**
     * Private, so every instance comes from bind after each view has passed its null check.
     */
    private LayoutVoiceBroadcastItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView voiceItemIcon, @NonNull RelativeLayout voiceItemMiddle,
            @NonNull AppCompatTextView voiceItemName, @NonNull RelativeLayout voiceItemTop,
            @NonNull ImageView voiceItemTryPlay, @NonNull AppCompatTextView voiceItemUserNum,
            @NonNull RelativeLayout voiceItemView, @NonNull ProgressBar voiceProgressBar,
            @NonNull Button voiceStateBtn, @NonNull AppCompatTextView voiceTagHot,
            @NonNull AppCompatTextView voiceTagRecommend) {
        this.rootView = rootView;
        this.voiceItemIcon = voiceItemIcon;
        this.voiceItemMiddle = voiceItemMiddle;
        this.voiceItemName = voiceItemName;
        this.voiceItemTop = voiceItemTop;
        this.voiceItemTryPlay = voiceItemTryPlay;
        this.voiceItemUserNum = voiceItemUserNum;
        this.voiceItemView = voiceItemView;
        this.voiceProgressBar = voiceProgressBar;
        this.voiceStateBtn = voiceStateBtn;
        this.voiceTagHot = voiceTagHot;
        this.voiceTagRecommend = voiceTagRecommend;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVoiceBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes get no LayoutParams at inflation time.
        // Inside a list, the two-argument-plus-flag overload with the list as parent is the one
        // that keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoiceBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, so the returned view is the item root rather than parent;
        // attaching is left to the check below.
        View root = inflater.inflate(R.layout.layout_voice_broadcast_item, parent, false);
        // Requires a non-null parent whenever attachToParent is true. For list items this flag is
        // normally false, because the list itself adds the entry.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVoiceBroadcastItemBinding bind(@NonNull View rootView) {
        // Survives the break so the failing ID can be reported after the block.
        int id;
        missingId: {
            id = R.id.voice_item_icon;
            CircleImageView voiceItemIcon = rootView.findViewById(id);
            if (voiceItemIcon == null) {
                break missingId;
            }

            id = R.id.voice_item_middle;
            RelativeLayout voiceItemMiddle = rootView.findViewById(id);
            if (voiceItemMiddle == null) {
                break missingId;
            }

            id = R.id.voice_item_name;
            AppCompatTextView voiceItemName = rootView.findViewById(id);
            if (voiceItemName == null) {
                break missingId;
            }

            id = R.id.voice_item_top;
            RelativeLayout voiceItemTop = rootView.findViewById(id);
            if (voiceItemTop == null) {
                break missingId;
            }

            // Each lookup first records its ID in id; if voiceItemTryPlay were missing, the error
            // would read Missing required view with ID: followed by the resource name of
            // voiceItemTryPlay.
            id = R.id.voiceItemTryPlay;
            ImageView voiceItemTryPlay = rootView.findViewById(id);
            if (voiceItemTryPlay == null) {
                break missingId;
            }

            id = R.id.voice_item_user_num;
            AppCompatTextView voiceItemUserNum = rootView.findViewById(id);
            if (voiceItemUserNum == null) {
                break missingId;
            }

            id = R.id.voice_item_view;
            RelativeLayout voiceItemView = rootView.findViewById(id);
            if (voiceItemView == null) {
                break missingId;
            }

            id = R.id.voiceProgressBar;
            ProgressBar voiceProgressBar = rootView.findViewById(id);
            if (voiceProgressBar == null) {
                break missingId;
            }

            id = R.id.voiceStateBtn;
            Button voiceStateBtn = rootView.findViewById(id);
            if (voiceStateBtn == null) {
                break missingId;
            }

            id = R.id.voice_tag_hot;
            AppCompatTextView voiceTagHot = rootView.findViewById(id);
            if (voiceTagHot == null) {
                break missingId;
            }

            id = R.id.voice_tag_recommend;
            AppCompatTextView voiceTagRecommend = rootView.findViewById(id);
            if (voiceTagRecommend == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after every child check passes, so a wrong
            // root type is reported only when all IDs are present.
            return new LayoutVoiceBroadcastItemBinding((RelativeLayout) rootView, voiceItemIcon,
                    voiceItemMiddle, voiceItemName, voiceItemTop, voiceItemTryPlay, voiceItemUserNum,
                    voiceItemView, voiceProgressBar, voiceStateBtn, voiceTagHot, voiceTagRecommend);
        }
        // Converts the numeric ID to its package:id/name form for the message; this code runs only
        // when one of the breaks above was taken.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
