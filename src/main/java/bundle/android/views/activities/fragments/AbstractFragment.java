package bundle.android.views.activities.fragments;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's fragments: registers them on the EventBus while they are started, so their
 * @Subscribe methods receive the services' events.
 */
public abstract class AbstractFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException noSubscriberMethods) {
                // Nothing to deliver to this class.
            }
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
