/*
 * Binds places_auto_complete_list_item, a RelativeLayout row with two text views, exposing both so
 * list code can fill them without lookups. Each inflate overload builds the row and passes it to
 * bind. bind requires line1 and line2 and throws a NullPointerException naming the first it cannot
 * find.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaTextView;

import com.lornenex.psmobile.R;

public final class PlacesAutoCompleteListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccelaTextView line1;

  @NonNull
  public final TextView line2;

  private PlacesAutoCompleteListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AccelaTextView line1, @NonNull TextView line2) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesAutoCompleteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the row root, so layout attributes on
    // its root element are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacesAutoCompleteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the row itself is returned; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.places_auto_complete_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesAutoCompleteListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups stop at the first miss and id keeps that view's id; if line1 is absent, line2 is
    // never searched and the message names line1.
    missingId: {
      id = R.id.line1;
      AccelaTextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The row root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PlacesAutoCompleteListItemBinding((RelativeLayout) rootView, line1, line2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
