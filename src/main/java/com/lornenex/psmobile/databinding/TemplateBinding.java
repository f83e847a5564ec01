/*
 * Binds the template layout, a ConstraintLayout root with seven required children: an add-comment
 * icon, its label and their LinearLayout, two Guideline views, and two plain View children.
 * inflate leads to bind, which checks the children in field order and throws for the first one
 * missing. The Guidelines are ordinary children of the root, so they are found and checked like
 * the others.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class TemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccelaIcon addCommentAddIcon;

  @NonNull
  public final TextView addCommentAddIconText;

  @NonNull
  public final LinearLayout addCommentLinearLayout;

  /**
   * Guideline is a View subclass within ConstraintLayout. The ConstraintLayout root is what
   * positions constrained children relative to it.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Held as plain View, so only View methods apply. It carries no text or image type here.
   */
  @NonNull
  public final View strikeLeft;

  @NonNull
  public final View strikeRight;

  private TemplateBinding(@NonNull ConstraintLayout rootView, @NonNull AccelaIcon addCommentAddIcon,
      @NonNull TextView addCommentAddIconText, @NonNull LinearLayout addCommentLinearLayout,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull View strikeLeft,
      @NonNull View strikeRight) {
    this.rootView = rootView;
    this.addCommentAddIcon = addCommentAddIcon;
    this.addCommentAddIconText = addCommentAddIconText;
    this.addCommentLinearLayout = addCommentLinearLayout;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.strikeLeft = strikeLeft;
    this.strikeRight = strikeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no params until the root is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the inflated root. When attaching, the parent passed
    // in must be non-null for addView.
    View root = inflater.inflate(R.layout.template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the failing child. If
    // strikeLeft and strikeRight are both missing, strikeLeft is reported.
    missingId: {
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

      id = R.id.addCommentLinearLayout;
      LinearLayout addCommentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCommentLinearLayout == null) {
        break missingId;
      }

      // Lookups search only below rootView, so the guideline must be a descendant of the root, not
      // the root itself.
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

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all seven
      // lookups have succeeded.
      return new TemplateBinding((ConstraintLayout) rootView, addCommentAddIcon,
          addCommentAddIconText, addCommentLinearLayout, guidelineLeft, guidelineRight, strikeLeft,
          strikeRight);
    }
    // getResourceName gives the package:type/name form of the failing id, so the message shows the
    // id used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
