/*
 * Holds typed references to the views of the ion_list_child layout under its LinearLayout root.
 * Both inflate overloads end in bind, which looks up each view by id once. Callers then read the
 * public fields instead of searching the tree again, and a layout lacking any of the ids fails at
 * bind time rather than later.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.IONCategoryChipView;

import com.plumillonforge.android.chipview.ChipView;
import com.lornenex.psmobile.R;

public final class IonListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final View childDivider;

  @NonNull
  public final ChipView chipView;

  @NonNull
  public final IONCategoryChipView subscribe;

  private IonListChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryDescription, @NonNull View childDivider,
      @NonNull ChipView chipView, @NonNull IONCategoryChipView subscribe) {
    this.rootView = rootView;
    this.categoryDescription = categoryDescription;
    this.childDivider = childDivider;
    this.chipView = chipView;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IonListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, so layout attributes set on
    // the root element are dropped until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IonListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false here so the inflater returns the inflated root rather
    // than parent; attachment is then done by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ion_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IonListChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step assigns id before searching, so a break leaves id holding exactly the view that
    // was not found. Lookups run in field order and stop at the first miss: if chip_view is
    // absent, subscribe is never searched and the error names chip_view.
    missingId: {
      id = R.id.category_description;
      TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      id = R.id.child_divider;
      View childDivider = ViewBindings.findChildViewById(rootView, id);
      if (childDivider == null) {
        break missingId;
      }

      id = R.id.chip_view;
      ChipView chipView = ViewBindings.findChildViewById(rootView, id);
      if (chipView == null) {
        break missingId;
      }

      id = R.id.subscribe;
      IONCategoryChipView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new IonListChildBinding((LinearLayout) rootView, categoryDescription, childDivider,
          chipView, subscribe);
    }
    // getResourceName returns the full package:type/entry form, so the message states which id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
