/*
 * Binds the section_body_element layout, which has a ConstraintLayout root and three required
 * children: two text views and an icon view with id textView2. Both inflate overloads end in bind,
 * which checks the children in field order and reports the first one that is missing.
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

public final class SectionBodyElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionBodyText;

  @NonNull
  public final TextView sectionSubBodyText;

  /**
   * Typed as an icon view, not a TextView, even though its id is textView2. TextView methods are
   * not available through it without a cast.
   */
  @NonNull
  public final AccelaIcon textView2;

  private SectionBodyElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionBodyText, @NonNull TextView sectionSubBodyText,
      @NonNull AccelaIcon textView2) {
    this.rootView = rootView;
    this.sectionBodyText = sectionBodyText;
    this.sectionSubBodyText = sectionSubBodyText;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBodyElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBodyElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so bind receives the inflated root. An attaching
    // caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.section_body_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBodyElementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If both body texts are missing, the message names sectionBodyText, because it is checked
    // first.
    missingId: {
      id = R.id.sectionBodyText;
      TextView sectionBodyText = ViewBindings.findChildViewById(rootView, id);
      if (sectionBodyText == null) {
        break missingId;
      }

      id = R.id.sectionSubBodyText;
      TextView sectionSubBodyText = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubBodyText == null) {
        break missingId;
      }

      id = R.id.textView2;
      AccelaIcon textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new SectionBodyElementBinding((ConstraintLayout) rootView, sectionBodyText,
          sectionSubBodyText, textView2);
    }
    // getResourceName gives the package:type/name form of the failing id, so the message shows the
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
