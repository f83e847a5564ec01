package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import bundle.android.PublicStuffApplication;
import bundle.android.model.vo.Model;
import bundle.android.model.vo.UserNotificationsVO;
import bundle.android.model.vo.UserVO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

/** Shared test helpers: waiting on the main looper for async results, and a clean app/server state. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline uses wall-clock time because background threads, such as HTTP calls, run in
        // real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Posted main-thread work runs before each check, so results handed back to the main
            // looper become visible.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                // The short sleep lets background threads progress between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs each service the app has started since the last call (Robolectric only records startService); gives their count. */
    public static int runStartedServices() {
        Intent intent;
        int count = 0;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                // Intents with no component are skipped and are not counted.
                if (intent.getComponent() == null) continue; // Play services' own, asked by the Facebook SDK; not on this machine
                Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                // Start ids run 1, 2, 3… in the order the services were started.
                Robolectric.buildService(cls, intent).create().startCommand(0, ++count);
            } catch (ClassNotFoundException e) {
                // A component naming a class that is not on the classpath fails loudly rather than
                // being skipped.
                throw new IllegalStateException(e);
            }
        }
        return count;
    }

    /**
     * Reloads the stand-in server's seed, clears Model, forgets the API clients built with an
     * earlier test's application, and clears the app's preferences and drafts.
     */
    public static void resetApp() {
        // The first call also starts the server and sets the API URL system properties, so this
        // must come before any API client is built.
        ApiStandIn.shared().reset();
        // Fresh collections are assigned rather than cleared in place, so objects that still hold
        // the old ones are left untouched.
        Model.widgets = new ArrayList<>();
        Model.requestTypes = new HashMap<>();
        Model.requestsList = new ArrayList<>();
        Model.userRequestsList = new ArrayList<>();
        Model.followedRequestsList = new ArrayList<>();
        Model.commentedRequestsList = new ArrayList<>();
        Model.userActivityList = new ArrayList<>();
        Model.gotProfile = false;
        Model.userInfo = new UserVO();
        Model.userPushSettings = new UserNotificationsVO();
        Model.userEmailSettings = new UserNotificationsVO();
        forget(bundle.android.network.legacy.services.utils.RestClient.class);
        forget(bundle.android.network.mobileapi.services.utils.RestClient.class);
        PublicStuffApplication app = (PublicStuffApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the next test sees empty preferences right away.
        app.getSharedPreferences("PublicStuffPrefs", Context.MODE_PRIVATE).edit().clear().commit();
        app.deleteAllDrafts();
        // A test that ends while a main-thread event is queued leaves the old bus's poster stuck
        // (its looper message is dropped), and old activities stay subscribed: each test gets a new bus.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Nulls the static mInstance field of the given class. A class without that field makes this
     * throw IllegalStateException.
     */
    public static void forget(Class<?> restClient) {
        try {
            Field f = restClient.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
