/*
 * Wraps a layout whose single top view is a ParallaxListView, exposing that view both as the root
 * and as widgetsListView. bind does no child lookups; it only checks for null and casts.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nirhart.parallaxscroll.views.ParallaxListView;
import com.lornenex.psmobile.R;

public final class V3listviewfragmentBinding implements ViewBinding {
  @NonNull
  private final ParallaxListView rootView;

  @NonNull
  public final ParallaxListView widgetsListView;

  private V3listviewfragmentBinding(@NonNull ParallaxListView rootView,
      @NonNull ParallaxListView widgetsListView) {
    this.rootView = rootView;
    this.widgetsListView = widgetsListView;
  }

  @Override
  @NonNull
  public ParallaxListView getRoot() {
    return rootView;
  }

  @NonNull
  public static V3listviewfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3listviewfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3listviewfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3listviewfragmentBinding bind(@NonNull View rootView) {
    // The explicit check throws with the parameter name, since a null rootView would otherwise
    // fail only at the cast or later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made: the list view is the root itself, so widgetsListView and getRoot return
    // the same object.
    ParallaxListView widgetsListView = (ParallaxListView) rootView;

    return new V3listviewfragmentBinding((ParallaxListView) rootView, widgetsListView);
  }
}
