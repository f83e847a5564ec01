/*
 * Gives callers typed references to the views of the custom_field_text_only_row_element layout, so
 * they need no lookups of their own. Both inflate overloads build the view tree and pass its root
 * to bind, and bind is the only place where references are found and checked. bind also accepts a
 * tree that was inflated elsewhere. Every field is final and set once by the private constructor,
 * so a binding always points at the tree it was built from. If an expected id is absent, creation
 * fails at once with an exception that names it, rather than leaving a null field.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class CustomFieldTextOnlyRowElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccelaIcon actionNext;

  @NonNull
  public final TextView customFieldAnswer;

  @NonNull
  public final TextView customFieldDescription;

  /**
   * Not looked up by id: bind stores the root view itself here, so this is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout customFieldElement;

  @NonNull
  public final TextView customFieldOptionalLabel;

  @NonNull
  public final TextView customFieldRequiredAsteric;

  @NonNull
  public final TextView customFieldRequiredLabel;

  @NonNull
  public final Group customFieldRequiredLabelGroup;

  @NonNull
  public final TextView customFieldTitle;

  private CustomFieldTextOnlyRowElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccelaIcon actionNext, @NonNull TextView customFieldAnswer,
      @NonNull TextView customFieldDescription, @NonNull ConstraintLayout customFieldElement,
      @NonNull TextView customFieldOptionalLabel, @NonNull TextView customFieldRequiredAsteric,
      @NonNull TextView customFieldRequiredLabel, @NonNull Group customFieldRequiredLabelGroup,
      @NonNull TextView customFieldTitle) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.customFieldAnswer = customFieldAnswer;
    this.customFieldDescription = customFieldDescription;
    this.customFieldElement = customFieldElement;
    this.customFieldOptionalLabel = customFieldOptionalLabel;
    this.customFieldRequiredAsteric = customFieldRequiredAsteric;
    this.customFieldRequiredLabel = customFieldRequiredLabel;
    this.customFieldRequiredLabelGroup = customFieldRequiredLabelGroup;
    this.customFieldTitle = customFieldTitle;
  }

  /**
   * Returns the ConstraintLayout the binding was built on; this is the view a caller adds to a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFieldTextOnlyRowElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFieldTextOnlyRowElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent, so the root gets layout params
    // suited to that parent's type, and attaching is left to addView. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_field_text_only_row_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFieldTextOnlyRowElementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Control then reaches
    // the error path with id still holding the id that failed.
    missingId: {
      id = R.id.actionNext;
      AccelaIcon actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.custom_field_answer;
      TextView customFieldAnswer = ViewBindings.findChildViewById(rootView, id);
      if (customFieldAnswer == null) {
        break missingId;
      }

      id = R.id.custom_field_description;
      TextView customFieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (customFieldDescription == null) {
        break missingId;
      }

      // The root fills this slot, so there is no lookup and id is not updated. A root that is not
      // a ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout customFieldElement = (ConstraintLayout) rootView;

      id = R.id.custom_field_optional_label;
      TextView customFieldOptionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (customFieldOptionalLabel == null) {
        break missingId;
      }

      id = R.id.custom_field_required_asteric;
      TextView customFieldRequiredAsteric = ViewBindings.findChildViewById(rootView, id);
      if (customFieldRequiredAsteric == null) {
        break missingId;
      }

      id = R.id.custom_field_required_label;
      TextView customFieldRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (customFieldRequiredLabel == null) {
        break missingId;
      }

      id = R.id.custom_field_required_label_group;
      Group customFieldRequiredLabelGroup = ViewBindings.findChildViewById(rootView, id);
      if (customFieldRequiredLabelGroup == null) {
        break missingId;
      }

      id = R.id.custom_field_title;
      TextView customFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTitle == null) {
        break missingId;
      }

      return new CustomFieldTextOnlyRowElementBinding((ConstraintLayout) rootView, actionNext,
          customFieldAnswer, customFieldDescription, customFieldElement, customFieldOptionalLabel,
          customFieldRequiredAsteric, customFieldRequiredLabel, customFieldRequiredLabelGroup,
          customFieldTitle);
    }
    // getResourceName turns the numeric id into its full name. For example, if the description
    // lookup failed, the message ends in "<package>:id/custom_field_description".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
