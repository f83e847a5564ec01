/*
 * Feeds push data bundles to MyGcmListenerService and reads back the one notification each is
 * expected to post. It checks the notification's title for each type and where its tap leads: the
 * target activity and the id parsed from the end of route_url. push() clears all notifications
 * before each message, so each check sees only the latest one. A message without a route posts
 * nothing.
 */
package com.lornenex.psmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bundle.android.PublicStuffApplication;
import bundle.android.views.activity.base.BaseFragmentActivity;
import bundle.android.views.activity.base.IONActivity;
import bundle.android.views.activity.base.RequestDetailsActivityV4;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestSupport;

/** Push messages become one system notification each, titled by type, opening the right screen. */
@RunWith(RobolectricTestRunner.class)
public class MyGcmListenerServiceTest {

    private MyGcmListenerService service;
    private NotificationManager manager;

    @Before
    public void setUp() {
        TestSupport.resetApp();
        service = Robolectric.buildService(MyGcmListenerService.class).create().get();
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Sends one message and returns the intent its notification would launch, or null if nothing
     * was posted. It also asserts that exactly one notification appears and that its text is the
     * message's title.
     */
    private Intent push(String type, String routeUrl) {
        Bundle data = new Bundle();
        data.putString("type", type);
        if (routeUrl != null) data.putString("route_url", routeUrl);
        data.putString("title", "Hello " + type);
        // Clearing first lets a later push be checked alone and makes an empty list mean this
        // message was dropped.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage(data));
        List<Notification> all = shadowOf(manager).getAllNotifications();
        if (all.isEmpty()) return null;
        assertEquals(1, all.size());
        Notification n = all.get(0);
        // The message's own title goes to EXTRA_TEXT, while EXTRA_TITLE is a fixed string chosen
        // by type; see title().
        assertEquals("Hello " + type, n.extras.getString(Notification.EXTRA_TEXT));
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        // The last intent of the stack is the screen the tap opens.
        return stack[stack.length - 1];
    }

    private String title() {
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Reads the title of the notification from the most recent push() only, since each push
        // clears the rest.
        return all.get(0).extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void eachTypePostsOneNotificationWithItsTitleAndTarget() {
        Context c = RuntimeEnvironment.getApplication();
        Intent comment = push("request_comment", "http://x/requests/12");
        assertEquals(c.getString(R.string.newComment), title());
        assertEquals(RequestDetailsActivityV4.class.getName(), comment.getComponent().getClassName());
        assertEquals(12, comment.getIntExtra("request_id", 0));

        Intent status = push("request_status", "http://x/requests/7");
        assertEquals(c.getString(R.string.statusChanged), title());
        assertEquals(7, status.getIntExtra("request_id", 0));

        // Announcement, message and url pushes all open the main screen with extras that tell it
        // to show route_url in the web view under the message's title.
        for (String web : new String[] {"announcement", "message", "url"}) {
            Intent page = push(web, "http://x/page");
            assertEquals(BaseFragmentActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getBooleanExtra(MyGcmListenerService.LAUNCH_WEB_VIEW_EXTRA, false));
            assertEquals("http://x/page", page.getStringExtra(MyGcmListenerService.WEB_VIEW_URL_EXTRA));
            assertEquals("Hello " + web, page.getStringExtra(MyGcmListenerService.WEB_VIEW_TITLE_EXTRA));
        }
        // Checked after the loop, so this covers only the last push, "url", which also takes the
        // announcement title.
        assertEquals(c.getString(R.string.announcement), title());

        Intent interest = push("interest", "http://x/interests/3");
        assertEquals(c.getString(R.string.interest), title());
        assertEquals(IONActivity.class.getName(), interest.getComponent().getClassName());
        assertEquals(3, interest.getIntExtra(MyGcmListenerService.INTEREST_ID_EXTRA, 0));

        Intent widget = push("widget", "http://x/widgets/9");
        assertEquals(BaseFragmentActivity.class.getName(), widget.getComponent().getClassName());
        assertEquals(9, widget.getIntExtra(MyGcmListenerService.WIDGET_ID_EXTRA, 0));
        // After a widget push, the application's notification-read flag is false.
        assertFalse(((PublicStuffApplication) c).getIsNotificationRead());
    }

    @Test
    public void aMessageWithoutRouteIsDroppedAndANonNumericIdGivesNoId() {
        // With no route_url the message is dropped: push() returns null and no notification is
        // left.
        assertEquals(null, push("request_comment", null));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        Intent comment = push("request_comment", "http://x/requests/abc");
        // A non-numeric last segment still posts a notification, but without any request_id extra.
        assertFalse(comment.hasExtra("request_id"));
    }
}
