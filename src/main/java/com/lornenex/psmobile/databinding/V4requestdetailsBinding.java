/*
 * Binds the views of the v4requestdetails layout, whose root is a ScrollView, to typed fields so
 * callers need no per-view lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws naming the first id it could not find. The constructor is private, so bind is
 * the only place a binding is created, and every field is assigned once there and never changes.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

/**
 * Holds final references to the views found by bind; getRoot returns the outer ScrollView, which
 * is also exposed as requestDetailScrollview.
 */
public final class V4requestdetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Required even though a ConstraintLayout Barrier only positions other views: bind fails when
   * its id is absent from the tree.
   */
  @NonNull
  public final Barrier barrierRequestTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final FrameLayout requestDetailActivityFrame;

  @NonNull
  public final FrameLayout requestDetailAdditionalInfoFrame;

  @NonNull
  public final FrameLayout requestDetailDescriptionFrame;

  @NonNull
  public final AccelaIcon requestDetailFollowIcon;

  @NonNull
  public final TextView requestDetailId;

  @NonNull
  public final FrameLayout requestDetailImageSliderFrame;

  /**
   * Set from the root view itself rather than from a child lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView requestDetailScrollview;

  @NonNull
  public final AccelaIcon requestDetailShareIcon;

  @NonNull
  public final TextView requestDetailStatus;

  @NonNull
  public final TextView requestDetailTitle;

  private V4requestdetailsBinding(@NonNull ScrollView rootView, @NonNull Barrier barrierRequestTitle,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull FrameLayout requestDetailActivityFrame,
      @NonNull FrameLayout requestDetailAdditionalInfoFrame,
      @NonNull FrameLayout requestDetailDescriptionFrame,
      @NonNull AccelaIcon requestDetailFollowIcon, @NonNull TextView requestDetailId,
      @NonNull FrameLayout requestDetailImageSliderFrame,
      @NonNull ScrollView requestDetailScrollview, @NonNull AccelaIcon requestDetailShareIcon,
      @NonNull TextView requestDetailStatus, @NonNull TextView requestDetailTitle) {
    this.rootView = rootView;
    this.barrierRequestTitle = barrierRequestTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.requestDetailActivityFrame = requestDetailActivityFrame;
    this.requestDetailAdditionalInfoFrame = requestDetailAdditionalInfoFrame;
    this.requestDetailDescriptionFrame = requestDetailDescriptionFrame;
    this.requestDetailFollowIcon = requestDetailFollowIcon;
    this.requestDetailId = requestDetailId;
    this.requestDetailImageSliderFrame = requestDetailImageSliderFrame;
    this.requestDetailScrollview = requestDetailScrollview;
    this.requestDetailShareIcon = requestDetailShareIcon;
    this.requestDetailStatus = requestDetailStatus;
    this.requestDetailTitle = requestDetailTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V4requestdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V4requestdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and this method
    // adds the view itself below; the returned root is always the layout's own ScrollView, not the
    // parent.
    View root = inflater.inflate(R.layout.v4requestdetails, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V4requestdetailsBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching and breaks out of this block on the first null,
    // so only the earliest missing view in this order is reported; if guidelineLeft and
    // requestDetailTitle are both absent, the error names guidelineLeft.
    missingId: {
      id = R.id.barrierRequestTitle;
      Barrier barrierRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierRequestTitle == null) {
        break missingId;
      }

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

      id = R.id.requestDetailActivityFrame;
      FrameLayout requestDetailActivityFrame = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailActivityFrame == null) {
        break missingId;
      }

      id = R.id.requestDetailAdditionalInfoFrame;
      FrameLayout requestDetailAdditionalInfoFrame = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailAdditionalInfoFrame == null) {
        break missingId;
      }

      id = R.id.requestDetailDescriptionFrame;
      FrameLayout requestDetailDescriptionFrame = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailDescriptionFrame == null) {
        break missingId;
      }

      id = R.id.requestDetailFollowIcon;
      AccelaIcon requestDetailFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailFollowIcon == null) {
        break missingId;
      }

      id = R.id.requestDetailId;
      TextView requestDetailId = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailId == null) {
        break missingId;
      }

      id = R.id.requestDetailImageSliderFrame;
      FrameLayout requestDetailImageSliderFrame = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailImageSliderFrame == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if bind is given a root that is not a ScrollView.
      ScrollView requestDetailScrollview = (ScrollView) rootView;

      id = R.id.requestDetailShareIcon;
      AccelaIcon requestDetailShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailShareIcon == null) {
        break missingId;
      }

      id = R.id.requestDetailStatus;
      TextView requestDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailStatus == null) {
        break missingId;
      }

      id = R.id.requestDetailTitle;
      TextView requestDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast again for the rootView
      // field.
      return new V4requestdetailsBinding((ScrollView) rootView, barrierRequestTitle, guidelineLeft,
          guidelineRight, requestDetailActivityFrame, requestDetailAdditionalInfoFrame,
          requestDetailDescriptionFrame, requestDetailFollowIcon, requestDetailId,
          requestDetailImageSliderFrame, requestDetailScrollview, requestDetailShareIcon,
          requestDetailStatus, requestDetailTitle);
    }
    // Reached only through a break, so id still holds the failed lookup, and its full resource
    // name goes into the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
