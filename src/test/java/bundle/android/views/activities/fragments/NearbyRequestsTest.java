/*
 * Checks the nearby-requests screen of the main activity: the first page loaded in setup, paging,
 * filtering, photos, and the gallery and map views. Setup resets the app, opens the screen and
 * waits, calling TestSupport.runStartedServices on each poll, until Model holds 10 requests.
 * Model's list is checked first and the RecyclerView counts are awaited separately after it.
 * Filters reach the fragment as an activity result, either built directly by filter or returned by
 * a real RequestFilterActivity that is run from the captured intent.
 */
package bundle.android.views.activities.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.RequestsListItem;
import bundle.android.views.activity.base.BaseFragmentActivity;
import bundle.android.views.activity.base.RequestFilterActivity;

import com.lornenex.psmobile.R;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class NearbyRequestsTest {

    private BaseFragmentActivity activity;
    private NearbyRequestFragment nearby;

    @Before
    public void openNearby() {
        TestSupport.resetApp();
        activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        activity.displayView(BaseFragmentActivity.MENU_NEARBY_REQUEST);
        nearby = RequestFlows.fragment(activity, "NearbyRequestFragment");
        load(() -> Model.requestsList.size() == 10);
    }

    /**
     * Each poll calls TestSupport.runStartedServices before testing the condition, so loads that a
     * tap or a filter started are given a chance to finish.
     */
    private void load(java.util.function.BooleanSupplier done) {
        TestSupport.waitUntil(() -> {
            TestSupport.runStartedServices();
            return done.getAsBoolean();
        });
    }

    /**
     * Looks from the window's root, so ids inside any tab of the screen are found, not only those
     * under the fragment's own view.
     */
    private RecyclerView list(int id) {
        return nearby.getView().getRootView().findViewById(id);
    }

    private int listed() {
        return list(R.id.requestsListView).getAdapter().getItemCount();
    }

    @Test
    public void listShowsNearestPageThenNextPageThenEmptyState() {
        // Without a device location the page is the one nearest the city centre, nearest first.
        for (int i = 1; i < 10; i++) assertTrue(distance(Model.requestsList.get(i - 1)) <= distance(Model.requestsList.get(i)));
        // The adapter may lag behind Model, so its count is awaited on its own.
        TestSupport.waitUntil(() -> listed() >= 10);

        FragmentProximityV3 tab = tab(FragmentProximityV3.class);
        // More pages remain after the first, so the tab reports it should load; loadNextPage then
        // appends a second page of 10.
        assertTrue(tab.shouldLoad());
        tab.loadNextPage();
        load(() -> Model.requestsList.size() == 20);
        TestSupport.waitUntil(() -> listed() >= 20);

        // An 'after' bound that no request is expected to meet: the list empties and the tab shows
        // its empty text.
        HashMap<String, String> none = new HashMap<>();
        none.put("after", "2100-01-01");
        filter(none);
        load(() -> Model.requestsList.isEmpty());
        TestSupport.waitUntil(() -> listed() == 0 && tab.getView().findViewById(R.id.empty_text).isShown());
    }

    /**
     * Squared distance from the reference point, with longitude scaled by the cosine of its
     * latitude so that both axes count alike; only the order matters, so no square root is taken.
     * For example, 0.01 degree north gives 0.0001, while 0.01 degree east gives about (0.01 ×
     * 0.766)² ≈ 0.0000587, so the eastern item sorts first.
     */
    private static double distance(RequestsListItem item) {
        double dLat = item.getLat() - 39.9526, dLon = (item.getLon() + 75.1652) * Math.cos(Math.toRadians(39.9526));
        return dLat * dLat + dLon * dLon;
    }

    /**
     * Unlike the alerts test's tab, this does not wait: the child must already exist, or an
     * AssertionError names the class.
     */
    private <T> T tab(Class<T> cls) {
        for (Object f : nearby.getChildFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getSimpleName());
    }

    /**
     * Starts the filter screen through launchFilter, then hands the captured request the given
     * filters as an OK result, without running the screen itself.
     */
    private void filter(HashMap<String, String> filters) {
        Intent result = new Intent().putExtra("filters", filters);
        nearby.launchFilter(new HashMap<>());
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    @Test
    public void statusFilterReloadsOnlyMatchingAndClearingBringsBackTheFullList() {
        activity.findViewById(R.id.viewpagerFilter).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        RequestFilterActivity filterScreen = Robolectric.buildActivity(RequestFilterActivity.class, started.intent).setup().get();
        ((SwitchCompat) filterScreen.findViewById(R.id.filterCloseSwitch)).setChecked(false);
        // Turning the switch off and pressing done returns filters that are expected to exclude
        // completed requests; the result is fed back to the main activity by hand.
        shadowOf(filterScreen).clickMenuItem(R.id.action_done);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(filterScreen).getResultIntent());
        load(() -> !Model.requestsList.isEmpty() && none("completed"));

        activity.findViewById(R.id.viewpagerFilter).performClick();
        started = shadowOf(activity).getNextStartedActivityForResult();
        filterScreen = Robolectric.buildActivity(RequestFilterActivity.class, started.intent).setup().get();
        // The filter screen, reopened with the previous filters, keeps the switch off; reset then
        // restores the defaults and brings back a full page that includes completed requests.
        assertTrue(!((SwitchCompat) filterScreen.findViewById(R.id.filterCloseSwitch)).isChecked());
        filterScreen.findViewById(R.id.resetButtonLayout).performClick();
        shadowOf(filterScreen).clickMenuItem(R.id.action_done);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(filterScreen).getResultIntent());
        load(() -> Model.requestsList.size() == 10 && !none("completed"));
    }

    private static boolean none(String status) {
        for (RequestsListItem item : Model.requestsList) if (status.equals(item.getStatus())) return false;
        return true;
    }

    @Test
    public void listRowsShowTheRequestsPhotos() {
        // The first request has an image, and the row's ImageView must end up holding a decoded
        // bitmap.
        assertTrue(!TextUtils.isEmpty(Model.requestsList.get(0).getImage()));
        AccountFlows.await(() -> {
            RecyclerView.ViewHolder row = list(R.id.requestsListView).findViewHolderForAdapterPosition(0);
            return row != null && ((ImageView) row.itemView.findViewById(R.id.requestImage)).getDrawable() instanceof BitmapDrawable;
        });
    }

    @Test
    public void filterScreenLoadsTheRequestTypesWhenNotLoadedYet() {
        // No request types are loaded after resetApp, so opening the filter screen must fetch them
        // before its type section becomes visible.
        assertTrue(Model.requestTypes.isEmpty());
        activity.findViewById(R.id.viewpagerFilter).performClick();
        RequestFilterActivity filterScreen = Robolectric.buildActivity(RequestFilterActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        TestSupport.waitUntil(() -> filterScreen.findViewById(R.id.filterRequestTypeSection).getVisibility() == View.VISIBLE);
    }

    @Test
    public void galleryAndMapShowTheSameRequests() {
        int withImage = 0;
        // The gallery lists only requests with a non-empty image, while the map overlay lists all
        // of them; the images > 0 check keeps the gallery comparison from passing on an empty
        // count.
        for (RequestsListItem item : Model.requestsList) if (item.getImage() != null && !item.getImage().isEmpty()) withImage++;
        final int images = withImage;
        TestSupport.waitUntil(() -> list(R.id.galleryGridView).getAdapter().getItemCount() == images
                && list(R.id.mapOverlayRecyclerView).getAdapter().getItemCount() == Model.requestsList.size());
        assertTrue(images > 0);
    }
}
