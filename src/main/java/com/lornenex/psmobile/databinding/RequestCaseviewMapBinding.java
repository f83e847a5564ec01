/*
 * Binds the request_caseview_map layout in the same way as the plain case view: inflate overloads
 * lead to bind, which finds each required child by id and throws for the first one missing. It
 * differs from the plain case view in three ways. The root is a LinearLayout,
 * request_caseview_layout is a separate child found by lookup, and requestImage and the footer
 * have different view types. Code that handles both bindings can rely only on the fields and types
 * the two have in common.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Has the same twelve field names as the plain case binding. Here, though, rootView and
 * requestCaseviewLayout are two different views, because the second one is found as a descendant.
 */
public final class RequestCaseviewMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccelaIcon imageComments;

  @NonNull
  public final AccelaIcon imageThumbs;

  @NonNull
  public final RelativeLayout requestCaseviewLayout;

  /**
   * Typed as a plain ImageView, so only ImageView methods are available through this field without
   * a cast.
   */
  @NonNull
  public final ImageView requestImage;

  @NonNull
  public final LinearLayout requestImageLayout;

  @NonNull
  public final View requestlistCellDivider;

  /**
   * A RelativeLayout here, whereas the plain case binding holds a LinearLayout under the same
   * name. Shared handling can treat it only as a ViewGroup.
   */
  @NonNull
  public final RelativeLayout requestlistCellFooter;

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

  private RequestCaseviewMapBinding(@NonNull LinearLayout rootView,
      @NonNull AccelaIcon imageComments, @NonNull AccelaIcon imageThumbs,
      @NonNull RelativeLayout requestCaseviewLayout, @NonNull ImageView requestImage,
      @NonNull LinearLayout requestImageLayout, @NonNull View requestlistCellDivider,
      @NonNull RelativeLayout requestlistCellFooter, @NonNull TextView textAddress,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestCaseviewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestCaseviewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned root is the inflated view itself; the attach step below adds
    // it by hand.
    View root = inflater.inflate(R.layout.request_caseview_map, parent, false);
    // Attaching with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestCaseviewMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the view being looked up, so a break leaves it naming the first child that is
    // missing. With both textNumThumbs and textTitle absent, textNumThumbs is reported.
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

      // This view is looked up here rather than taken from the root. A layout without it fails
      // with request_caseview_layout named in the message.
      id = R.id.request_caseview_layout;
      RelativeLayout requestCaseviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestCaseviewLayout == null) {
        break missingId;
      }

      id = R.id.requestImage;
      ImageView requestImage = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout requestlistCellFooter = ViewBindings.findChildViewById(rootView, id);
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

      // The LinearLayout cast runs only after all twelve lookups have succeeded. A root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new RequestCaseviewMapBinding((LinearLayout) rootView, imageComments, imageThumbs,
          requestCaseviewLayout, requestImage, requestImageLayout, requestlistCellDivider,
          requestlistCellFooter, textAddress, textNumComments, textNumThumbs, textStatus,
          textTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
