package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

/**
 * The type Activity ion.
 */
public final class ActivityIonBinding implements ViewBinding {
  /**
   * The root FrameLayout is also exposed as ionMainView.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Expandable list view.
   */
  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * The Ion main view.
   */
  @NonNull
  public final FrameLayout ionMainView;

  /**
   * The Ion title.
   */
  @NonNull
  public final TextView ionTitle;

  private ActivityIonBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull FrameLayout ionMainView,
      @NonNull TextView ionTitle) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.ionMainView = ionMainView;
    this.ionTitle = ionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity ion binding.
   *
   * @param inflater the inflater
   * @return the activity ion binding
   */
  @NonNull
  public static ActivityIonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity ion binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity ion binding
   */
  @NonNull
  public static ActivityIonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first; attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity ion binding.
   *
   * @param rootView the root view
   * @return the activity ion binding
   */
  @NonNull
  public static ActivityIonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      // ionMainView is the root itself rather than a child lookup, so it needs no null check.
      FrameLayout ionMainView = (FrameLayout) rootView;

      id = R.id.ionTitle;
      TextView ionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ionTitle == null) {
        break missingId;
      }

      return new ActivityIonBinding((FrameLayout) rootView, expandableListView, ionMainView,
          ionTitle);
    }
    // Reached only through a break; id still holds the id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
