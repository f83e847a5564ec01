/*
 * Binds the v3requestlist_cell layout: a FrameLayout root that must hold an AccelaCardView under
 * the card_view id, exposed as cardView. inflate builds the tree, and bind checks the one child
 * before the private constructor stores both references.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.cardview.AccelaCardView;

import com.lornenex.psmobile.R;

public final class V3requestlistCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccelaCardView cardView;

  private V3requestlistCellBinding(@NonNull FrameLayout rootView, @NonNull AccelaCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3requestlistCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3requestlistCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns this cell's FrameLayout rather than
    // the parent; a non-null parent is needed when attaching.
    View root = inflater.inflate(R.layout.v3requestlist_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3requestlistCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The XML id is card_view while the field is cardView, so a missing card view is reported
      // under the card_view resource name.
      id = R.id.card_view;
      AccelaCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new V3requestlistCellBinding((FrameLayout) rootView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
