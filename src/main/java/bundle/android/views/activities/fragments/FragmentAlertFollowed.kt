/*
 * Lists the requests the user follows, paged through the shared request-list setup under the
 * LOAD_PAGE_SUPPORTED_KEY key. onCreateView builds an empty view whose button opens the
 * nearby-requests menu and passes Model.followedRequestsList to initRecyclerList. Each resume
 * requests the list again through refreshLayout, and a USER_FOLLOWED_REQUESTS event refills the
 * adapter.
 */
package bundle.android.views.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import bundle.android.adapters.RequestsListFragmentListViewAdapterV3
import bundle.android.model.events.UserProfileEvent
import bundle.android.model.vo.Model
import bundle.android.views.activity.base.BaseFragmentActivity
import bundle.android.views.elements.extendedviews.ProfileEmptyView

import com.lornenex.psmobile.R

import java.util.ArrayList

class FragmentAlertFollowed : BaseFragementAlertRequestList() {
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        emptyView = ProfileEmptyView(
            activity as Context,
            R.string.accelicons_follow_filled,
            getString(R.string.blanksubmitted),
            R.string.blankreport,
            Runnable { (activity as BaseFragmentActivity).displayView(BaseFragmentActivity.MENU_NEARBY_REQUEST) }
        )

        initRecyclerList(recyclerView!!, isLoading, Model.followedRequestsList, "LOAD_PAGE_SUPPORTED_KEY")

        return view
    }

    override fun onResume() {
        super.onResume()
        refreshLayout(recyclerView!!)
    }

    override fun processRequestList(event: UserProfileEvent) {
        when {
            event.type === UserProfileEvent.Type.USER_FOLLOWED_REQUESTS -> {
                (recyclerView!!.adapter as RequestsListFragmentListViewAdapterV3).apply {
                    hasReachedEnd = event.hasReachedEnd()
                    // The adapter gets a copy, so it sees later changes to
                    // Model.followedRequestsList only on the next event.
                    updateAdapterList(ArrayList(Model.followedRequestsList))
                }

                recyclerView!!.isRefreshing = false
                // Clearing the flag allows the next page request; other event types are ignored.
                isLoading.set(false)
                toggleEmptyView(recyclerView, emptyView)
            }
        }
    }
}
