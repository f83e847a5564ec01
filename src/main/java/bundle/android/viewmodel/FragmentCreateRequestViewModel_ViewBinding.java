/*
 * Attaches a fragment view model to its layout. The constructor looks up the search layout, input
 * and check icon by id, stores them in the target's fields and forwards text edits in the input to
 * the target; unbind undoes all of this. Each instance binds one target and can be unbound once.
 */
package bundle.android.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bundle.android.views.elements.extendedcomponents.AccelaAutocompleteView;
import bundle.android.views.elements.extendedviews.AccelaIcon;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornenex.psmobile.R;

public final class FragmentCreateRequestViewModel_ViewBinding implements Unbinder {
  private FragmentCreateRequestViewModel target;

  private View searchInputView;

  private TextWatcher searchInputTextWatcher;

  public FragmentCreateRequestViewModel_ViewBinding(final FragmentCreateRequestViewModel target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.searchbar_search_input, "field 'searchInput' and method 'onSearchInputChanged$PublicStuff_philadelphia_paRelease'");
    target.searchInput = Utils.castView(view, R.id.searchbar_search_input, "field 'searchInput'", AccelaAutocompleteView.class);
    searchInputView = view;
    // Only afterTextChanged forwards, passing the Editable after each change. The watcher is kept
    // in a field so that unbind can remove this exact listener.
    searchInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onSearchInputChanged$PublicStuff_philadelphia_paRelease(editable);
      }
    };
    ((TextView) view).addTextChangedListener(searchInputTextWatcher);
    target.searchCheckedIcon = Utils.findRequiredViewAsType(source, R.id.searchbar_checked_icon, "field 'searchCheckedIcon'", AccelaIcon.class);
  }

  @Override
  public void unbind() {
    FragmentCreateRequestViewModel target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;
    target.searchInput = null;
    target.searchCheckedIcon = null;

    ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
    searchInputTextWatcher = null;
    searchInputView = null;
  }
}
