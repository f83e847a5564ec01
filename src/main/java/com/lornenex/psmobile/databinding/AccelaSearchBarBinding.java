/*
 * Wraps the accela_search_bar layout in typed fields: inflate builds the view tree, and bind looks
 * up three required children by id, failing fast if any is absent. The root itself is the search
 * layout, so searchLayout and getRoot return the same RelativeLayout.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedcomponents.AccelaAutocompleteView;
import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class AccelaSearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final AccelaIcon searchbarCheckedIcon;

  @NonNull
  public final AccelaIcon searchbarSearchIcon;

  @NonNull
  public final AccelaAutocompleteView searchbarSearchInput;

  private AccelaSearchBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchLayout, @NonNull AccelaIcon searchbarCheckedIcon,
      @NonNull AccelaIcon searchbarSearchIcon,
      @NonNull AccelaAutocompleteView searchbarSearchInput) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchbarCheckedIcon = searchbarCheckedIcon;
    this.searchbarSearchIcon = searchbarSearchIcon;
    this.searchbarSearchInput = searchbarSearchInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccelaSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccelaSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards; a null parent is
    // allowed only when attachToParent is false, otherwise addView throws.
    View root = inflater.inflate(R.layout.accela_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccelaSearchBarBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout, or this cast throws ClassCastException before any child
    // lookup.
    RelativeLayout searchLayout = (RelativeLayout) rootView;

    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id naming
    // the first missing child for the error message below.
    missingId: {
      id = R.id.searchbar_checked_icon;
      AccelaIcon searchbarCheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchbarCheckedIcon == null) {
        break missingId;
      }

      id = R.id.searchbar_search_icon;
      AccelaIcon searchbarSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchbarSearchIcon == null) {
        break missingId;
      }

      id = R.id.searchbar_search_input;
      AccelaAutocompleteView searchbarSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchbarSearchInput == null) {
        break missingId;
      }

      return new AccelaSearchBarBinding((RelativeLayout) rootView, searchLayout,
          searchbarCheckedIcon, searchbarSearchIcon, searchbarSearchInput);
    }
    // getResourceName turns the int id into its "package:type/name" form for the message; the
    // unchecked exception stops binding at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
