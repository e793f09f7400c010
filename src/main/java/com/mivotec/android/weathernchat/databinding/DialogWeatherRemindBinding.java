/*
 * Gives typed access to a dialog layout holding a LottieAnimationView and three TextViews under a
 * RelativeLayout root. inflate creates the view tree and passes its root to bind. bind looks up
 * the four children in a fixed order and either constructs the binding or throws a
 * NullPointerException carrying the resource name of the first one missing.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivotec.android.weathernchat.R;

public final class DialogWeatherRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Lottie's LottieAnimationView, so callers can control the animation directly through
   * this field.
   */
  @NonNull
  public final LottieAnimationView weatherRemindAnimator;

  @NonNull
  public final TextView weatherRemindCloseBtn;

  @NonNull
  public final TextView weatherRemindDesc;

  @NonNull
  public final TextView weatherRemindTitle;

  private DialogWeatherRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView weatherRemindAnimator,
      @NonNull TextView weatherRemindCloseBtn, @NonNull TextView weatherRemindDesc,
      @NonNull TextView weatherRemindTitle) {
    this.rootView = rootView;
    this.weatherRemindAnimator = weatherRemindAnimator;
    this.weatherRemindCloseBtn = weatherRemindCloseBtn;
    this.weatherRemindDesc = weatherRemindDesc;
    this.weatherRemindTitle = weatherRemindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether addView runs after inflation; the inflater itself is never
   * asked to attach, and attaching with a null parent throws.
   */
  @NonNull
  public static DialogWeatherRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_weather_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherRemindBinding bind(@NonNull View rootView) {
    int id;
    // The order is animator, close_btn, desc, title; with both title and desc absent, the error
    // names weather_remind_desc.
    missingId: {
      id = R.id.weather_remind_animator;
      LottieAnimationView weatherRemindAnimator = rootView.findViewById(id);
      if (weatherRemindAnimator == null) {
        break missingId;
      }

      id = R.id.weather_remind_close_btn;
      TextView weatherRemindCloseBtn = rootView.findViewById(id);
      if (weatherRemindCloseBtn == null) {
        break missingId;
      }

      id = R.id.weather_remind_desc;
      TextView weatherRemindDesc = rootView.findViewById(id);
      if (weatherRemindDesc == null) {
        break missingId;
      }

      id = R.id.weather_remind_title;
      TextView weatherRemindTitle = rootView.findViewById(id);
      if (weatherRemindTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException for any other root type.
      return new DialogWeatherRemindBinding((RelativeLayout) rootView, weatherRemindAnimator,
          weatherRemindCloseBtn, weatherRemindDesc, weatherRemindTitle);
    }
    // id still holds the failed lookup's ID because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
