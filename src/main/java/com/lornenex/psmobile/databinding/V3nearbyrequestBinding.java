/*
 * Binds the five child views of the nearby-request layout, among them a ViewPager and a
 * PagerSlidingTabStrip, under a RelativeLayout root. bind finds them by id in a fixed order and
 * throws naming the first one missing. The instance only keeps the references.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.lornenex.psmobile.R;

public final class V3nearbyrequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout nearbyTabLayout;

  @NonNull
  public final View slidingtabShadow;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final PagerSlidingTabStrip viewPagerTabStrip;

  @NonNull
  public final TextView viewpagerFilter;

  /**
   * Only bind calls this, after all five lookups succeeded, so each field is non-null.
   */
  private V3nearbyrequestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout nearbyTabLayout, @NonNull View slidingtabShadow,
      @NonNull ViewPager viewPager, @NonNull PagerSlidingTabStrip viewPagerTabStrip,
      @NonNull TextView viewpagerFilter) {
    this.rootView = rootView;
    this.nearbyTabLayout = nearbyTabLayout;
    this.slidingtabShadow = slidingtabShadow;
    this.viewPager = viewPager;
    this.viewPagerTabStrip = viewPagerTabStrip;
    this.viewpagerFilter = viewpagerFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3nearbyrequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3nearbyrequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false inflate returns the layout root rather than the parent; attaching is done
    // just below if requested.
    View root = inflater.inflate(R.layout.v3nearbyrequest, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3nearbyrequestBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // If nearby_tab_layout and slidingtab_shadow are found but view_pager is not, id still holds
    // R.id.view_pager at the break, so that is the view the error names.
    missingId: {
      id = R.id.nearby_tab_layout;
      LinearLayout nearbyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyTabLayout == null) {
        break missingId;
      }

      id = R.id.slidingtab_shadow;
      View slidingtabShadow = ViewBindings.findChildViewById(rootView, id);
      if (slidingtabShadow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tab_strip;
      PagerSlidingTabStrip viewPagerTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabStrip == null) {
        break missingId;
      }

      id = R.id.viewpagerFilter;
      TextView viewpagerFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerFilter == null) {
        break missingId;
      }

      // Throws ClassCastException here unless the root is a RelativeLayout.
      return new V3nearbyrequestBinding((RelativeLayout) rootView, nearbyTabLayout,
          slidingtabShadow, viewPager, viewPagerTabStrip, viewpagerFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
