/*
 * Runs the profile screen of a signed-in user against ApiStandIn accounts, covering loading,
 * saving fields and switches, a refused save, an email change, deletion, logout and the
 * password-change screen. Setup waits until the username field shows the loaded profile, so every
 * test starts from the server's data. Saves are triggered through onOptionsItemSelected with the
 * done item and checked in the account record that ApiStandIn holds and, where the app fetches
 * again, in the fields and in Model. Dialog text is read with AccountFlows.dialogText, which
 * returns an empty string when no dialog is showing, so awaiting a contains check simply keeps
 * polling.
 */
package bundle.android.views.activities.fragments;

import static bundle.android.views.activities.fragments.AccountFlows.account;
import static bundle.android.views.activities.fragments.AccountFlows.app;
import static bundle.android.views.activities.fragments.AccountFlows.dialogText;
import static bundle.android.views.activities.fragments.AccountFlows.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import bundle.android.model.vo.Model;
import bundle.android.network.legacy.services.UserService;
import bundle.android.views.activity.base.BaseFragmentActivity;
import bundle.android.views.activity.base.PasswordChangeActivity;

import com.lornenex.psmobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import standin.ApiStandIn;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private BaseFragmentActivity activity;
    private FragmentProfile profile;

    @Before
    public void openProfile() {
        TestSupport.resetApp();
        AccountFlows.signIn("jane@example.com", "key-jane");
        activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        activity.displayView(BaseFragmentActivity.MENU_PROFILE);
        profile = RequestFlows.fragment(activity, "FragmentProfile");
        AccountFlows.await(() -> "janed".equals(field(R.id.profile_et_username).getText().toString()));
    }

    private EditText field(int id) {
        return profile.getView().findViewById(id);
    }

    private SwitchCompat toggle(int id) {
        return profile.getView().findViewById(id);
    }

    @Test
    public void profileShowsTheUserAndTheNotificationSwitches() {
        assertEquals("jane@example.com", field(R.id.profile_et_email).getText().toString());
        // The seeded account has mobile status-change notices on and closure-only emails off.
        assertTrue(toggle(R.id.profile_mobile_status_changes_switch).isChecked());
        assertFalse(toggle(R.id.profile_email_closure_changes_switch).isChecked());

        tap(profile, R.id.profile_password_layout);
        assertEquals(PasswordChangeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void savedFieldsAndSwitchesReachTheServer() {
        field(R.id.profile_et_firstname).setText("Janet");
        toggle(R.id.profile_email_closure_changes_switch).setChecked(true);
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        AccountFlows.await(() -> "Janet".equals(account("jane@example.com").get("firstname").getAsString()));
        // The switch is sent as the integer 1 under email_settings.
        assertEquals(1, account("jane@example.com").getAsJsonObject("email_settings").get("requests_only_completed").getAsInt());

        // The local first name is cleared and the profile fetched again, so a field showing Janet
        // shows that the value came back from the server.
        Model.userInfo.setFirstName("");
        UserService.getUserView(app());
        AccountFlows.await(() -> "Janet".equals(field(R.id.profile_et_firstname).getText().toString()));
        assertTrue(Model.userEmailSettings.isRequestsOnlyCompleted());
    }

    @Test
    public void aRefusedSaveShowsTheServersMessageAndReloadsTheProfile() {
        field(R.id.profile_et_email).setText("bob@example.com");
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        // Another account already uses this email: the server's message is shown and the form
        // reloads, leaving both the field and Model at the old email.
        AccountFlows.await(() -> dialogText().contains("already exists"));
        AccountFlows.await(() -> "jane@example.com".equals(field(R.id.profile_et_email).getText().toString()));
        assertEquals("jane@example.com", Model.userInfo.getEmail());
    }

    @Test
    public void aChangedEmailBecomesTheSignedInEmail() {
        field(R.id.profile_et_email).setText("janet@example.com");
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        // Stored on the answer's thread: both values are awaited together.
        AccountFlows.await(() -> "janet@example.com".equals(app().getUserEmail()) && app().isCachedCurrentUserVerified());
    }

    @Test
    public void deleteAccountRemovesItAndSignsOut() {
        // Delete asks for confirmation first; once confirmed, the login fragment replaces the
        // profile, the account record is gone and the API key is empty.
        tap(profile, R.id.profile_delete_button_layout);
        AccountFlows.tapDialog(R.id.alertConfirm);
        AccountFlows.await(() -> activity.getSupportFragmentManager().findFragmentByTag("FragmentRegistrationAndLogin") != null);
        assertNull(account("jane@example.com"));
        assertEquals("", app().getUserApiKey());
    }

    @Test
    public void logoutClearsTheUserAndRegistersTheDeviceAgain() {
        // A device token is set so that logout can be seen registering it again in ApiStandIn's
        // devices.
        app().setUserGCM("device-1");
        tap(profile, R.id.profile_logout_button_layout);
        AccountFlows.await(() -> activity.getSupportFragmentManager().findFragmentByTag("FragmentRegistrationAndLogin") != null);
        assertEquals("", app().getUserApiKey());
        // Logout clears Model's user as well as the stored key.
        assertNull(Model.userInfo.getUserName());
        AccountFlows.await(() -> ApiStandIn.shared().state().find("devices", "token", "device-1") != null);
    }

    @Test
    public void passwordChangeNeedsMatchingNewPasswordsAndTheRightOldOne() {
        PasswordChangeActivity change = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
        EditText old = change.findViewById(R.id.oldPassword);
        EditText next = change.findViewById(R.id.newPassword);
        EditText confirm = change.findViewById(R.id.newPasswordConfirmation);
        old.setText("secret123");
        next.setText("newpass1");
        confirm.setText("newpass2");
        // A mismatch is caught before any request is made, so the dialog is checked at once,
        // without awaiting.
        change.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertTrue(dialogText().contains(change.getString(R.string.account_password_mismatch)));

        old.setText("not-it");
        confirm.setText("newpass1");
        change.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        // A wrong old password reaches the server and fails, and the stored password stays as it
        // was.
        AccountFlows.await(() -> dialogText().contains(change.getString(R.string.account_password_failed)));
        assertEquals("secret123", account("jane@example.com").get("password").getAsString());

        old.setText("secret123");
        change.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        // With the right old password the screen finishes with RESULT_OK.
        AccountFlows.await(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        app().setUserApiKey("");
        // Logging in with the new password yields the account's key again, which shows that the
        // change was stored.
        UserService.userLogin(app(), "jane@example.com", "newpass1");
        AccountFlows.await(() -> "key-jane".equals(app().getUserApiKey()));
    }

    @Test
    public void passwordChangeNamesThePasswordRuleAndTheServersReason() {
        PasswordChangeActivity change = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.oldPassword)).setText("not-it");
        ((EditText) change.findViewById(R.id.newPassword)).setText("short");
        // A too-short new password is refused on the device with the password rule's text, even
        // though the old password is also wrong.
        change.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertTrue(dialogText().contains(change.getString(R.string.account_password_short)));

        ((EditText) change.findViewById(R.id.newPassword)).setText("newpass1");
        ((EditText) change.findViewById(R.id.newPasswordConfirmation)).setText("newpass1");
        change.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        // With a valid matching pair, the wrong old password now reaches the server, whose own
        // reason is shown.
        AccountFlows.await(() -> dialogText().contains("The old password is not correct"));
    }
}
