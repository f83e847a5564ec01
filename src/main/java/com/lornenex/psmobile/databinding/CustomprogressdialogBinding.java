/*
 * Wraps the customprogressdialog layout, a RelativeLayout root with a title text and a spinner, in
 * an object with typed fields. inflate creates the tree and calls bind. bind finds both children
 * by id and constructs the binding only if both exist. Otherwise it throws NullPointerException
 * naming the missing id.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class CustomprogressdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView progressDialogTitle;

  @NonNull
  public final ProgressBar progressSpinner;

  private CustomprogressdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView progressDialogTitle, @NonNull ProgressBar progressSpinner) {
    this.rootView = rootView;
    this.progressDialogTitle = progressDialogTitle;
    this.progressSpinner = progressSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomprogressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomprogressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, with attachToRoot false. addView
    // does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.customprogressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomprogressdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Either null lookup breaks out here with id set to that view's id, skipping construction.
    missingId: {
      id = R.id.progressDialogTitle;
      TextView progressDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogTitle == null) {
        break missingId;
      }

      id = R.id.progressSpinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new CustomprogressdialogBinding((RelativeLayout) rootView, progressDialogTitle,
          progressSpinner);
    }
    // If only the spinner is missing, the message ends in ":id/progressSpinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
