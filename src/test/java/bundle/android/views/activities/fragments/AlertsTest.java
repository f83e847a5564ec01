/*
 * Exercises the alerts screen's activity, followed, commented and drafts tabs as a signed-in user,
 * against ApiStandIn data that each test edits before it opens the screen. openAlerts builds the
 * main activity, switches it to the notification menu and keeps the FragmentAlerts instance; tab
 * then waits for the pager to hold a child of the wanted class. Row counts are read through rows,
 * which calls TestSupport.runStartedServices on each poll, so every await both runs the looper and
 * gives pending loads their chance. Screens that the tabs open are checked through the intents
 * captured by the activity's shadow, except in the last test, where the draft screen is really
 * built.
 */
package bundle.android.views.activities.fragments;

import static bundle.android.views.activities.fragments.AccountFlows.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bundle.android.adapters.ActivityListAdapter;
import bundle.android.model.vo.RequestDraftVO;
import bundle.android.network.legacy.services.utils.RestClient;
import bundle.android.views.activity.base.BaseFragmentActivity;
import bundle.android.views.activity.base.RequestDetailsActivityV4;
import bundle.android.views.activity.base.RequestDraftActivity;
import bundle.android.views.activity.base.WebViewNavigationActivityV3;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.lornenex.psmobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    private BaseFragmentActivity activity;
    private FragmentAlerts alerts;

    @Before
    public void signIn() {
        // resetApp comes first so that the sign-in lands on fresh application state.
        TestSupport.resetApp();
        AccountFlows.signIn("jane@example.com", "key-jane");
    }

    private void openAlerts() {
        activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        activity.displayView(BaseFragmentActivity.MENU_NOTIFICATION);
        alerts = RequestFlows.fragment(activity, "FragmentAlerts");
    }

    /**
     * ViewPager pages are attached during layout, so the wanted child may not exist right after
     * openAlerts; the wait lets the looper run until it does. The cast holds because find returns
     * only instances of type.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(Class<T> type) {
        AccountFlows.await(() -> find(type) != null);
        return (T) find(type);
    }

    /**
     * Returns the first matching child, or null while none is attached.
     */
    private Fragment find(Class<?> type) {
        for (Fragment f : alerts.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    /**
     * Returns -1 while the adapter is not set, a value that no await condition here accepts, so
     * polling continues.
     */
    private int rows(BaseFragementAlertRequestList tab) {
        TestSupport.runStartedServices();
        return tab.recyclerView.getAdapter() == null ? -1 : tab.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void activityTabListsNotificationsOpensThemByTypeAndIsReadOnLeaving() {
        // Starts unread so that the later switch to true can only come from leaving the tab.
        app().setIsNotificationRead(false);
        openAlerts();
        FragmentAlertActivity tab = tab(FragmentAlertActivity.class);
        AccountFlows.await(() -> rows(tab) == 6);
        ActivityListAdapter adapter = (ActivityListAdapter) tab.recyclerView.getAdapter();
        // Drains activities started while the screen opened, so each getNextStartedActivity below
        // returns the one started by that tap.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // Only the taps below count.
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItem(i).getNotification().getTypeId();
            // Only notification types 1 and 3 are tapped: type 1 must open request details for
            // request 1, and type 3 must open the web view with a url ending in the festival page.
            if (type != 1 && type != 3) continue;
            tab.onItemClick(tab.getView(), i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (type == 1) {
                assertEquals(RequestDetailsActivityV4.class.getName(), started.getComponent().getClassName());
                assertEquals(1, started.getIntExtra("request_id", 0));
            } else {
                assertEquals(WebViewNavigationActivityV3.class.getName(), started.getComponent().getClassName());
                assertTrue(started.getStringExtra("url").endsWith("/web/festival.html"));
            }
        }
        ((ViewPager) alerts.getView().findViewById(R.id.my_view_pager)).setCurrentItem(1);
        // Paging to the second tab is what marks the notifications read.
        AccountFlows.await(() -> app().getIsNotificationRead());
    }

    @Test
    public void activityTabThatCannotReachTheServerStopsItsSpinnerAndShowsTheEmptyView() {
        activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        // The previous value is kept and restored in finally so that later tests reach the usual
        // server again; TestSupport.forget(RestClient.class) follows each of the two property
        // changes.
        String legacyUrl = System.getProperty("psmobile.legacyApiUrl");
        System.setProperty("psmobile.legacyApiUrl", "http://127.0.0.1:9/");
        TestSupport.forget(RestClient.class);
        try {
            activity.displayView(BaseFragmentActivity.MENU_NOTIFICATION);
            alerts = RequestFlows.fragment(activity, "FragmentAlerts");
            FragmentAlertActivity tab = tab(FragmentAlertActivity.class);
            // Both must hold: the failed load has stopped the refresh spinner, and the empty view
            // is on screen.
            AccountFlows.await(() -> !tab.recyclerView.isRefreshing() && tab.emptyView.isShown());
        } finally {
            System.setProperty("psmobile.legacyApiUrl", legacyUrl);
            TestSupport.forget(RestClient.class);
        }
    }

    @Test
    public void followedTabPagesAtTheEndAndCommentedTabShowsItsEmptyView() {
        // Adds follower id 1 to every request that lacks it; the contains check keeps the id from
        // being added twice.
        for (JsonElement r : ApiStandIn.shared().state().list("requests")) {
            if (!r.getAsJsonObject().getAsJsonArray("followers").contains(new JsonPrimitive(1))) {
                r.getAsJsonObject().getAsJsonArray("followers").add(1);
            }
        }
        openAlerts();
        FragmentAlertFollowed followed = tab(FragmentAlertFollowed.class);
        // The first page holds 10 rows; scrolling to the last of them is expected to fetch the
        // next page, giving 20.
        AccountFlows.await(() -> rows(followed) == 10);
        followed.recyclerView.scrollToPosition(9);
        AccountFlows.await(() -> rows(followed) == 20);

        FragmentAlertCommented commented = tab(FragmentAlertCommented.class);
        AccountFlows.await(() -> rows(commented) == 0 && commented.emptyView.isShown());
        // The empty view's link is expected to switch the main activity to NearbyRequestFragment,
        // which is then looked up.
        AccountFlows.tap(commented.emptyView.findViewById(R.id.empty_link));
        RequestFlows.fragment(activity, "NearbyRequestFragment");
    }

    @Test
    public void commentedTabListsTheRequestsTheUserCommentedOn() {
        // Takes the third status update of request 1, deep-copied so that request 1's own entry is
        // untouched, marks it as written by user 1 and appends that one object to requests 2 and
        // 3.
        com.google.gson.JsonObject comment = ApiStandIn.shared().state().request(1).getAsJsonArray("status_updates").get(2).getAsJsonObject().deepCopy();
        comment.addProperty("user_id", 1);
        for (int id : new int[]{2, 3}) ApiStandIn.shared().state().request(id).getAsJsonArray("status_updates").add(comment);
        openAlerts();
        FragmentAlertCommented commented = tab(FragmentAlertCommented.class);
        // The two rows are for requests 2 and 3.
        AccountFlows.await(() -> rows(commented) == 2);
    }

    @Test
    public void draftsTabListsOpensAndDeletesDrafts() {
        RequestDraftVO draft = new RequestDraftVO();
        // The draft is saved before the screen opens, so the tab finds it on its first load.
        draft.setRequestType(RequestFlows.requestType(12));
        draft.setDescription("Pothole on 5th");
        app().saveAsDraft(draft);
        openAlerts();
        ((ViewPager) alerts.getView().findViewById(R.id.my_view_pager)).setCurrentItem(3);
        // The pager was moved to index 3 first, so the drafts tab gets created and laid out.
        FragmentAlertDraft drafts = tab(FragmentAlertDraft.class);
        // Waits for a bound row at position 0 and not just for the count, since the clicks below
        // need its view holder.
        AccountFlows.await(() -> rows(drafts) == 1 && drafts.recyclerView.findViewHolderForAdapterPosition(0) != null
                && drafts.recyclerView.findViewHolderForAdapterPosition(0).getAdapterPosition() == 0);

        drafts.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(drafts.getActivity()).getNextStartedActivity();
        assertEquals(RequestDraftActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("key_load_from_draft", false));

        // A long press shows a list dialog whose first item deletes the draft; the row, the stored
        // drafts and the empty view must all follow.
        drafts.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AccountFlows.await(() -> rows(drafts) == 0 && drafts.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(app().getUserDrafts().isEmpty());
    }

    @Test
    public void draftsTabDropsADraftDeletedOnItsOwnScreen() {
        RequestDraftVO draft = new RequestDraftVO();
        draft.setRequestType(RequestFlows.requestType(12));
        app().saveAsDraft(draft);
        ActivityController<BaseFragmentActivity> main = Robolectric.buildActivity(BaseFragmentActivity.class).setup();
        main.get().displayView(BaseFragmentActivity.MENU_NOTIFICATION);
        alerts = RequestFlows.fragment(main.get(), "FragmentAlerts");
        FragmentAlertDraft drafts = tab(FragmentAlertDraft.class);
        AccountFlows.await(() -> rows(drafts) == 1 && drafts.recyclerView.findViewHolderForAdapterPosition(0) != null);
        drafts.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        // Pausing and stopping the main activity matches leaving it for the draft screen; the
        // restart below brings it back to the front.
        main.pause().stop();

        // The draft screen is built from the captured intent, so it opens the same draft.
        RequestDraftActivity screen = Robolectric.buildActivity(RequestDraftActivity.class, opened).setup().get();
        FragmentRequestDetail summary = RequestFlows.fragment(screen, "FragmentRequestDetail");
        RequestFlows.click(summary.getView().findViewById(R.id.deleteDraftButtonLayout));
        RequestFlows.click(ShadowDialog.getLatestDialog().findViewById(R.id.alertConfirm));
        // On returning, the tab must reload and find that the draft is gone.
        main.restart().start().resume();
        AccountFlows.await(() -> rows(drafts) == 0);
    }
}
