/*
 * Shows the new request's type name and address from the draft passed in the arguments, and on a
 * tap of either section posts a RedirectEvent carrying the draft held at that moment.
 * updateLocation swaps in a new draft and redraws only once the view exists.
 */
package bundle.android.views.activities.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import bundle.android.model.vo.RequestDraftVO;
import bundle.android.network.internalobserver.RedirectEvent;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.FragmentNewRequestSummaryBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * The request type and place of a new request; tapping either goes back to change it.
 */
public class FragmentNewRequestSummary extends AbstractFragment {

    private FragmentNewRequestSummaryBinding binding;
    private RequestDraftVO requestDraft;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewRequestSummaryBinding.inflate(inflater, container, false);
        // The draft must be under "requestDraft"; show() dereferences it right away.
        requestDraft = (RequestDraftVO) requireArguments().getSerializable("requestDraft");
        binding.issueTypeSection.getRoot().setOnClickListener(v -> EventBus.getDefault().post(
                new RedirectEvent(RedirectEvent.TYPE.REDIRECT_REQUEST_TYPE_CHANGED, requestDraft)));
        binding.issueLocationSection.getRoot().setOnClickListener(v -> EventBus.getDefault().post(
                new RedirectEvent(RedirectEvent.TYPE.REDIRECT_ADDRESS_ACTIVITY, requestDraft)));
        show();
        return binding.getRoot();
    }

    public void updateLocation(RequestDraftVO requestDraft) {
        this.requestDraft = requestDraft;
        // Before onCreateView there is no binding to draw on; onCreateView then reads the draft
        // from the arguments again, replacing one set here.
        if (binding != null) show();
    }

    private void show() {
        binding.issueTypeSection.sectionLabel.setText(requestDraft.getRequestType() != null
                ? requestDraft.getRequestType().getName() : "");
        // A null or empty address shows the "add location" prompt instead.
        binding.issueLocationSection.sectionLabel.setText(TextUtils.isEmpty(requestDraft.getAddress())
                ? getString(R.string.addLocation) : requestDraft.getAddress());
    }
}
