/*
 * Binds the custom field section of a request detail layout: two guidelines, a header TextView and
 * a TableLayout inside a ConstraintLayout root. inflate parses the layout against an optional
 * parent and passes the root to bind. bind resolves the four children in a fixed order and throws
 * a NullPointerException with the resource name of the first one absent; otherwise it builds the
 * holder. The root is stored twice, as rootView for getRoot and as requestDetailCustomFieldLayout.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class FragmentRequestDetailAdditionalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView requestDetailCustomFieldHeader;

  /**
   * The root itself; bind assigns it by casting rootView rather than by searching its children.
   */
  @NonNull
  public final ConstraintLayout requestDetailCustomFieldLayout;

  @NonNull
  public final TableLayout requestDetailCustomFieldTable;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private FragmentRequestDetailAdditionalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView requestDetailCustomFieldHeader,
      @NonNull ConstraintLayout requestDetailCustomFieldLayout,
      @NonNull TableLayout requestDetailCustomFieldTable) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.requestDetailCustomFieldHeader = requestDetailCustomFieldHeader;
    this.requestDetailCustomFieldLayout = requestDetailCustomFieldLayout;
    this.requestDetailCustomFieldTable = requestDetailCustomFieldTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDetailAdditionalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDetailAdditionalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The addView below does any attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_request_detail_additional_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDetailAdditionalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. With both guidelines absent, only guidelineLeft is named,
      // because the first null ends the block.
      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.requestDetailCustomFieldHeader;
      TextView requestDetailCustomFieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailCustomFieldHeader == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout; the constructor call repeats the
      // same cast.
      ConstraintLayout requestDetailCustomFieldLayout = (ConstraintLayout) rootView;

      id = R.id.requestDetailCustomFieldTable;
      TableLayout requestDetailCustomFieldTable = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailCustomFieldTable == null) {
        break missingId;
      }

      return new FragmentRequestDetailAdditionalLayoutBinding((ConstraintLayout) rootView,
          guidelineLeft, guidelineRight, requestDetailCustomFieldHeader,
          requestDetailCustomFieldLayout, requestDetailCustomFieldTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
