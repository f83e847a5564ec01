/*
 * Binds the login layout, exposing its ten child views as typed fields under a LinearLayout root.
 * Inflating or binding an existing view both go through bind, which looks the children up in a
 * fixed order and throws on the first missing one. The fields are fixed at construction and the
 * class keeps no other state.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedcomponents.AccelaInputView;
import bundle.android.views.elements.extendedviews.AccelaTextView;

import com.lornenex.psmobile.R;

public final class V3loginBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot hands back this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CheckBox myViewCheckbox;

  @NonNull
  public final AccelaInputView myViewEditpassword;

  @NonNull
  public final AccelaInputView myViewEditusername;

  @NonNull
  public final LinearLayout myViewLinearlogin;

  @NonNull
  public final AccelaTextView myViewTextSignupRedirect;

  @NonNull
  public final AccelaTextView myViewTextforgotpwd;

  @NonNull
  public final AccelaTextView myViewTextpolicy;

  @NonNull
  public final AccelaTextView myViewTextskip;

  @NonNull
  public final TextView welcomeBackName;

  /**
   * Reached only from bind once every lookup found its view, so callers may use each field without
   * a null check.
   */
  private V3loginBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonText,
      @NonNull CheckBox myViewCheckbox, @NonNull AccelaInputView myViewEditpassword,
      @NonNull AccelaInputView myViewEditusername, @NonNull LinearLayout myViewLinearlogin,
      @NonNull AccelaTextView myViewTextSignupRedirect, @NonNull AccelaTextView myViewTextforgotpwd,
      @NonNull AccelaTextView myViewTextpolicy, @NonNull AccelaTextView myViewTextskip,
      @NonNull TextView welcomeBackName) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.myViewCheckbox = myViewCheckbox;
    this.myViewEditpassword = myViewEditpassword;
    this.myViewEditusername = myViewEditusername;
    this.myViewLinearlogin = myViewLinearlogin;
    this.myViewTextSignupRedirect = myViewTextSignupRedirect;
    this.myViewTextforgotpwd = myViewTextforgotpwd;
    this.myViewTextpolicy = myViewTextpolicy;
    this.myViewTextskip = myViewTextskip;
    this.welcomeBackName = welcomeBackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root carries no container layout
   * parameters.
   */
  @NonNull
  public static V3loginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3loginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes inflate return the layout root, which bind requires, while parent still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.v3login, parent, false);
    // Attaching needs a non-null parent, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3loginBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Each lookup first stores its id so the error after the block can name the one that failed.
    // For example, if buttonText is present but my_view_checkbox is not, id holds
    // R.id.my_view_checkbox at the break and no later field is looked up.
    missingId: {
      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The ids use underscores and mixed case, while the fields are camel case, so
      // my_view_checkbox fills myViewCheckbox.
      id = R.id.my_view_checkbox;
      CheckBox myViewCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (myViewCheckbox == null) {
        break missingId;
      }

      id = R.id.my_view_editpassword;
      AccelaInputView myViewEditpassword = ViewBindings.findChildViewById(rootView, id);
      if (myViewEditpassword == null) {
        break missingId;
      }

      id = R.id.my_view_editusername;
      AccelaInputView myViewEditusername = ViewBindings.findChildViewById(rootView, id);
      if (myViewEditusername == null) {
        break missingId;
      }

      id = R.id.my_view_linearlogin;
      LinearLayout myViewLinearlogin = ViewBindings.findChildViewById(rootView, id);
      if (myViewLinearlogin == null) {
        break missingId;
      }

      id = R.id.my_view_textSignupRedirect;
      AccelaTextView myViewTextSignupRedirect = ViewBindings.findChildViewById(rootView, id);
      if (myViewTextSignupRedirect == null) {
        break missingId;
      }

      id = R.id.my_view_textforgotpwd;
      AccelaTextView myViewTextforgotpwd = ViewBindings.findChildViewById(rootView, id);
      if (myViewTextforgotpwd == null) {
        break missingId;
      }

      id = R.id.my_view_textpolicy;
      AccelaTextView myViewTextpolicy = ViewBindings.findChildViewById(rootView, id);
      if (myViewTextpolicy == null) {
        break missingId;
      }

      id = R.id.my_view_textskip;
      AccelaTextView myViewTextskip = ViewBindings.findChildViewById(rootView, id);
      if (myViewTextskip == null) {
        break missingId;
      }

      id = R.id.welcomeBackName;
      TextView welcomeBackName = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException at
      // this cast.
      return new V3loginBinding((LinearLayout) rootView, buttonText, myViewCheckbox,
          myViewEditpassword, myViewEditusername, myViewLinearlogin, myViewTextSignupRedirect,
          myViewTextforgotpwd, myViewTextpolicy, myViewTextskip, welcomeBackName);
    }
    // Reached only after a break; the numeric id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
