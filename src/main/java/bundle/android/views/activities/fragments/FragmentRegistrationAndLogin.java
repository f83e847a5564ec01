/*
 * Sign-up screen: the sign-up form is inflated into the layout's content area and bound through
 * ViewHolder, and a Facebook login child is added once. Sign-up checks the fields locally, shows a
 * progress dialog and calls UserService; the result comes back as a UserProfileEvent, and on
 * success the e-mail is stored and a FragmentLogin child is added over the form. A
 * BackPressedLoginEvent removes that child and shows the form again. After a sign-in,
 * registrationOrLoginCompleted hands control to the host, depending on its type.
 */
package bundle.android.views.activities.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.BackPressedLoginEvent;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.network.legacy.services.UserService;
import bundle.android.utils.Utils;
import bundle.android.views.activity.base.BaseFragmentActivity;
import bundle.android.views.activity.base.RegistrationLauncherV3;
import bundle.android.views.dialogs.CustomProgressDialog;
import bundle.android.views.elements.extendedcomponents.AccelaInputView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.FragmentRegistrationAndLoginBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sign-up form with the Facebook login below it; "log in" swaps FragmentLogin on top of the form.
 */
public class FragmentRegistrationAndLogin extends AbstractFragment implements View.OnClickListener {

    /**
     * The tag is used both to add the login child and to find it, so isSwapped and
     * swapToRegistration depend on it.
     */
    private static final String LOGIN_TAG = "FragmentLogin";

    private FragmentRegistrationAndLoginBinding binding;
    private ViewHolder vh;
    private PublicStuffApplication app;
    /**
     * Created for each sign-up attempt and dismissed when the result event arrives.
     */
    private CustomProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRegistrationAndLoginBinding.inflate(inflater, container, false);
        // Attached to the same container that FragmentLogin is later added to, so the login screen
        // sits over the form.
        View form = inflater.inflate(R.layout.registration_signup, binding.registrationLoginFragmentLayout, true);
        vh = new ViewHolder(form);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        app = (PublicStuffApplication) requireActivity().getApplication();
        Utils.setCityBackgroundView(app, vh.signupButton);
        vh.signupButton.setOnClickListener(this);
        vh.loginRedirect.setOnClickListener(this);
        vh.loginRedirect.setTextColor(ContextCompat.getColor(requireContext(), R.color.ps_link));
        // Only here does the skip link get made visible and a click listener.
        if (enableSkip()) {
            vh.skip.setVisibility(View.VISIBLE);
            vh.skip.setOnClickListener(this);
            vh.skip.setTextColor(ContextCompat.getColor(requireContext(), R.color.ps_link));
        }
        // Only on first creation; after recreation the fragment manager restores the Facebook
        // child itself, and adding it again would create a second one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.facebook_fragment_layout, new FragmentFacebookLogin())
                    .commit();
        }
    }

    /** Skipping sign-in is offered only where the caller allows an anonymous user. */
    public boolean enableSkip() {
        Activity activity = getActivity();
        // True only for a RegistrationLauncherV3 started with allowAnonymous set to true; a
        // missing extra counts as false.
        return activity instanceof RegistrationLauncherV3
                && activity.getIntent().getBooleanExtra("allowAnonymous", false);
    }

    /** True while FragmentLogin covers the sign-up form. */
    public boolean isSwapped() {
        // getChildFragmentManager throws when the fragment is not attached, hence the isAdded
        // check first.
        return isAdded() && getChildFragmentManager().findFragmentByTag(LOGIN_TAG) != null;
    }

    private void swapToLogin() {
        // Prevents stacking a second login screen.
        if (isSwapped()) return;
        binding.createAccountDesc.setVisibility(View.GONE);
        // INVISIBLE hides the form but keeps its space in the layout.
        vh.form.setVisibility(View.INVISIBLE);
        getChildFragmentManager().beginTransaction()
                .add(R.id.registration_login_fragment_layout, new FragmentLogin(), LOGIN_TAG)
                .commitNow();
    }

    private void swapToRegistration() {
        Fragment login = getChildFragmentManager().findFragmentByTag(LOGIN_TAG);
        if (login == null) return;
        // Removed synchronously and not through the back stack; the back press arrives as an event
        // instead.
        getChildFragmentManager().beginTransaction().remove(login).commitNow();
        binding.createAccountDesc.setVisibility(View.VISIBLE);
        vh.form.setVisibility(View.VISIBLE);
    }

    /** Signed in (by e-mail or Facebook): the host shows what the user came for. */
    public void registrationOrLoginCompleted() {
        Activity activity = getActivity();
        // A BaseFragmentActivity host continues itself; a RegistrationLauncherV3 returns RESULT_OK
        // to its caller and closes.
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).onLoginSuccess();
        } else if (activity instanceof RegistrationLauncherV3) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.signup_button) {
            register();
        } else if (id == R.id.signup_login_redirect) {
            swapToLogin();
        } else if (id == R.id.signup_skip) {
            ((RegistrationLauncherV3) requireActivity()).actionSkip();
        }
    }

    private void register() {
        // Username and e-mail are trimmed; the password is taken as typed.
        String userName = vh.username.getText().toString().trim();
        String email = vh.email.getText().toString().trim();
        String pass = vh.password.getText().toString();
        // Same rules and one stacked dialog as FragmentLogin.
        String error = "";
        // All failing checks are collected; for example an empty username and a five-character
        // password give both messages, separated by a blank line.
        if (TextUtils.isEmpty(userName)) {
            error += getString(R.string.account_username_error);
            // Marks the field as in error; the message itself goes into the dialog.
            vh.username.setError("1");
        }
        if (TextUtils.isEmpty(email) || !email.contains("@") || !email.contains(".")) {
            error += (!TextUtils.isEmpty(error) ? "\n\n" : "") + getString(R.string.emailErrorMessage);
            vh.email.setError("1");
        }
        // Fewer than 6 characters fails.
        if (TextUtils.isEmpty(pass) || pass.length() < 6) {
            error += (!TextUtils.isEmpty(error) ? "\n\n" : "") + getString(R.string.passwordErrorMessage);
            vh.password.setError("1");
        }
        if (!vh.checkbox.isChecked()) {
            // The terms checkbox adds a message but marks no field.
            error += (!TextUtils.isEmpty(error) ? "\n\n" : "") + getString(R.string.agreeErrorMessage);
        }
        if (!TextUtils.isEmpty(error)) {
            Utils.showInfoDialog(getActivity(), getString(R.string.errorSignUp), error);
            return;
        }
        dialog = new CustomProgressDialog(getActivity(), getString(R.string.account_registering));
        dialog.show();
        // Nothing returns here; the outcome arrives in the UserProfileEvent handler below.
        UserService.userRegister(app, userName, email, pass);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileEvent event) {
        // Ignores results that arrive after the activity is gone or closing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (event.getType() == UserProfileEvent.Type.USER_REGISTER_SUCCESS) {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            // FragmentLogin prefills its username field with the stored e-mail.
            app.setUserEmail(vh.email.getText().toString().trim());
            // The password is cleared so it does not linger in the hidden form.
            vh.password.setText("");
            // The login screen is shown before the confirmation dialog opens over it.
            swapToLogin();
            Utils.showInfoDialog(getActivity(), getString(R.string.account_registered), null);
        } else if (event.getType() == UserProfileEvent.Type.USER_REGISTER_FAILED) {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            if (TextUtils.isEmpty(event.getMessage())) {
                // No server message falls back to the generic failure dialog.
                Utils.responseFail(getActivity());
            } else {
                Utils.showInfoDialog(getActivity(), event.getMessage(), null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BackPressedLoginEvent event) {
        // Does nothing unless the login screen is showing.
        swapToRegistration();
    }

    static class ViewHolder {
        final View form;
        @BindView(R.id.signup_username) AccelaInputView username;
        @BindView(R.id.signup_email) AccelaInputView email;
        @BindView(R.id.signup_password) AccelaInputView password;
        @BindView(R.id.signup_checkbox) CheckBox checkbox;
        @BindView(R.id.signup_button) View signupButton;
        @BindView(R.id.signup_login_redirect) TextView loginRedirect;
        @BindView(R.id.signup_skip) TextView skip;

        ViewHolder(View view) {
            // The form inside the inflated view is what swapToLogin hides and swapToRegistration
            // shows.
            form = view.findViewById(R.id.signup_form);
            ButterKnife.bind(this, view);
        }
    }
}
