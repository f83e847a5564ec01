/*
 * Binds the ion_list_header views, which are inflated straight into a caller-supplied parent, so
 * the binding's root is that parent and its only bound child is an ImageView.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class IonListHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clientBgImage;

  private IonListHeaderBinding(@NonNull View rootView, @NonNull ImageView clientBgImage) {
    this.rootView = rootView;
    this.clientBgImage = clientBgImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IonListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload: parent receives the inflated views and becomes the root, so
    // null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent, and bind then searches parent for
    // client_bg_image.
    inflater.inflate(R.layout.ion_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static IonListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.client_bg_image;
      ImageView clientBgImage = ViewBindings.findChildViewById(rootView, id);
      if (clientBgImage == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, whatever type parent is.
      return new IonListHeaderBinding(rootView, clientBgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
