/*
 * Binds the full-screen video layout, exposing its PlayerView through a typed field alongside the
 * FrameLayout root. inflate builds the tree and delegates to bind, which finds the player by id
 * and throws a NullPointerException carrying the id's resource name when it is absent.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lornenex.psmobile.R;

public final class ActivityRequestDetailsFullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView fullScreenVideo;

  private ActivityRequestDetailsFullScreenVideoBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView fullScreenVideo) {
    this.rootView = rootView;
    this.fullScreenVideo = fullScreenVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestDetailsFullScreenVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDetailsFullScreenVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only informs layout parameters, and
    // addView below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_request_details_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestDetailsFullScreenVideoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // With a single lookup, any failure reports fullScreenVideo.
    missingId: {
      id = R.id.fullScreenVideo;
      PlayerView fullScreenVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideo == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a FrameLayout.
      return new ActivityRequestDetailsFullScreenVideoBinding((FrameLayout) rootView,
          fullScreenVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
