/*
 * Binds the profile_empty_view views, which are inflated straight into a caller-supplied parent,
 * so that parent becomes the binding's root. The bound children are an AccelaIcon and two
 * TextViews. bind requires all three ids and throws a NullPointerException naming the first it
 * cannot find.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class ProfileEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AccelaIcon emptyIcon;

  @NonNull
  public final TextView emptyLink;

  @NonNull
  public final TextView emptyText;

  private ProfileEmptyViewBinding(@NonNull View rootView, @NonNull AccelaIcon emptyIcon,
      @NonNull TextView emptyLink, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyLink = emptyLink;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflation target and the returned root, so there is no overload without
    // it and null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind then searches parent rather
    // than a separate layout root.
    inflater.inflate(R.layout.profile_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Searches run in the order empty_icon, empty_link, empty_text, and id is assigned before
    // each, so with empty_link and empty_text both absent the error names empty_link.
    missingId: {
      id = R.id.empty_icon;
      AccelaIcon emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_link;
      TextView emptyLink = ViewBindings.findChildViewById(rootView, id);
      if (emptyLink == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any parent type is accepted without a cast.
      return new ProfileEmptyViewBinding(rootView, emptyIcon, emptyLink, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
