/*
 * Binds a category section layout, giving typed access to its shadowed content container and its
 * section label inside a ConstraintLayout root. The inflate overloads create the tree and call
 * bind, which resolves both children in order and throws a NullPointerException with the resource
 * name of the first one not found.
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

import bundle.android.views.elements.extendedviews.LayoutWithShadow;

import com.lornenex.psmobile.R;

public final class CategoryRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutWithShadow categoryContent;

  @NonNull
  public final TextView sectionLabel;

  private CategoryRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutWithShadow categoryContent, @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.categoryContent = categoryContent;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters; attaching is manual below and
    // needs it to be non-null.
    View root = inflater.inflate(R.layout.category_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRootBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Order decides the message: if both views are absent, only category_content is reported,
    // because the block is left before sectionLabel is searched.
    missingId: {
      id = R.id.category_content;
      LayoutWithShadow categoryContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryContent == null) {
        break missingId;
      }

      id = R.id.sectionLabel;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new CategoryRootBinding((ConstraintLayout) rootView, categoryContent, sectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
