/*
 * Binds the custom_multiselect_cell layout, a RelativeLayout root with a checkbox, title and
 * description, to one typed field per view. inflate creates the tree and hands it to bind, which
 * looks up the four children in order and constructs the binding only when all are found. A
 * missing id stops bind with a NullPointerException naming that id.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class CustomMultiselectCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customDescription;

  @NonNull
  public final CheckBox customFieldCheckbox;

  @NonNull
  public final LinearLayout customFieldLayout;

  @NonNull
  public final TextView customFieldTitle;

  private CustomMultiselectCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customDescription, @NonNull CheckBox customFieldCheckbox,
      @NonNull LinearLayout customFieldLayout, @NonNull TextView customFieldTitle) {
    this.rootView = rootView;
    this.customDescription = customDescription;
    this.customFieldCheckbox = customFieldCheckbox;
    this.customFieldLayout = customFieldLayout;
    this.customFieldTitle = customFieldTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMultiselectCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree. Without a parent, the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMultiselectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching the parent.
    // Attachment is then done only by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_multiselect_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMultiselectCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any null result jump past the constructor to the error path. id keeps
    // the id that failed, so the message names it.
    missingId: {
      id = R.id.customDescription;
      TextView customDescription = ViewBindings.findChildViewById(rootView, id);
      if (customDescription == null) {
        break missingId;
      }

      id = R.id.customFieldCheckbox;
      CheckBox customFieldCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (customFieldCheckbox == null) {
        break missingId;
      }

      id = R.id.customFieldLayout;
      LinearLayout customFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFieldLayout == null) {
        break missingId;
      }

      id = R.id.customFieldTitle;
      TextView customFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new CustomMultiselectCellBinding((RelativeLayout) rootView, customDescription,
          customFieldCheckbox, customFieldLayout, customFieldTitle);
    }
    // If every lookup before customFieldTitle succeeded and that one failed, the name resolved
    // here ends in ":id/customFieldTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
