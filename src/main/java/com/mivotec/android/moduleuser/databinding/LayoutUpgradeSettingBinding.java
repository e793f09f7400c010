/*
 * Binds the upgrade settings layout: a LinearLayout root with a switch and a RadioGroup offering
 * four RadioButtons. inflate inflates the layout detached, adds it to the parent only when
 * requested, then calls bind. bind looks up day_hour, one_hour, six_hour, switch_upgrade,
 * three_hour and upgrade_time in that order. The first id not found ends the lookups and is named
 * in a NullPointerException.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.view.switchbutton.Switch;

/**
 * Switch here is the module's com.mivotec.android.moduleuser.view.switchbutton.Switch, not
 * android.widget.Switch. A layout declaring another class fails at the lookup with
 * ClassCastException.
 */
public final class LayoutUpgradeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dayHour, oneHour, sixHour and threeHour are found from the root, not from upgradeTime, so bind
   * does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton dayHour;

  @NonNull
  public final RadioButton oneHour;

  @NonNull
  public final RadioButton sixHour;

  @NonNull
  public final Switch switchUpgrade;

  @NonNull
  public final RadioButton threeHour;

  /**
   * This field exposes the RadioGroup itself, so callers can read or listen to the group's checked
   * button as a whole.
   */
  @NonNull
  public final RadioGroup upgradeTime;

  private LayoutUpgradeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton dayHour, @NonNull RadioButton oneHour, @NonNull RadioButton sixHour,
      @NonNull Switch switchUpgrade, @NonNull RadioButton threeHour,
      @NonNull RadioGroup upgradeTime) {
    this.rootView = rootView;
    this.dayHour = dayHour;
    this.oneHour = oneHour;
    this.sixHour = sixHour;
    this.switchUpgrade = switchUpgrade;
    this.threeHour = threeHour;
    this.upgradeTime = upgradeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.layout_upgrade_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeSettingBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so after a break it names the failing view; a layout without
    // six_hour reports that id, not switch_upgrade.
    int id;
    missingId: {
      id = R.id.day_hour;
      RadioButton dayHour = rootView.findViewById(id);
      if (dayHour == null) {
        break missingId;
      }

      id = R.id.one_hour;
      RadioButton oneHour = rootView.findViewById(id);
      if (oneHour == null) {
        break missingId;
      }

      id = R.id.six_hour;
      RadioButton sixHour = rootView.findViewById(id);
      if (sixHour == null) {
        break missingId;
      }

      id = R.id.switch_upgrade;
      Switch switchUpgrade = rootView.findViewById(id);
      if (switchUpgrade == null) {
        break missingId;
      }

      id = R.id.three_hour;
      RadioButton threeHour = rootView.findViewById(id);
      if (threeHour == null) {
        break missingId;
      }

      id = R.id.upgrade_time;
      // The group is resolved last, so a missing group is reported only after all four buttons and
      // the switch were found.
      RadioGroup upgradeTime = rootView.findViewById(id);
      if (upgradeTime == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutUpgradeSettingBinding((LinearLayout) rootView, dayHour, oneHour, sixHour,
          switchUpgrade, threeHour, upgradeTime);
    }
    // The missing id is turned into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
