/*
 * Shows the user's notification feed as an endlessly scrolling list and opens the right screen for
 * a tapped notification. onCreateView builds the empty view and calls initActivityList. That
 * method wires a pager whose loadNextPage sets the shared isLoading flag and asks
 * NotificationService for alerts, and onResume asks again. processRequestList takes the success or
 * failure event, refills the adapter from Model.userActivityList and clears isLoading so another
 * page can be requested. setUserVisibleHint marks the feed read when the tab is left, and an
 * unauthorized ErrorEvent resets the stored API key.
 */
package bundle.android.views.activities.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bundle.android.adapters.ActivityListAdapter
import bundle.android.model.events.ErrorEvent
import bundle.android.model.events.UserProfileEvent
import bundle.android.model.vo.Model
import bundle.android.model.vo.UserNotificationsVO
import bundle.android.network.internalobserver.NotificationEvent
import bundle.android.network.legacy.models.Notification
import bundle.android.network.legacy.models.NotificationWrapper
import bundle.android.network.legacy.services.NotificationService
import bundle.android.utils.chromecustomtabs.ChromeCustomTabsUtils
import bundle.android.views.activity.base.WebViewNavigationActivityV3
import bundle.android.views.elements.extendedviews.ProfileEmptyView

import com.github.yasevich.endlessrecyclerview.EndlessRecyclerView
import com.lornenex.psmobile.MyGcmListenerService
import com.lornenex.psmobile.R

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentAlertActivity : BaseFragementAlertRequestList(), ActivityListAdapter.OnItemClickListener {
    /**
     * Counts every setUserVisibleHint call, whether visible or not; setUserVisibleHint uses it to
     * skip the first call.
     */
    var setVisibleCount: Int = 0

    /**
     * Built empty in initActivityList and reassigned from the list's current adapter on each
     * success in processRequestList; onItemClick reads rows from it by position.
     */
    lateinit var adapter: ActivityListAdapter

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        emptyView = ProfileEmptyView(
            activity as Context,
            R.string.accelicons_activity,
            getString(R.string.blanknotifications, app.cityAppName),
            0,
            null
        )
        recyclerView!!.setPadding(0, 0, 0, 0)
        // The pager built in initActivityList captures this same instance, and processRequestList
        // clears it through the field; replacing the field after that call would leave the pager
        // checking the old flag.
        isLoading = AtomicBoolean(false)
        initActivityList(recyclerView!!, isLoading, Model.userPushSettings, "LOAD_PAGE_SUBMITTED_KEY")
        return view
    }

    fun initActivityList(
        recyclerView: EndlessRecyclerView,
        isLoading: AtomicBoolean,
        requestList: UserNotificationsVO,
        key: String,
        cardFooterVisibility: Boolean = true
    ) {
        recyclerView.setHasFixedSize(true)
        val lMan = LinearLayoutManager(activity)
        (recyclerView as RecyclerView).layoutManager = lMan
        // Starts with no rows, which arrive only through processRequestList; the app's read state
        // at this moment is passed in when the adapter is built.
        adapter = ActivityListAdapter(activity!!.applicationContext, ArrayList<NotificationWrapper>(), app.isNotificationRead)
        adapter.setListItemClickListener(this)
        val mItemDecoration = DividerItemDecoration(activity, lMan.orientation)
        activity!!.getDrawable(R.drawable.list_divider_with_padding)?.let { mItemDecoration.setDrawable(it) }
        recyclerView.addItemDecoration(mItemDecoration)
        recyclerView.setProgressView(R.layout.progress)
        val pager = object : EndlessRecyclerView.Pager {
            // Only one page request at a time: the flag is set in loadNextPage and cleared in
            // processRequestList when the answer comes.
            override fun shouldLoad(): Boolean = !isLoading.get()

            override fun loadNextPage() {
                isLoading.set(true)
                NotificationService.getUserAlerts(app)
            }
        }

        recyclerView.setPager(pager)
        recyclerView.setAdapter(adapter)

        // Empties the container first, so that afterwards the list is its only child.
        if (contentLinearLayout.childCount > 0) {
            contentLinearLayout.removeAllViews()
        }
        setupShadowAnimation(recyclerView)
        contentLinearLayout.addView(recyclerView)

        // Shows the spinner until the first answer turns it off.
        this.recyclerView!!.setRefreshing(true)
    }

    override fun onResume() {
        super.onResume()
        // Each resume requests the alerts again; the rows change only when processRequestList
        // later gets a USER_ACTIVITY_SUCCESS event.
        NotificationService.getUserAlerts(app)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Mark notifications as read once the tab is left after having been shown
        if (setVisibleCount++ >= 1 && !isVisibleToUser) {
            // Reached from the second call on, because the post-increment tests the old count and
            // the first call sees 0. For calls true then false, the false call sees 1 and lands
            // here. Every later false call sets this again and posts the READ event again.
            app.isNotificationRead = true

            EventBus.getDefault().post(NotificationEvent(NotificationEvent.TYPE.READ, true))
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Positions index the adapter's rows, which processRequestList last filled from
        // Model.userActivityList.
        val item = adapter.getItem(position)

        val notification = item.notification

        if (notification != null) {
            val routeUrl: String = notification.routeUrl

            // A notification with no route opens nothing and is left unread.
            if (routeUrl.isEmpty()) {
                return
            }

            // Request comment and status open request details, while announcement, message and URL
            // open a web page. Interest and widget open their own screens. Any other type opens
            // nothing but still goes on to be marked read below.
            when (notification.typeId) {
                MyGcmListenerService.NOTIFICATION_ID_REQUEST_COMMENT ->// Show request details
                    startActivity(MyGcmListenerService.getRequestDetailsIntent(activity as Context, routeUrl))
                MyGcmListenerService.NOTIFICATION_ID_REQUEST_STATUS ->// Show request details
                    startActivity(MyGcmListenerService.getRequestDetailsIntent(activity as Context, routeUrl))
                MyGcmListenerService.NOTIFICATION_ID_ANNOUNCEMENT -> {
                    // Open webview
                    launchWebView(routeUrl, notification.title)
                }
                MyGcmListenerService.NOTIFICATION_ID_MESSAGE -> {
                    // Open webview
                    launchWebView(routeUrl, notification.title)
                }
                MyGcmListenerService.NOTIFICATION_ID_INTEREST ->
                    startActivity(MyGcmListenerService.getIONIntent(activity as Context, routeUrl))// ION preview
                MyGcmListenerService.NOTIFICATION_ID_URL -> {
                    // Open webview
                    launchWebView(routeUrl, notification.title)
                }
                MyGcmListenerService.NOTIFICATION_ID_WIDGET -> startActivity(MyGcmListenerService.getWidgetIntent(activity as Context, routeUrl))
            }

            // Only flips the flag on this in-memory object; no request is sent from here.
            if (!notification.isRead) {
                markNotificationAsRead(notification)
            }
        }
    }

    override fun processRequestList(event: UserProfileEvent) {
        when {
            // Reassigns the field from the list's current adapter, then refills it from
            // Model.userActivityList.
            event.type === UserProfileEvent.Type.USER_ACTIVITY_SUCCESS -> {
                adapter = recyclerView!!.adapter as ActivityListAdapter
                adapter.setHasReachedEnd(event.hasReachedEnd())
                adapter.updateAdapterList(Model.userActivityList)
                recyclerView!!.setRefreshing(false)
                // Clearing the flag lets the pager's shouldLoad return true again, so scrolling
                // can request the next page.
                isLoading.set(false)
                recyclerView!!.adapter!!.notifyDataSetChanged()
                toggleEmptyView(recyclerView, emptyView)
            }
            // On failure the rows already shown stay as they are; only the spinner and the flag
            // are reset, so a later scroll can try again.
            event.type === UserProfileEvent.Type.USER_ACTIVITY_FAILED -> {
                recyclerView!!.setRefreshing(false)
                isLoading.set(false)
                toggleEmptyView(recyclerView, emptyView)
            }
        }
    }

    private fun launchWebView(routeUrl: String, title: String) {
        // Falls back to the in-app web screen only when launchChromeCustomTabs returns false,
        // passing the url and title as extras.
        if (!ChromeCustomTabsUtils.launchChromeCustomTabs(activity as Activity, routeUrl)) {
            val intent = Intent(activity, WebViewNavigationActivityV3::class.java)
            intent.putExtra("url", routeUrl)
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    private fun markNotificationAsRead(notification: Notification) {
        notification.isRead = true
    }

    /**
     * Delivered on the main thread, so the dialog can be dismissed directly here. Only
     * ERROR_UNAUTHORIZED_FAILED is handled, by closing a showing dialog and resetting
     * app.userApiKey; other error types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ErrorEvent) {

        when {
            event.type === ErrorEvent.Type.ERROR_UNAUTHORIZED_FAILED -> {
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }

                if (event.type === ErrorEvent.Type.ERROR_UNAUTHORIZED_FAILED) {
                    app.userApiKey = ""
                }
            }
        }
    }
}
