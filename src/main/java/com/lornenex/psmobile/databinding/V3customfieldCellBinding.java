/*
 * Gives typed access to the ten child views of the custom-field cell layout so callers need no id
 * lookups of their own. Both inflate methods end in bind, which finds each child under the root by
 * id and stops at the first one that is absent. The object keeps only the root and those view
 * references.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedcomponents.AccelaInputView;
import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class V3customfieldCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox customFieldCheckbox;

  @NonNull
  public final SwitchCompat customFieldSwitch;

  @NonNull
  public final LinearLayout customFieldsLinearLayout;

  @NonNull
  public final AccelaInputView editSelect;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final AccelaIcon multiSelectCaret;

  @NonNull
  public final FrameLayout rightElementHolder;

  @NonNull
  public final TextView singleSelectText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleTextRequired;

  /**
   * Private, so instances come only from bind after all ten lookups succeeded, which keeps each
   * public field non-null.
   */
  private V3customfieldCellBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox customFieldCheckbox, @NonNull SwitchCompat customFieldSwitch,
      @NonNull LinearLayout customFieldsLinearLayout, @NonNull AccelaInputView editSelect,
      @NonNull RelativeLayout middleLayout, @NonNull AccelaIcon multiSelectCaret,
      @NonNull FrameLayout rightElementHolder, @NonNull TextView singleSelectText,
      @NonNull TextView titleText, @NonNull LinearLayout titleTextRequired) {
    this.rootView = rootView;
    this.customFieldCheckbox = customFieldCheckbox;
    this.customFieldSwitch = customFieldSwitch;
    this.customFieldsLinearLayout = customFieldsLinearLayout;
    this.editSelect = editSelect;
    this.middleLayout = middleLayout;
    this.multiSelectCaret = multiSelectCaret;
    this.rightElementHolder = rightElementHolder;
    this.singleSelectText = singleSelectText;
    this.titleText = titleText;
    this.titleTextRequired = titleTextRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is left unattached.
   */
  @NonNull
  public static V3customfieldCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3customfieldCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs. The parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.v3customfield_cell, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3customfieldCellBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // The id is stored before each lookup, so after a break it holds the one that failed. For
    // example, if the checkbox and switch are found but customFieldsLinearLayout is not, id is
    // still R.id.customFieldsLinearLayout, the message names it, and the remaining lookups never
    // run.
    missingId: {
      id = R.id.customFieldCheckbox;
      // findChildViewById searches below rootView. A root that is not a ViewGroup gives null here
      // and fails on this first id.
      CheckBox customFieldCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (customFieldCheckbox == null) {
        break missingId;
      }

      id = R.id.customFieldSwitch;
      SwitchCompat customFieldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customFieldSwitch == null) {
        break missingId;
      }

      id = R.id.customFieldsLinearLayout;
      LinearLayout customFieldsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsLinearLayout == null) {
        break missingId;
      }

      id = R.id.editSelect;
      AccelaInputView editSelect = ViewBindings.findChildViewById(rootView, id);
      if (editSelect == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.multiSelectCaret;
      AccelaIcon multiSelectCaret = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectCaret == null) {
        break missingId;
      }

      id = R.id.rightElementHolder;
      FrameLayout rightElementHolder = ViewBindings.findChildViewById(rootView, id);
      if (rightElementHolder == null) {
        break missingId;
      }

      id = R.id.singleSelectText;
      TextView singleSelectText = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleTextRequired;
      LinearLayout titleTextRequired = ViewBindings.findChildViewById(rootView, id);
      if (titleTextRequired == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new V3customfieldCellBinding((LinearLayout) rootView, customFieldCheckbox,
          customFieldSwitch, customFieldsLinearLayout, editSelect, middleLayout, multiSelectCaret,
          rightElementHolder, singleSelectText, titleText, titleTextRequired);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
