/*
 * Lists the requests the user has commented on, paged through the shared request-list setup.
 * onCreateView builds an empty view whose button opens the nearby-requests menu and passes
 * Model.commentedRequestsList to initRecyclerList. Each resume requests the list again through
 * refreshLayout, and processRequestList refills the adapter when a USER_COMMENTED_REQUESTS event
 * arrives.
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

class FragmentAlertCommented : BaseFragementAlertRequestList() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        emptyView = ProfileEmptyView(
            activity as Context,
            R.string.accelicons_comments_filled,
            getString(R.string.blankcommented),
            R.string.blankbrowse,
            Runnable { (activity as BaseFragmentActivity).displayView(BaseFragmentActivity.MENU_NEARBY_REQUEST) }
        )

        initRecyclerList(
            recyclerView!!,
            isLoading,
            Model.commentedRequestsList,
            "LOAD_PAGE_SUBMITTED_KEY",
            false
        )

        return view
    }

    override fun onResume() {
        super.onResume()
        // Asks for the first page each time the tab resumes: an empty list never scrolls to ask.
        refreshLayout(recyclerView!!)
    }

    override fun processRequestList(event: UserProfileEvent) {
        when {
            event.type === UserProfileEvent.Type.USER_COMMENTED_REQUESTS -> {
                (recyclerView!!.adapter as RequestsListFragmentListViewAdapterV3).apply {
                    hasReachedEnd = event.hasReachedEnd()
                    // The adapter gets a copy, so later changes to Model.commentedRequestsList
                    // reach it only through the next event.
                    updateAdapterList(ArrayList(Model.commentedRequestsList))
                }

                recyclerView!!.isRefreshing = false
                // Clearing the flag lets the next page be requested; other event types leave the
                // list untouched.
                isLoading.set(false)
                recyclerView!!.adapter!!.notifyDataSetChanged()
                toggleEmptyView(recyclerView, emptyView)
            }
        }
    }
}
