/*
 * Wraps layout_video_play_fullscreen, whose root is a VideoPlayView and is the only view bound.
 * bind needs no id lookups: it checks the root for null and casts it, so rootView and videoPlayer
 * are the same object.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.leftscreen.view.VideoPlayView;

import java.util.Objects;

public final class LayoutVideoPlayFullscreenBinding implements ViewBinding {
  @NonNull
  private final VideoPlayView rootView;

  /**
   * Same instance as the root, reached by cast rather than findViewById.
   */
  @NonNull
  public final VideoPlayView videoPlayer;

  private LayoutVideoPlayFullscreenBinding(@NonNull VideoPlayView rootView,
      @NonNull VideoPlayView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public VideoPlayView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the VideoPlayView itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_video_play_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayFullscreenBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and produce a binding holding null, because
    // there is no id lookup to catch it.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type throws ClassCastException here.
    VideoPlayView videoPlayer = (VideoPlayView) rootView;

    return new LayoutVideoPlayFullscreenBinding((VideoPlayView) rootView, videoPlayer);
  }
}
