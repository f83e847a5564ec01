package bundle.android.views.activities.fragments;

import androidx.fragment.app.Fragment;

import bundle.android.views.activity.base.AbstractMainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: registers them on the EventBus while they are started, so their
 * @Subscribe methods receive the services' events.
 */
public abstract class AbstractFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on every start and is balanced by the unregister in onStop.
        AbstractMainActivity.registerOnEventBus(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop means no event reaches a stopped fragment.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
