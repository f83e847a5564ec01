/*
 * Binds the view_forgot_password layout, whose views are inflated directly into a caller-supplied
 * parent, and exposes its one required AccelaInputView. Because those views become children of the
 * parent, the parent itself serves as the binding's root.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedcomponents.AccelaInputView;

import com.lornenex.psmobile.R;

import java.util.Objects;

public final class ViewForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AccelaInputView email;

  private ViewForgotPasswordBinding(@NonNull View rootView, @NonNull AccelaInputView email) {
    this.rootView = rootView;
    this.email = email;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation, since the views
    // must be added to it.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root attaches the views to parent, so bind searches the parent and
    // getRoot returns the parent rather than a view of this layout.
    inflater.inflate(R.layout.view_forgot_password, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email;
      AccelaInputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      return new ViewForgotPasswordBinding(rootView, email);
    }
    // Reached only when email was not found; its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
