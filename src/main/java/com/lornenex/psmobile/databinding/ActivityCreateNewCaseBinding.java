/*
 * Binds the activity_create_new_case layout, whose ConstraintLayout root must contain a
 * FrameLayout with id mainContentLayout; inflate builds the tree and bind checks that single
 * child.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class ActivityCreateNewCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainContentLayout;

  private ActivityCreateNewCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainContentLayout) {
    this.rootView = rootView;
    this.mainContentLayout = mainContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_new_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewCaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainContentLayout;
      // With only one required child, a null here is the only path to the throw below.
      FrameLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; any other root type throws
      // ClassCastException.
      return new ActivityCreateNewCaseBinding((ConstraintLayout) rootView, mainContentLayout);
    }
    // id still holds R.id.mainContentLayout, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
