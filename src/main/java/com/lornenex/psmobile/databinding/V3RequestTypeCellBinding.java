/*
 * Binds the v3_request_type_cell layout, a RelativeLayout root holding a LinearLayout content
 * holder, an icon view named navi, and a title and description text pair. The inflate overloads
 * inflate without attaching, optionally add the root to the given parent, and pass it to bind.
 * bind finds the four children in field order and throws, naming the first id it cannot find.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;
import bundle.android.views.elements.extendedviews.AccelaTextView;

import com.lornenex.psmobile.R;

public final class V3RequestTypeCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentHolder;

  /**
   * The icon view is looked up by id navi. Its role is not set anywhere in this class.
   */
  @NonNull
  public final AccelaIcon navi;

  @NonNull
  public final TextView requestTypeDescription;

  @NonNull
  public final AccelaTextView requestTypeTitle;

  private V3RequestTypeCellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentHolder, @NonNull AccelaIcon navi,
      @NonNull TextView requestTypeDescription, @NonNull AccelaTextView requestTypeTitle) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.navi = navi;
    this.requestTypeDescription = requestTypeDescription;
    this.requestTypeTitle = requestTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3RequestTypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the cell root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3RequestTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the inflated cell rather than the parent. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.v3_request_type_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3RequestTypeCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The checks run from contentHolder to requestTypeTitle. If both requestTypeDescription and
    // requestTypeTitle are missing, the message names requestTypeDescription.
    missingId: {
      id = R.id.contentHolder;
      LinearLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.navi;
      AccelaIcon navi = ViewBindings.findChildViewById(rootView, id);
      if (navi == null) {
        break missingId;
      }

      id = R.id.requestTypeDescription;
      TextView requestTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestTypeDescription == null) {
        break missingId;
      }

      id = R.id.requestTypeTitle;
      AccelaTextView requestTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTypeTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all four lookups. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new V3RequestTypeCellBinding((RelativeLayout) rootView, contentHolder, navi,
          requestTypeDescription, requestTypeTitle);
    }
    // getResourceName turns the numeric id into package:type/name form, so the message shows the
    // layout id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
