/*
 * Binds the fragment_nearby_requests_gallery layout, a FrameLayout root wrapping an
 * AutofitRecyclerView. inflate builds the tree and hands it to bind. bind requires the recycler to
 * be present and otherwise throws a NullPointerException that names the missing id. The root is
 * exposed both through getRoot and as mainLayout.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AutofitRecyclerView;

import com.lornenex.psmobile.R;

public final class FragmentNearbyRequestsGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root. Its type comes from the layout, and a view of another class under
   * this id would fail the cast from findChildViewById.
   */
  @NonNull
  public final AutofitRecyclerView galleryGridView;

  @NonNull
  public final FrameLayout mainLayout;

  private FragmentNearbyRequestsGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull AutofitRecyclerView galleryGridView, @NonNull FrameLayout mainLayout) {
    this.rootView = rootView;
    this.galleryGridView = galleryGridView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyRequestsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyRequestsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view equal to the layout's
    // root, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_nearby_requests_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyRequestsGalleryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.galleryGridView;
      AutofitRecyclerView galleryGridView = ViewBindings.findChildViewById(rootView, id);
      if (galleryGridView == null) {
        break missingId;
      }

      // mainLayout is the root itself, not a separate child, so it and getRoot refer to one view.
      FrameLayout mainLayout = (FrameLayout) rootView;

      return new FragmentNearbyRequestsGalleryBinding((FrameLayout) rootView, galleryGridView,
          mainLayout);
    }
    // Only the gallery lookup can fail, so the reported name is always that of
    // R.id.galleryGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
