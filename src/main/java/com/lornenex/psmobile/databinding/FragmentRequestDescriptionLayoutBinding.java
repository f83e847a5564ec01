/*
 * Binds the views of a request description layout: a ConstraintLayout root holding a section title
 * and a body, both TextViews. Either inflate overload parses the layout and hands the root to
 * bind. bind finds the two text views and throws a NullPointerException naming the first missing
 * id; otherwise it wraps the root and the views in an immutable holder whose root getRoot returns.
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

public final class FragmentRequestDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView requestDescriptionBody;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout requestDescriptionLayout;

  @NonNull
  public final TextView requestDescriptionSectionTitle;

  /**
   * Private, so an instance only comes from bind, after each lookup has returned non-null.
   */
  private FragmentRequestDescriptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView requestDescriptionBody, @NonNull ConstraintLayout requestDescriptionLayout,
      @NonNull TextView requestDescriptionSectionTitle) {
    this.rootView = rootView;
    this.requestDescriptionBody = requestDescriptionBody;
    this.requestDescriptionLayout = requestDescriptionLayout;
    this.requestDescriptionSectionTitle = requestDescriptionSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attaching is done
    // below, and a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_request_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.requestDescriptionBody;
      TextView requestDescriptionBody = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionBody == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, before the title lookup
      // runs.
      ConstraintLayout requestDescriptionLayout = (ConstraintLayout) rootView;

      id = R.id.requestDescriptionSectionTitle;
      TextView requestDescriptionSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionSectionTitle == null) {
        break missingId;
      }

      return new FragmentRequestDescriptionLayoutBinding((ConstraintLayout) rootView,
          requestDescriptionBody, requestDescriptionLayout, requestDescriptionSectionTitle);
    }
    // id still holds the lookup that failed, so a missing title reports the title's resource name,
    // not the body's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
