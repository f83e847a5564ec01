/*
 * Wraps the menu_icon_more layout, whose ConstraintLayout root has no child views bound by id,
 * giving callers a typed root either from fresh inflation or from an existing view.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornenex.psmobile.R;

public final class MenuIconMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MenuIconMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuIconMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuIconMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, not parent; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.menu_icon_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuIconMoreBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException even when callers ignore the @NonNull
    // annotation; a view that is not a ConstraintLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuIconMoreBinding((ConstraintLayout) rootView);
  }
}
