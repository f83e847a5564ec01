/*
 * Binds the v3simple_tabs layout, whose DrawerLayout root is exposed both as the root and as
 * drawerLayout, with a ListView and a FrameLayout required beneath it. inflate creates the tree,
 * and bind resolves the two children before the private constructor stores them.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class V3simpleTabsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView drawerListView;

  @NonNull
  public final FrameLayout mainContentLayout;

  private V3simpleTabsBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView drawerListView, @NonNull FrameLayout mainContentLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerListView = drawerListView;
    this.mainContentLayout = mainContentLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3simpleTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3simpleTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3simple_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3simpleTabsBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a DrawerLayout throws
    // ClassCastException before the missing-view check runs. The root is not looked up by id
    // because the child lookup skips rootView itself.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // If drawerListView is missing, the block exits at once and mainContentLayout is never looked
    // up, so the message names drawerListView.
    missingId: {
      id = R.id.drawerListView;
      ListView drawerListView = ViewBindings.findChildViewById(rootView, id);
      if (drawerListView == null) {
        break missingId;
      }

      id = R.id.mainContentLayout;
      FrameLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      return new V3simpleTabsBinding((DrawerLayout) rootView, drawerLayout, drawerListView,
          mainContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
