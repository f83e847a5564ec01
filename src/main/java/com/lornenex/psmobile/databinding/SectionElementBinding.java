/*
 * Binds the section_element layout, which has a ConstraintLayout root and one required child,
 * sectionLabel. inflate leads to bind, which throws if that child is missing.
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

import com.lornenex.psmobile.R;

public final class SectionElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionLabel;

  private SectionElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so the binding's root is the
    // inflated view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.section_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionElementBinding bind(@NonNull View rootView) {
    // With one required child, the check and the exception are written inline rather than in a
    // labeled block. The lookup searches only below rootView.
    int id = R.id.sectionLabel;
    TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
    if (sectionLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, after sectionLabel has
    // been found.
    return new SectionElementBinding((ConstraintLayout) rootView, sectionLabel);
  }
}
