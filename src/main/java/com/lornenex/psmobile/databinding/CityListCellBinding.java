/*
 * Binds one city row, a name text view and a selection icon under a RelativeLayout root, and
 * exposes both as typed fields. inflate creates the tree and passes it to bind, which looks up
 * cityName then isSelected and throws a NullPointerException naming the first id that is absent.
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

import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class CityListCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityName;

  /**
   * Holds an icon view, not a boolean: the view found by R.id.isSelected.
   */
  @NonNull
  public final AccelaIcon isSelected;

  private CityListCellBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityName,
      @NonNull AccelaIcon isSelected) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.isSelected = isSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.city_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListCellBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // If cityName is missing, isSelected is never searched and the message names cityName, even if
    // both are absent.
    missingId: {
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.isSelected;
      AccelaIcon isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw.
      return new CityListCellBinding((RelativeLayout) rootView, cityName, isSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
