/*
 * Gives direct references to the views of the notification-setting layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.layout_notification_setting and pass it to bind. bind looks up each required child by
 * ID and builds an instance only when all seven are found. getRoot then hands back the
 * LinearLayout root, which the caller adds to a screen.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.view.switchbutton.Switch;

public final class LayoutNotificationSettingBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton clear;

  @NonNull
  public final RadioButton noClear;

  @NonNull
  public final View notificationView;

  @NonNull
  public final RadioGroup settingClear;

  @NonNull
  public final TextView settingNotificationFont;

  @NonNull
  public final RelativeLayout settingNotificationFontChoose;

  /**
   * The type is the module's own Switch from its switchbutton package, not the platform widget, so
   * its API comes from that class.
   */
  @NonNull
  public final Switch switchNotification;

  private LayoutNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton clear, @NonNull RadioButton noClear, @NonNull View notificationView,
      @NonNull RadioGroup settingClear, @NonNull TextView settingNotificationFont,
      @NonNull RelativeLayout settingNotificationFontChoose, @NonNull Switch switchNotification) {
    this.rootView = rootView;
    this.clear = clear;
    this.noClear = noClear;
    this.notificationView = notificationView;
    this.settingClear = settingClear;
    this.settingNotificationFont = settingNotificationFont;
    this.settingNotificationFontChoose = settingNotificationFontChoose;
    this.switchNotification = switchNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. When a parent is given, it only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_notification_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before every lookup, so after a break it still holds the ID of the first view
    // that was missing. For example, if clear is found but no_clear is not, the loop breaks with
    // id equal to R.id.no_clear, and that name is reported.
    missingId: {
      id = R.id.clear;
      RadioButton clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.no_clear;
      RadioButton noClear = rootView.findViewById(id);
      if (noClear == null) {
        break missingId;
      }

      id = R.id.notificationView;
      View notificationView = rootView.findViewById(id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.setting_clear;
      RadioGroup settingClear = rootView.findViewById(id);
      if (settingClear == null) {
        break missingId;
      }

      id = R.id.setting_notification_font;
      TextView settingNotificationFont = rootView.findViewById(id);
      if (settingNotificationFont == null) {
        break missingId;
      }

      id = R.id.setting_notification_font_choose;
      RelativeLayout settingNotificationFontChoose = rootView.findViewById(id);
      if (settingNotificationFontChoose == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      Switch switchNotification = rootView.findViewById(id);
      if (switchNotification == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutNotificationSettingBinding((LinearLayout) rootView, clear, noClear,
          notificationView, settingClear, settingNotificationFont, settingNotificationFontChoose,
          switchNotification);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
