/*
 * Drives the sign-in and sign-up forms that the main activity's profile tab shows to a signed-out
 * user. Setup opens that tab and picks up the registration fragment. The helpers switch to the
 * login child fragment, fill in and submit the form, and wait for the profile fragment that marks
 * a successful sign-in. The tests then check the stored key and email, the text of the dialogs
 * shown, and counters on the server's account record, which account() reads.
 */
package bundle.android.views.activities.fragments;

import static bundle.android.views.activities.fragments.AccountFlows.account;
import static bundle.android.views.activities.fragments.AccountFlows.app;
import static bundle.android.views.activities.fragments.AccountFlows.dialogText;
import static bundle.android.views.activities.fragments.AccountFlows.tap;
import static bundle.android.views.activities.fragments.AccountFlows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import bundle.android.views.activity.base.BaseFragmentActivity;

import com.lornenex.psmobile.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Both fields are rebuilt by the setup method before every test.
     */
    private BaseFragmentActivity activity;
    private FragmentRegistrationAndLogin registration;

    @Before
    public void openProfileSignedOut() {
        TestSupport.resetApp();
        activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        // Opening the profile tab while signed out is what puts the registration fragment in
        // place, and fragment() waits for its tag to appear.
        activity.displayView(BaseFragmentActivity.MENU_PROFILE);
        registration = RequestFlows.fragment(activity, "FragmentRegistrationAndLogin");
    }

    private FragmentLogin swapToLogin() {
        tap(registration, R.id.signup_login_redirect);
        // isSwapped being true means the login form has replaced the sign-up form, so the login
        // fragment can now be found by tag in the child manager.
        assertTrue(registration.isSwapped());
        return (FragmentLogin) registration.getChildFragmentManager().findFragmentByTag("FragmentLogin");
    }

    private void logIn(FragmentLogin login, String email, String password) {
        text(login, R.id.my_view_editusername, email);
        text(login, R.id.my_view_editpassword, password);
        ((CheckBox) login.getView().findViewById(R.id.my_view_checkbox)).setChecked(true);
        tap(login, R.id.my_view_linearlogin);
    }

    private void waitForProfile() {
        // The profile fragment only appears in the activity's own manager after a sign-in
        // succeeds, so this wait marks success.
        AccountFlows.await(() -> activity.getSupportFragmentManager().findFragmentByTag("FragmentProfile") != null);
    }

    @Test
    public void signInStoresKeyAndShowsTheProfile() {
        logIn(swapToLogin(), "jane@example.com", "secret123");
        waitForProfile();
        assertEquals("key-jane", app().getUserApiKey());
        assertEquals("jane@example.com", app().getUserEmail());
    }

    @Test
    public void badFormShowsEveryErrorInOneDialogAndSendsNothing() {
        FragmentLogin login = swapToLogin();
        // A short email, a three-character password and the agree box left unchecked must fail all
        // three checks together. The loop checks that every message is in the one dialog, and the
        // empty key shows nothing was sent.
        text(login, R.id.my_view_editusername, "jane");
        text(login, R.id.my_view_editpassword, "123");
        tap(login, R.id.my_view_linearlogin);
        String shown = dialogText();
        for (int message : new int[]{R.string.emailErrorMessage, R.string.passwordErrorMessage, R.string.agreeErrorMessage}) {
            assertTrue(shown, shown.contains(activity.getString(message)));
        }
        assertEquals("", app().getUserApiKey());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        logIn(swapToLogin(), "jane@example.com", "wrong-pass");
        // This message comes from the server's reply and not from a string resource, so the wait
        // matches on its literal text.
        AccountFlows.await(() -> dialogText().contains("Invalid email or password"));
        assertEquals("", app().getUserApiKey());
    }

    @Test
    public void unverifiedAccountOffersResendOfTheVerificationEmail() {
        // The server treats this second account as unverified, so signing in brings up an offer to
        // resend the email instead of the profile.
        logIn(swapToLogin(), "bob@example.com", "secret123");
        AccountFlows.await(() -> dialogText().contains("Did you not receive the verification email?"));
        // Confirming the offer asks the server to resend. The notice dialog follows, and the
        // account's counter shows exactly one email was sent.
        AccountFlows.tapDialog(R.id.alertConfirm);
        AccountFlows.await(() -> dialogText().contains("Email Verification Notice"));
        assertEquals(1, account("bob@example.com").get("verification_emails_sent").getAsInt());
    }

    @Test
    public void signUpRegistersThenLeadsToSignIn() {
        text(registration, R.id.signup_username, "newbie");
        text(registration, R.id.signup_email, "new@example.com");
        text(registration, R.id.signup_password, "secret99");
        ((CheckBox) registration.getView().findViewById(R.id.signup_checkbox)).setChecked(true);
        tap(registration, R.id.signup_button);
        // A sign-up that succeeds switches to the login form by itself. The new account then
        // exists on the server, and its email is already filled into the login field.
        AccountFlows.await(registration::isSwapped);
        assertNotNull(account("new@example.com"));

        FragmentLogin login = (FragmentLogin) registration.getChildFragmentManager().findFragmentByTag("FragmentLogin");
        assertEquals("new@example.com", ((EditText) login.getView().findViewById(R.id.my_view_editusername)).getText().toString());
        // The login form's sign-up link (back) returns to the form.
        tap(login, R.id.my_view_textSignupRedirect);
        // The sign-up link on the login form switches back, so isSwapped turns false again.
        assertFalse(registration.isSwapped());
    }

    @Test
    public void signUpWithATakenEmailShowsTheServersMessage() {
        text(registration, R.id.signup_username, "jane2");
        text(registration, R.id.signup_email, "jane@example.com");
        text(registration, R.id.signup_password, "secret99");
        ((CheckBox) registration.getView().findViewById(R.id.signup_checkbox)).setChecked(true);
        tap(registration, R.id.signup_button);
        AccountFlows.await(() -> dialogText().contains("already exists"));
        // When sign-up fails, the user stays on the sign-up form.
        assertFalse(registration.isSwapped());
    }

    @Test
    public void forgotPasswordChecksTheEmailThenAsksForTheReset() {
        FragmentLogin login = swapToLogin();
        tap(login, R.id.my_view_textforgotpwd);
        // The reset dialog is the latest dialog because the link tap just opened it. The same
        // dialog and field are reused for the second try.
        Dialog reset = ShadowDialog.getLatestDialog();
        EditText email = reset.findViewById(R.id.email);
        email.setText("jane");
        tap(reset.findViewById(R.id.alertConfirm));
        // An email with no domain is refused before any request is sent: an error dialog appears
        // while the reset dialog stays open.
        assertTrue(dialogText().contains(activity.getString(R.string.emailErrorMessage)));
        assertTrue(reset.isShowing());

        email.setText("jane@example.com");
        tap(reset.findViewById(R.id.alertConfirm));
        AccountFlows.await(() -> dialogText().contains(activity.getString(R.string.resetPasswordSuccess)));
        // The counter proves exactly one reset request reached the server.
        assertEquals(1, account("jane@example.com").get("password_resets").getAsInt());
    }

    @Test
    public void facebookUserIsSignedInThroughFbLogin() throws Exception {
        // Facebook's own sign-in cannot run here: the test hands the fragment the profile Facebook would return.
        FragmentFacebookLogin facebook = (FragmentFacebookLogin) registration.getChildFragmentManager()
                .findFragmentById(R.id.facebook_fragment_layout);
        // The token and id are passed straight in, and the fragment takes the email and name from
        // the JSON object it reads as the profile.
        facebook.onFacebookProfile("fb-token", "fb-77",
                new JSONObject().put("id", "fb-77").put("email", "fan@example.com").put("name", "Fan"));
        waitForProfile();
        // The social-login flag, the stored email and the server account linked to the given id
        // together show the whole sign-in path ran.
        assertTrue(app().getSocialLogin());
        assertEquals("fan@example.com", app().getUserEmail());
        assertEquals("fb-77", account("fan@example.com").get("facebook_id").getAsString());
    }
}
