/*
 * Binds the settings screen, a ScrollView holding twenty-two named views: twelve RelativeLayout
 * rows, four TextViews, one ImageView, one ConstraintLayout row and four switches of two different
 * Switch classes. inflate creates the tree without attaching it, adds it to parent only when
 * asked, and calls bind. bind resolves each id once, in the order of the fields, and builds the
 * binding only if none is missing. Every public field is therefore non-null, and getRoot() returns
 * the ScrollView.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.view.switchbutton.Switch;

public final class LayoutMainSettingBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to it, so getRoot returns that type and
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout rlCardSetting;

  @NonNull
  public final RelativeLayout rlCommentUs;

  @NonNull
  public final RelativeLayout rlSettingPermission;

  @NonNull
  public final RelativeLayout rlSettingReport;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTravelReminder;

  @NonNull
  public final RelativeLayout settingAboutSwitchLayout;

  @NonNull
  public final RelativeLayout settingClearCacheItem;

  /**
   * Switch here is the custom class imported from the view.switchbutton package, not the platform
   * widget. The same holds for settingUpdateReminderSwitch and settingVoicePlaySwitch.
   */
  @NonNull
  public final Switch settingHomeBarrageSwitch;

  @NonNull
  public final TextView settingLivingIndex;

  @NonNull
  public final RelativeLayout settingLivingIndexItem;

  @NonNull
  public final RelativeLayout settingMessageReminderItem;

  @NonNull
  public final ConstraintLayout settingNotificationWeatherItem;

  @NonNull
  public final RelativeLayout settingUpdateLayout;

  @NonNull
  public final Switch settingUpdateReminderSwitch;

  @NonNull
  public final TextView settingUpdateStateText;

  @NonNull
  public final ImageView settingVersionAlert;

  @NonNull
  public final TextView settingVersionState;

  @NonNull
  public final RelativeLayout settingVersionSwitchLayout;

  @NonNull
  public final Switch settingVoicePlaySwitch;

  /**
   * The fully qualified name is needed because the simple name Switch already refers to the
   * imported custom class. This field is the platform switch.
   */
  @NonNull
  public final android.widget.Switch swNotificationWeather;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * Private so that instances only come from bind, which has checked every view for presence. The
   * argument order matches the field declarations.
   */
  private LayoutMainSettingBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout rlCardSetting, @NonNull RelativeLayout rlCommentUs,
      @NonNull RelativeLayout rlSettingPermission, @NonNull RelativeLayout rlSettingReport,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlTravelReminder,
      @NonNull RelativeLayout settingAboutSwitchLayout,
      @NonNull RelativeLayout settingClearCacheItem, @NonNull Switch settingHomeBarrageSwitch,
      @NonNull TextView settingLivingIndex, @NonNull RelativeLayout settingLivingIndexItem,
      @NonNull RelativeLayout settingMessageReminderItem,
      @NonNull ConstraintLayout settingNotificationWeatherItem,
      @NonNull RelativeLayout settingUpdateLayout, @NonNull Switch settingUpdateReminderSwitch,
      @NonNull TextView settingUpdateStateText, @NonNull ImageView settingVersionAlert,
      @NonNull TextView settingVersionState, @NonNull RelativeLayout settingVersionSwitchLayout,
      @NonNull Switch settingVoicePlaySwitch, @NonNull android.widget.Switch swNotificationWeather,
      @NonNull TextView tvCacheSize) {
    this.rootView = rootView;
    this.rlCardSetting = rlCardSetting;
    this.rlCommentUs = rlCommentUs;
    this.rlSettingPermission = rlSettingPermission;
    this.rlSettingReport = rlSettingReport;
    this.rlShare = rlShare;
    this.rlTravelReminder = rlTravelReminder;
    this.settingAboutSwitchLayout = settingAboutSwitchLayout;
    this.settingClearCacheItem = settingClearCacheItem;
    this.settingHomeBarrageSwitch = settingHomeBarrageSwitch;
    this.settingLivingIndex = settingLivingIndex;
    this.settingLivingIndexItem = settingLivingIndexItem;
    this.settingMessageReminderItem = settingMessageReminderItem;
    this.settingNotificationWeatherItem = settingNotificationWeatherItem;
    this.settingUpdateLayout = settingUpdateLayout;
    this.settingUpdateReminderSwitch = settingUpdateReminderSwitch;
    this.settingUpdateStateText = settingUpdateStateText;
    this.settingVersionAlert = settingVersionAlert;
    this.settingVersionState = settingVersionState;
    this.settingVersionSwitchLayout = settingVersionSwitchLayout;
    this.settingVoicePlaySwitch = settingVoicePlaySwitch;
    this.swNotificationWeather = swNotificationWeather;
    this.tvCacheSize = tvCacheSize;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no parent layout params and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static LayoutMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets parent supply layout params while returning the settings root
    // itself. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_main_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break leaves it
    // pointing at the missing view for the message below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. A layout missing only tvCacheSize
      // still performs all twenty-one earlier searches before failing.
      id = R.id.rlCardSetting;
      RelativeLayout rlCardSetting = rootView.findViewById(id);
      if (rlCardSetting == null) {
        break missingId;
      }

      id = R.id.rlCommentUs;
      RelativeLayout rlCommentUs = rootView.findViewById(id);
      if (rlCommentUs == null) {
        break missingId;
      }

      id = R.id.rlSettingPermission;
      RelativeLayout rlSettingPermission = rootView.findViewById(id);
      if (rlSettingPermission == null) {
        break missingId;
      }

      id = R.id.rlSettingReport;
      RelativeLayout rlSettingReport = rootView.findViewById(id);
      if (rlSettingReport == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlTravelReminder;
      RelativeLayout rlTravelReminder = rootView.findViewById(id);
      if (rlTravelReminder == null) {
        break missingId;
      }

      id = R.id.setting_about_switch_layout;
      RelativeLayout settingAboutSwitchLayout = rootView.findViewById(id);
      if (settingAboutSwitchLayout == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache_item;
      RelativeLayout settingClearCacheItem = rootView.findViewById(id);
      if (settingClearCacheItem == null) {
        break missingId;
      }

      id = R.id.setting_home_barrage_switch;
      // findViewById is generic, so its result is cast to the declared type on assignment. If
      // setting_home_barrage_switch is a different widget, ClassCastException is thrown here
      // rather than the missing-view error.
      Switch settingHomeBarrageSwitch = rootView.findViewById(id);
      if (settingHomeBarrageSwitch == null) {
        break missingId;
      }

      id = R.id.setting_living_index;
      TextView settingLivingIndex = rootView.findViewById(id);
      if (settingLivingIndex == null) {
        break missingId;
      }

      id = R.id.setting_living_index_item;
      RelativeLayout settingLivingIndexItem = rootView.findViewById(id);
      if (settingLivingIndexItem == null) {
        break missingId;
      }

      id = R.id.setting_message_reminder_item;
      RelativeLayout settingMessageReminderItem = rootView.findViewById(id);
      if (settingMessageReminderItem == null) {
        break missingId;
      }

      id = R.id.setting_notification_weather_item;
      // This row is a ConstraintLayout rather than a RelativeLayout, so the layout element under
      // this id must have that type for the implicit cast to pass.
      ConstraintLayout settingNotificationWeatherItem = rootView.findViewById(id);
      if (settingNotificationWeatherItem == null) {
        break missingId;
      }

      id = R.id.setting_update_layout;
      RelativeLayout settingUpdateLayout = rootView.findViewById(id);
      if (settingUpdateLayout == null) {
        break missingId;
      }

      id = R.id.setting_update_reminder_switch;
      Switch settingUpdateReminderSwitch = rootView.findViewById(id);
      if (settingUpdateReminderSwitch == null) {
        break missingId;
      }

      id = R.id.setting_update_state_text;
      TextView settingUpdateStateText = rootView.findViewById(id);
      if (settingUpdateStateText == null) {
        break missingId;
      }

      id = R.id.setting_version_alert;
      ImageView settingVersionAlert = rootView.findViewById(id);
      if (settingVersionAlert == null) {
        break missingId;
      }

      id = R.id.setting_version_state;
      TextView settingVersionState = rootView.findViewById(id);
      if (settingVersionState == null) {
        break missingId;
      }

      id = R.id.setting_version_switch_layout;
      RelativeLayout settingVersionSwitchLayout = rootView.findViewById(id);
      if (settingVersionSwitchLayout == null) {
        break missingId;
      }

      id = R.id.setting_voice_play_switch;
      Switch settingVoicePlaySwitch = rootView.findViewById(id);
      if (settingVoicePlaySwitch == null) {
        break missingId;
      }

      id = R.id.swNotificationWeather;
      // Both Switch classes share a simple name. Putting one in the layout where the other is
      // expected breaks the implicit cast here or in the three custom lookups above.
      android.widget.Switch swNotificationWeather = rootView.findViewById(id);
      if (swNotificationWeather == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-two views were found.
      id = R.id.tvCacheSize;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // The unchecked ScrollView cast is the final check: a root of any other type throws
      // ClassCastException after every id has resolved.
      return new LayoutMainSettingBinding((ScrollView) rootView, rlCardSetting, rlCommentUs,
          rlSettingPermission, rlSettingReport, rlShare, rlTravelReminder, settingAboutSwitchLayout,
          settingClearCacheItem, settingHomeBarrageSwitch, settingLivingIndex,
          settingLivingIndexItem, settingMessageReminderItem, settingNotificationWeatherItem,
          settingUpdateLayout, settingUpdateReminderSwitch, settingUpdateStateText,
          settingVersionAlert, settingVersionState, settingVersionSwitchLayout,
          settingVoicePlaySwitch, swNotificationWeather, tvCacheSize);
    }
    // Only reachable through a break. getResourceName gives the package:type/entry form, so a
    // missing rlShare yields a message ending in id/rlShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
