/*
 * Binds the v3requestsummary layout: a ScrollView root with seven required children, namely two
 * LinearLayouts, two TextViews and three FrameLayouts, exposed as public final fields. Either
 * inflate overload builds the tree and calls bind. bind resolves the children in a fixed order and
 * only then builds the instance through the private constructor.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class V3requestsummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout deleteDraftButtonLayout;

  @NonNull
  public final TextView deleteDraftTV;

  /**
   * This class only exposes these FrameLayout containers and adds nothing to them.
   */
  @NonNull
  public final FrameLayout fragmentAddPhotoLayout;

  @NonNull
  public final FrameLayout fragmentCustomFieldsLayout;

  @NonNull
  public final FrameLayout fragmentSummaryLayout;

  @NonNull
  public final TextView privacyDescription;

  @NonNull
  public final LinearLayout submitButtonLinearLayout;

  private V3requestsummaryBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout deleteDraftButtonLayout, @NonNull TextView deleteDraftTV,
      @NonNull FrameLayout fragmentAddPhotoLayout,
      @NonNull FrameLayout fragmentCustomFieldsLayout, @NonNull FrameLayout fragmentSummaryLayout,
      @NonNull TextView privacyDescription, @NonNull LinearLayout submitButtonLinearLayout) {
    this.rootView = rootView;
    this.deleteDraftButtonLayout = deleteDraftButtonLayout;
    this.deleteDraftTV = deleteDraftTV;
    this.fragmentAddPhotoLayout = fragmentAddPhotoLayout;
    this.fragmentCustomFieldsLayout = fragmentCustomFieldsLayout;
    this.fragmentSummaryLayout = fragmentSummaryLayout;
    this.privacyDescription = privacyDescription;
    this.submitButtonLinearLayout = submitButtonLinearLayout;
  }

  /**
   * Returns the ScrollView typed as such; it is the same instance that was given to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V3requestsummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3requestsummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the view. addView below
    // does that only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.v3requestsummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3requestsummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A failed lookup breaks out here with id left at the failing value; any views already found
    // are discarded.
    missingId: {
      id = R.id.deleteDraftButtonLayout;
      // Lookups cover rootView's descendants only and cast to the declared type, so a view of the
      // wrong class under an id throws ClassCastException instead of reaching the exception below.
      LinearLayout deleteDraftButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteDraftButtonLayout == null) {
        break missingId;
      }

      id = R.id.deleteDraftTV;
      TextView deleteDraftTV = ViewBindings.findChildViewById(rootView, id);
      if (deleteDraftTV == null) {
        break missingId;
      }

      id = R.id.fragmentAddPhotoLayout;
      FrameLayout fragmentAddPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddPhotoLayout == null) {
        break missingId;
      }

      id = R.id.fragmentCustomFieldsLayout;
      FrameLayout fragmentCustomFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCustomFieldsLayout == null) {
        break missingId;
      }

      id = R.id.fragmentSummaryLayout;
      FrameLayout fragmentSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSummaryLayout == null) {
        break missingId;
      }

      id = R.id.privacyDescription;
      TextView privacyDescription = ViewBindings.findChildViewById(rootView, id);
      if (privacyDescription == null) {
        break missingId;
      }

      id = R.id.submitButtonLinearLayout;
      LinearLayout submitButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonLinearLayout == null) {
        break missingId;
      }

      // Requires a ScrollView root; any other root type fails with ClassCastException at this
      // cast.
      return new V3requestsummaryBinding((ScrollView) rootView, deleteDraftButtonLayout,
          deleteDraftTV, fragmentAddPhotoLayout, fragmentCustomFieldsLayout, fragmentSummaryLayout,
          privacyDescription, submitButtonLinearLayout);
    }
    // Turns the numeric id back into its package:type/entry name. For example, a layout lacking
    // only privacyDescription reports that name, even though the first five views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
