/*
 * Wraps the custom_field_toggleswitch layout, a LinearLayout that holds a toolbar, a switch and
 * its text views, in an object with one typed field per view. The inflate overloads create the
 * tree and delegate to bind. bind finds all eight children by id in a fixed order and builds the
 * binding only when every one is present. If any is missing, bind throws NullPointerException
 * naming the first absent id, so callers never get a binding with a null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class CustomFieldToggleswitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View customFieldBoundary;

  @NonNull
  public final SwitchCompat customFieldSwitch;

  @NonNull
  public final TextView customFieldSwitchGuide;

  @NonNull
  public final TextView customFieldTextDescription;

  @NonNull
  public final LinearLayout customFieldTextOptional;

  @NonNull
  public final LinearLayout customFieldTextRequired;

  @NonNull
  public final TextView customFieldTextTitle;

  @NonNull
  public final Toolbar dialogToolbar;

  private CustomFieldToggleswitchBinding(@NonNull LinearLayout rootView,
      @NonNull View customFieldBoundary, @NonNull SwitchCompat customFieldSwitch,
      @NonNull TextView customFieldSwitchGuide, @NonNull TextView customFieldTextDescription,
      @NonNull LinearLayout customFieldTextOptional, @NonNull LinearLayout customFieldTextRequired,
      @NonNull TextView customFieldTextTitle, @NonNull Toolbar dialogToolbar) {
    this.rootView = rootView;
    this.customFieldBoundary = customFieldBoundary;
    this.customFieldSwitch = customFieldSwitch;
    this.customFieldSwitchGuide = customFieldSwitchGuide;
    this.customFieldTextDescription = customFieldTextDescription;
    this.customFieldTextOptional = customFieldTextOptional;
    this.customFieldTextRequired = customFieldTextRequired;
    this.customFieldTextTitle = customFieldTextTitle;
    this.dialogToolbar = dialogToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument, the same object that was passed
    // in.
    return rootView;
  }

  @NonNull
  public static CustomFieldToggleswitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached tree. With no parent, the root's layout_ attributes get no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFieldToggleswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's layout params, and
    // attaching happens through addView below. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_field_toggleswitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFieldToggleswitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this block early through break. That bypasses the constructor call,
    // and id still holds the failing id.
    missingId: {
      id = R.id.custom_field_boundary;
      View customFieldBoundary = ViewBindings.findChildViewById(rootView, id);
      if (customFieldBoundary == null) {
        break missingId;
      }

      id = R.id.custom_field_switch;
      SwitchCompat customFieldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customFieldSwitch == null) {
        break missingId;
      }

      id = R.id.custom_field_switch_guide;
      TextView customFieldSwitchGuide = ViewBindings.findChildViewById(rootView, id);
      if (customFieldSwitchGuide == null) {
        break missingId;
      }

      id = R.id.custom_field_text_description;
      TextView customFieldTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTextDescription == null) {
        break missingId;
      }

      id = R.id.custom_field_text_optional;
      LinearLayout customFieldTextOptional = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTextOptional == null) {
        break missingId;
      }

      id = R.id.custom_field_text_required;
      LinearLayout customFieldTextRequired = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTextRequired == null) {
        break missingId;
      }

      id = R.id.custom_field_text_title;
      TextView customFieldTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTextTitle == null) {
        break missingId;
      }

      // The toolbar is found by id like the other children, so the layout must contain it under
      // the root, not as the root.
      id = R.id.dialog_toolbar;
      Toolbar dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CustomFieldToggleswitchBinding((LinearLayout) rootView, customFieldBoundary,
          customFieldSwitch, customFieldSwitchGuide, customFieldTextDescription,
          customFieldTextOptional, customFieldTextRequired, customFieldTextTitle, dialogToolbar);
    }
    // Converts the last id tried into its resource name. If only the toolbar is absent, the
    // message ends in "<package>:id/dialog_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
