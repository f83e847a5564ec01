/*
 * Binds a custom-field row: title, description, optional and required labels, a required marker,
 * an input view, and the ConstraintLayout helpers (a Barrier and a Group) placed among them.
 * inflate builds the tree and bind resolves eight children by id in a fixed order, plus the root
 * itself, throwing a NullPointerException that names the first id absent. All fields are final, so
 * a binding always refers to the one tree it was built from.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedcomponents.AccelaInputView;

import com.lornenex.psmobile.R;

public final class CustomFieldEdittextRowElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customFieldDescription;

  @NonNull
  public final AccelaInputView customFieldEdittext;

  /**
   * The same object as rootView, exposed publicly because rootView is private.
   */
  @NonNull
  public final ConstraintLayout customFieldElement;

  /**
   * Barrier and Group are ConstraintLayout helper views; they are looked up like any other child
   * and must exist in the layout or bind fails.
   */
  @NonNull
  public final Barrier customFieldLabelBarrier;

  @NonNull
  public final TextView customFieldOptionalLabel;

  @NonNull
  public final TextView customFieldRequiredAsteric;

  @NonNull
  public final TextView customFieldRequiredLabel;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one changes all of them at once.
   */
  @NonNull
  public final Group customFieldRequiredLabelGroup;

  @NonNull
  public final TextView customFieldTitle;

  private CustomFieldEdittextRowElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customFieldDescription, @NonNull AccelaInputView customFieldEdittext,
      @NonNull ConstraintLayout customFieldElement, @NonNull Barrier customFieldLabelBarrier,
      @NonNull TextView customFieldOptionalLabel, @NonNull TextView customFieldRequiredAsteric,
      @NonNull TextView customFieldRequiredLabel, @NonNull Group customFieldRequiredLabelGroup,
      @NonNull TextView customFieldTitle) {
    this.rootView = rootView;
    this.customFieldDescription = customFieldDescription;
    this.customFieldEdittext = customFieldEdittext;
    this.customFieldElement = customFieldElement;
    this.customFieldLabelBarrier = customFieldLabelBarrier;
    this.customFieldOptionalLabel = customFieldOptionalLabel;
    this.customFieldRequiredAsteric = customFieldRequiredAsteric;
    this.customFieldRequiredLabel = customFieldRequiredLabel;
    this.customFieldRequiredLabelGroup = customFieldRequiredLabelGroup;
    this.customFieldTitle = customFieldTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFieldEdittextRowElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFieldEdittextRowElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; with attachToParent true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.custom_field_edittext_row_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFieldEdittextRowElementBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // If only custom_field_title is missing, all seven earlier lookups succeed and id is
    // R.id.custom_field_title when the block ends, so that name is reported.
    missingId: {
      id = R.id.custom_field_description;
      TextView customFieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (customFieldDescription == null) {
        break missingId;
      }

      id = R.id.custom_field_edittext;
      AccelaInputView customFieldEdittext = ViewBindings.findChildViewById(rootView, id);
      if (customFieldEdittext == null) {
        break missingId;
      }

      // The root is cast rather than searched and id is not changed; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining six lookups run.
      ConstraintLayout customFieldElement = (ConstraintLayout) rootView;

      id = R.id.custom_field_label_barrier;
      Barrier customFieldLabelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (customFieldLabelBarrier == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups succeeded; rootView and customFieldElement receive the
      // same object.
      return new CustomFieldEdittextRowElementBinding((ConstraintLayout) rootView,
          customFieldDescription, customFieldEdittext, customFieldElement, customFieldLabelBarrier,
          customFieldOptionalLabel, customFieldRequiredAsteric, customFieldRequiredLabel,
          customFieldRequiredLabelGroup, customFieldTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the missing entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
