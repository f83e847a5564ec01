/*
 * Checks that two verification calls, each refused by the server for an empty address, post a
 * UserProfileEvent with their own failure type and no message. Events are collected through the
 * default EventBus, which the test registers on before each test and leaves after it.
 */
package bundle.android.network.mobileapi.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestSupport.waitUntil;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.UserProfileEvent;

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
public class SessionServiceTest {

    /**
     * Copy-on-write, so the test thread can read while events are added from the thread that posts
     * them.
     */
    private final List<UserProfileEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onUserProfile(UserProfileEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        TestSupport.resetApp();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void verificationCallsRefusedWithoutAResponseObjectPostTheirFailures() {
        PublicStuffApplication app = (PublicStuffApplication) RuntimeEnvironment.getApplication();
        // The server refuses an empty address with an error status and no response object.
        SessionService.getUserVerificationInfo(app, "");
        // Each call is awaited before the next one, so index 0 belongs to the lookup and index 1
        // to the e-mail send.
        waitUntil(() -> events.size() == 1);
        SessionService.sendVerificationEmail(app, "");
        waitUntil(() -> events.size() == 2);

        assertEquals(UserProfileEvent.Type.USER_GET_VERIFICATION_FAILED, events.get(0).getType());
        // The message is null, since there is no response object to take text from.
        assertNull(events.get(0).getMessage());
        assertEquals(UserProfileEvent.Type.USER_SEND_VERIFICATION_EMAIL_FAILED, events.get(1).getType());
        assertNull(events.get(1).getMessage());
    }
}
