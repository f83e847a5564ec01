/*
 * Base for notification tabs that show a paged request list. onCreateView inflates the container
 * and creates an EndlessRecyclerView that is not yet attached; a subclass calls initRecyclerList
 * to give it an adapter and a pager and put it in the container. Each page is requested by
 * starting RequestListService with the page number under the tab's key. UserProfileEvents arrive
 * on the main thread while the fragment is started and go to the subclass's processRequestList.
 * The shared isLoading flag and the adapter's hasReachedEnd gate further loads, and
 * toggleEmptyView swaps the list for the empty view.
 */
package bundle.android.views.activities.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bundle.android.PublicStuffApplication;
import bundle.android.adapters.RequestsListFragmentListViewAdapterV3;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.network.legacy.models.RequestsListItem;
import bundle.android.service.RequestListService;
import bundle.android.views.activity.base.RequestDetailsActivityV4;
import bundle.android.views.dialogs.CustomProgressDialog;
import bundle.android.views.elements.extendedviews.ProfileEmptyView;

import com.github.yasevich.endlessrecyclerview.EndlessRecyclerView;
import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.FragmentAlertContentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the Notifications tabs: a paged request list (or another list a tab builds) in
 * fragment_alert_content, with the empty view when it has no rows.
 */
public abstract class BaseFragementAlertRequestList extends AbstractFragment {

    protected PublicStuffApplication app;
    protected CustomProgressDialog dialog;
    protected EndlessRecyclerView recyclerView;
    /**
     * loadPage sets this to true, and the pager loads no more pages until it is false again; this
     * class leaves resetting it to subclasses.
     */
    protected AtomicBoolean isLoading = new AtomicBoolean(false);
    protected ProfileEmptyView emptyView;
    protected LinearLayout contentLinearLayout;

    // The RequestListService extra of this tab's list and the last page asked for.
    private String pageKey;
    /**
     * Starts at 0, so the first call to the pager asks for page 1.
     */
    private int page;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        app = (PublicStuffApplication) requireActivity().getApplication();
        FragmentAlertContentBinding binding = FragmentAlertContentBinding.inflate(inflater, container, false);
        contentLinearLayout = binding.fragmentAlertContent;
        // Built in code and only added to the layout by initRecyclerList; until then it exists but
        // shows nothing.
        recyclerView = new EndlessRecyclerView(requireContext());
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return binding.getRoot();
    }

    /** Each list tab picks its events here. */
    protected abstract void processRequestList(UserProfileEvent event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileEvent event) {
        // Events that arrive before onCreateView has created the list are ignored.
        if (recyclerView != null) processRequestList(event);
    }

    protected void initRecyclerList(EndlessRecyclerView recyclerView, AtomicBoolean isLoading,
                                    List<RequestsListItem> requestList, String key) {
        // Overload that keeps the card footers visible.
        initRecyclerList(recyclerView, isLoading, requestList, key, true);
    }

    /** A request list paged by RequestListService under key; tapping a card opens the request. */
    protected void initRecyclerList(final EndlessRecyclerView recyclerView, final AtomicBoolean isLoading,
                                    List<RequestsListItem> requestList, String key, boolean cardFooterVisibility) {
        // Remembered for loadPage and refreshLayout; until it is set, refreshLayout does nothing.
        pageKey = key;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final RequestsListFragmentListViewAdapterV3 adapter =
                new RequestsListFragmentListViewAdapterV3(requireContext(), new ArrayList<>(requestList));
        adapter.footerVisibility = cardFooterVisibility;
        adapter.setOnItemClickListener((view, position) -> {
            // Positions outside the adapter, such as -1, open nothing.
            if (position < 0 || position >= adapter.getItemCount()) return;
            Intent intent = new Intent(getActivity(), RequestDetailsActivityV4.class);
            intent.putExtra("request_id", adapter.getItem(position).getId());
            startActivity(intent);
        });
        recyclerView.setProgressView(R.layout.progress);
        recyclerView.setPager(new EndlessRecyclerView.Pager() {
            @Override
            public boolean shouldLoad() {
                // A page loads only when none is in flight and the adapter has not reached the
                // end.
                return !isLoading.get() && !adapter.hasReachedEnd;
            }

            @Override
            public void loadNextPage() {
                // page holds the last page asked for, so after page 2 this asks for page 3.
                loadPage(page + 1);
            }
        });
        recyclerView.setAdapter(adapter);
        // The container is emptied first, so a second call replaces the old list and any empty
        // view instead of stacking them.
        if (contentLinearLayout.getChildCount() > 0) contentLinearLayout.removeAllViews();
        setupShadowAnimation(recyclerView);
        contentLinearLayout.addView(recyclerView);
    }

    /** Reloads the list from its first page. */
    protected void refreshLayout(EndlessRecyclerView recyclerView) {
        // pageKey is null until initRecyclerList has run.
        if (pageKey != null) loadPage(1);
    }

    private void loadPage(int page) {
        // The page is recorded before the service starts, so the pager's next call counts on from
        // it even if no answer comes.
        this.page = page;
        isLoading.set(true);
        recyclerView.setRefreshing(true);
        Intent intent = new Intent(getActivity(), RequestListService.class);
        intent.putExtra(pageKey, page);
        requireActivity().startService(intent);
    }

    /** The tab strip's shadow shows once the list is scrolled away from its top. */
    protected void setupShadowAnimation(EndlessRecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // The shadow is looked up in the parent fragment's view on every scroll; if there
                // is no parent or its view is gone, nothing changes.
                Fragment parent = getParentFragment();
                View shadow = parent == null || parent.getView() == null ? null
                        : parent.getView().findViewById(R.id.slidingtab_shadow);
                if (shadow != null) {
                    // canScrollVertically(-1) is true while the list can still scroll up, that is,
                    // while it is away from its top.
                    shadow.setVisibility(list.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    /** Shows emptyView in place of the list while the list has no rows. */
    protected void toggleEmptyView(EndlessRecyclerView recyclerView, ProfileEmptyView emptyView) {
        // A list with no adapter counts as empty.
        boolean empty = recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0;
        // The empty view is added only while it has no parent, so repeated calls do not add it
        // twice; after initRecyclerList clears the container it is added again when needed.
        if (empty && emptyView.getParent() == null) contentLinearLayout.addView(emptyView);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
