package bundle.android.views.activities.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.ErrorEvent;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.model.vo.Model;
import bundle.android.model.vo.RequestDraftVO;
import bundle.android.network.legacy.services.RequestTypeService;
import bundle.android.viewmodel.FragmentCreateRequestImpl;
import bundle.android.viewmodel.FragmentCreateRequestViewModel;
import bundle.android.views.activity.base.NewRequestMapActivityV3;
import bundle.android.views.dialogs.CustomProgressDialog;

import com.lornenex.psmobile.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Submit a request: request types (with search), then the address, then the request summary.
 * The screens of the flow live in fragment_container of this fragment's layout.
 */
public class FragmentCreateRequest extends AbstractFragment implements FragmentCreateRequestImpl,
        FragmentManager.OnBackStackChangedListener {

    /**
     * Request code for the map screen; onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_CODE_MAP = 10500;

    private FragmentCreateRequestViewModel viewModel;
    private CustomProgressDialog dialog;
    /**
     * Back-stack depth when this fragment last looked. A later, smaller depth means entries were
     * popped, and each one gives back one title.
     */
    private int backStackCount;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_request, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // Built before the listener is added, because onBackStackChanged reads the view model's
        // title stack and search layout.
        viewModel = new FragmentCreateRequestViewModel(getActivity(), view, this);
        viewModel.initView(new RequestDraftVO(), fragmentManager);
        // Baseline taken before listening, so the first change is measured against the depth this
        // screen started at.
        backStackCount = fragmentManager.getBackStackEntryCount();
        fragmentManager.addOnBackStackChangedListener(this);
        dialog = new CustomProgressDialog(getContext(), getString(R.string.loadingDialog));
        // Model.requestTypes is shared, so the list is fetched only when nothing is loaded yet.
        // The dialog is closed by onRequestTypes, onError or onStart.
        if (Model.requestTypes.isEmpty()) {
            dialog.show();
            PublicStuffApplication app = (PublicStuffApplication) requireActivity().getApplication();
            RequestTypeService.getRequestTypeList(app, app.getCityClientId());
        }
    }

    @Override
    public void onDestroyView() {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // The listener sits on the activity's manager, which outlives this view. It must come off
        // here or it would keep calling into a destroyed view.
        fragmentManager.removeOnBackStackChangedListener(this);
        // The lists live in the activity's manager; the first one is not on the back stack.
        Fragment list = fragmentManager.findFragmentByTag("FragmentRequestTypesV3");
        if (list != null) fragmentManager.beginTransaction().remove(list).commitAllowingStateLoss();
        // A dialog still showing when the view goes would outlive its window.
        if (dialog.isShowing()) dialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Back from a category or the summary: the title it replaced comes back, and on a list the
     * search bar shows again.
     */
    @Override
    public void onBackStackChanged() {
        // A drawer choice stops this listener before it pops the flow (BaseFragmentActivity
        // .displayView), so the new screen keeps its title.
        if (!isAdded() || isRemoving()) return;
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // Example: depth drops from 3 to 1 with two titles stacked. Two titles are popped and the
        // last one popped stays on the action bar. The loop also stops early if the title stack
        // runs out.
        int count = fragmentManager.getBackStackEntryCount();
        for (; backStackCount > count && !viewModel.getTitleStack().isEmpty(); backStackCount--) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(viewModel.getTitleStack().pop());
        }
        // Resynced after every change, including pushes, where the depth grows and nothing is
        // popped.
        backStackCount = count;
        // The search bar belongs to the list screens only, so it returns only when a list is on
        // top again.
        if (fragmentManager.findFragmentById(R.id.fragment_container) instanceof FragmentRequestTypesV3) {
            viewModel.getSearchLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * A submit widget's own category, opened over the first list.
     */
    public void openCategory(int categoryId, String title) {
        viewModel.addOrReplaceFragmentRequestTypes(categoryId, true, title);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The types may have come before this screen listened for them.
        if (!Model.requestTypes.isEmpty() && dialog.isShowing()) dialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestTypes(UserProfileEvent event) {
        // Only the request-types result ends this loading. Other profile events leave the dialog
        // as it is.
        if (event.getType() == UserProfileEvent.Type.USER_REQUEST_TYPES && dialog.isShowing()) dialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError(ErrorEvent event) {
        // Any error ends the loading, so the dialog cannot stay up when the fetch fails.
        if (dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Types that need an address go through the map; the others straight to the summary, where an
     * address can still be added.
     */
    @Override
    public void gotoMap(RequestDraftVO requestDraft) {
        if (requestDraft.getRequestType().isAddressRequired()) {
            Intent intent = new Intent(getActivity(), NewRequestMapActivityV3.class);
            intent.putExtra("requestDraft", requestDraft);
            // The map returns the draft, with its address, in the "requestDraft" extra under
            // REQUEST_CODE_MAP.
            startActivityForResult(intent, REQUEST_CODE_MAP);
        } else {
            viewModel.goToConfirmation(requestDraft);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MAP) {
            // A cancel, or a result without a draft, keeps the user on the list and restores the
            // search bar.
            if (resultCode == Activity.RESULT_OK && data != null && data.getSerializableExtra("requestDraft") != null) {
                gotoConfirmation((RequestDraftVO) data.getSerializableExtra("requestDraft"));
            } else {
                viewModel.getSearchLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void gotoConfirmation(RequestDraftVO requestDraft) {
        FragmentRequestDetail fragment = new FragmentRequestDetail();
        Bundle bundle = new Bundle();
        bundle.putSerializable("requestDraft", requestDraft);
        fragment.setArguments(bundle);
        // The title is pushed before the replace, so popping this entry later hands it back in
        // onBackStackChanged.
        viewModel.displayNewTitleStack(requestDraft.getRequestType().getName());
        // Can run from onActivityResult. commitAllowingStateLoss does not throw if the activity
        // state is already saved; the transaction may be lost instead.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, "FragmentRequestDetail")
                .addToBackStack("FragmentRequestDetail")
                .commitAllowingStateLoss();
    }
}
