package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

/**
 * The type Activity comment cell header.
 */
public final class ActivityCommentCellHeaderBinding implements ViewBinding {
  /**
   * Root must be a ConstraintLayout, because bind() casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Activity item label.
   */
  @NonNull
  public final TextView activityItemLabel;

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
   * The Guideline top.
   */
  @NonNull
  public final Guideline guidelineTop;

  private ActivityCommentCellHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityItemLabel, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.activityItemLabel = activityItemLabel;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity comment cell header binding.
   *
   * @param inflater the inflater
   * @return the activity comment cell header binding
   */
  @NonNull
  public static ActivityCommentCellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity comment cell header binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity comment cell header binding
   */
  @NonNull
  public static ActivityCommentCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation, so parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment_cell_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity comment cell header binding.
   *
   * @param rootView the root view
   * @return the activity comment cell header binding
   */
  @NonNull
  public static ActivityCommentCellHeaderBinding bind(@NonNull View rootView) {
    // Four views are required; the first one absent sets id and leaves the block through the
    // labelled break.
    int id;
    missingId: {
      id = R.id.activity_item_label;
      TextView activityItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityItemLabel == null) {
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

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      return new ActivityCommentCellHeaderBinding((ConstraintLayout) rootView, activityItemLabel,
          guidelineLeft, guidelineRight, guidelineTop);
    }
    // Reports the first absent view by resource name and throws instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
