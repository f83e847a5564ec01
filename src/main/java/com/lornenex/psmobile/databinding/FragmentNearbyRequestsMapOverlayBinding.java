/*
 * Binds the fragment_nearby_requests_map_overlay layout, a LinearLayout root containing one
 * RecyclerView. The inflate overloads build the tree and call bind. bind looks up the RecyclerView
 * by id and only then casts the root. If the RecyclerView is missing, it throws a
 * NullPointerException naming the id.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class FragmentNearbyRequestsMapOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mapOverlayRecyclerView;

  private FragmentNearbyRequestsMapOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mapOverlayRecyclerView) {
    this.rootView = rootView;
    this.mapOverlayRecyclerView = mapOverlayRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyRequestsMapOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyRequestsMapOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added explicitly, so bind always receives
    // this layout's own root.
    View root = inflater.inflate(R.layout.fragment_nearby_requests_map_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyRequestsMapOverlayBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.mapOverlayRecyclerView;
      // Searches the descendants of the root, so the RecyclerView may be nested at any depth.
      RecyclerView mapOverlayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlayRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup has succeeded. A root that is not a
      // LinearLayout therefore throws ClassCastException rather than the missing-view error.
      return new FragmentNearbyRequestsMapOverlayBinding((LinearLayout) rootView,
          mapOverlayRecyclerView);
    }
    // The failing id can only be R.id.mapOverlayRecyclerView, which getResourceName turns into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
