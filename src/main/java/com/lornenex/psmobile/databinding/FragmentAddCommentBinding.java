/*
 * Binds the fragment_add_comment layout, a ConstraintLayout holding a camera icon, an image, an
 * input view, post and username texts, a divider, a margin view and four guidelines, to typed
 * fields. inflate builds the tree and hands its root to bind, which resolves twelve children by id
 * in a fixed order and reuses the root as fragmentAddCommentLayout. A binding is built only when
 * every lookup succeeds, so callers can use each public field without null checks.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedcomponents.AccelaInputView;
import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class FragmentAddCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccelaIcon fragmentAddCommentCamera;

  @NonNull
  public final View fragmentAddCommentHorizontalDivider;

  @NonNull
  public final ImageView fragmentAddCommentImage;

  @NonNull
  public final AccelaInputView fragmentAddCommentInput;

  /**
   * Same object as rootView; bind assigns the cast root instead of searching for a child view.
   */
  @NonNull
  public final ConstraintLayout fragmentAddCommentLayout;

  @NonNull
  public final TextView fragmentAddCommentPost;

  /**
   * A ConstraintLayout Group refers to other views by id so they can be controlled together;
   * setting its visibility, for example, applies to each referenced view. It is found by id like
   * any other child.
   */
  @NonNull
  public final Group fragmentAddCommentThumbnailGroup;

  @NonNull
  public final TextView fragmentAddCommentUsername;

  @NonNull
  public final View fragmentAddImageMargin;

  /**
   * The four guidelines are bound even though they draw nothing, so removing one from the layout
   * makes bind throw rather than leave a field null.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  private FragmentAddCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccelaIcon fragmentAddCommentCamera,
      @NonNull View fragmentAddCommentHorizontalDivider,
      @NonNull ImageView fragmentAddCommentImage, @NonNull AccelaInputView fragmentAddCommentInput,
      @NonNull ConstraintLayout fragmentAddCommentLayout, @NonNull TextView fragmentAddCommentPost,
      @NonNull Group fragmentAddCommentThumbnailGroup, @NonNull TextView fragmentAddCommentUsername,
      @NonNull View fragmentAddImageMargin, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.fragmentAddCommentCamera = fragmentAddCommentCamera;
    this.fragmentAddCommentHorizontalDivider = fragmentAddCommentHorizontalDivider;
    this.fragmentAddCommentImage = fragmentAddCommentImage;
    this.fragmentAddCommentInput = fragmentAddCommentInput;
    this.fragmentAddCommentLayout = fragmentAddCommentLayout;
    this.fragmentAddCommentPost = fragmentAddCommentPost;
    this.fragmentAddCommentThumbnailGroup = fragmentAddCommentThumbnailGroup;
    this.fragmentAddCommentUsername = fragmentAddCommentUsername;
    this.fragmentAddImageMargin = fragmentAddImageMargin;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets a given parent supply layout params, while attaching waits
   * for addView; a true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out of this labelled block with id still
    // naming that view, and the later lookups and the constructor are skipped.
    missingId: {
      id = R.id.fragment_add_comment_camera;
      AccelaIcon fragmentAddCommentCamera = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddCommentCamera == null) {
        break missingId;
      }

      id = R.id.fragment_add_comment_horizontal_divider;
      View fragmentAddCommentHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddCommentHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.fragment_add_comment_image;
      ImageView fragmentAddCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddCommentImage == null) {
        break missingId;
      }

      id = R.id.fragment_add_comment_input;
      AccelaInputView fragmentAddCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddCommentInput == null) {
        break missingId;
      }

      // This view is cast rather than looked up, and it sits between lookups. A root of the wrong
      // type throws ClassCastException after the first four children are found but before the post
      // text is searched.
      ConstraintLayout fragmentAddCommentLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_add_comment_post;
      TextView fragmentAddCommentPost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddCommentPost == null) {
        break missingId;
      }

      id = R.id.fragment_add_comment_thumbnail_group;
      Group fragmentAddCommentThumbnailGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddCommentThumbnailGroup == null) {
        break missingId;
      }

      id = R.id.fragment_add_comment_username;
      TextView fragmentAddCommentUsername = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddCommentUsername == null) {
        break missingId;
      }

      id = R.id.fragment_add_image_margin;
      View fragmentAddImageMargin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddImageMargin == null) {
        break missingId;
      }

      // The guideline ids are camelCase, unlike the snake_case ids above, and each must match the
      // layout's id exactly for its lookup to succeed.
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      // rootView is cast again here, but the same cast already passed for
      // fragmentAddCommentLayout, so this one cannot fail.
      return new FragmentAddCommentBinding((ConstraintLayout) rootView, fragmentAddCommentCamera,
          fragmentAddCommentHorizontalDivider, fragmentAddCommentImage, fragmentAddCommentInput,
          fragmentAddCommentLayout, fragmentAddCommentPost, fragmentAddCommentThumbnailGroup,
          fragmentAddCommentUsername, fragmentAddImageMargin, guidelineBottom, guidelineLeft,
          guidelineRight, guidelineTop);
    }
    // getResourceName converts the saved id into its full resource name for the message. For
    // example, if the layout lacks fragment_add_comment_camera, the report names that camera icon,
    // the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
