/*
 * Binds the snackbar_layout layout, a ConstraintLayout root holding an icon view and a message
 * text view. Callers inflate it or bind an existing view, then set the icon and message through
 * the two fields. bind checks the icon first, then the message, and throws naming the first one it
 * cannot find.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;
import bundle.android.views.elements.extendedviews.AccelaTextView;

import com.lornenex.psmobile.R;

public final class SnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccelaIcon snackbarIcon;

  @NonNull
  public final AccelaTextView snackbarMessage;

  private SnackbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccelaIcon snackbarIcon, @NonNull AccelaTextView snackbarMessage) {
    this.rootView = rootView;
    this.snackbarIcon = snackbarIcon;
    this.snackbarMessage = snackbarMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the inflated view. With attachToParent true, the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id holds snackbar_icon until that lookup succeeds. If both views are missing, the message
    // names snackbar_icon.
    missingId: {
      id = R.id.snackbar_icon;
      AccelaIcon snackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackbarIcon == null) {
        break missingId;
      }

      id = R.id.snackbar_message;
      AccelaTextView snackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      // The cast runs after both lookups have succeeded, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      return new SnackbarLayoutBinding((ConstraintLayout) rootView, snackbarIcon, snackbarMessage);
    }
    // getResourceName turns the numeric id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
