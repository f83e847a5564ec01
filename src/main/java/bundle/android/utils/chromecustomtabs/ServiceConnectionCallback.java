package bundle.android.utils.chromecustomtabs;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Told when the browser's custom tabs service connects or goes away.
 */
public interface ServiceConnectionCallback {

    /**
     * The client is the connected custom tabs client.
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * After this the client given before should no longer be used.
     */
    void onServiceDisconnected();
}
