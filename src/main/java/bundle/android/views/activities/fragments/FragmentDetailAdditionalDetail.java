/*
 * Shows a request's custom field answers in a table. The RequestView arrives as a parcelable
 * argument, and FragmentDetailAdditionalDetailViewModel builds the rows. The view model calls back
 * through addCustomItem and shouldHideFragment, which both act on the binding set in onCreateView.
 */
package bundle.android.views.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import bundle.android.network.legacy.models.request_view.RequestView;
import bundle.android.viewmodel.FragmentDetailAdditionalDetailViewModel;

import com.lornenex.psmobile.databinding.FragmentRequestDetailAdditionalLayoutBinding;

/**
 * The request's custom field answers as name/value rows (private ones only for the owner).
 */
public class FragmentDetailAdditionalDetail extends Fragment implements FragmentDetailAdditionalDetailViewModel.FragmentDetailAdditionalImp {

    public static final String REQUEST_VIEW_KEY = "REQUEST_VIEW_KEY";

    private FragmentRequestDetailAdditionalLayoutBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRequestDetailAdditionalLayoutBinding.inflate(inflater, container, false);
        // If there are no arguments, or no parcelable under REQUEST_VIEW_KEY, the whole fragment
        // is hidden instead of built.
        RequestView requestView = getArguments() != null ? getArguments().getParcelable(REQUEST_VIEW_KEY) : null;
        if (requestView == null) {
            shouldHideFragment(true);
        } else {
            // The view model gets this fragment as its callback, so the binding must be inflated
            // before this call.
            new FragmentDetailAdditionalDetailViewModel(getActivity(), requestView, this)
                    .constructCustomFields(requestView, binding.requestDetailCustomFieldTable);
        }
        return binding.getRoot();
    }

    @Override
    public void shouldHideFragment(boolean shouldHide) {
        binding.getRoot().setVisibility(shouldHide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void addCustomItem(@NonNull View view) {
        // Rows are appended in the order the view model adds them; this method never clears the
        // table first.
        binding.requestDetailCustomFieldTable.addView(view);
    }
}
