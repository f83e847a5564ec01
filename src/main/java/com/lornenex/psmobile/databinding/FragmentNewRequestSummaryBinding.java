/*
 * Binds the fragment_new_request_summary layout, a LinearLayout root holding two included
 * sections. bind finds each section view by id and wraps it at once with
 * SectionElementBinding.bind. It then casts the root and builds the binding. The inflate overloads
 * only create the tree and pass it on. A missing section stops the process with a
 * NullPointerException naming its id.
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

import com.lornenex.psmobile.R;

public final class FragmentNewRequestSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built over the view found under R.id.issueLocationSection, not the raw view
   * itself.
   */
  @NonNull
  public final SectionElementBinding issueLocationSection;

  @NonNull
  public final SectionElementBinding issueTypeSection;

  private FragmentNewRequestSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull SectionElementBinding issueLocationSection,
      @NonNull SectionElementBinding issueTypeSection) {
    this.rootView = rootView;
    this.issueLocationSection = issueLocationSection;
    this.issueTypeSection = issueTypeSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRequestSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRequestSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind's input equal to this layout's
    // LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_new_request_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRequestSummaryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.issueLocationSection;
      View issueLocationSection = ViewBindings.findChildViewById(rootView, id);
      if (issueLocationSection == null) {
        break missingId;
      }
      // The location section is bound before the type section is searched for. A failure inside
      // SectionElementBinding.bind propagates out of this method without the missing-id message.
      SectionElementBinding binding_issueLocationSection = SectionElementBinding.bind(issueLocationSection);

      id = R.id.issueTypeSection;
      View issueTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeSection == null) {
        break missingId;
      }
      // Reached only when both section views exist, so each nested binding wraps a non-null view.
      SectionElementBinding binding_issueTypeSection = SectionElementBinding.bind(issueTypeSection);

      return new FragmentNewRequestSummaryBinding((LinearLayout) rootView,
          binding_issueLocationSection, binding_issueTypeSection);
    }
    // If issueLocationSection is absent, the type section is never searched for, and id names the
    // location section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
