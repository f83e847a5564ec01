/*
 * Exercises the main activity's start-up: the progress and ION setup dialogs, the notification
 * permission request, the title, the home fragment, the drawer entries, and where the home widget
 * list gets its data. The fields keep the application and the legacy API URL property. Teardown
 * puts that URL back and forgets RestClient, so a test that redirects the server leaves nothing
 * behind. startAndLoad waits until the widget list has rows beyond its headers, and titles reads
 * those rows back.
 */
package bundle.android.views.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.ListView;

import bundle.android.PublicStuffApplication;
import bundle.android.model.drawer.NavDrawerItem;
import bundle.android.model.vo.Model;
import bundle.android.model.vo.WidgetVO;
import bundle.android.network.legacy.services.utils.RestClient;
import bundle.android.views.activities.fragments.FragmentHomeV3;
import bundle.android.views.dialogs.CustomAlertDialog;
import bundle.android.views.dialogs.CustomProgressDialog;

import com.lornenex.psmobile.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestSupport;

/** The start: drawer, title, home, the dialogs shown while starting, and the widget list's sources. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    private PublicStuffApplication app;
    /**
     * Saved before any test runs because one test points this property elsewhere, and teardown
     * must restore it.
     */
    private String legacyUrl;

    @Before
    public void setUp() {
        TestSupport.resetApp();
        app = (PublicStuffApplication) RuntimeEnvironment.getApplication();
        legacyUrl = System.getProperty("psmobile.legacyApiUrl");
    }

    @After
    public void restoreServer() {
        System.setProperty("psmobile.legacyApiUrl", legacyUrl);
        // As in the server-down test, forgetting RestClient after a URL change makes the next
        // client use the current property, so a client built for a changed URL is not reused.
        TestSupport.forget(RestClient.class);
    }

    private ListView home(BaseFragmentActivity activity) {
        return activity.findViewById(R.id.widgetsListView);
    }

    private BaseFragmentActivity startAndLoad() {
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        // getCount includes header views, so the list counts as loaded only when it has more rows
        // than headers. For example, one header and no widgets gives 1 > 1, which is false, so the
        // wait goes on.
        TestSupport.waitUntil(() -> home(activity) != null && home(activity).getCount() > home(activity).getHeaderViewsCount());
        return activity;
    }

    @Test
    public void startShowsTheCityDrawerHomeAndTheStartDialogs() {
        ActivityController<BaseFragmentActivity> controller = Robolectric.buildActivity(BaseFragmentActivity.class).setup();
        BaseFragmentActivity activity = controller.get();
        boolean progress = false, ionSetup = false;
        // getShownDialogs also keeps dialogs that were shown and later closed. So the progress
        // dialog only has to have been shown at some point, while the ION setup dialog must still
        // be on screen.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            progress |= d instanceof CustomProgressDialog;
            ionSetup |= d instanceof CustomAlertDialog && d.isShowing();
        }
        assertTrue("progress dialog shown while widgets load", progress);
        assertTrue("ION setup offered", ionSetup);
        // At start the activity asks for the notification permission, and this is the last
        // permission request it made.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));

        TestSupport.waitUntil(() -> home(activity) != null && home(activity).getCount() > home(activity).getHeaderViewsCount());
        // Once the widgets have loaded, the action bar title is the city's name.
        assertEquals("Philadelphia", activity.getSupportActionBar().getTitle());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FragmentHomeV3"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("FragmentHomeV3") instanceof FragmentHomeV3);
        // After the widgets load, every progress dialog shown during start-up must be closed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomProgressDialog) assertFalse(d.isShowing());
        }
        ListView drawer = activity.findViewById(R.id.drawerListView);
        ArrayList<String> enabled = new ArrayList<>();
        // The loop starts after the header rows and skips disabled items, so the list holds only
        // enabled titles, in drawer order.
        for (int i = drawer.getHeaderViewsCount(); i < drawer.getCount(); i++) {
            NavDrawerItem item = (NavDrawerItem) drawer.getItemAtPosition(i);
            if (!item.isDisabled()) enabled.add(item.getTitle());
        }
        // Exactly these five entries must be enabled, in this order.
        assertEquals(Arrays.asList(activity.getString(R.string.navDrawerHome),
                activity.getString(R.string.navDrawerNearbyRequests), activity.getString(R.string.navDrawerSubmitRequest),
                activity.getString(R.string.navDrawerNotifications), activity.getString(R.string.navDrawerProfile)), enabled);
    }

    @Test
    public void aRecreatedMainScreenKeepsTheScreenItShowed() {
        ActivityController<BaseFragmentActivity> controller = Robolectric.buildActivity(BaseFragmentActivity.class).setup();
        controller.get().displayView(BaseFragmentActivity.MENU_PROFILE);
        TestSupport.waitUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("FragmentRegistrationAndLogin") != null);
        // Recreating must bring back the profile tab rather than fall back to home, and the
        // missing home fragment shows the screen was kept.
        controller.recreate();
        TestSupport.waitUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("FragmentRegistrationAndLogin") != null);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("FragmentHomeV3"));
    }

    @Test
    public void allowingNotificationsAndStartingWithThemAllowedAskForTheTokenWithoutACrash() {
        BaseFragmentActivity asked = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asked).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The activity receives the grant for its own last request. A second start then runs with
        // the permission already granted, and the only check is that neither path throws.
        asked.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertNotNull(Robolectric.buildActivity(BaseFragmentActivity.class).setup().get());
    }

    @Test
    public void aKeyTheServerRefusesIsClearedAndTheWidgetsLoadAnonymously() {
        // The server refuses this key. Start-up must clear the key and the email, yet still fill
        // the widgets as an anonymous user.
        app.setUserApiKey("key-nobody");
        app.setUserEmail("nobody@example.com");
        startAndLoad();
        TestSupport.waitUntil(() -> app.getUserApiKey().isEmpty());
        assertEquals("", app.getUserEmail());
        assertFalse(Model.widgets.isEmpty());
    }

    @Test
    public void aSecondStartWithTheServerDownShowsTheSavedWidgets() {
        BaseFragmentActivity first = startAndLoad();
        ArrayList<String> titles = titles(first);
        first.finish();
        // Emptying the in-memory widgets stops the second start from reusing them. Pointing the
        // legacy URL at a local port and forgetting RestClient makes the server unreachable for
        // that start.
        Model.widgets = new ArrayList<>();
        System.setProperty("psmobile.legacyApiUrl", "http://127.0.0.1:9/");
        TestSupport.forget(RestClient.class);

        BaseFragmentActivity second = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        TestSupport.waitUntil(() -> home(second) != null && home(second).getCount() > home(second).getHeaderViewsCount());
        // The same titles in the same order can only come from what the first start saved.
        assertEquals(titles, titles(second));
    }

    private ArrayList<String> titles(BaseFragmentActivity activity) {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = home(activity).getHeaderViewsCount(); i < home(activity).getCount(); i++) {
            // The cast holds because the rows after the headers are WidgetVO items.
            titles.add(((WidgetVO) home(activity).getItemAtPosition(i)).getTitle());
        }
        return titles;
    }
}
