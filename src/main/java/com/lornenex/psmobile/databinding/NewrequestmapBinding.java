/*
 * Binds the newrequestmap layout, a FrameLayout root holding an AccelaIcon and a RelativeLayout,
 * both exposed as fields. Callers either inflate through this class or pass an existing view to
 * bind. Either way both ids must resolve, or a NullPointerException naming the first missing id is
 * thrown.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class NewrequestmapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccelaIcon mapCenteredIcon;

  @NonNull
  public final RelativeLayout mapLayout;

  private NewrequestmapBinding(@NonNull FrameLayout rootView,
      @NonNull AccelaIcon mapCenteredIcon, @NonNull RelativeLayout mapLayout) {
    this.rootView = rootView;
    this.mapCenteredIcon = mapCenteredIcon;
    this.mapLayout = mapLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewrequestmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewrequestmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the FrameLayout root rather than parent; addView below does
    // the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.newrequestmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewrequestmapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // map_centered_icon is searched before mapLayout, and id always holds the id of the current
    // search, so the break carries the first missing one to the error message.
    missingId: {
      id = R.id.map_centered_icon;
      AccelaIcon mapCenteredIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapCenteredIcon == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root is of another type.
      return new NewrequestmapBinding((FrameLayout) rootView, mapCenteredIcon, mapLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
