/*
 * Binds the drawer_list_header layout, whose root is a single ImageView with no children to look
 * up; inflate builds it and bind wraps it.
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

public final class DrawerListHeaderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private DrawerListHeaderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListHeaderBinding bind(@NonNull View rootView) {
    // Nothing else is checked, so this is the only null guard. The ImageView cast below throws
    // ClassCastException if the layout's root is some other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DrawerListHeaderBinding((ImageView) rootView);
  }
}
