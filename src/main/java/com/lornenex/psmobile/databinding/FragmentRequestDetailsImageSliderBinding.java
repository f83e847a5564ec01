/*
 * Binds an image slider layout: a RelativeLayout root holding a ViewPager, a paging TextView, an
 * addressOverlay RelativeLayout and an address view of the custom AccelaTextView class. inflate
 * hands the parsed root to bind. bind checks the four children in field order and throws a
 * NullPointerException naming the first absent id; otherwise it returns the holder.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import bundle.android.views.elements.extendedviews.AccelaTextView;

import com.lornenex.psmobile.R;

public final class FragmentRequestDetailsImageSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccelaTextView address;

  /**
   * A child RelativeLayout found by lookup, distinct from the RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout addressOverlay;

  @NonNull
  public final ViewPager imageSlider;

  @NonNull
  public final TextView paging;

  /**
   * Private; only bind constructs it, once every lookup has returned non-null.
   */
  private FragmentRequestDetailsImageSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull AccelaTextView address, @NonNull RelativeLayout addressOverlay,
      @NonNull ViewPager imageSlider, @NonNull TextView paging) {
    this.rootView = rootView;
    this.address = address;
    this.addressOverlay = addressOverlay;
    this.imageSlider = imageSlider;
    this.paging = paging;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDetailsImageSliderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDetailsImageSliderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. Attaching, if requested, happens through addView below and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_details_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDetailsImageSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.address;
      AccelaTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressOverlay;
      RelativeLayout addressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (addressOverlay == null) {
        break missingId;
      }

      // The id name image_slider differs from the field name imageSlider.
      id = R.id.image_slider;
      ViewPager imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.paging;
      TextView paging = ViewBindings.findChildViewById(rootView, id);
      if (paging == null) {
        break missingId;
      }

      // ClassCastException if the root is not a RelativeLayout. This line is reached only after
      // all four lookups succeeded.
      return new FragmentRequestDetailsImageSliderBinding((RelativeLayout) rootView, address,
          addressOverlay, imageSlider, paging);
    }
    // id still holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
