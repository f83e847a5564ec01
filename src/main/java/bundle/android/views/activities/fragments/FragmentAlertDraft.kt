/*
 * Lists the drafts held in app.userDrafts, with no paging and no network request.
 * populateListDrafts builds a fresh adapter from them on create, on each resume and whenever a
 * USER_DRAFT_SUCCESS event reaches processRequestList. A tap opens the draft in
 * RequestDraftActivity. A long press offers deletion, and promptDelete posts USER_DRAFT_SUCCESS
 * after deleting. Rows are matched to app.userDrafts by index, so both click paths first check the
 * position against the list's current size.
 */
package bundle.android.views.activities.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import bundle.android.adapters.RequestsListFragmentListViewAdapterV3
import bundle.android.model.events.UserProfileEvent
import bundle.android.network.legacy.models.RequestsListItem
import bundle.android.views.activity.base.BaseFragmentActivity
import bundle.android.views.activity.base.RequestDraftActivity
import bundle.android.views.elements.extendedviews.ProfileEmptyView

import com.lornenex.psmobile.R

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus

class FragmentAlertDraft : BaseFragementAlertRequestList() {
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        emptyView = ProfileEmptyView(
            activity as Context,
            R.string.accelicons_draft_filled,
            getString(R.string.blankdrafts),
            R.string.blankreport,
            Runnable { (activity as BaseFragmentActivity).displayView(BaseFragmentActivity.MENU_CREATE_NEW) }
        )

        // A fresh flag for this view; nothing in this class ever sets it to true.
        isLoading = AtomicBoolean(false)
        recyclerView!!.setHasFixedSize(true)

        val lMan = LinearLayoutManager(activity)

        recyclerView!!.layoutManager = lMan

        populateListDrafts()

        setupShadowAnimation(recyclerView!!)

        contentLinearLayout.addView(recyclerView)
        return view
    }

    /**
     * Drafts deleted or sent from their own screen, while this tab was stopped, are gone when it
     * shows again.
     */
    override fun onResume() {
        super.onResume()
        populateListDrafts()
    }

    override fun processRequestList(event: UserProfileEvent) {
        when {
            event.type === UserProfileEvent.Type.USER_DRAFT_SUCCESS -> {
                populateListDrafts()
            }
        }
    }

    private fun populateListDrafts() {
        // Rows are built in the same order as app.userDrafts, so when the adapter is made, row n
        // is draft n.
        val requestsListItems = ArrayList<RequestsListItem>()

        for (requestDraftVO in app.userDrafts) {
            requestsListItems.add(requestDraftVO.convertToRequestListVO(app))
        }

        val rAdapter = RequestsListFragmentListViewAdapterV3(
            activity as Context,
            requestsListItems
        )

        rAdapter.footerVisibility = false
        rAdapter.setOnItemClickListener { _, position ->
            val userDrafts = app.userDrafts

            // app.userDrafts is read again at tap time; with only 2 drafts left, a tap on a stale
            // row at position 2 fails this test and does nothing.
            if (position < userDrafts.size) {
                val draftVO = userDrafts.get(position)

                // Drafts without a request type are not opened.
                if (draftVO != null && draftVO.requestType != null) {
                    // Open the draft for editing
                    val bdl = Bundle()
                    bdl.putSerializable("requestDraft", draftVO)
                    bdl.putBoolean("key_load_from_draft", true)

                    val intent = Intent(activity as Context, RequestDraftActivity::class.java)
                    intent.putExtras(bdl)

                    // Opened for a result with request code 0.
                    startActivityForResult(intent, 0)
                }
            }
        }
        rAdapter.setOnItemLongClickListener { _, position -> promptDelete(position) }

        // Each call replaces the adapter, so the click listeners set on the previous one go with
        // it.
        recyclerView!!.adapter = rAdapter
        rAdapter.notifyDataSetChanged()

        toggleEmptyView(recyclerView, emptyView)
    }

    private fun promptDelete(position: Int) {
        AlertDialog.Builder(activity)
            .setItems(arrayOf(getString(R.string.delDraft)), { dialog, which ->
                when (which) {
                    // Index 0 is the single delete entry; any other index just closes the dialog.
                    0 -> {
                        val userDrafts = app.userDrafts

                        // Checked again because the drafts may have changed since the long press:
                        // with 3 drafts, position 2 is deleted, but if only 2 remain, nothing is
                        // deleted.
                        if (!userDrafts.isEmpty() && userDrafts.size > position) {
                            app.deleteDraft(userDrafts.get(position))
                            // Posts USER_DRAFT_SUCCESS, the event processRequestList answers by
                            // calling populateListDrafts.
                            EventBus.getDefault().post(UserProfileEvent(UserProfileEvent.Type.USER_DRAFT_SUCCESS))
                        }

                        dialog.dismiss()
                    }
                    else -> dialog.dismiss()
                }
            })
            .show()
    }
}
