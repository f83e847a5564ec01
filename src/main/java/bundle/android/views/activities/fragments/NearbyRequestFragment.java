/*
 * Hosts the nearby requests screen, handing its view and tab setup to
 * FragmentNearbyRequestViewModel and serving as that model's callback for the progress dialog, the
 * filter screen and the shadow. The first creation loads the list and asks for location. A granted
 * permission reloads the list through the view model, and a confirmed filter screen updates its
 * filters. Any request list event closes the progress dialog, and a failed one shows a short error
 * toast.
 */
package bundle.android.views.activities.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import bundle.android.model.events.RequestListEvent;
import bundle.android.viewmodel.FragmentNearbyRequestImpl;
import bundle.android.viewmodel.FragmentNearbyRequestViewModel;
import bundle.android.views.activity.base.RequestDetailsActivityV4;
import bundle.android.views.activity.base.RequestFilterActivity;
import bundle.android.views.dialogs.CustomProgressDialog;

import com.lornenex.psmobile.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * Nearby requests: list, map and gallery tabs over Model.requestsList, with the filter screen.
 */
public class NearbyRequestFragment extends AbstractFragment implements FragmentNearbyRequestImpl {

    /**
     * Distinct codes, so the filter result and the permission answer are told apart.
     */
    private static final int REQUEST_CODE_FILTER = 10400;
    private static final int REQUEST_CODE_LOCATION = 10401;

    private FragmentNearbyRequestViewModel viewModel;
    private CustomProgressDialog dialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.v3nearbyrequest, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment is passed as the FragmentNearbyRequestImpl callback, so the view model can
        // call showDialog, dismissDialog and launchFilter back here.
        viewModel = new FragmentNearbyRequestViewModel(getActivity(), view, this);
        viewModel.setupActionBar();
        viewModel.setupViewPager(getChildFragmentManager());
        dialog = new CustomProgressDialog(getContext(), getString(R.string.loadingDialog));
        // Skipped on recreation, so a rotation neither reloads the list nor asks again for
        // permission.
        if (savedInstanceState == null) {
            // The list loads at once (near the city centre without a location); a granted
            // permission reloads it near the device.
            viewModel.loadPage();
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Coarse location is asked along with fine; only the first answer, for fine
                // location, is checked on return.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
            }
        }
    }

    @Override
    public void onStop() {
        // Dismissed so the dialog does not stay up over a screen that is no longer shown.
        dismissDialog();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.loadPage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the current filters in place.
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK) {
            viewModel.updateFilters(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestList(RequestListEvent event) {
        dismissDialog();
        // Skipped once the fragment has no context to show a toast in.
        if (event.getType() == RequestListEvent.Type.REQUESTS_LIST_FAILED && getContext() != null) {
            Toast.makeText(getContext(), R.string.an_error_occured, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void launchFilter(HashMap<String, String> filters) {
        Intent intent = new Intent(getActivity(), RequestFilterActivity.class);
        // The current filter map goes to the filter screen under "filters", and its answer comes
        // back through onActivityResult.
        intent.putExtra("filters", filters);
        startActivityForResult(intent, REQUEST_CODE_FILTER);
    }

    @Override
    public void showDialog() {
        // Both guards make repeated show or dismiss calls no-ops.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void setShadow(int visibility) {
        viewModel.setShadow(visibility);
    }

    /**
     * What a tap on a request does in each tab.
     */
    static void openRequest(Context context, int requestId) {
        // The tapped request is passed to the details screen by its id under "request_id".
        Intent intent = new Intent(context, RequestDetailsActivityV4.class);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }
}
