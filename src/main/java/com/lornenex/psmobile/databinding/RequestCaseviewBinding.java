/*
 * Binds the request_caseview layout. It either inflates the layout or takes a view already
 * inflated from it, finds each required child by id, and keeps typed references in public final
 * fields for callers to fill in. Both inflate overloads end in bind, so all lookups and checks
 * happen there, and a binding object is created only after every child has been found. The private
 * constructor sets the fields once; the views themselves remain part of the hierarchy the root
 * belongs to.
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
import bundle.android.views.elements.extendedviews.AccelaRoundImage;
import bundle.android.views.elements.extendedviews.AccelaTextView;

import com.lornenex.psmobile.R;

/**
 * Holds twelve child references plus the root. requestCaseviewLayout and rootView point to the
 * same RelativeLayout object, because bind takes the former from the root rather than from a child
 * lookup.
 */
public final class RequestCaseviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccelaIcon imageComments;

  @NonNull
  public final AccelaIcon imageThumbs;

  /**
   * This is the root object itself, not a separate child, so changing its layout or visibility
   * changes the whole inflated view.
   */
  @NonNull
  public final RelativeLayout requestCaseviewLayout;

  @NonNull
  public final AccelaRoundImage requestImage;

  @NonNull
  public final LinearLayout requestImageLayout;

  @NonNull
  public final View requestlistCellDivider;

  @NonNull
  public final LinearLayout requestlistCellFooter;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textNumComments;

  @NonNull
  public final TextView textNumThumbs;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final AccelaTextView textTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so none of
   * these arguments is null in practice.
   */
  private RequestCaseviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AccelaIcon imageComments, @NonNull AccelaIcon imageThumbs,
      @NonNull RelativeLayout requestCaseviewLayout, @NonNull AccelaRoundImage requestImage,
      @NonNull LinearLayout requestImageLayout, @NonNull View requestlistCellDivider,
      @NonNull LinearLayout requestlistCellFooter, @NonNull TextView textAddress,
      @NonNull TextView textNumComments, @NonNull TextView textNumThumbs,
      @NonNull TextView textStatus, @NonNull AccelaTextView textTitle) {
    this.rootView = rootView;
    this.imageComments = imageComments;
    this.imageThumbs = imageThumbs;
    this.requestCaseviewLayout = requestCaseviewLayout;
    this.requestImage = requestImage;
    this.requestImageLayout = requestImageLayout;
    this.requestlistCellDivider = requestlistCellDivider;
    this.requestlistCellFooter = requestlistCellFooter;
    this.textAddress = textAddress;
    this.textNumComments = textNumComments;
    this.textNumThumbs = textNumThumbs;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestCaseviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestCaseviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches below instead, so the root of the returned binding is always
    // the inflated view rather than the parent. A non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.request_caseview, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestCaseviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before the lookup, so after a break, id still names the view that
    // failed. The order of the checks decides which name is reported: if textStatus and textTitle
    // are both missing, the message names textStatus.
    missingId: {
      id = R.id.imageComments;
      AccelaIcon imageComments = ViewBindings.findChildViewById(rootView, id);
      if (imageComments == null) {
        break missingId;
      }

      id = R.id.imageThumbs;
      AccelaIcon imageThumbs = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbs == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, so no id check applies. A root that is
      // not a RelativeLayout throws ClassCastException at this point, after imageComments and
      // imageThumbs have already been found.
      RelativeLayout requestCaseviewLayout = (RelativeLayout) rootView;

      id = R.id.requestImage;
      AccelaRoundImage requestImage = ViewBindings.findChildViewById(rootView, id);
      if (requestImage == null) {
        break missingId;
      }

      id = R.id.requestImageLayout;
      LinearLayout requestImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestImageLayout == null) {
        break missingId;
      }

      id = R.id.requestlist_cell_divider;
      View requestlistCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (requestlistCellDivider == null) {
        break missingId;
      }

      id = R.id.requestlistCellFooter;
      LinearLayout requestlistCellFooter = ViewBindings.findChildViewById(rootView, id);
      if (requestlistCellFooter == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textNumComments;
      TextView textNumComments = ViewBindings.findChildViewById(rootView, id);
      if (textNumComments == null) {
        break missingId;
      }

      id = R.id.textNumThumbs;
      TextView textNumThumbs = ViewBindings.findChildViewById(rootView, id);
      if (textNumThumbs == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AccelaTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already held as requestCaseviewLayout.
      return new RequestCaseviewBinding((RelativeLayout) rootView, imageComments, imageThumbs,
          requestCaseviewLayout, requestImage, requestImageLayout, requestlistCellDivider,
          requestlistCellFooter, textAddress, textNumComments, textNumThumbs, textStatus,
          textTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows the id as written in the layout, even though
    // the exception is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
