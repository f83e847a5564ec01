/*
 * Checks the events that mobile API calls post: a city lookup by bundle id, and a Facebook sign-in
 * the server refuses. Subscribers for ClientEvent and SessionEvent add to one shared list. next()
 * waits for the event after the current end of that list, so the calls are made one at a time and
 * their events are read in order.
 */
package bundle.android.network.mobileapi.services.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.TestSupport.waitUntil;

import bundle.android.PublicStuffApplication;
import bundle.android.model.facebook.FbUser;
import bundle.android.network.mobileapi.models.Client;
import bundle.android.network.mobileapi.models.events.AbstractEvent;
import bundle.android.network.mobileapi.models.events.ClientEvent;
import bundle.android.network.mobileapi.models.events.SessionEvent;
import bundle.android.network.mobileapi.services.ClientService;
import bundle.android.network.mobileapi.services.SessionService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CustomObserverTest {

    private PublicStuffApplication app;
    /**
     * Copy-on-write, so events added by the posting thread are safe to read from the test thread.
     */
    private final List<AbstractEvent<?>> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onClients(ClientEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onSession(SessionEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        TestSupport.resetApp();
        app = (PublicStuffApplication) RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private AbstractEvent<?> next() {
        // The size is taken before waiting, so the first event after that point is returned.
        // Example: with 1 event collected, next waits for a second and returns index 1.
        int before = events.size();
        waitUntil(() -> events.size() > before);
        return events.get(before);
    }

    @Test
    public void cityLookupPostsTheCitiesOfTheBundleId() {
        ClientService.getClientsByBundleId(app, "com.lornenex.psmobile");
        ClientEvent served = (ClientEvent) next();
        ClientService.getClientsByBundleId(app, "com.example.unknown");
        // An unknown bundle id still gives a successful event, with an empty client list, rather
        // than a failure.
        ClientEvent unknown = (ClientEvent) next();

        assertTrue(served.isSuccessful());
        List<Integer> ids = new ArrayList<>();
        for (Client client : served.getModel()) ids.add(client.getId());
        // The order is checked as well: clients 1001, then 1002.
        assertEquals(List.of(1001, 1002), ids);
        assertTrue(unknown.isSuccessful());
        assertTrue(unknown.getModel().isEmpty());
    }

    @Test
    public void aRefusedFacebookSessionPostsTheServersMessageAndSignsNobodyIn() {
        // The user is built with an empty second field, and the server answers with the no-email
        // message below.
        SessionService.fbLogin(app, new FbUser("fb-1", "", "No Mail", "token"));
        SessionEvent refused = (SessionEvent) next();
        assertFalse(refused.isSuccessful());
        assertEquals("Facebook user has no email", refused.getMessage());
        // The API key is still empty after the refusal, so no session was stored.
        assertEquals("", app.getUserApiKey());
    }
}
