package bundle.android.utils.chromecustomtabs;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * Connection to the browser's custom tabs service that passes its events on to a callback. The
 * callback (an activity) is held weakly so the binding does not keep it alive.
 */
public class ServiceConnection extends CustomTabsServiceConnection {

    private final WeakReference<ServiceConnectionCallback> callback;

    public ServiceConnection(ServiceConnectionCallback callback) {
        // Only this weak reference is kept. Once the activity is collected, later events are
        // dropped.
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        // The callback may already be gone, and then the event is ignored.
        ServiceConnectionCallback target = callback.get();
        if (target != null) target.onServiceConnected(client);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // This is called when the service goes away; the callback is not told if it has already
        // been collected.
        ServiceConnectionCallback target = callback.get();
        if (target != null) target.onServiceDisconnected();
    }
}
