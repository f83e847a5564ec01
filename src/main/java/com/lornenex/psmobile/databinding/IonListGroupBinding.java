/*
 * Binds the ion_list_group layout, exposing its title TextView and AccelaIcon child as fields over
 * a RelativeLayout root. inflate creates the views and hands the root to bind. bind resolves both
 * ids and fails with a NullPointerException naming the first one not found.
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

public final class IonListGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final AccelaIcon groupIndicator;

  private IonListGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView categoryTitle,
      @NonNull AccelaIcon groupIndicator) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.groupIndicator = groupIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IonListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IonListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated RelativeLayout, not parent; the optional
    // addView then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.ion_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IonListGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // category_title is checked before group_indicator, so if both are absent the error names
    // category_title only.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.group_indicator;
      AccelaIcon groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new IonListGroupBinding((RelativeLayout) rootView, categoryTitle, groupIndicator);
    }
    // id still holds the failing lookup's id here, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
