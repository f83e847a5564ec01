/*
 * Binds the fragment_new_request_custom_fields layout, a LinearLayout root containing two included
 * sub-layouts, a ConstraintLayout, a SwitchCompat and a TextView. The inflate overloads build the
 * tree and call bind. bind finds each child by id in a fixed order, and it wraps each included
 * sub-layout in its own CategoryRootBinding as soon as it is found. A missing child ends the
 * search and is reported by id through a NullPointerException.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class FragmentNewRequestCustomFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the view found under R.id.general_question_layout, built by
   * CategoryRootBinding.bind rather than held as a plain view.
   */
  @NonNull
  public final CategoryRootBinding generalQuestionLayout;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final SwitchCompat privacySwitch;

  /**
   * Like generalQuestionLayout, this wraps the included view under R.id.request_description_layout
   * in its own CategoryRootBinding.
   */
  @NonNull
  public final CategoryRootBinding requestDescriptionLayout;

  @NonNull
  public final TextView textView;

  private FragmentNewRequestCustomFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryRootBinding generalQuestionLayout,
      @NonNull ConstraintLayout privacyLayout, @NonNull SwitchCompat privacySwitch,
      @NonNull CategoryRootBinding requestDescriptionLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.generalQuestionLayout = generalQuestionLayout;
    this.privacyLayout = privacyLayout;
    this.privacySwitch = privacySwitch;
    this.requestDescriptionLayout = requestDescriptionLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRequestCustomFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRequestCustomFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added explicitly, so bind receives this layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_new_request_custom_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRequestCustomFieldsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.general_question_layout;
      View generalQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalQuestionLayout == null) {
        break missingId;
      }
      // The included view is found as a plain View and then wrapped. Anything
      // CategoryRootBinding.bind throws leaves this method directly, outside the missingId
      // reporting.
      CategoryRootBinding binding_generalQuestionLayout = CategoryRootBinding.bind(generalQuestionLayout);

      id = R.id.privacyLayout;
      ConstraintLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      // For example, if only privacySwitch is absent, general_question_layout has already been
      // bound and privacyLayout found. id then holds R.id.privacySwitch, and that name is
      // reported.
      id = R.id.privacySwitch;
      SwitchCompat privacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (privacySwitch == null) {
        break missingId;
      }

      id = R.id.request_description_layout;
      View requestDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionLayout == null) {
        break missingId;
      }
      CategoryRootBinding binding_requestDescriptionLayout = CategoryRootBinding.bind(requestDescriptionLayout);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after every lookup and nested bind has succeeded. A root that is not
      // a LinearLayout throws ClassCastException here.
      return new FragmentNewRequestCustomFieldsBinding((LinearLayout) rootView,
          binding_generalQuestionLayout, privacyLayout, privacySwitch,
          binding_requestDescriptionLayout, textView);
    }
    // getResourceName converts the last id tried into its resource name, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
