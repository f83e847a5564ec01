/*
 * Binds a city-picking layout with a list view and an input view under a LinearLayout root,
 * exposing both as typed fields. inflate creates the tree and passes it to bind, which finds
 * cityListView before editCity and throws naming the first id it cannot find.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedcomponents.AccelaInputView;

import com.lornenex.psmobile.R;

public final class CitieslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cityListView;

  @NonNull
  public final AccelaInputView editCity;

  private CitieslistBinding(@NonNull LinearLayout rootView, @NonNull ListView cityListView,
      @NonNull AccelaInputView editCity) {
    this.rootView = rootView;
    this.cityListView = cityListView;
    this.editCity = editCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitieslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitieslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent here; addView below runs only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.citieslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitieslistBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // If the list is present but editCity is absent, id has moved to R.id.editCity when the block
    // ends, so the message names editCity.
    missingId: {
      id = R.id.cityListView;
      ListView cityListView = ViewBindings.findChildViewById(rootView, id);
      if (cityListView == null) {
        break missingId;
      }

      id = R.id.editCity;
      AccelaInputView editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CitieslistBinding((LinearLayout) rootView, cityListView, editCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
