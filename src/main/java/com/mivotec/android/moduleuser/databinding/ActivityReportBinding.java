package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

/**
 * View binding for activity_report that keeps nine child views (panel, input, icon, four
 * LinearLayouts, list and send text) with the root ConstraintLayout. inflate builds the layout and
 * hands its root to bind. bind searches for each child in turn and throws a NullPointerException
 * naming the first id it cannot find. Instances exist only after all nine lookups succeed.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llLog;

  @NonNull
  public final LinearLayout llScreenShot;

  @NonNull
  public final LinearLayout llWeatherLocation;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, and reached only from bind once every view is non-null.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPanel, @NonNull EditText etInput, @NonNull ImageView ivOpen,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llLog,
      @NonNull LinearLayout llScreenShot, @NonNull LinearLayout llWeatherLocation,
      @NonNull RecyclerView rvChat, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.clPanel = clPanel;
    this.etInput = etInput;
    this.ivOpen = ivOpen;
    this.llActions = llActions;
    this.llLog = llLog;
    this.llScreenShot = llScreenShot;
    this.llWeatherLocation = llWeatherLocation;
    this.rvChat = rvChat;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and adding to the parent is done separately below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Checked in order from clPanel to tvSend. Example: with only llLog missing, the checks for
    // clPanel through llActions pass, and the message names llLog.
    missingId: {
      id = R.id.clPanel;
      ConstraintLayout clPanel = rootView.findViewById(id);
      if (clPanel == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = rootView.findViewById(id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llLog;
      LinearLayout llLog = rootView.findViewById(id);
      if (llLog == null) {
        break missingId;
      }

      id = R.id.llScreenShot;
      LinearLayout llScreenShot = rootView.findViewById(id);
      if (llScreenShot == null) {
        break missingId;
      }

      id = R.id.llWeatherLocation;
      LinearLayout llWeatherLocation = rootView.findViewById(id);
      if (llWeatherLocation == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast expects activity_report's root element to be a ConstraintLayout.
      return new ActivityReportBinding((ConstraintLayout) rootView, clPanel, etInput, ivOpen,
          llActions, llLog, llScreenShot, llWeatherLocation, rvChat, tvSend);
    }
    // The resource name of whichever id was set last before the break goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
