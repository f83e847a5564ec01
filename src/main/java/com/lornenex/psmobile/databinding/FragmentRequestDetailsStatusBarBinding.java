/*
 * Binds a status bar layout: a LinearLayout root holding four ImageViews and four TextViews whose
 * ids share the suffixes Completed, InProgress, Received and Submitted. inflate parses the layout
 * against an optional parent and passes the root to bind. bind resolves the four images and then
 * the four texts, throwing a NullPointerException with the resource name of the first one absent.
 * Otherwise it returns the holder through the private constructor.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class FragmentRequestDetailsStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each img field has a text field with the same suffix, but bind finds them independently and
   * nothing here links a pair.
   */
  @NonNull
  public final ImageView imgCompleted;

  @NonNull
  public final ImageView imgInProgress;

  @NonNull
  public final ImageView imgReceived;

  @NonNull
  public final ImageView imgSubmitted;

  @NonNull
  public final TextView textCompleted;

  @NonNull
  public final TextView textInProgress;

  @NonNull
  public final TextView textReceived;

  @NonNull
  public final TextView textSubmitted;

  /**
   * Private; instances come only from bind, so all eight fields are non-null.
   */
  private FragmentRequestDetailsStatusBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCompleted, @NonNull ImageView imgInProgress,
      @NonNull ImageView imgReceived, @NonNull ImageView imgSubmitted,
      @NonNull TextView textCompleted, @NonNull TextView textInProgress,
      @NonNull TextView textReceived, @NonNull TextView textSubmitted) {
    this.rootView = rootView;
    this.imgCompleted = imgCompleted;
    this.imgInProgress = imgInProgress;
    this.imgReceived = imgReceived;
    this.imgSubmitted = imgSubmitted;
    this.textCompleted = textCompleted;
    this.textInProgress = textInProgress;
    this.textReceived = textReceived;
    this.textSubmitted = textSubmitted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDetailsStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDetailsStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_request_details_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDetailsStatusBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for error reporting. Images are checked before texts, so with
      // imgSubmitted and textCompleted both missing the message names imgSubmitted.
      id = R.id.imgCompleted;
      ImageView imgCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleted == null) {
        break missingId;
      }

      id = R.id.imgInProgress;
      ImageView imgInProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgInProgress == null) {
        break missingId;
      }

      id = R.id.imgReceived;
      ImageView imgReceived = ViewBindings.findChildViewById(rootView, id);
      if (imgReceived == null) {
        break missingId;
      }

      id = R.id.imgSubmitted;
      ImageView imgSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (imgSubmitted == null) {
        break missingId;
      }

      // Reached only when all four images were found.
      id = R.id.textCompleted;
      TextView textCompleted = ViewBindings.findChildViewById(rootView, id);
      if (textCompleted == null) {
        break missingId;
      }

      id = R.id.textInProgress;
      TextView textInProgress = ViewBindings.findChildViewById(rootView, id);
      if (textInProgress == null) {
        break missingId;
      }

      id = R.id.textReceived;
      TextView textReceived = ViewBindings.findChildViewById(rootView, id);
      if (textReceived == null) {
        break missingId;
      }

      id = R.id.textSubmitted;
      TextView textSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (textSubmitted == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new FragmentRequestDetailsStatusBarBinding((LinearLayout) rootView, imgCompleted,
          imgInProgress, imgReceived, imgSubmitted, textCompleted, textInProgress, textReceived,
          textSubmitted);
    }
    // getResourceName turns the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
