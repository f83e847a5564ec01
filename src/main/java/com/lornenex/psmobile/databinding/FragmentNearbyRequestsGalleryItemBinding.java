/*
 * Wraps the fragment_nearby_requests_gallery_item layout, whose entire tree is a single
 * SquareNetworkImageView. No child lookups happen. bind casts the root and stores it both as the
 * root and as requestImage, so the two fields refer to the same view.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bundle.android.views.elements.extendedviews.SquareNetworkImageView;

import com.lornenex.psmobile.R;

public final class FragmentNearbyRequestsGalleryItemBinding implements ViewBinding {
  @NonNull
  private final SquareNetworkImageView rootView;

  @NonNull
  public final SquareNetworkImageView requestImage;

  private FragmentNearbyRequestsGalleryItemBinding(@NonNull SquareNetworkImageView rootView,
      @NonNull SquareNetworkImageView requestImage) {
    this.rootView = rootView;
    this.requestImage = requestImage;
  }

  @Override
  @NonNull
  public SquareNetworkImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyRequestsGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyRequestsGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned view is the image itself, and it is
    // added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_nearby_requests_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyRequestsGalleryItemBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass through the cast and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    SquareNetworkImageView requestImage = (SquareNetworkImageView) rootView;

    return new FragmentNearbyRequestsGalleryItemBinding((SquareNetworkImageView) rootView,
        requestImage);
  }
}
