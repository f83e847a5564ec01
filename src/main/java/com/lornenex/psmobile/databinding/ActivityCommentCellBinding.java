/*
 * Binds the activity_comment_cell layout, a ConstraintLayout root holding text views, a header, a
 * content group and two guidelines. inflate creates the tree and hands it to bind, which resolves
 * every child in a fixed order and throws on the first one missing, so a binding object exists
 * only when all its fields are non-null.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

/**
 * The type Activity comment cell.
 */
public final class ActivityCommentCellBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Activity item content group.
   */
  @NonNull
  public final Group activityItemContentGroup;

  /**
   * The Activity item date.
   */
  @NonNull
  public final TextView activityItemDate;

  /**
   * The Activity item header layout.
   */
  @NonNull
  public final LinearLayout activityItemHeaderLayout;

  /**
   * The Activity item messege.
   */
  @NonNull
  public final TextView activityItemMessege;

  /**
   * The Activity item request title.
   */
  @NonNull
  public final TextView activityItemRequestTitle;

  /**
   * The Activity item type.
   */
  @NonNull
  public final TextView activityItemType;

  /**
   * The Guideline left.
   */
  @NonNull
  public final Guideline guidelineLeft;

  /**
   * The Guideline right.
   */
  @NonNull
  public final Guideline guidelineRight;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCommentCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group activityItemContentGroup, @NonNull TextView activityItemDate,
      @NonNull LinearLayout activityItemHeaderLayout, @NonNull TextView activityItemMessege,
      @NonNull TextView activityItemRequestTitle, @NonNull TextView activityItemType,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.activityItemContentGroup = activityItemContentGroup;
    this.activityItemDate = activityItemDate;
    this.activityItemHeaderLayout = activityItemHeaderLayout;
    this.activityItemMessege = activityItemMessege;
    this.activityItemRequestTitle = activityItemRequestTitle;
    this.activityItemType = activityItemType;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity comment cell binding.
   *
   * @param inflater the inflater
   * @return the activity comment cell binding
   */
  @NonNull
  public static ActivityCommentCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity comment cell binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity comment cell binding
   */
  @NonNull
  public static ActivityCommentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent; attaching
    // happens on the next line instead, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_comment_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity comment cell binding.
   *
   * @param rootView the root view
   * @return the activity comment cell binding
   */
  @NonNull
  public static ActivityCommentCellBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it outlives the labeled block so the throw below can name the
    // missing child.
    int id;
    missingId: {
      // Lookups run in field order; if both the group and the date are absent, only
      // activity_item_content_group is reported.
      id = R.id.activity_item_content_group;
      Group activityItemContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityItemContentGroup == null) {
        break missingId;
      }

      id = R.id.activity_item_date;
      TextView activityItemDate = ViewBindings.findChildViewById(rootView, id);
      if (activityItemDate == null) {
        break missingId;
      }

      id = R.id.activity_item_header_layout;
      LinearLayout activityItemHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityItemHeaderLayout == null) {
        break missingId;
      }

      id = R.id.activity_item_messege;
      TextView activityItemMessege = ViewBindings.findChildViewById(rootView, id);
      if (activityItemMessege == null) {
        break missingId;
      }

      id = R.id.activity_item_request_title;
      TextView activityItemRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityItemRequestTitle == null) {
        break missingId;
      }

      id = R.id.activity_item_type;
      TextView activityItemType = ViewBindings.findChildViewById(rootView, id);
      if (activityItemType == null) {
        break missingId;
      }

      // The guideline ids use camelCase names, unlike the snake_case ids above, and must match the
      // layout exactly.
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

      // The root is cast without a check; a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after all child lookups succeed.
      return new ActivityCommentCellBinding((ConstraintLayout) rootView,
          activityItemContentGroup, activityItemDate, activityItemHeaderLayout,
          activityItemMessege, activityItemRequestTitle, activityItemType, guidelineLeft,
          guidelineRight);
    }
    // Example: a layout lacking activity_item_type ends here with "Missing required view with ID:
    // " followed by its full resource name, ending in ":id/activity_item_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
