/*
 * Binds the nine child views of the map info window layout under a RelativeLayout root: three
 * images and six text views. Callers inflate it or pass an inflated root to bind, and bind
 * resolves each child by id, stopping with an exception at the first gap. The instance only keeps
 * these references.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class V3mapinfowindowBinding implements ViewBinding {
  /**
   * The RelativeLayout given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageComments;

  @NonNull
  public final ImageView imageThumbs;

  @NonNull
  public final ImageView requestImage;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textNumComments;

  @NonNull
  public final TextView textNumThumbs;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind constructs this, and only after all nine views were found, so the public fields are
   * never null.
   */
  private V3mapinfowindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageComments,
      @NonNull ImageView imageThumbs, @NonNull ImageView requestImage,
      @NonNull TextView textAddress, @NonNull TextView textNumComments,
      @NonNull TextView textNumThumbs, @NonNull TextView textStatus, @NonNull TextView textTime,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageComments = imageComments;
    this.imageThumbs = imageThumbs;
    this.requestImage = requestImage;
    this.textAddress = textAddress;
    this.textNumComments = textNumComments;
    this.textNumThumbs = textNumThumbs;
    this.textStatus = textStatus;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3mapinfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3mapinfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind, instead of the parent.
    View root = inflater.inflate(R.layout.v3mapinfowindow, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3mapinfowindowBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still naming that view. If imageComments and imageThumbs
    // are found but requestImage is not, the message names requestImage and the six text views are
    // never searched.
    missingId: {
      id = R.id.imageComments;
      ImageView imageComments = ViewBindings.findChildViewById(rootView, id);
      if (imageComments == null) {
        break missingId;
      }

      id = R.id.imageThumbs;
      ImageView imageThumbs = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbs == null) {
        break missingId;
      }

      id = R.id.requestImage;
      ImageView requestImage = ViewBindings.findChildViewById(rootView, id);
      if (requestImage == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textNumComments;
      TextView textNumComments = ViewBindings.findChildViewById(rootView, id);
      if (textNumComments == null) {
        break missingId;
      }

      id = R.id.textNumThumbs;
      TextView textNumThumbs = ViewBindings.findChildViewById(rootView, id);
      if (textNumThumbs == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new V3mapinfowindowBinding((RelativeLayout) rootView, imageComments, imageThumbs,
          requestImage, textAddress, textNumComments, textNumThumbs, textStatus, textTime,
          textTitle);
    }
    // Runs only after a break and builds the error text from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
