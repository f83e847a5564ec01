/*
 * ButterKnife Unbinder for FragmentProfile: the constructor finds the profile root layout in the
 * source view and stores it on the target, and unbind clears it.
 */
package bundle.android.views.activities.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornenex.psmobile.R;

/**
 * Binds the root layout of the Kotlin FragmentProfile (javac's ButterKnife processor does not see
 * Kotlin classes).
 */
public final class FragmentProfile_ViewBinding implements Unbinder {
  private FragmentProfile target;

  public FragmentProfile_ViewBinding(FragmentProfile target, View source) {
    this.target = target;
    // The view is required, so a missing or mistyped view fails here instead of leaving the field
    // null.
    target.profileRootLayout = Utils.findRequiredViewAsType(source, R.id.profile_root_layout, "field 'profileRootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentProfile target = this.target;
    // The target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileRootLayout = null;
  }
}
