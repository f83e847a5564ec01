/*
 * Binds the dialog_list_item layout, a LinearLayout row with one TextView, to typed fields;
 * inflate builds the row and bind finds the text view by id before building the binding.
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

import com.lornenex.psmobile.R;

public final class DialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogListItemTextview;

  private DialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogListItemTextview) {
    this.rootView = rootView;
    this.dialogListItemTextview = dialogListItemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params during inflation. The row is attached by addView
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing text view breaks out of this block to the throw below, so a returned binding never
    // holds a null dialogListItemTextview. The root cast runs only after the lookup has succeeded.
    missingId: {
      id = R.id.dialog_list_item_textview;
      TextView dialogListItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogListItemTextview == null) {
        break missingId;
      }

      return new DialogListItemBinding((LinearLayout) rootView, dialogListItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
