/*
 * Drives the sign-in screen: it checks the email, password and terms checkbox, shows a progress
 * dialog and starts an asynchronous login through UserService. Results come back as
 * UserProfileEvent objects to an EventBus subscriber on the main thread. That subscriber dismisses
 * the progress dialog and either reports completion to the parent fragment or shows an error. The
 * same `dialog` field and event handler also serve the forgot-password request and the
 * resend-verification-email request. Taps go through a one-second debounce first. The parent
 * fragment must be a FragmentRegistrationAndLogin, because it is cast to that type without a
 * check.
 */
package bundle.android.views.activities.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.network.legacy.services.UserService;
import bundle.android.network.mobileapi.services.SessionService;
import bundle.android.utils.Utils;
import bundle.android.views.activity.base.RegistrationLauncherV3;
import bundle.android.views.dialogs.CustomFieldDialogWithOptionMenu;
import bundle.android.views.dialogs.CustomProgressDialog;
import bundle.android.views.dialogs.CustomScrollDialog;
import bundle.android.views.elements.extendedcomponents.AccelaInputView;
import bundle.android.views.elements.extendedviews.ForgotPasswordView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornenex.psmobile.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentLogin extends AbstractFragment implements View.OnClickListener {

    private ViewHolder vh;
    // Indicator alpha values of log in button.
    private final int ALPHA_DISABLED = 85;
    /**
     * Background alpha runs from 0 to 255, so the disabled look is about one third opaque and the
     * enabled look is fully opaque.
     */
    private final int ALPHA_ENABLED = 255;

    /**
     * Shared by the login, password-reset and resend-verification flows; each new request replaces
     * it, and the event handler dismisses whichever one was created last.
     */
    private CustomProgressDialog dialog;
    private PublicStuffApplication app;

    /**
     * Starts at zero, so the first tap passes once the device has been up for more than a second.
     */
    private long lastClickMillis;
    private static final long THRESHOLD_MILLIS = 1000L;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.v3login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the service calls, which take the application as their context.
        app = (PublicStuffApplication) getActivity().getApplication();
        vh = new ViewHolder(view);
        // Prefill username with the stored user email.
        vh.mMyViewEditUsername.setText(app.getUserEmail());

        //Setting the onclick
        vh.mMyViewLinearlogin.setOnClickListener(this);
        // The alpha below is applied to the background drawable that is in place after the city
        // background has been set.
        Utils.setCityBackgroundView(app, vh.mMyViewLinearlogin);
        // The button starts dimmed but stays clickable; an empty password is caught by validation
        // instead.
        vh.mMyViewLinearlogin.getBackground().setAlpha(ALPHA_DISABLED);

        vh.mMyViewTextforgotpwd.setOnClickListener(this);
        vh.mMyViewTextforgotpwd.setTextColor(ContextCompat.getColor(getContext(), R.color.ps_link));
        vh.mMyViewTextPolicy.setOnClickListener(this);
        vh.mMyViewTextPolicy.setTextColor(ContextCompat.getColor(getContext(), R.color.ps_link));
        vh.mSignupRedirect.setOnClickListener(this);
        vh.mSignupRedirect.setTextColor(ContextCompat.getColor(getContext(), R.color.ps_link));

        // Without this, the skip label gets no click listener and keeps whatever visibility the
        // layout gives it.
        if (((FragmentRegistrationAndLogin) getParentFragment()).enableSkip()) {
            vh.mMyViewTextskip.setOnClickListener(this);
            vh.mMyViewTextskip.setVisibility(View.VISIBLE);
            vh.mMyViewTextskip.setTextColor(ContextCompat.getColor(getContext(), R.color.ps_link));
        }

        vh.mMyViewEditpassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The keyboard's Go action runs the same validation as the button, but it skips
                // the click debounce.
                if (id == EditorInfo.IME_ACTION_GO) {
                    login();
                    return true;
                }
                return false;
            }
        });

        /**** Add change listener to change the log in button alpha. ****/
        vh.mMyViewEditpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Change background based on password field status.
                if (!s.toString().isEmpty()) {
                    vh.mMyViewLinearlogin.getBackground().setAlpha(ALPHA_ENABLED);
                } else {
                    vh.mMyViewLinearlogin.getBackground().setAlpha(ALPHA_DISABLED);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime keeps counting even when the wall clock changes. lastClickMillis is
        // updated on ignored taps as well, so rapid tapping keeps extending the quiet period.
        // Example: a tap at 5000 ms runs, 5600 is ignored, 6400 is ignored (800 ms since the last
        // tap), and 6700 runs (1100 ms).
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickMillis > THRESHOLD_MILLIS) {
            onClicked(v);
        }
        lastClickMillis = now;
    }

    private void onClicked(View v) {
        switch (v.getId()) {
            case R.id.my_view_textskip:
                // Skip does nothing unless the host activity is a RegistrationLauncherV3.
                if (getActivity() instanceof RegistrationLauncherV3) {
                    ((RegistrationLauncherV3) getActivity()).actionSkip();
                }
                break;
            case R.id.my_view_linearlogin:
                login();
                break;
            case R.id.my_view_textSignupRedirect:
                // Going to sign-up is handed to the activity's back handling.
                getActivity().onBackPressed();
                break;
            case R.id.my_view_textforgotpwd:
                showChangePasswordView();
                break;
            case R.id.my_view_textpolicy:
                // Exceptions from parsing the URL or from finding no activity to view it are
                // caught and only logged, so the screen stays as it is.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.urlPrivacyPolicy)));
                    startActivity(intent);
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }
                break;
        }
    }

    private void login() {
        // Every failed check adds its message, and messages after the first are preceded by a
        // blank line. Example: an empty email and a 4-character password with the box checked give
        // the email message, then "\n\n", then the password message, all in one dialog.
        String email = vh.mMyViewEditUsername.getText().toString();
        String pass = vh.mMyViewEditpassword.getText().toString();
        Boolean isAgreeTerm = vh.mMyViewCheckbox.isChecked();

        // Validate while trying to keep error messages stacked up
        String error = "";
        // This email check is loose: the text only needs an "@" and a "." somewhere, so "a.b@c"
        // passes.
        if (TextUtils.isEmpty(email) || !email.contains("@") || !email.contains(".")) {
            error += getString(R.string.emailErrorMessage);
            // The "1" error marks the field in the UI; the readable text goes in the dialog.
            vh.mMyViewEditUsername.setError("1");
        }
        if (TextUtils.isEmpty(pass) || pass.length()<6) {
            error += (!TextUtils.isEmpty(error)?"\n\n":"") + getString(R.string.passwordErrorMessage);
            vh.mMyViewEditpassword.setError("1");
        }
        // The terms checkbox has no field error, only a message in the dialog.
        if (!isAgreeTerm){
            error += (!TextUtils.isEmpty(error)?"\n\n":"") + getString(R.string.agreeErrorMessage);
        }

        if (!TextUtils.isEmpty(error)) {
            Utils.showInfoDialog(getActivity(), getString(R.string.errorSignUp), error);
        } else {
            login(email, pass);
        }
    }

    private void login(String email, String pass) {
        // If the activity is gone or finishing, no request is sent and no dialog is shown.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The dialog is stored before the request starts so that onEventMainThread can dismiss
            // it when the result arrives.
            dialog = new CustomProgressDialog(getActivity(), getString(R.string.loggingIn));
            dialog.show();

            // The outcome arrives later as a USER_LOGIN_SUCCESS or USER_LOGIN_FAILED event.
            UserService.userLogin(app, email, pass);
        }
    }

    /** show change password view **/
    private void showChangePasswordView() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // custom view
        final ForgotPasswordView forgotPasswordView = new ForgotPasswordView(getActivity());

        // dialog
        final CustomScrollDialog changePwdDialog = new CustomFieldDialogWithOptionMenu(getActivity(),
                getString(R.string.resetPassword),
                "", null, null);

        changePwdDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.alertConfirm) {
                    // If the email is invalid, the reset dialog stays open so the user can correct
                    // it.
                    if (!validateEmail(forgotPasswordView)) return;

                    // show status
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // This reuses the shared field, so the reset result event dismisses this
                        // progress dialog.
                        dialog = new CustomProgressDialog(getActivity(), getString(R.string.passReset));
                        dialog.show();

                        // request password reset
                        UserService.userPasswordReset(app, forgotPasswordView.getEmail());

                        // dismiss the custom dialog
                        changePwdDialog.dismiss();
                    }
                } else { // any other button
                    // Any button other than confirm simply closes the dialog without a request.
                    changePwdDialog.dismiss();
                }
            }
        });

        // The forgot-password view is placed in the dialog's scroll container, and that container
        // is made visible before the dialog is shown.
        FrameLayout insideContainer = changePwdDialog.findViewById(R.id.alertInsideScrollLayout);
        insideContainer.addView(forgotPasswordView);
        changePwdDialog.findViewById(R.id.alertScrollView).setVisibility(View.VISIBLE);
        changePwdDialog.show();
    }

    private boolean validateEmail(ForgotPasswordView forgotPasswordView) {
        String error = "";
        String email = forgotPasswordView.getEmail();
        // Uses the same "@" and "." rule as login, applied to the email typed in the reset view.
        if (TextUtils.isEmpty(email) || !email.contains("@") || !email.contains(".")) {
            error += getString(R.string.emailErrorMessage);
            vh.mMyViewEditUsername.setError("1");
        }

        if (!TextUtils.isEmpty(error)) {
            Utils.showInfoDialog(getActivity(), getString(R.string.errorSignUp), error);
            return false;
        } else {
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileEvent event) {
        // Events that arrive after the activity is gone are dropped, and any progress dialog is
        // left as it is.
        if (getActivity() == null || getActivity().isFinishing()) return;

        // This closes whichever progress dialog the latest login, reset or resend request created.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (event.getType() == UserProfileEvent.Type.USER_LOGIN_SUCCESS) {
            ((FragmentRegistrationAndLogin) getParentFragment()).registrationOrLoginCompleted();
        } else if (event.getType() == UserProfileEvent.Type.USER_LOGIN_FAILED) {
            if (event.getMessage() == null || event.getMessage().isEmpty()) {
                Utils.responseFail(getActivity());
            } else {
                // Only an exact match with this server message offers the resend option; any other
                // non-empty message is shown as it is.
                if (event.getMessage().equals("Your email is not verified. Please check inbox.")) {
                    Utils.showCustomDialog(getActivity(),
                            event.getMessage() + "\n\nDid you not receive the verification email?",
                            "Resend",
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Reusing the shared field lets the verification-email result
                                    // event dismiss this dialog.
                                    FragmentLogin.this.dialog = new CustomProgressDialog(FragmentLogin.this.getActivity(), "Sending email...");
                                    FragmentLogin.this.dialog.show();
                                    // The address is read from the username field when Resend is
                                    // tapped, so any edit the user made since the failed login is
                                    // used.
                                    String email = FragmentLogin.this.vh.mMyViewEditUsername.getText().toString();
                                    SessionService.sendVerificationEmail(FragmentLogin.this.app, email);
                                }
                            }, null);
                } else {
                    Utils.showInfoDialog(getActivity(), event.getMessage(), null);
                }
            }
        } else if (event.getType() == UserProfileEvent.Type.USER_RESET_PW_SUCCESS) {
            Utils.showInfoDialog(getActivity(), getString(R.string.resetPasswordSuccess), null);
        } else if (event.getType() == UserProfileEvent.Type.USER_RESET_PW_FAILED) {
            Utils.responseFail(getActivity());
        } else if (event.getType() == UserProfileEvent.Type.USER_SEND_VERIFICATION_EMAIL_SUCCESS) {
            Utils.showInfoDialog(getActivity(), "Email Verification Notice", "An email verification has been sent. Please check your inbox to confirm your email address.");
        } else if (event.getType() == UserProfileEvent.Type.USER_SEND_VERIFICATION_EMAIL_FAILED) {
            if (event.getMessage() == null || event.getMessage().isEmpty()) {
                Utils.responseFail(getActivity());
            } else {
                Utils.showInfoDialog(getActivity(), event.getMessage(), null);
            }
        }
    }

    /**
     * Fields are bound by id from the v3login layout through ButterKnife; changing an id here
     * means changing it in the layout too.
     */
    static class ViewHolder {
        @BindView(R.id.my_view_textskip)TextView mMyViewTextskip;
        @BindView(R.id.my_view_editusername)AccelaInputView mMyViewEditUsername;
        @BindView(R.id.my_view_editpassword)AccelaInputView mMyViewEditpassword;
        @BindView(R.id.my_view_textSignupRedirect)TextView mSignupRedirect;
        @BindView(R.id.my_view_linearlogin)LinearLayout mMyViewLinearlogin;
        @BindView(R.id.my_view_textpolicy)TextView mMyViewTextPolicy;
        @BindView(R.id.my_view_textforgotpwd)TextView mMyViewTextforgotpwd;
        @BindView(R.id.my_view_checkbox)CheckBox mMyViewCheckbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
