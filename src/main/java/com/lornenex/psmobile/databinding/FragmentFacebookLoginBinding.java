/*
 * Binds the fragment_facebook_login layout, a LinearLayout root that holds a LoginButton. Both
 * inflate overloads inflate the tree and end in bind. bind finds the button by id, reuses the root
 * as fbLoginButtonLayout, and throws a NullPointerException naming the id if the button is absent.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.lornenex.psmobile.R;

public final class FragmentFacebookLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginButton fbLoginButton;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout fbLoginButtonLayout;

  private FragmentFacebookLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LoginButton fbLoginButton, @NonNull LinearLayout fbLoginButtonLayout) {
    this.rootView = rootView;
    this.fbLoginButton = fbLoginButton;
    this.fbLoginButtonLayout = fbLoginButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebookLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacebookLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added to the parent by hand, so bind receives the
    // layout's own root even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_facebook_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookLoginBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.fbLoginButton;
      // findChildViewById searches the root's descendants by id. The button can sit at any depth
      // inside the layout but cannot be the root itself.
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      LinearLayout fbLoginButtonLayout = (LinearLayout) rootView;

      return new FragmentFacebookLoginBinding((LinearLayout) rootView, fbLoginButton,
          fbLoginButtonLayout);
    }
    // This is reached only when the button lookup returned null, so the message always names
    // R.id.fbLoginButton in resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
