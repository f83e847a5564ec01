/*
 * Holds typed references to the views of the fragment_alert layout: a RelativeLayout root
 * containing a ViewPager, a PagerSlidingTabStrip and a shadow View. Both inflate overloads build
 * the view tree and then call bind, and callers with an already inflated root can call bind
 * directly. bind looks up each child by id and passes the views to the private constructor. All
 * fields are final and set only there, so a binding keeps pointing at the tree it was built from.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.lornenex.psmobile.R;

public final class FragmentAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager myViewPager;

  @NonNull
  public final PagerSlidingTabStrip myViewPagerTabStrip;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout myViewProfileLinearLayout;

  @NonNull
  public final View slidingtabShadow;

  private FragmentAlertBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager myViewPager,
      @NonNull PagerSlidingTabStrip myViewPagerTabStrip,
      @NonNull RelativeLayout myViewProfileLinearLayout, @NonNull View slidingtabShadow) {
    this.rootView = rootView;
    this.myViewPager = myViewPager;
    this.myViewPagerTabStrip = myViewPagerTabStrip;
    this.myViewProfileLinearLayout = myViewProfileLinearLayout;
    this.slidingtabShadow = slidingtabShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, so the parent only
    // supplies layout parameters. The addView call below does the attaching, which lets bind
    // receive the new root instead of the parent. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.my_view_pager;
      ViewPager myViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myViewPager == null) {
        break missingId;
      }

      id = R.id.my_view_pager_tab_strip;
      PagerSlidingTabStrip myViewPagerTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (myViewPagerTabStrip == null) {
        break missingId;
      }

      RelativeLayout myViewProfileLinearLayout = (RelativeLayout) rootView;

      id = R.id.slidingtab_shadow;
      View slidingtabShadow = ViewBindings.findChildViewById(rootView, id);
      if (slidingtabShadow == null) {
        break missingId;
      }

      return new FragmentAlertBinding((RelativeLayout) rootView, myViewPager, myViewPagerTabStrip,
          myViewProfileLinearLayout, slidingtabShadow);
    }
    // id still holds the lookup that failed. For example, if only the shadow is absent it is
    // R.id.slidingtab_shadow, and getResourceName turns it into package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
