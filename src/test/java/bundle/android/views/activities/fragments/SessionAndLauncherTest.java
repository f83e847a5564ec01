/*
 * Checks what happens to a saved session when the main screen starts, and how the registration
 * launcher finishes. Each test resets the app, drives real activities under Robolectric, waits for
 * the asynchronous server calls, and then asserts on the stored key and email or on the launcher's
 * result code.
 */
package bundle.android.views.activities.fragments;

import static bundle.android.views.activities.fragments.AccountFlows.app;
import static bundle.android.views.activities.fragments.AccountFlows.tap;
import static bundle.android.views.activities.fragments.AccountFlows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import bundle.android.views.activity.base.BaseFragmentActivity;
import bundle.android.views.activity.base.RegistrationLauncherV3;

import com.lornenex.psmobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SessionAndLauncherTest {

    @Before
    public void reset() {
        // Runs before every test, so each one starts from the reset app state and not from
        // whatever an earlier test stored.
        TestSupport.resetApp();
    }

    @Test
    public void resumeKeepsAVerifiedUserAndClearsOneTheServerNoLongerVerifies() {
        app().setUserApiKey("key-jane");
        app().setUserEmail("jane@example.com");
        // Starting the main screen makes it check the stored key with the server, so the wait
        // below only passes once that check marks this user as verified.
        Robolectric.buildActivity(BaseFragmentActivity.class).setup();
        AccountFlows.await(() -> app().isCachedCurrentUserVerified());

        app().setUserApiKey("key-bob");
        app().setUserEmail("bob@example.com");
        // A second start with a different key must end with that key cleared. The empty email
        // asserted next shows the email is dropped together with the key.
        Robolectric.buildActivity(BaseFragmentActivity.class).setup();
        AccountFlows.await(() -> app().getUserApiKey().isEmpty());
        assertEquals("", app().getUserEmail());
    }

    @Test
    public void launcherOffersSkipOnlyWhereAnonymousIsAllowed() {
        // Setting allowAnonymous to true is the only difference from the launcher built further
        // down, which has no extra and must hide the skip link.
        Intent intent = new Intent(app(), RegistrationLauncherV3.class).putExtra("allowAnonymous", true);
        RegistrationLauncherV3 launcher = Robolectric.buildActivity(RegistrationLauncherV3.class, intent).setup().get();
        FragmentRegistrationAndLogin registration = RequestFlows.fragment(launcher, "FragmentRegistrationAndLogin");
        assertEquals(View.VISIBLE, registration.getView().findViewById(R.id.signup_skip).getVisibility());
        tap(registration, R.id.signup_skip);
        // Skipping counts as success: the launcher finishes with RESULT_OK and no key is needed.
        assertTrue(launcher.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(launcher).getResultCode());

        launcher = Robolectric.buildActivity(RegistrationLauncherV3.class).setup().get();
        registration = RequestFlows.fragment(launcher, "FragmentRegistrationAndLogin");
        assertEquals(View.GONE, registration.getView().findViewById(R.id.signup_skip).getVisibility());
    }

    @Test
    public void launcherFinishesOkOnceSignedIn() {
        RegistrationLauncherV3 launcher = Robolectric.buildActivity(RegistrationLauncherV3.class).setup().get();
        FragmentRegistrationAndLogin registration = RequestFlows.fragment(launcher, "FragmentRegistrationAndLogin");
        tap(registration, R.id.signup_login_redirect);
        // After the redirect tap, the login form lives in the registration fragment's child
        // manager, not the activity's.
        FragmentLogin login = (FragmentLogin) registration.getChildFragmentManager().findFragmentByTag("FragmentLogin");
        text(login, R.id.my_view_editusername, "jane@example.com");
        text(login, R.id.my_view_editpassword, "secret123");
        ((CheckBox) login.getView().findViewById(R.id.my_view_checkbox)).setChecked(true);
        tap(login, R.id.my_view_linearlogin);
        // Sign-in is asynchronous, so the test waits for the launcher to finish before it checks
        // the result code and the stored key.
        AccountFlows.await(launcher::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(launcher).getResultCode());
        assertEquals("key-jane", app().getUserApiKey());
    }
}
