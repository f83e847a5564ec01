/*
 * Gives typed access to the customalertdialog layout: a LinearLayout root holding a title, a
 * message and a padding view. inflate builds the tree and defers to bind, which finds the three
 * children by id in order. bind returns a binding only if all three exist, and otherwise throws
 * NullPointerException naming the missing id.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class CustomalertdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertMessage;

  /**
   * Typed as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View alertMessagePadding;

  @NonNull
  public final TextView alertTitle;

  private CustomalertdialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alertMessage,
      @NonNull View alertMessagePadding, @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.alertMessagePadding = alertMessagePadding;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomalertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout params and the tree is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomalertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params for the root. addView
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.customalertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomalertdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, bypassing the constructor while id still names the
    // failed view.
    missingId: {
      id = R.id.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alertMessagePadding;
      View alertMessagePadding = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePadding == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CustomalertdialogBinding((LinearLayout) rootView, alertMessage,
          alertMessagePadding, alertTitle);
    }
    // If the title is absent, the resolved name ends in ":id/alertTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
