/*
 * Binds the full-screen image layout, whose FrameLayout root holds one ViewPager, and gives typed
 * access to that pager. The inflate overloads create the tree and pass it to bind, which looks the
 * pager up by id and fails with a named error when it is missing.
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
import androidx.viewpager.widget.ViewPager;

import com.lornenex.psmobile.R;

public final class ActivityRequestDetailsFullScreenImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager fullScreenImgPager;

  private ActivityRequestDetailsFullScreenImgBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager fullScreenImgPager) {
    this.rootView = rootView;
    this.fullScreenImgPager = fullScreenImgPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestDetailsFullScreenImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDetailsFullScreenImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_request_details_full_screen_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestDetailsFullScreenImgBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a failure here always reports fullScreenImgPager.
    missingId: {
      id = R.id.fullScreenImgPager;
      ViewPager fullScreenImgPager = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImgPager == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ActivityRequestDetailsFullScreenImgBinding((FrameLayout) rootView,
          fullScreenImgPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
