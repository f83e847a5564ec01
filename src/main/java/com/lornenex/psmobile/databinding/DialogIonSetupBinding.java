/*
 * Binds the dialog_ion_setup layout, whose only bound view is its LinearLayout root; inflate
 * builds the tree and bind wraps the root without looking up any children.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornenex.psmobile.R;

public final class DialogIonSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogIonSetupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIonSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIonSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ion_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIonSetupBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null argument. A
    // non-null root of the wrong type fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogIonSetupBinding((LinearLayout) rootView);
  }
}
