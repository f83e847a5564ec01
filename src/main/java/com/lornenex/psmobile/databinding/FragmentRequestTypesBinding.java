/*
 * Wraps a layout whose root is itself a ListView, so bind does no child lookups. It rejects a null
 * root and casts the root once for both rootView and requestTypesListView.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornenex.psmobile.R;

public final class FragmentRequestTypesBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final ListView requestTypesListView;

  private FragmentRequestTypesBinding(@NonNull ListView rootView,
      @NonNull ListView requestTypesListView) {
    this.rootView = rootView;
    this.requestTypesListView = requestTypesListView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_request_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestTypesBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a holder with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a ListView.
    ListView requestTypesListView = (ListView) rootView;

    return new FragmentRequestTypesBinding((ListView) rootView, requestTypesListView);
  }
}
