/*
 * Binds the v3webnavlayout layout: a LinearLayout root holding a WebView, a ProgressBar, a
 * navigation LinearLayout and four ImageButtons, each stored in a public final field. Either
 * inflate overload builds the tree and calls bind. bind resolves the seven children in the order
 * the fields are declared and only then calls the private constructor. Instances hold references
 * only; no listener or WebView setting is applied here.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.psmobile.R;

public final class V3webnavlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ImageButton shareButton;

  /**
   * Stored as found; any WebView configuration is left to the caller after bind.
   */
  @NonNull
  public final WebView web;

  private V3webnavlayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton forwardButton, @NonNull LinearLayout navigation,
      @NonNull ProgressBar progressBar, @NonNull ImageButton refreshButton,
      @NonNull ImageButton shareButton, @NonNull WebView web) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.navigation = navigation;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.shareButton = shareButton;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3webnavlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3webnavlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params from the XML; addView below attaches the view only when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.v3webnavlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3webnavlayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A failure breaks out with id still set to the failing lookup and skips the constructor. For
    // example, with every button present but no web view, id ends as R.id.web.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.web;
      // findChildViewById searches below rootView only and casts to WebView, so an id bound to
      // another view type throws ClassCastException.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new V3webnavlayoutBinding((LinearLayout) rootView, backButton, forwardButton,
          navigation, progressBar, refreshButton, shareButton, web);
    }
    // Converts the failing id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
