/*
 * Binds the custom_singleselect_cell layout, a RelativeLayout root with a radio button, title and
 * description, to typed fields. The inflate overloads create the view tree and pass it to bind.
 * bind resolves the four children by id in a fixed order and returns a binding only if each is
 * found. Otherwise it throws NullPointerException naming the first missing id, so no field is ever
 * null.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class CustomSingleselectCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customDescription;

  @NonNull
  public final LinearLayout customFieldLayout;

  @NonNull
  public final RadioButton customFieldRadio;

  @NonNull
  public final TextView customFieldTitle;

  private CustomSingleselectCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customDescription, @NonNull LinearLayout customFieldLayout,
      @NonNull RadioButton customFieldRadio, @NonNull TextView customFieldTitle) {
    this.rootView = rootView;
    this.customDescription = customDescription;
    this.customFieldLayout = customFieldLayout;
    this.customFieldRadio = customFieldRadio;
    this.customFieldTitle = customFieldTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static CustomSingleselectCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from its layout_ attributes and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSingleselectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's kind, since
    // attachToRoot is false. addView does the attaching, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_singleselect_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSingleselectCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out here, skipping construction. The error path then reports
    // whichever id was assigned last.
    missingId: {
      id = R.id.customDescription;
      TextView customDescription = ViewBindings.findChildViewById(rootView, id);
      if (customDescription == null) {
        break missingId;
      }

      id = R.id.customFieldLayout;
      LinearLayout customFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFieldLayout == null) {
        break missingId;
      }

      id = R.id.customFieldRadio;
      RadioButton customFieldRadio = ViewBindings.findChildViewById(rootView, id);
      if (customFieldRadio == null) {
        break missingId;
      }

      id = R.id.customFieldTitle;
      TextView customFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTitle == null) {
        break missingId;
      }

      // Only reached with all four views found. A root of any type other than RelativeLayout
      // throws ClassCastException at this cast.
      return new CustomSingleselectCellBinding((RelativeLayout) rootView, customDescription,
          customFieldLayout, customFieldRadio, customFieldTitle);
    }
    // For example, a layout lacking the radio button yields a message ending in
    // ":id/customFieldRadio".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
