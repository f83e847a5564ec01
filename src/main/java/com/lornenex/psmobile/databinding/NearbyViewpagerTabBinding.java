/*
 * Binds nearby_viewpager_tab, a ConstraintLayout with an AccelaIcon and a TextView, exposing both
 * as fields so code can set the tab's icon and title directly. inflate builds the view tree and
 * passes its root to bind. bind resolves tabIcon, then tabTitle, and throws a NullPointerException
 * naming the first absent id.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class NearbyViewpagerTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccelaIcon tabIcon;

  @NonNull
  public final TextView tabTitle;

  private NearbyViewpagerTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccelaIcon tabIcon, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyViewpagerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyViewpagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the tab's own root even when parent is given; parent
    // only supplies layout params unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.nearby_viewpager_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyViewpagerTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each search, so on a break it names the missing view. Order matters: with
    // both absent the message names tabIcon, since tabTitle is never looked up.
    missingId: {
      id = R.id.tabIcon;
      AccelaIcon tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new NearbyViewpagerTabBinding((ConstraintLayout) rootView, tabIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
