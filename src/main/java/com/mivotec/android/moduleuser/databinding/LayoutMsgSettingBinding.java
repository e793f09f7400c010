/*
 * Wraps R.layout.layout_msg_setting. The inflate overloads create the view tree and hand it to
 * bind, which finds one RelativeLayout and three Switch views by id. bind stores them, with the
 * LinearLayout root, in final fields, so callers use them without further lookups.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.view.switchbutton.Switch;

public final class LayoutMsgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout settingRemindCity;

  @NonNull
  public final Switch switchPollution;

  @NonNull
  public final Switch switchWarning;

  @NonNull
  public final Switch switchWeather;

  /**
   * Private, so bind is the only way to build an instance, and only after all four views have been
   * found.
   */
  private LayoutMsgSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout settingRemindCity, @NonNull Switch switchPollution,
      @NonNull Switch switchWarning, @NonNull Switch switchWeather) {
    this.rootView = rootView;
    this.settingRemindCity = settingRemindCity;
    this.switchPollution = switchPollution;
    this.switchWarning = switchWarning;
    this.switchWeather = switchWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the step below.
    // Passing attachToParent as true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the search. A null result breaks out of this block past the
    // return, so the throw below reports the first missing view in the order checked here.
    missingId: {
      id = R.id.setting_remind_city;
      RelativeLayout settingRemindCity = rootView.findViewById(id);
      if (settingRemindCity == null) {
        break missingId;
      }

      id = R.id.switch_pollution;
      Switch switchPollution = rootView.findViewById(id);
      if (switchPollution == null) {
        break missingId;
      }

      id = R.id.switch_warning;
      Switch switchWarning = rootView.findViewById(id);
      if (switchWarning == null) {
        break missingId;
      }

      id = R.id.switch_weather;
      Switch switchWeather = rootView.findViewById(id);
      if (switchWeather == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutMsgSettingBinding((LinearLayout) rootView, settingRemindCity,
          switchPollution, switchWarning, switchWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
