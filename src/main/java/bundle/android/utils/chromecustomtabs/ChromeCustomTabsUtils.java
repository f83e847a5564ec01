package bundle.android.utils.chromecustomtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

/**
 * Opens web pages in Chrome's custom tabs where Chrome offers them; callers fall back to the app's
 * own web view when it does not.
 */
public final class ChromeCustomTabsUtils {

    public static final String CHROME_PACKAGE = "com.android.chrome";

    private ChromeCustomTabsUtils() {
    }

    /**
     * True when Chrome is installed and offers the custom tabs service.
     */
    public static boolean isChromeCustomTabsSupported(Context context) {
        Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        // Only Chrome counts. Other browsers offering custom tabs are not considered.
        serviceIntent.setPackage(CHROME_PACKAGE);
        return !context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty();
    }

    /**
     * Opens url in a custom tab; false when that is not possible (no support, no url).
     */
    public static boolean launchChromeCustomTabs(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url) || !isChromeCustomTabsSupported(activity)) {
            return false;
        }
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setShowTitle(true).build();
        // Pinning the package makes the page open in Chrome rather than in another browser or a
        // chooser.
        customTabsIntent.intent.setPackage(CHROME_PACKAGE);
        try {
            customTabsIntent.launchUrl(activity, Uri.parse(url));
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("ChromeCustomTabsUtils", "custom tab not opened", e);
            return false;
        }
    }
}
