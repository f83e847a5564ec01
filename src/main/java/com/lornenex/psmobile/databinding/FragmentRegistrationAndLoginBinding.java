/*
 * Holds typed references to the views of the combined registration and login layout, whose top
 * view is a RelativeLayout. inflate builds the tree and passes it to bind. bind looks up seven ids
 * in order, stops at the first missing one and throws a NullPointerException naming it, and
 * otherwise builds the object. Instances hold nothing but these view references.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class FragmentRegistrationAndLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createAccountDesc;

  @NonNull
  public final LinearLayout facebookFooter;

  @NonNull
  public final FrameLayout facebookFragmentLayout;

  /**
   * orStroke1 and orStroke2 are plain View fields, so bind accepts any view class under those ids
   * and checks only that they are present.
   */
  @NonNull
  public final View orStroke1;

  @NonNull
  public final View orStroke2;

  @NonNull
  public final TextView orStrokeText;

  /**
   * Held by reference only; nothing in this class places content in this FrameLayout.
   */
  @NonNull
  public final FrameLayout registrationLoginFragmentLayout;

  private FragmentRegistrationAndLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createAccountDesc, @NonNull LinearLayout facebookFooter,
      @NonNull FrameLayout facebookFragmentLayout, @NonNull View orStroke1,
      @NonNull View orStroke2, @NonNull TextView orStrokeText,
      @NonNull FrameLayout registrationLoginFragmentLayout) {
    this.rootView = rootView;
    this.createAccountDesc = createAccountDesc;
    this.facebookFooter = facebookFooter;
    this.facebookFragmentLayout = facebookFragmentLayout;
    this.orStroke1 = orStroke1;
    this.orStroke2 = orStroke2;
    this.orStrokeText = orStrokeText;
    this.registrationLoginFragmentLayout = registrationLoginFragmentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationAndLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationAndLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_and_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationAndLoginBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id keeps the id of the failing lookup. For example, if or_stroke_2 is missing,
    // the break comes right after or_stroke_1 was found, and the message names or_stroke_2.
    missingId: {
      id = R.id.createAccountDesc;
      TextView createAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (createAccountDesc == null) {
        break missingId;
      }

      id = R.id.facebookFooter;
      LinearLayout facebookFooter = ViewBindings.findChildViewById(rootView, id);
      if (facebookFooter == null) {
        break missingId;
      }

      id = R.id.facebook_fragment_layout;
      FrameLayout facebookFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookFragmentLayout == null) {
        break missingId;
      }

      id = R.id.or_stroke_1;
      View orStroke1 = ViewBindings.findChildViewById(rootView, id);
      if (orStroke1 == null) {
        break missingId;
      }

      id = R.id.or_stroke_2;
      View orStroke2 = ViewBindings.findChildViewById(rootView, id);
      if (orStroke2 == null) {
        break missingId;
      }

      id = R.id.or_stroke_text;
      TextView orStrokeText = ViewBindings.findChildViewById(rootView, id);
      if (orStrokeText == null) {
        break missingId;
      }

      id = R.id.registration_login_fragment_layout;
      FrameLayout registrationLoginFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationLoginFragmentLayout == null) {
        break missingId;
      }

      // Runs only when all seven lookups have succeeded. It throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentRegistrationAndLoginBinding((RelativeLayout) rootView, createAccountDesc,
          facebookFooter, facebookFragmentLayout, orStroke1, orStroke2, orStrokeText,
          registrationLoginFragmentLayout);
    }
    // Turns the int id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
