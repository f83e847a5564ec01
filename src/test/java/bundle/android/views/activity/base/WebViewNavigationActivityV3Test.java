/*
 * Sends a url-type push through MyGcmListenerService and follows the posted notification the way a
 * tap would. The notification's PendingIntent starts BaseFragmentActivity. With no custom-tabs
 * browser, that activity starts WebViewNavigationActivityV3, which is then built and checked for
 * its action bar title and loaded URL.
 */
package bundle.android.views.activity.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.lornenex.psmobile.MyGcmListenerService;
import com.lornenex.psmobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestSupport;

/** A web page pushed to the user opens in the app's web view under the message's title. */
@RunWith(RobolectricTestRunner.class)
public class WebViewNavigationActivityV3Test {

    @Before
    public void setUp() {
        TestSupport.resetApp();
    }

    @Test
    public void aUrlNotificationOpensTheWebViewWithItsTitle() {
        String url = "https://city.example/news/road-closures";
        // The service is created and called directly, with only the three data keys it reads; the
        // sender id is arbitrary.
        Robolectric.buildService(MyGcmListenerService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("city@fcm.googleapis.com")
                        .addData("route_url", url)
                        .addData("type", "url")
                        .addData("title", "Road closures")
                        .build());

        // The user taps the notification: the main screen opens with its intent ...
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // A PendingIntent can hold a stack of intents; the last one is the screen that ends up on
        // top when the user taps.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        Intent tapped = stack[stack.length - 1];
        BaseFragmentActivity main = Robolectric.buildActivity(BaseFragmentActivity.class, tapped).setup().get();

        // ... which, with no custom-tabs browser here, hands the page to the app's web view.
        Intent web = null;
        // Drains every activity the main screen started and keeps the last one aimed at the web
        // view, so other launches do not matter.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(WebViewNavigationActivityV3.class.getName())) web = i;
        }
        WebViewNavigationActivityV3 page = Robolectric.buildActivity(WebViewNavigationActivityV3.class, web).setup().get();

        assertEquals("Road closures", page.getSupportActionBar().getTitle().toString());
        WebView webView = page.findViewById(R.id.web);
        // The page is loaded from the push's route_url unchanged.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
