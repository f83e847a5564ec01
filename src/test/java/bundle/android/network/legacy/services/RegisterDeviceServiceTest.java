/*
 * Checks that each new push token given to the messaging service is stored by the app. It also
 * checks that the token is registered on the server for the signed-in user, replacing that user's
 * previous device record. The server records are read from the shared state of ApiStandIn.
 */
package bundle.android.network.legacy.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestSupport.waitUntil;

import bundle.android.PublicStuffApplication;

import com.google.gson.JsonObject;
import com.lornenex.psmobile.MyGcmListenerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;
import standin.State;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class RegisterDeviceServiceTest {

    private PublicStuffApplication app;

    @Before
    public void setUp() {
        TestSupport.resetApp();
        app = (PublicStuffApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void aNewTokenIsRegisteredForTheUserAndReplacesTheOldOne() {
        // A user API key is set before the tokens arrive, and the stored device must then carry
        // user_id 1.
        app.setUserApiKey("key-jane");
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();

        service.onNewToken("token-1");
        // Registration runs asynchronously and the token is stored only afterwards. Waiting here
        // makes the second token arrive after the first has finished.
        waitUntil(() -> "token-1".equals(app.getUserGCM()));
        service.onNewToken("token-2");
        waitUntil(() -> "token-2".equals(app.getUserGCM()));

        State state = ApiStandIn.shared().state();
        JsonObject device = state.find("devices", "token", "token-2");
        assertEquals(1, device.get("user_id").getAsInt());
        // The device is also tied to the current city through its client id.
        assertEquals(app.getCityClientId(), device.get("client_id").getAsInt());
        // No record is left for token-1, so the second registration replaced it rather than adding
        // a device.
        assertNull(state.find("devices", "token", "token-1"));
    }
}
