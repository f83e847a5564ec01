/*
 * Signs the user in with Facebook. The SDK's LoginButton runs the login, and its result reaches
 * onSuccess through the CallbackManager, which onActivityResult feeds. A Graph "me" request then
 * fetches the profile, and onFacebookProfile sends it with the token to SessionService.fbLogin.
 * The answer comes back as a SessionEvent, whose handler closes the progress dialog, stores the
 * session on the application and tells the parent FragmentRegistrationAndLogin, or shows the
 * error.
 */
package bundle.android.views.activities.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bundle.android.PublicStuffApplication;
import bundle.android.model.facebook.FbUser;
import bundle.android.network.mobileapi.models.Session;
import bundle.android.network.mobileapi.models.events.SessionEvent;
import bundle.android.network.mobileapi.services.SessionService;
import bundle.android.utils.Utils;
import bundle.android.views.dialogs.CustomProgressDialog;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.FragmentFacebookLoginBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The Facebook part of FragmentRegistrationAndLogin: the SDK's LoginButton, then the Facebook
 * profile goes to sessions/fb_login and the returned session signs the user in.
 */
public class FragmentFacebookLogin extends AbstractFragment implements FacebookCallback<LoginResult> {

    /**
     * Created in onCreateView; it routes the results of the SDK's login activity back into the
     * button's callback.
     */
    private CallbackManager callbackManager;
    /**
     * Created only once the Facebook profile arrives, so it can still be null when a SessionEvent
     * comes.
     */
    private CustomProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The LoginButton needs the SDK set up before it is inflated.
        FacebookSdk.sdkInitialize(requireContext().getApplicationContext());
        FragmentFacebookLoginBinding binding = FragmentFacebookLoginBinding.inflate(inflater, container, false);
        callbackManager = CallbackManager.Factory.create();
        binding.fbLoginButton.setPermissions("email", "public_profile");
        // setFragment starts the login from this fragment, so its result lands in this fragment's
        // onActivityResult rather than the activity's.
        binding.fbLoginButton.setFragment(this);
        binding.fbLoginButton.registerCallback(callbackManager, this);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, onSuccess, onCancel and onError would never be called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        // The Graph callback gets the profile JSON. The token and user id are taken from the login
        // result, so the user id can stand in when the profile has no "id".
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                (me, response) -> onFacebookProfile(loginResult.getAccessToken().getToken(),
                        loginResult.getAccessToken().getUserId(), me));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        Utils.showInfoDialog(getActivity(), getString(R.string.account_fb_failed), error.getMessage());
    }

    /** The Facebook account of the token (Graph "me"), sent to the server as an FbUser. */
    void onFacebookProfile(String accessToken, String userId, JSONObject me) {
        // The Graph answer is asynchronous and may arrive after the user has left the screen.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (me == null) {
            Utils.showInfoDialog(getActivity(), getString(R.string.account_fb_failed), null);
            return;
        }
        dialog = new CustomProgressDialog(getActivity(), getString(R.string.loggingIn));
        dialog.show();
        // optString gives an empty string for a missing email or name, and the login's user id for
        // a missing id.
        SessionService.fbLogin(requireContext(), new FbUser(me.optString("id", userId),
                me.optString("email"), me.optString("name"), accessToken));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SessionEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        Session session = event.getModel();
        // Only a successful event with a non-empty API key counts as signed in. The email is saved
        // as both the user email and the verified email, and the login is marked social.
        if (event.isSuccessful() && session != null && !TextUtils.isEmpty(session.getApiKey())) {
            PublicStuffApplication app = (PublicStuffApplication) requireActivity().getApplication();
            app.setUserApiKey(session.getApiKey());
            app.setUserEmail(session.getEmail());
            app.setVerifiedEmail(session.getEmail());
            app.setSocialLogin(true);
            ((FragmentRegistrationAndLogin) getParentFragment()).registrationOrLoginCompleted();
        } else if (TextUtils.isEmpty(event.getMessage())) {
            Utils.responseFail(getActivity());
        } else {
            Utils.showInfoDialog(getActivity(), event.getMessage(), null);
        }
    }
}
