/*
 * Binds the v3tablerow layout: a TableRow root that is also exposed as mRow, plus the mName
 * TextView and the mValue AccelaTextView inside it. inflate creates the row, and bind checks both
 * children before creating the instance.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaTextView;

import com.lornenex.psmobile.R;

public final class V3tablerowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TableRow mRow;

  @NonNull
  public final AccelaTextView mValue;

  private V3tablerowBinding(@NonNull TableRow rootView, @NonNull TextView mName,
      @NonNull TableRow mRow, @NonNull AccelaTextView mValue) {
    this.rootView = rootView;
    this.mName = mName;
    this.mRow = mRow;
    this.mValue = mValue;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static V3tablerowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3tablerowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the row is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.v3tablerow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3tablerowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mValue;
      AccelaTextView mValue = ViewBindings.findChildViewById(rootView, id);
      if (mValue == null) {
        break missingId;
      }

      // The root cast happens after both lookups succeed, so a missing child is reported before a
      // wrong root type is; mRow and rootView are then the same object.
      TableRow mRow = (TableRow) rootView;

      return new V3tablerowBinding((TableRow) rootView, mName, mRow, mValue);
    }
    // id holds mName or mValue, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
