/*
 * Holds direct references to thirteen child views of the request details activity feed layout,
 * whose root is a RelativeLayout. inflate parses the layout against an optional parent and passes
 * the root to bind. bind resolves each child id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find; otherwise it builds the holder through the private
 * constructor. None of the thirteen fields is the root itself, so getRoot is the only way to reach
 * it.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;
import bundle.android.views.elements.extendedviews.AdapterLinearLayout;
import bundle.android.views.elements.extendedviews.LayoutWithShadow;

import com.lornenex.psmobile.R;

public final class FragmentRequestDetailsActivityFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed with the custom LayoutWithShadow class. The view found under this id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LayoutWithShadow activityFeedListLayout;

  @NonNull
  public final AdapterLinearLayout activityFeedListView;

  @NonNull
  public final AccelaIcon addCommentAddIcon;

  @NonNull
  public final TextView addCommentAddIconText;

  @NonNull
  public final ConstraintLayout addCommentConstraintLayout;

  @NonNull
  public final FrameLayout addCommentFragment;

  @NonNull
  public final LinearLayout addCommentLinearLayout;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView progress;

  /**
   * Typed as plain View, so whatever view class sits under this id is accepted; only its absence
   * fails bind.
   */
  @NonNull
  public final View strikeLeft;

  @NonNull
  public final View strikeRight;

  @NonNull
  public final TextView title;

  /**
   * Takes the views in the order bind resolves them. Being private, it never yields a holder with
   * a null field.
   */
  private FragmentRequestDetailsActivityFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutWithShadow activityFeedListLayout,
      @NonNull AdapterLinearLayout activityFeedListView, @NonNull AccelaIcon addCommentAddIcon,
      @NonNull TextView addCommentAddIconText,
      @NonNull ConstraintLayout addCommentConstraintLayout,
      @NonNull FrameLayout addCommentFragment, @NonNull LinearLayout addCommentLinearLayout,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView progress, @NonNull View strikeLeft, @NonNull View strikeRight,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activityFeedListLayout = activityFeedListLayout;
    this.activityFeedListView = activityFeedListView;
    this.addCommentAddIcon = addCommentAddIcon;
    this.addCommentAddIconText = addCommentAddIconText;
    this.addCommentConstraintLayout = addCommentConstraintLayout;
    this.addCommentFragment = addCommentFragment;
    this.addCommentLinearLayout = addCommentLinearLayout;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.progress = progress;
    this.strikeLeft = strikeLeft;
    this.strikeRight = strikeRight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDetailsActivityFeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDetailsActivityFeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params because attachToRoot is false. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_request_details_activity_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDetailsActivityFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // throw below. The method therefore either returns a complete holder or throws.
    missingId: {
      // Example: if addComment_add_icon and title were both absent, the break happens with id
      // equal to R.id.addComment_add_icon, and only that name reaches the message.
      id = R.id.activityFeedListLayout;
      LayoutWithShadow activityFeedListLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedListLayout == null) {
        break missingId;
      }

      id = R.id.activityFeedListView;
      AdapterLinearLayout activityFeedListView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedListView == null) {
        break missingId;
      }

      // These two ids use underscores while their fields are camel case, so the field name does
      // not match the id name.
      id = R.id.addComment_add_icon;
      AccelaIcon addCommentAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCommentAddIcon == null) {
        break missingId;
      }

      id = R.id.addComment_add_icon_text;
      TextView addCommentAddIconText = ViewBindings.findChildViewById(rootView, id);
      if (addCommentAddIconText == null) {
        break missingId;
      }

      id = R.id.addCommentConstraintLayout;
      ConstraintLayout addCommentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCommentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.addCommentFragment;
      FrameLayout addCommentFragment = ViewBindings.findChildViewById(rootView, id);
      if (addCommentFragment == null) {
        break missingId;
      }

      id = R.id.addCommentLinearLayout;
      LinearLayout addCommentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCommentLinearLayout == null) {
        break missingId;
      }

      // Seven lookups come before this one, so a missing guideline is only reported once all the
      // list and add comment views have been found.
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

      id = R.id.progress;
      ImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.strikeLeft;
      View strikeLeft = ViewBindings.findChildViewById(rootView, id);
      if (strikeLeft == null) {
        break missingId;
      }

      id = R.id.strikeRight;
      View strikeRight = ViewBindings.findChildViewById(rootView, id);
      if (strikeRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException if the root is not a RelativeLayout. This line is reached only after
      // all thirteen lookups succeeded.
      return new FragmentRequestDetailsActivityFeedBinding((RelativeLayout) rootView,
          activityFeedListLayout, activityFeedListView, addCommentAddIcon, addCommentAddIconText,
          addCommentConstraintLayout, addCommentFragment, addCommentLinearLayout, guidelineLeft,
          guidelineRight, progress, strikeLeft, strikeRight, title);
    }
    // getResourceName returns the qualified package:id/name form for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
