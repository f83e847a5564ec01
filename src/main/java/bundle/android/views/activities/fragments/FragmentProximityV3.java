/*
 * Shows the shared Model.requestsList in an endless list and acts as its pager, asking
 * RequestListService for the next page with the current filters when the list nears its end and no
 * load is pending. Results arrive as RequestListEvent on the main thread; each one clears the
 * loading flag, records page and hasMore on success, and copies the whole shared list again. The
 * host sets the contract for the toolbar shadow and calls addFilters before it reloads page 0.
 */
package bundle.android.views.activities.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bundle.android.adapters.RequestsListFragmentListViewAdapterV3;
import bundle.android.model.events.RequestListEvent;
import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.RequestsListItem;
import bundle.android.service.RequestListService;
import bundle.android.viewmodel.FragmentNearbyRequestImpl;
import bundle.android.views.activity.base.BaseFragmentActivity;
import bundle.android.views.elements.extendedviews.ProfileEmptyView;

import com.github.yasevich.endlessrecyclerview.EndlessRecyclerView;
import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.V3requestlistBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List tab of the nearby screen: the loaded requests, the next page when scrolled to the end.
 */
public class FragmentProximityV3 extends AbstractFragment implements EndlessRecyclerView.Pager {

    /**
     * May be unset; the scroll listener checks for null before using it.
     */
    private FragmentNearbyRequestImpl contract;
    /**
     * Sent with every next-page request; replaced by addFilters.
     */
    private HashMap<String, String> filters = new HashMap<>();
    /**
     * A copy of Model.requestsList, cleared and refilled by refresh.
     */
    private final List<RequestsListItem> items = new ArrayList<>();
    private RequestsListFragmentListViewAdapterV3 adapter;
    private EndlessRecyclerView listView;
    private ProfileEmptyView emptyView;
    // The screen loads page 0 when it opens, so the tab starts waiting for it.
    private boolean loading = true;
    private boolean hasMore = true;
    /**
     * The last page a successful load reported; the next request asks for the one after it.
     */
    private int page = 0;

    public void setContract(FragmentNearbyRequestImpl contract) {
        this.contract = contract;
    }

    /**
     * The filters for the pages after the first; the caller reloads page 0 with them.
     */
    public void addFilters(HashMap<String, String> filters) {
        this.filters = filters;
        // Back to page 0 and waiting, so the pager asks for nothing until the reload's event
        // arrives.
        page = 0;
        loading = true;
        hasMore = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        V3requestlistBinding binding = V3requestlistBinding.inflate(inflater, container, false);
        listView = binding.requestsListView;
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RequestsListFragmentListViewAdapterV3(requireContext(), items);
        adapter.setOnItemClickListener((v, position) -> {
            // Guards taps on positions beyond the loaded items.
            if (position < items.size()) NearbyRequestFragment.openRequest(requireContext(), items.get(position).getId());
        });
        listView.setAdapter(adapter);
        listView.setProgressView(R.layout.progress);
        listView.setPager(this);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The shadow shows only when the list can scroll further up, that is, when it is
                // not at its top.
                if (contract != null) contract.setShadow(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });
        emptyView = new ProfileEmptyView(requireContext(), R.string.accelicons_nearby_filled,
                getString(R.string.nearbyEmpty), R.string.blankreport, () -> {
            // The empty state's action opens the create screen, but only when the host is a
            // BaseFragmentActivity.
            if (getActivity() instanceof BaseFragmentActivity) ((BaseFragmentActivity) getActivity()).displayView(BaseFragmentActivity.MENU_CREATE_NEW);
        });
        emptyView.setVisibility(View.GONE);
        binding.mainLayout.addView(emptyView);
        // Shows what is already loaded, with the spinner on because loading starts true.
        refresh();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestList(RequestListEvent event) {
        // A failed load also clears the flag, and page stays as it was, so the pager may ask for
        // the same page again.
        loading = false;
        if (event.getType() == RequestListEvent.Type.REQUESTS_LIST_SUCCESS) {
            page = event.getPage();
            hasMore = event.hasMore();
        }
        refresh();
        // The empty state shows only once a load has answered.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void refresh() {
        items.clear();
        // The whole shared list is copied each time, not just the new page.
        items.addAll(Model.requestsList);
        listView.setRefreshing(loading);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean shouldLoad() {
        // Loads only when no request is pending and the last successful page said more exist.
        return !loading && hasMore;
    }

    @Override
    public void loadNextPage() {
        // Set before starting the service so the pager cannot request the same page twice.
        loading = true;
        listView.setRefreshing(true);
        Intent intent = new Intent(getActivity(), RequestListService.class);
        // Asks for the page after the last one received; after page 0 it asks for page 1.
        intent.putExtra("LOAD_PAGE_KEY", page + 1);
        intent.putExtra("LOAD_RESET", false);
        intent.putExtra("LOAD_FILTERED_KEY", filters);
        requireActivity().startService(intent);
    }
}
