package bundle.android.views.activity.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import bundle.android.model.events.UserProfileEvent;
import bundle.android.network.legacy.services.UserService;
import bundle.android.utils.Utils;
import bundle.android.views.dialogs.CustomProgressDialog;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.ActivityPasswordChangeBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Changes the signed-in user's password (old one checked by the server); finishes with RESULT_OK.
 */
public class PasswordChangeActivity extends AbstractMainActivity {

    private ActivityPasswordChangeBinding binding;
    private CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.account_change_password);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.v3menufilters, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            save();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        String oldPass = binding.oldPassword.getText().toString();
        String newPass = binding.newPassword.getText().toString();
        String confirm = binding.newPasswordConfirmation.getText().toString();
        String error = "";
        if (TextUtils.isEmpty(oldPass)) {
            error += getString(R.string.passwordErrorMessage);
            binding.oldPassword.setError("1");
        }
        if (TextUtils.isEmpty(newPass) || newPass.length() < 6) {
            error += (!TextUtils.isEmpty(error) ? "\n\n" : "") + getString(R.string.account_password_short);
            binding.newPassword.setError("1");
        } else if (!newPass.equals(confirm)) {
            error += (!TextUtils.isEmpty(error) ? "\n\n" : "") + getString(R.string.account_password_mismatch);
            binding.newPasswordConfirmation.setError("1");
        }
        if (!TextUtils.isEmpty(error)) {
            Utils.showInfoDialog(this, getString(R.string.account_change_password), error);
            return;
        }
        dialog = new CustomProgressDialog(this, getString(R.string.savingSettings));
        dialog.show();
        UserService.userPasswordUpdate(app, oldPass, newPass, confirm);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileEvent event) {
        if (event.getType() == UserProfileEvent.Type.USER_UPDATE_PW_SUCCESS) {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            setResult(RESULT_OK);
            finish();
        } else if (event.getType() == UserProfileEvent.Type.USER_UPDATE_PW_FAILED) {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            Utils.showInfoDialog(this, getString(R.string.account_password_failed), event.getMessage());
        }
    }
}
