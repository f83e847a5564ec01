/*
 * Wraps a layout that is a single ImageView with no child views, so the holder exposes only that
 * root through getRoot and bind performs no lookups.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornenex.psmobile.R;

public final class HomeListHeaderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private HomeListHeaderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. addView below attaches only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check keeps a null root from producing a holder whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not an ImageView.
    return new HomeListHeaderBinding((ImageView) rootView);
  }
}
