/*
 * Holds typed references to the views of the layout_user_setting_activity layout so callers can
 * reach them without doing their own ID lookups. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind looks up every required child by ID and stops at
 * the first one that is absent; only when all are found does it cast the root to ScrollView and
 * pass the references to the private constructor. A binding therefore exists only when every view
 * was found, and because the fields are final and set once, it stays tied to the single tree it
 * was built from.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.view.CircleImageView;

public final class LayoutUserSettingActivityBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot; bind fills it by
     * casting the view it was given, so the layout's top element must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Filled from R.id.LogOffAccountBtn; the capital first letter copies that ID as written, since
     * each field name follows its ID with any underscores turned into camel case.
     */
    @NonNull
    public final AppCompatTextView LogOffAccountBtn;

    /**
     * Filled from R.id.address_right_arrow, an example of the snake_case to camelCase mapping; IDs
     * that are already camelCase, such as userAddress, keep their spelling unchanged.
     */
    @NonNull
    public final AppCompatImageView addressRightArrow;

    @NonNull
    public final AppCompatTextView addressTitle;

    @NonNull
    public final AppCompatImageView avatarRightArrow;

    @NonNull
    public final AppCompatImageView birthdayRightArrow;

    @NonNull
    public final AppCompatTextView birthdayTitle;

    @NonNull
    public final AppCompatImageView cityRightArrow;

    @NonNull
    public final AppCompatTextView cityTitle;

    /**
     * A LinearLayout found by R.id.container somewhere under the root; it is a separate view from
     * rootView, which is the ScrollView itself.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView genderRightArrow;

    @NonNull
    public final AppCompatTextView genderTitle;

    @NonNull
    public final AppCompatImageView jobRightArrow;

    @NonNull
    public final AppCompatTextView jobTitle;

    @NonNull
    public final AppCompatImageView nicknameRightArrow;

    @NonNull
    public final AppCompatTextView nicknameTitle;

    @NonNull
    public final AppCompatImageView signRightArrow;

    @NonNull
    public final AppCompatTextView signTitle;

    @NonNull
    public final AppCompatTextView switchAccountBtn;

    @NonNull
    public final AppCompatImageView tagRightArrow;

    @NonNull
    public final AppCompatTextView tagTitle;

    @NonNull
    public final AppCompatTextView userAddress;

    /**
     * Filled from R.id.userAddressBtn and typed as RelativeLayout, so the view under that ID in
     * the layout must be a RelativeLayout or a subclass of it.
     */
    @NonNull
    public final RelativeLayout userAddressBtn;

    /**
     * Declared as the module's own CircleImageView rather than a platform image view, so the
     * element under R.id.user_avatar must be that class for bind to succeed.
     */
    @NonNull
    public final CircleImageView userAvatar;

    @NonNull
    public final RelativeLayout userAvatarBtn;

    @NonNull
    public final AppCompatTextView userBirthday;

    @NonNull
    public final RelativeLayout userBirthdayBtn;

    @NonNull
    public final AppCompatTextView userCity;

    @NonNull
    public final RelativeLayout userCityBtn;

    @NonNull
    public final AppCompatTextView userGender;

    @NonNull
    public final RelativeLayout userGenderBtn;

    @NonNull
    public final AppCompatTextView userJob;

    @NonNull
    public final RelativeLayout userJobBtn;

    @NonNull
    public final AppCompatTextView userLogoutBtn;

    @NonNull
    public final AppCompatTextView userNickName;

    @NonNull
    public final RelativeLayout userNickNameBtn;

    @NonNull
    public final AppCompatTextView userSign;

    @NonNull
    public final RelativeLayout userSignBtn;

    @NonNull
    public final AppCompatTextView userTag;

    @NonNull
    public final RelativeLayout userTagBtn;

    private LayoutUserSettingActivityBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatTextView LogOffAccountBtn, @NonNull AppCompatImageView addressRightArrow,
            @NonNull AppCompatTextView addressTitle, @NonNull AppCompatImageView avatarRightArrow,
            @NonNull AppCompatImageView birthdayRightArrow, @NonNull AppCompatTextView birthdayTitle,
            @NonNull AppCompatImageView cityRightArrow, @NonNull AppCompatTextView cityTitle,
            @NonNull LinearLayout container, @NonNull AppCompatImageView genderRightArrow,
            @NonNull AppCompatTextView genderTitle, @NonNull AppCompatImageView jobRightArrow,
            @NonNull AppCompatTextView jobTitle, @NonNull AppCompatImageView nicknameRightArrow,
            @NonNull AppCompatTextView nicknameTitle, @NonNull AppCompatImageView signRightArrow,
            @NonNull AppCompatTextView signTitle, @NonNull AppCompatTextView switchAccountBtn,
            @NonNull AppCompatImageView tagRightArrow, @NonNull AppCompatTextView tagTitle,
            @NonNull AppCompatTextView userAddress, @NonNull RelativeLayout userAddressBtn,
            @NonNull CircleImageView userAvatar, @NonNull RelativeLayout userAvatarBtn,
            @NonNull AppCompatTextView userBirthday, @NonNull RelativeLayout userBirthdayBtn,
            @NonNull AppCompatTextView userCity, @NonNull RelativeLayout userCityBtn,
            @NonNull AppCompatTextView userGender, @NonNull RelativeLayout userGenderBtn,
            @NonNull AppCompatTextView userJob, @NonNull RelativeLayout userJobBtn,
            @NonNull AppCompatTextView userLogoutBtn, @NonNull AppCompatTextView userNickName,
            @NonNull RelativeLayout userNickNameBtn, @NonNull AppCompatTextView userSign,
            @NonNull RelativeLayout userSignBtn, @NonNull AppCompatTextView userTag,
            @NonNull RelativeLayout userTagBtn) {
        // Stores the references exactly as bind found them; the views stay part of the rootView
        // hierarchy, and the binding just points into it.
        this.rootView = rootView;
        this.LogOffAccountBtn = LogOffAccountBtn;
        this.addressRightArrow = addressRightArrow;
        this.addressTitle = addressTitle;
        this.avatarRightArrow = avatarRightArrow;
        this.birthdayRightArrow = birthdayRightArrow;
        this.birthdayTitle = birthdayTitle;
        this.cityRightArrow = cityRightArrow;
        this.cityTitle = cityTitle;
        this.container = container;
        this.genderRightArrow = genderRightArrow;
        this.genderTitle = genderTitle;
        this.jobRightArrow = jobRightArrow;
        this.jobTitle = jobTitle;
        this.nicknameRightArrow = nicknameRightArrow;
        this.nicknameTitle = nicknameTitle;
        this.signRightArrow = signRightArrow;
        this.signTitle = signTitle;
        this.switchAccountBtn = switchAccountBtn;
        this.tagRightArrow = tagRightArrow;
        this.tagTitle = tagTitle;
        this.userAddress = userAddress;
        this.userAddressBtn = userAddressBtn;
        this.userAvatar = userAvatar;
        this.userAvatarBtn = userAvatarBtn;
        this.userBirthday = userBirthday;
        this.userBirthdayBtn = userBirthdayBtn;
        this.userCity = userCity;
        this.userCityBtn = userCityBtn;
        this.userGender = userGender;
        this.userGenderBtn = userGenderBtn;
        this.userJob = userJob;
        this.userJobBtn = userJobBtn;
        this.userLogoutBtn = userLogoutBtn;
        this.userNickName = userNickName;
        this.userNickNameBtn = userNickNameBtn;
        this.userSign = userSign;
        this.userSignBtn = userSignBtn;
        this.userTag = userTag;
        this.userTagBtn = userTagBtn;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the layout_
     * attributes on the root element are not applied until some later addView supplies params.
     */
    @NonNull
    public static LayoutUserSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used so the root gets LayoutParams of the right kind. When attachToParent is true,
     * parent must be non-null, because it is dereferenced to add the root.
     */
    @NonNull
    public static LayoutUserSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false even when the caller asked to attach.
        // Inflating with true would return parent instead of the inflated root, and bind needs the
        // root. Attaching is done in the next step instead.
        View root = inflater.inflate(R.layout.layout_user_setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the freshly inflated root, so any ID the layout lacks surfaces here as the
        // exception described in bind.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required IDs with matching view classes, for
     * example a root inflated elsewhere or one taken from setContentView.
     */
    @NonNull
    public static LayoutUserSettingActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed and can be named in the error.
        int id;
        // The label gives the lookups a single exit. Any missing view breaks out past the
        // constructor call to the throw below, so no partly filled binding is ever returned.
        missingId: {
            // id is assigned before each lookup rather than after it. That way a break reports
            // exactly the ID that was being searched for.
            id = R.id.LogOffAccountBtn;
            // findViewById searches rootView and all its descendants and returns the first match.
            // Because the result is assigned to a typed variable, a view of an unrelated class
            // under this ID fails with ClassCastException instead of returning null.
            AppCompatTextView LogOffAccountBtn = rootView.findViewById(id);
            if (LogOffAccountBtn == null) {
                break missingId;
            }

            id = R.id.address_right_arrow;
            AppCompatImageView addressRightArrow = rootView.findViewById(id);
            if (addressRightArrow == null) {
                break missingId;
            }

            id = R.id.address_title;
            AppCompatTextView addressTitle = rootView.findViewById(id);
            if (addressTitle == null) {
                break missingId;
            }

            id = R.id.avatar_right_arrow;
            AppCompatImageView avatarRightArrow = rootView.findViewById(id);
            if (avatarRightArrow == null) {
                break missingId;
            }

            id = R.id.birthday_right_arrow;
            AppCompatImageView birthdayRightArrow = rootView.findViewById(id);
            if (birthdayRightArrow == null) {
                break missingId;
            }

            id = R.id.birthday_title;
            AppCompatTextView birthdayTitle = rootView.findViewById(id);
            if (birthdayTitle == null) {
                break missingId;
            }

            id = R.id.city_right_arrow;
            AppCompatImageView cityRightArrow = rootView.findViewById(id);
            if (cityRightArrow == null) {
                break missingId;
            }

            id = R.id.city_title;
            AppCompatTextView cityTitle = rootView.findViewById(id);
            if (cityTitle == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.gender_right_arrow;
            AppCompatImageView genderRightArrow = rootView.findViewById(id);
            if (genderRightArrow == null) {
                break missingId;
            }

            id = R.id.gender_title;
            AppCompatTextView genderTitle = rootView.findViewById(id);
            if (genderTitle == null) {
                break missingId;
            }

            id = R.id.job_right_arrow;
            AppCompatImageView jobRightArrow = rootView.findViewById(id);
            if (jobRightArrow == null) {
                break missingId;
            }

            id = R.id.job_title;
            AppCompatTextView jobTitle = rootView.findViewById(id);
            if (jobTitle == null) {
                break missingId;
            }

            id = R.id.nickname_right_arrow;
            AppCompatImageView nicknameRightArrow = rootView.findViewById(id);
            if (nicknameRightArrow == null) {
                break missingId;
            }

            id = R.id.nickname_title;
            AppCompatTextView nicknameTitle = rootView.findViewById(id);
            if (nicknameTitle == null) {
                break missingId;
            }

            id = R.id.sign_right_arrow;
            AppCompatImageView signRightArrow = rootView.findViewById(id);
            if (signRightArrow == null) {
                break missingId;
            }

            id = R.id.sign_title;
            AppCompatTextView signTitle = rootView.findViewById(id);
            if (signTitle == null) {
                break missingId;
            }

            id = R.id.switchAccountBtn;
            AppCompatTextView switchAccountBtn = rootView.findViewById(id);
            if (switchAccountBtn == null) {
                break missingId;
            }

            id = R.id.tag_right_arrow;
            AppCompatImageView tagRightArrow = rootView.findViewById(id);
            if (tagRightArrow == null) {
                break missingId;
            }

            id = R.id.tag_title;
            AppCompatTextView tagTitle = rootView.findViewById(id);
            if (tagTitle == null) {
                break missingId;
            }

            id = R.id.userAddress;
            AppCompatTextView userAddress = rootView.findViewById(id);
            if (userAddress == null) {
                break missingId;
            }

            id = R.id.userAddressBtn;
            RelativeLayout userAddressBtn = rootView.findViewById(id);
            if (userAddressBtn == null) {
                break missingId;
            }

            // The one lookup here that needs the module's CircleImageView class. If the layout
            // declares a plain image view under user_avatar, the assignment fails with
            // ClassCastException, not the missing-view error.
            id = R.id.user_avatar;
            CircleImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.userAvatarBtn;
            RelativeLayout userAvatarBtn = rootView.findViewById(id);
            if (userAvatarBtn == null) {
                break missingId;
            }

            id = R.id.userBirthday;
            AppCompatTextView userBirthday = rootView.findViewById(id);
            if (userBirthday == null) {
                break missingId;
            }

            id = R.id.userBirthdayBtn;
            RelativeLayout userBirthdayBtn = rootView.findViewById(id);
            if (userBirthdayBtn == null) {
                break missingId;
            }

            id = R.id.userCity;
            AppCompatTextView userCity = rootView.findViewById(id);
            if (userCity == null) {
                break missingId;
            }

            id = R.id.userCityBtn;
            RelativeLayout userCityBtn = rootView.findViewById(id);
            if (userCityBtn == null) {
                break missingId;
            }

            id = R.id.userGender;
            AppCompatTextView userGender = rootView.findViewById(id);
            if (userGender == null) {
                break missingId;
            }

            id = R.id.userGenderBtn;
            RelativeLayout userGenderBtn = rootView.findViewById(id);
            if (userGenderBtn == null) {
                break missingId;
            }

            id = R.id.userJob;
            AppCompatTextView userJob = rootView.findViewById(id);
            if (userJob == null) {
                break missingId;
            }

            id = R.id.userJobBtn;
            RelativeLayout userJobBtn = rootView.findViewById(id);
            if (userJobBtn == null) {
                break missingId;
            }

            id = R.id.userLogoutBtn;
            AppCompatTextView userLogoutBtn = rootView.findViewById(id);
            if (userLogoutBtn == null) {
                break missingId;
            }

            id = R.id.userNickName;
            AppCompatTextView userNickName = rootView.findViewById(id);
            if (userNickName == null) {
                break missingId;
            }

            id = R.id.userNickNameBtn;
            RelativeLayout userNickNameBtn = rootView.findViewById(id);
            if (userNickNameBtn == null) {
                break missingId;
            }

            id = R.id.userSign;
            AppCompatTextView userSign = rootView.findViewById(id);
            if (userSign == null) {
                break missingId;
            }

            id = R.id.userSignBtn;
            RelativeLayout userSignBtn = rootView.findViewById(id);
            if (userSignBtn == null) {
                break missingId;
            }

            id = R.id.userTag;
            AppCompatTextView userTag = rootView.findViewById(id);
            if (userTag == null) {
                break missingId;
            }

            // Last of the lookups. Getting past this check means every field below is non-null.
            id = R.id.userTagBtn;
            RelativeLayout userTagBtn = rootView.findViewById(id);
            if (userTagBtn == null) {
                break missingId;
            }

            // The root is cast only after all children were found, so a root that is not a
            // ScrollView throws ClassCastException, while a missing child throws the
            // NullPointerException below first.
            return new LayoutUserSettingActivityBinding((ScrollView) rootView, LogOffAccountBtn,
                    addressRightArrow, addressTitle, avatarRightArrow, birthdayRightArrow,
                    birthdayTitle, cityRightArrow, cityTitle, container, genderRightArrow,
                    genderTitle, jobRightArrow, jobTitle, nicknameRightArrow, nicknameTitle,
                    signRightArrow, signTitle, switchAccountBtn, tagRightArrow, tagTitle,
                    userAddress, userAddressBtn, userAvatar, userAvatarBtn, userBirthday,
                    userBirthdayBtn, userCity, userCityBtn, userGender, userGenderBtn, userJob,
                    userJobBtn, userLogoutBtn, userNickName, userNickNameBtn, userSign,
                    userSignBtn, userTag, userTagBtn);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable form
        // of package:type/entry, such as package:id/user_avatar when the avatar lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported. If both LogOffAccountBtn and
        // userTagBtn were absent, the message would name LogOffAccountBtn alone, because the
        // lookups stop there.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
