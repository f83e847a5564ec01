/*
 * Binds the dialog_buttons layout, a ConstraintLayout holding two dividers and cancel and confirm
 * buttons, to typed fields. inflate builds the tree and passes its root to bind. bind looks up
 * four children by id and reuses the root itself as alertButtonsLayout. The binding is built only
 * when every lookup succeeds.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View alertButtonHorizontalDivider;

  @NonNull
  public final View alertButtonVerticalDivider;

  /**
   * Same object as the root returned by getRoot; bind assigns the cast root instead of searching
   * for a child with this id.
   */
  @NonNull
  public final ConstraintLayout alertButtonsLayout;

  @NonNull
  public final Button alertCancel;

  @NonNull
  public final Button alertConfirm;

  private DialogButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alertButtonHorizontalDivider, @NonNull View alertButtonVerticalDivider,
      @NonNull ConstraintLayout alertButtonsLayout, @NonNull Button alertCancel,
      @NonNull Button alertConfirm) {
    this.rootView = rootView;
    this.alertButtonHorizontalDivider = alertButtonHorizontalDivider;
    this.alertButtonVerticalDivider = alertButtonVerticalDivider;
    this.alertButtonsLayout = alertButtonsLayout;
    this.alertCancel = alertCancel;
    this.alertConfirm = alertConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with false lets the parent supply layout params, while attaching
   * is left to addView; a true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alertButtonHorizontalDivider;
      View alertButtonHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.alertButtonVerticalDivider;
      View alertButtonVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonVerticalDivider == null) {
        break missingId;
      }

      // The root stands in for alertButtonsLayout, so this cast needs no lookup or null check. A
      // root of another type throws ClassCastException here, before the two buttons are searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.alertCancel;
      Button alertCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertCancel == null) {
        break missingId;
      }

      id = R.id.alertConfirm;
      Button alertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alertConfirm == null) {
        break missingId;
      }

      return new DialogButtonsBinding((ConstraintLayout) rootView, alertButtonHorizontalDivider,
          alertButtonVerticalDivider, root, alertCancel, alertConfirm);
    }
    // Reached only when a lookup breaks out of the block. id is left at that lookup's value, and
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
