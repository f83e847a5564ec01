/*
 * Binds a chip layout made of an indicator icon and a text view inside a LinearLayout, and exposes
 * that root a second time as chipLayout. inflate builds the tree and hands it to bind, which looks
 * up the icon and the text by id and throws with the missing id's name.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class ChipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccelaIcon chipIndicator;

  /**
   * The same object as rootView, exposed publicly while rootView stays private.
   */
  @NonNull
  public final LinearLayout chipLayout;

  @NonNull
  public final TextView text1;

  private ChipLayoutBinding(@NonNull LinearLayout rootView, @NonNull AccelaIcon chipIndicator,
      @NonNull LinearLayout chipLayout, @NonNull TextView text1) {
    this.rootView = rootView;
    this.chipIndicator = chipIndicator;
    this.chipLayout = chipLayout;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chip_indicator;
      AccelaIcon chipIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chipIndicator == null) {
        break missingId;
      }

      // The root is taken by cast, not searched, since findChildViewById looks only below the
      // root; id is left unchanged because this step cannot fail by absence.
      LinearLayout chipLayout = (LinearLayout) rootView;

      // This is the platform's android.R.id.text1, so a failure reports a name in the android
      // package rather than the app's.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // rootView and chipLayout receive the same object.
      return new ChipLayoutBinding((LinearLayout) rootView, chipIndicator, chipLayout, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
