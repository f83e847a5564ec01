/*
 * Binds the dialog_saved layout, exposing only its LinearLayout root; inflate builds the tree and
 * bind wraps that root with no child lookups.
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

public final class DialogSavedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogSavedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static DialogSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavedBinding bind(@NonNull View rootView) {
    // This explicit null check is the only guard in bind. A non-null root of a type other than
    // LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogSavedBinding((LinearLayout) rootView);
  }
}
