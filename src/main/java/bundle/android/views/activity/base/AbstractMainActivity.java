package bundle.android.views.activity.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bundle.android.PublicStuffApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's activities: gives them the application and themselves as context, and
 * registers them on the EventBus while they are started, so their @Subscribe methods receive the
 * services' events.
 */
public abstract class AbstractMainActivity extends AppCompatActivity {

    protected PublicStuffApplication app;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (PublicStuffApplication) getApplication();
        context = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so events posted while the activity is stopped never
        // reach it.
        registerOnEventBus(this);
    }

    /** Registers a screen for the services' events; a class without @Subscribe methods is skipped. */
    public static void registerOnEventBus(Object subscriber) {
        // EventBus throws on a second register of the same object, so this check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                // EventBus throws EventBusException for a class without @Subscribe methods; such a
                // class stays unregistered.
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException noSubscriberMethods) {
                // Nothing to deliver to this class.
            }
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
