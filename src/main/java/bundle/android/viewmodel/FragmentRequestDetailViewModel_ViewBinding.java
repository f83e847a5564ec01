/*
 * Finds the request detail's delete-draft button, submit button, draft text and privacy text in
 * the source view, stores them in the target's fields, and routes the two buttons' clicks to
 * target methods through debouncing listeners. unbind undoes all of it: it clears the four fields
 * and both click listeners and drops the target. A second unbind throws IllegalStateException
 * because the target is already null.
 */
package bundle.android.viewmodel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornenex.psmobile.R;

/**
 * Binds the submit and delete-draft buttons and the privacy text of FragmentRequestDetailViewModel
 * (javac's ButterKnife processor does not see the Kotlin class's annotations).
 */
public final class FragmentRequestDetailViewModel_ViewBinding implements Unbinder {
  private FragmentRequestDetailViewModel target;

  private View deleteDraftView;

  private View submitView;

  public FragmentRequestDetailViewModel_ViewBinding(final FragmentRequestDetailViewModel target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in source, and its message names the field and
    // the method. A layout without this button therefore fails at binding time, not on a click.
    view = Utils.findRequiredView(source, R.id.deleteDraftButtonLayout, "field 'deleteDraftButtonLayout' and method 'onDeleteButtonClicked'");
    target.deleteDraftButtonLayout = Utils.castView(view, R.id.deleteDraftButtonLayout, "field 'deleteDraftButtonLayout'", LinearLayout.class);
    // The raw view is kept so that unbind can remove its listener after the target's field has
    // been cleared.
    deleteDraftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the next main-thread pass, so a quick double tap calls the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitButtonLinearLayout, "field 'mLinearLayoutSubmit' and method 'onSubmitButtonLayout$PublicStuff_philadelphia_paRelease'");
    target.mLinearLayoutSubmit = Utils.castView(view, R.id.submitButtonLinearLayout, "field 'mLinearLayoutSubmit'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitButtonLayout$PublicStuff_philadelphia_paRelease();
      }
    });
    target.deleteDraftTv = Utils.findRequiredViewAsType(source, R.id.deleteDraftTV, "field 'deleteDraftTv'", TextView.class);
    target.privacyDescription = Utils.findRequiredViewAsType(source, R.id.privacyDescription, "field 'privacyDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentRequestDetailViewModel target = this.target;
    // The target is cleared before anything else, which is what makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteDraftButtonLayout = null;
    target.mLinearLayoutSubmit = null;
    target.deleteDraftTv = null;
    target.privacyDescription = null;

    deleteDraftView.setOnClickListener(null);
    deleteDraftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
