/*
 * Drives the profile screen through a view binding. The constructor wires watchers and click
 * handlers. initViews and setUpSwitches copy the shared Model user and notification settings into
 * the views, and save copies the views back into those same Model objects before sending them with
 * UserService. A populating flag, shared by these steps, keeps their own setText and setChecked
 * calls from reading as user edits, so the save menu appears only after a real change. Service
 * answers are not handled here; the class speaks to its host only through FragmentProfileImpl
 * calls such as progress dialog, save menu, saved, logout and screen launches.
 */
package bundle.android.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import bundle.android.PublicStuff;
import bundle.android.PublicStuffApplication;
import bundle.android.model.vo.Model;
import bundle.android.model.vo.UserNotificationsVO;
import bundle.android.model.vo.UserVO;
import bundle.android.network.legacy.services.UserService;
import bundle.android.utils.Constant;
import bundle.android.utils.Utils;
import bundle.android.views.activity.base.IONActivity;
import bundle.android.views.activity.base.PasswordChangeActivity;
import bundle.android.views.dialogs.CustomAlertDialog;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.FragmentProfileBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile logic: loads and shows the user, sends edits and notification settings, and leads to
 * password change, interests, delete account and logout.
 */
public class FragmentProfileViewModel {

    /**
     * Request code handed to the host for the password change screen and matched again in
     * processActivityResult; only RESULT_OK under this code shows the snackbar.
     */
    public static final int REQUEST_PASSWORD_CHANGE = 1;

    private final Activity activity;
    private final FragmentProfileImpl contract;
    private final PublicStuffApplication app;
    /**
     * Bound over the view passed in, so every view this class touches must belong to that already
     * inflated layout.
     */
    private final FragmentProfileBinding binding;
    // Set while the views are filled from the model, so that filling them is not taken as an edit.
    private boolean populating;

    /**
     * Must run after the layout is inflated. One watcher is shared by the five text fields and one
     * listener by the six switches, so a change to any of them asks the host for the save menu
     * unless populating is set.
     */
    public FragmentProfileViewModel(Activity activity, View view, FragmentProfileImpl contract) {
        this.activity = activity;
        this.contract = contract;
        this.app = (PublicStuffApplication) activity.getApplication();
        this.binding = FragmentProfileBinding.bind(view);

        TextWatcher editWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires for setText, which is why the flag is checked;
                // initViews sets it around its own writes.
                if (!populating) contract.showSaveMenu();
            }
        };
        binding.profileEtUsername.addTextChangedListener(editWatcher);
        binding.profileEtFirstname.addTextChangedListener(editWatcher);
        binding.profileEtLastname.addTextChangedListener(editWatcher);
        binding.profileEtEmail.addTextChangedListener(editWatcher);
        binding.profileEtPhone.addTextChangedListener(editWatcher);
        // setChecked in setUpSwitches fires this listener too, and the same flag silences it.
        CompoundButton.OnCheckedChangeListener switchListener = (button, checked) -> {
            if (!populating) contract.showSaveMenu();
        };
        for (SwitchCompat s : switches()) s.setOnCheckedChangeListener(switchListener);

        binding.profileMunicipalLabel.setText(app.getCityAppName());
        // With ION inactive the section is GONE, so the interests layout below cannot be tapped.
        binding.profileInterestSectionLinearlayout.setVisibility(app.isIONActive() ? View.VISIBLE : View.GONE);
        binding.profileInterestLayout.setOnClickListener(v ->
                contract.launchActivity("extras", new Bundle(), IONActivity.class));
        // Opened for a result so that processActivityResult can confirm a finished password
        // change.
        binding.profilePasswordLayout.setOnClickListener(v ->
                contract.launchActivityForResult(REQUEST_PASSWORD_CHANGE, "extras", new Bundle(), PasswordChangeActivity.class));
        binding.profileLogoutButtonLayout.setOnClickListener(v -> logout());
        binding.profileDeleteButtonLayout.setOnClickListener(v -> confirmDelete());
    }

    /**
     * A new array is built on each call; both callers treat every switch alike, so the order does
     * not matter to them.
     */
    private SwitchCompat[] switches() {
        return new SwitchCompat[]{
                binding.profileMobileStatusChangesSwitch, binding.profileMobileClosureChangesSwitch,
                binding.profileMobileNewCommentSwitch, binding.profileEmailStatusChangesSwitch,
                binding.profileEmailClosureChangesSwitch, binding.profileEmailNewCommentSwitch};
    }

    /** Asked once the screen has started, so that its answer finds the screen listening. */
    public void getUserView() {
        // post queues the request on the main thread behind the work already pending, instead of
        // sending it from inside the caller.
        binding.getRoot().post(() -> UserService.getUserView(app));
    }

    public void setupComponentsColorTheme() {
        // Color.parseColor throws IllegalArgumentException when the city color string is not a
        // color, so a bad value stops theming here.
        int color = Color.parseColor(app.getCityBaseColor());
        for (TextView header : new TextView[]{binding.profileHeaderLabel, binding.profileMobileHeaderLabel,
                binding.profileEmailHeaderLabel, binding.profileInterestHeaderLabel}) {
            header.setTextColor(color);
        }
        binding.profileIcon.setTextColor(color);
        // State sets are matched in order: checked thumbs take the city color, and the empty set
        // after it catches every other state in light gray. Reversed, the empty set would match
        // first and every thumb would be gray.
        ColorStateList thumbs = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}}, new int[]{color, Color.LTGRAY});
        for (SwitchCompat s : switches()) s.setThumbTintList(thumbs);
    }

    public void initViews(UserVO user) {
        // The flag is set before the first write and cleared after the last, so none of these
        // writes shows the save menu.
        populating = true;
        binding.profileEtUsername.setText(user.getUserName());
        binding.profileEtFirstname.setText(user.getFirstName());
        binding.profileEtLastname.setText(user.getLastName());
        binding.profileEtEmail.setText(user.getEmail());
        binding.profileEtPhone.setText(user.getPhone());
        binding.profileTimezoneLabel.setText(user.getTimezone());
        // Example: first name "Ann" and an empty last name give "Ann " trimmed to "Ann". With both
        // empty the result is "", so the username is shown instead. nonNull keeps a null from
        // becoming the text "null".
        String name = ((nonNull(user.getFirstName()) + " " + nonNull(user.getLastName()))).trim();
        binding.profileDisplayName.setText(name.isEmpty() ? nonNull(user.getUserName()) : name);
        populating = false;
    }

    public void setUpSwitches() {
        populating = true;
        // The switches show whatever the shared Model settings hold, including values written
        // there by an earlier save.
        binding.profileMobileStatusChangesSwitch.setChecked(Model.userPushSettings.isRequestsAllChanges());
        binding.profileMobileClosureChangesSwitch.setChecked(Model.userPushSettings.isRequestsOnlyCompleted());
        binding.profileMobileNewCommentSwitch.setChecked(Model.userPushSettings.isRequestsComments());
        binding.profileEmailStatusChangesSwitch.setChecked(Model.userEmailSettings.isRequestsAllChanges());
        binding.profileEmailClosureChangesSwitch.setChecked(Model.userEmailSettings.isRequestsOnlyCompleted());
        binding.profileEmailNewCommentSwitch.setChecked(Model.userEmailSettings.isRequestsComments());
        populating = false;
    }

    /**
     * Sends the fields and switches; the model takes them now, so the screen keeps them after a
     * success (a refused update reloads the profile from the server).
     */
    public void save() {
        // The shared Model user is changed in place before the request goes out, so the rest of
        // the app sees the edits at once, whatever the server answers.
        UserVO user = Model.userInfo;
        user.setUserName(text(binding.profileEtUsername));
        user.setFirstName(text(binding.profileEtFirstname));
        user.setLastName(text(binding.profileEtLastname));
        user.setEmail(text(binding.profileEtEmail));
        user.setPhone(text(binding.profileEtPhone));
        readSettings(Model.userPushSettings, binding.profileMobileStatusChangesSwitch,
                binding.profileMobileClosureChangesSwitch, binding.profileMobileNewCommentSwitch);
        readSettings(Model.userEmailSettings, binding.profileEmailStatusChangesSwitch,
                binding.profileEmailClosureChangesSwitch, binding.profileEmailNewCommentSwitch);

        // JSONObject.put throws only for a null name or a non-finite number, neither of which can
        // occur with these names and 0/1 values, so the checked exception is rethrown unchecked.
        // The body looks like {"push_settings":{...},"email_settings":{...}}.
        String settings;
        try {
            settings = new JSONObject()
                    .put("push_settings", settingsJson(Model.userPushSettings))
                    .put("email_settings", settingsJson(Model.userEmailSettings))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The progress dialog opens before the request is sent, and nothing in this method closes
        // it.
        contract.showProgressDialog(activity.getString(R.string.savingSettings));
        UserService.userUpdate(app, user.getUserName(), user.getFirstName(), user.getLastName(),
                user.getEmail(), user.getPhone(), user.getTimezone(), settings);
        // profileSaved is called as soon as the request is started, not when it completes.
        contract.profileSaved();
    }

    public void processActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled password change, is ignored.
        if (requestCode == REQUEST_PASSWORD_CHANGE && resultCode == Activity.RESULT_OK) {
            Utils.showSnackBar(activity, binding.profileRootLayout,
                    activity.getString(R.string.account_password_changed), new PublicStuff.Delegate.Success());
        }
    }

    /** Clears the user from the app and lets the screen return to sign-in. */
    public void logout() {
        // App state is cleared first, and the host navigates away after.
        Constant.logout(app, activity);
        contract.logout();
    }

    private void confirmDelete() {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity,
                activity.getString(R.string.account_delete_title), activity.getString(R.string.account_delete_message),
                activity.getString(R.string.confirmButton), activity.getString(R.string.cancel));
        // Both buttons reach this one listener. The dialog is dismissed either way, and only the
        // confirm button's id starts the delete under a progress dialog.
        dialog.setListener(v -> {
            dialog.dismiss();
            if (v.getId() == R.id.alertConfirm) {
                contract.showProgressDialog(activity.getString(R.string.loadingDialog));
                UserService.getUserDelete(app);
            }
        });
        dialog.show();
    }

    /**
     * The caller passes either the push settings with the mobile switches or the email settings
     * with the email switches, always in the order all changes, only completed, comments.
     */
    private static void readSettings(UserNotificationsVO settings, SwitchCompat allChanges,
                                     SwitchCompat onlyCompleted, SwitchCompat comments) {
        settings.setRequestsAllChanges(allChanges.isChecked());
        settings.setRequestsOnlyCompleted(onlyCompleted.isChecked());
        settings.setRequestsComments(comments.isChecked());
    }

    /**
     * Booleans are sent as 1 or 0. Example: only "all changes" on gives
     * {"requests_all_changes":1,"requests_only_completed":0,"requests_comments":0}.
     */
    private static JSONObject settingsJson(UserNotificationsVO settings) throws JSONException {
        return new JSONObject()
                .put("requests_all_changes", settings.isRequestsAllChanges() ? 1 : 0)
                .put("requests_only_completed", settings.isRequestsOnlyCompleted() ? 1 : 0)
                .put("requests_comments", settings.isRequestsComments() ? 1 : 0);
    }

    private static String text(TextView view) {
        // Trimmed, so a field holding only spaces is sent as an empty string.
        return view.getText().toString().trim();
    }

    private static String nonNull(String s) {
        // Null and empty both become "", so the display name is never built from null.
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
