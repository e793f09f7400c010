/*
 * Holds typed references into the c_buoycircle_download_progress layout: a RelativeLayout root
 * with a progress bar, two text views and an inner RelativeLayout. Either inflate method builds
 * the tree and hands the root to bind. bind looks up the four children by id in a fixed order and
 * stops at the first one that is absent. A caller therefore gets either a complete holder or an
 * exception naming that view.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class CBuoycircleDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar downloadInfoProgress;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView progressText;

  private CBuoycircleDownloadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar downloadInfoProgress, @NonNull TextView messageText,
      @NonNull RelativeLayout progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.downloadInfoProgress = downloadInfoProgress;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CBuoycircleDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CBuoycircleDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that fit it.
    // attachToRoot stays false so the inflater returns the layout root rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.c_buoycircle_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CBuoycircleDownloadProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // findViewById checks the root and all its descendants, so each child may sit at any depth
      // of the layout.
      id = R.id.download_info_progress;
      ProgressBar downloadInfoProgress = rootView.findViewById(id);
      if (downloadInfoProgress == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CBuoycircleDownloadProgressBinding((RelativeLayout) rootView, downloadInfoProgress,
          messageText, progressBar, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
