/*
 * Wraps the password-change layout so callers reach its three input views and its inner
 * LinearLayout through typed fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind, which resolves each child by id and throws if one is absent;
 * bind can also be called directly on a tree inflated elsewhere. Every field is final, and getRoot
 * returns the ScrollView that must be placed on screen.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedcomponents.AccelaInputView;

import com.lornenex.psmobile.R;

public final class ActivityPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AccelaInputView newPassword;

  @NonNull
  public final AccelaInputView newPasswordConfirmation;

  @NonNull
  public final AccelaInputView oldPassword;

  @NonNull
  public final LinearLayout passwordRootLayout;

  private ActivityPasswordChangeBinding(@NonNull ScrollView rootView,
      @NonNull AccelaInputView newPassword, @NonNull AccelaInputView newPasswordConfirmation,
      @NonNull AccelaInputView oldPassword, @NonNull LinearLayout passwordRootLayout) {
    this.rootView = rootView;
    this.newPassword = newPassword;
    this.newPasswordConfirmation = newPasswordConfirmation;
    this.oldPassword = oldPassword;
    this.passwordRootLayout = passwordRootLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only supplies layout parameters, and attaching
    // is done by hand below. With attachToParent true the parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // If newPasswordConfirmation is absent, id still holds its value when the block is left,
    // oldPassword is never searched, and the message names newPasswordConfirmation.
    missingId: {
      id = R.id.newPassword;
      AccelaInputView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordConfirmation;
      AccelaInputView newPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.oldPassword;
      AccelaInputView oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.passwordRootLayout;
      LinearLayout passwordRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRootLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView.
      return new ActivityPasswordChangeBinding((ScrollView) rootView, newPassword,
          newPasswordConfirmation, oldPassword, passwordRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
