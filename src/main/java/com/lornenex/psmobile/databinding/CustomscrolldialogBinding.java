/*
 * Binds the customscrolldialog layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up fifteen child views by id and passes them, with the root cast to
 * LinearLayout, to the private constructor. Callers reach the widgets through the public final
 * fields and attach the tree through getRoot. When any lookup fails, bind throws instead of
 * returning a partial binding, so every field of a built instance is non-null.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class CustomscrolldialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows
   * ViewBinding's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertBodyLayout;

  @NonNull
  public final View alertButtonHorizontalDivider;

  @NonNull
  public final View alertButtonVerticalDivider;

  @NonNull
  public final ConstraintLayout alertButtonsLayout;

  @NonNull
  public final Button alertCancel;

  @NonNull
  public final Button alertConfirm;

  @NonNull
  public final TextView alertDescription;

  @NonNull
  public final LinearLayout alertGroupOptional;

  @NonNull
  public final LinearLayout alertGroupRequired;

  @NonNull
  public final FrameLayout alertInsideScrollLayout;

  @NonNull
  public final ListView alertListView;

  @NonNull
  public final LinearLayout alertRequiredOptionLayout;

  @NonNull
  public final ScrollView alertScrollView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Toolbar dialogToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor only stores them.
   */
  private CustomscrolldialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertBodyLayout, @NonNull View alertButtonHorizontalDivider,
      @NonNull View alertButtonVerticalDivider, @NonNull ConstraintLayout alertButtonsLayout,
      @NonNull Button alertCancel, @NonNull Button alertConfirm, @NonNull TextView alertDescription,
      @NonNull LinearLayout alertGroupOptional, @NonNull LinearLayout alertGroupRequired,
      @NonNull FrameLayout alertInsideScrollLayout, @NonNull ListView alertListView,
      @NonNull LinearLayout alertRequiredOptionLayout, @NonNull ScrollView alertScrollView,
      @NonNull TextView alertTitle, @NonNull Toolbar dialogToolbar) {
    this.rootView = rootView;
    this.alertBodyLayout = alertBodyLayout;
    this.alertButtonHorizontalDivider = alertButtonHorizontalDivider;
    this.alertButtonVerticalDivider = alertButtonVerticalDivider;
    this.alertButtonsLayout = alertButtonsLayout;
    this.alertCancel = alertCancel;
    this.alertConfirm = alertConfirm;
    this.alertDescription = alertDescription;
    this.alertGroupOptional = alertGroupOptional;
    this.alertGroupRequired = alertGroupRequired;
    this.alertInsideScrollLayout = alertInsideScrollLayout;
    this.alertListView = alertListView;
    this.alertRequiredOptionLayout = alertRequiredOptionLayout;
    this.alertScrollView = alertScrollView;
    this.alertTitle = alertTitle;
    this.dialogToolbar = dialogToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CustomscrolldialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's layout params, while passing
   * false leaves attaching to the addView below. A true attachToParent therefore needs a non-null
   * parent, since addView is called on it directly.
   */
  @NonNull
  public static CustomscrolldialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customscrolldialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a LinearLayout and which holds every required
   * id, not only trees built by inflate.
   */
  @NonNull
  public static CustomscrolldialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this labelled block, skipping
    // the rest and the constructor. If both alertBodyLayout and alertTitle were absent, only
    // alertBodyLayout is reported, because id still holds its value at the break.
    missingId: {
      id = R.id.alertBodyLayout;
      LinearLayout alertBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertBodyLayout == null) {
        break missingId;
      }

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

      id = R.id.alertButtonsLayout;
      ConstraintLayout alertButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonsLayout == null) {
        break missingId;
      }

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

      id = R.id.alertDescription;
      TextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.alert_group_optional;
      LinearLayout alertGroupOptional = ViewBindings.findChildViewById(rootView, id);
      if (alertGroupOptional == null) {
        break missingId;
      }

      id = R.id.alert_group_required;
      LinearLayout alertGroupRequired = ViewBindings.findChildViewById(rootView, id);
      if (alertGroupRequired == null) {
        break missingId;
      }

      id = R.id.alertInsideScrollLayout;
      FrameLayout alertInsideScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertInsideScrollLayout == null) {
        break missingId;
      }

      id = R.id.alertListView;
      ListView alertListView = ViewBindings.findChildViewById(rootView, id);
      if (alertListView == null) {
        break missingId;
      }

      id = R.id.alert_required_option_layout;
      LinearLayout alertRequiredOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertRequiredOptionLayout == null) {
        break missingId;
      }

      id = R.id.alertScrollView;
      ScrollView alertScrollView = ViewBindings.findChildViewById(rootView, id);
      if (alertScrollView == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.dialog_toolbar;
      Toolbar dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a tree with all the right
      // children but a non-LinearLayout root fails here with ClassCastException instead of the
      // missing-view error.
      return new CustomscrolldialogBinding((LinearLayout) rootView, alertBodyLayout,
          alertButtonHorizontalDivider, alertButtonVerticalDivider, alertButtonsLayout, alertCancel,
          alertConfirm, alertDescription, alertGroupOptional, alertGroupRequired,
          alertInsideScrollLayout, alertListView, alertRequiredOptionLayout, alertScrollView,
          alertTitle, dialogToolbar);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its full
    // package:type/name form, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
