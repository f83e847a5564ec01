/*
 * Robolectric tests of the navigation drawer rows in the main activity. They check which menu
 * entries the adapter reports as enabled, which row has the filled icon, and when the
 * notifications row shows its unread dot. Rows are addressed by menu constant plus the drawer's
 * header count. Each check builds a fresh row view from the adapter, so it sees the adapter's
 * current state. Changes come from EventBus posts and from a push given to the messaging service,
 * and the main looper is idled before each check.
 */
package bundle.android.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.CityEvent;
import bundle.android.model.vo.Model;
import bundle.android.network.internalobserver.NotificationEvent;
import bundle.android.views.activity.base.BaseFragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.lornenex.psmobile.MyGcmListenerService;
import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.DrawerListItemBinding;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestSupport;

/** The drawer's rows: which entries can be chosen, and the unread dot on notifications. */
@RunWith(RobolectricTestRunner.class)
public class NavDrawerListAdapterTest {

    private BaseFragmentActivity activity;
    private ListView drawer;

    @Before
    public void start() {
        TestSupport.resetApp();
        activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawerListView);
        // Nearby becomes choosable once the city's widgets (with a nearby one) are loaded.
        TestSupport.waitUntil(() -> row(BaseFragmentActivity.MENU_NEARBY_REQUEST) && !Model.widgets.isEmpty());
    }

    private boolean row(int menu) {
        // Menu constants count from the first row after the headers, so the header count is added
        // to reach the list position.
        return drawer.getAdapter().isEnabled(drawer.getHeaderViewsCount() + menu);
    }

    private DrawerListItemBinding rowView(int menu) {
        ListAdapter adapter = drawer.getAdapter();
        return DrawerListItemBinding.bind(adapter.getView(drawer.getHeaderViewsCount() + menu, null, drawer));
    }

    @Test
    public void theChosenEntryIsFilledAndEntriesNeedTheirWidget() {
        // At start, every entry from 0 through MENU_PROFILE must be enabled.
        for (int menu = 0; menu <= BaseFragmentActivity.MENU_PROFILE; menu++) assertTrue(row(menu));
        int submit = drawer.getHeaderViewsCount() + BaseFragmentActivity.MENU_CREATE_NEW;
        // The click goes to the list position of the submit entry, with the id the list reports
        // for that position.
        drawer.performItemClick(rowView(BaseFragmentActivity.MENU_CREATE_NEW).getRoot(), submit, drawer.getItemIdAtPosition(submit));
        shadowOf(Looper.getMainLooper()).idle();
        // After submit is chosen, its row shows the filled glyph, while home, no longer chosen,
        // shows the hollow one.
        assertEquals(activity.getString(R.string.accelicons_request_filled), rowView(BaseFragmentActivity.MENU_CREATE_NEW).icon.getText().toString());
        assertEquals(activity.getString(R.string.accelicons_home_hollow), rowView(BaseFragmentActivity.MENU_HOME).icon.getText().toString());

        // A widget list without a nearby widget: that entry is dimmed and cannot be chosen.
        Model.widgets.removeIf(widget -> widget.getWidgetTypeId() == HomeFragmentListViewAdapterV3.WIDGET_TYPE_NEARBY);
        // The WIDGETS_LIST event tells subscribers that Model.widgets changed. Idling then runs
        // any update they posted to the main thread.
        EventBus.getDefault().post(new CityEvent(CityEvent.Type.WIDGETS_LIST));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(row(BaseFragmentActivity.MENU_NEARBY_REQUEST));
        // A disabled entry is shown dimmed, with alpha below 1, while an enabled one keeps alpha
        // exactly 1.
        assertTrue(rowView(BaseFragmentActivity.MENU_NEARBY_REQUEST).itemLayout.getAlpha() < 1f);
        assertTrue(row(BaseFragmentActivity.MENU_CREATE_NEW));
        assertEquals(1f, rowView(BaseFragmentActivity.MENU_CREATE_NEW).itemLayout.getAlpha(), 0f);
    }

    @Test
    public void aPushMarksNotificationsUnreadUntilTheyAreRead() {
        PublicStuffApplication app = (PublicStuffApplication) RuntimeEnvironment.getApplication();
        assertEquals(View.GONE, rowView(BaseFragmentActivity.MENU_NOTIFICATION).notificationDot.getVisibility());

        // Calling onMessageReceived directly delivers a push with a request-status type and a
        // route URL, as the messaging system would.
        Robolectric.buildService(MyGcmListenerService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("city@fcm.googleapis.com")
                        .addData("route_url", "https://city.example/requests/7")
                        .addData("type", "request_status")
                        .build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rowView(BaseFragmentActivity.MENU_NOTIFICATION).notificationDot.getVisibility());
        // The dot appears on the notifications row but not on the profile row.
        assertEquals(View.GONE, rowView(BaseFragmentActivity.MENU_PROFILE).notificationDot.getVisibility());

        // What the notifications tab does when the user leaves it.
        app.setIsNotificationRead(true);
        // The flag is stored before the READ event is posted. The looper is then idled, so any
        // main-thread update runs before the dot is checked.
        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.TYPE.READ, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, rowView(BaseFragmentActivity.MENU_NOTIFICATION).notificationDot.getVisibility());
    }
}
