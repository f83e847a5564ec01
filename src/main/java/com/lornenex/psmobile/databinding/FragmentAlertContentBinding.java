/*
 * Wraps the fragment_alert_content layout, whose root is a LinearLayout and whose only bound view
 * is that root. The inflate overloads create the tree and pass it to bind, which casts the root
 * and stores it in both fields.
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

public final class FragmentAlertContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentAlertContent;

  private FragmentAlertContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentAlertContent) {
    this.rootView = rootView;
    this.fragmentAlertContent = fragmentAlertContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always gets the inflated root rather than
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_alert_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertContentBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout fragmentAlertContent = (LinearLayout) rootView;

    return new FragmentAlertContentBinding((LinearLayout) rootView, fragmentAlertContent);
  }
}
