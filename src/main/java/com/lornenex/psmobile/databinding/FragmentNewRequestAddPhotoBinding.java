/*
 * Binds the fragment_new_request_add_photo layout, a FrameLayout root holding two AccelaIcon
 * views, an ImageView, two FrameLayouts and a TextView. Both inflate overloads inflate the tree
 * and pass its root to bind. bind searches for the six children one after another and constructs
 * the binding only when every one is found. Otherwise it reports the first absent id through a
 * NullPointerException. The root is cast to FrameLayout only at construction, after all lookups.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class FragmentNewRequestAddPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccelaIcon cameraIcon;

  @NonNull
  public final AccelaIcon imageAttachDeleteIcon;

  @NonNull
  public final ImageView mImageViewCameraSelected;

  /**
   * This and mLayoutCameraSelected are separate child FrameLayouts found by id, distinct from the
   * FrameLayout root.
   */
  @NonNull
  public final FrameLayout mLayoutCamera;

  @NonNull
  public final FrameLayout mLayoutCameraSelected;

  @NonNull
  public final TextView mTextViewCamera;

  private FragmentNewRequestAddPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull AccelaIcon cameraIcon, @NonNull AccelaIcon imageAttachDeleteIcon,
      @NonNull ImageView mImageViewCameraSelected, @NonNull FrameLayout mLayoutCamera,
      @NonNull FrameLayout mLayoutCameraSelected, @NonNull TextView mTextViewCamera) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.imageAttachDeleteIcon = imageAttachDeleteIcon;
    this.mImageViewCameraSelected = mImageViewCameraSelected;
    this.mLayoutCamera = mLayoutCamera;
    this.mLayoutCameraSelected = mLayoutCameraSelected;
    this.mTextViewCamera = mTextViewCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRequestAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRequestAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view equal to the layout
    // root, which bind expects to be a FrameLayout.
    View root = inflater.inflate(R.layout.fragment_new_request_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRequestAddPhotoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    // Lookups run in field order, starting with cameraIcon and ending with mTextViewCamera. The
    // first null result breaks out, so only one missing id is reported even when several views are
    // absent.
    missingId: {
      // Each id is assigned before its lookup, so on a break it names the view just searched for.
      id = R.id.cameraIcon;
      AccelaIcon cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.imageAttachDeleteIcon;
      AccelaIcon imageAttachDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachDeleteIcon == null) {
        break missingId;
      }

      id = R.id.mImageViewCameraSelected;
      ImageView mImageViewCameraSelected = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCameraSelected == null) {
        break missingId;
      }

      id = R.id.mLayoutCamera;
      FrameLayout mLayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutCamera == null) {
        break missingId;
      }

      id = R.id.mLayoutCameraSelected;
      FrameLayout mLayoutCameraSelected = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutCameraSelected == null) {
        break missingId;
      }

      id = R.id.mTextViewCamera;
      TextView mTextViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewCamera == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. A root of another class throws
      // ClassCastException at this cast.
      return new FragmentNewRequestAddPhotoBinding((FrameLayout) rootView, cameraIcon,
          imageAttachDeleteIcon, mImageViewCameraSelected, mLayoutCamera, mLayoutCameraSelected,
          mTextViewCamera);
    }
    // For example, if both mLayoutCamera and mTextViewCamera are missing, id holds
    // R.id.mLayoutCamera, because that lookup comes first, and only its name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
