/*
 * Binds the v3requestlist layout, whose FrameLayout root is also exposed as mainLayout and must
 * contain an EndlessRecyclerView under the requestsListView id. inflate builds the tree and passes
 * it to bind, which is the only caller of the private constructor.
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

import com.github.yasevich.endlessrecyclerview.EndlessRecyclerView;
import com.lornenex.psmobile.R;

public final class V3requestlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root. It is obtained by casting rather than by lookup because the child
   * lookup in bind never matches the root view itself.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final EndlessRecyclerView requestsListView;

  private V3requestlistBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainLayout,
      @NonNull EndlessRecyclerView requestsListView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.requestsListView = requestsListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3requestlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3requestlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added below just when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.v3requestlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3requestlistBinding bind(@NonNull View rootView) {
    FrameLayout mainLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.requestsListView;
      EndlessRecyclerView requestsListView = ViewBindings.findChildViewById(rootView, id);
      if (requestsListView == null) {
        break missingId;
      }

      return new V3requestlistBinding((FrameLayout) rootView, mainLayout, requestsListView);
    }
    // Reached only when requestsListView is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
