package bundle.android.views.activity.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import bundle.android.model.events.BackPressedLoginEvent;
import bundle.android.views.activities.fragments.FragmentRegistrationAndLogin;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts FragmentRegistrationAndLogin for screens that need a signed-in user; finishes with
 * RESULT_OK once the user is signed in (or skips, where "allowAnonymous" allows it).
 */
public class RegistrationLauncherV3 extends AbstractMainActivity {

    private static final String FRAGMENT_TAG = "FragmentRegistrationAndLogin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(app.getCityAppName());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FragmentRegistrationAndLogin(), FRAGMENT_TAG)
                    .commit();
        }
    }

    /** The skip link: go on without signing in. */
    public void actionSkip() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null && ((FragmentRegistrationAndLogin) fragment).isSwapped()) {
            EventBus.getDefault().post(new BackPressedLoginEvent());
        } else {
            super.onBackPressed();
        }
    }
}
