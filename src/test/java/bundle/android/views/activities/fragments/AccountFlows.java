package bundle.android.views.activities.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bundle.android.PublicStuffApplication;

import com.google.gson.JsonObject;
import com.lornenex.psmobile.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;
import testsupport.TestSupport;

/** What the account tests do as the user: sign in, tap (past the login debounce), read dialogs. */
public final class AccountFlows {

    private AccountFlows() {
    }

    /** TestSupport.waitUntil, letting the main looper's clock run on so that layout passes and delayed posts happen. */
    public static void await(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            // Each poll moves the looper clock 50 ms, so posts delayed by any amount are reached
            // eventually.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    static PublicStuffApplication app() {
        return (PublicStuffApplication) RuntimeEnvironment.getApplication();
    }

    static void signIn(String email, String key) {
        app().setUserApiKey(key);
        app().setUserEmail(email);
        // The verified email is set as well, so the app treats the signed-in account as verified.
        app().setVerifiedEmail(email);
    }

    static JsonObject account(String email) {
        return ApiStandIn.shared().state().account(email);
    }

    /** Taps a view of the fragment a little later than any earlier tap. */
    static void tap(Fragment fragment, int id) {
        tap(fragment.getView().findViewById(id));
    }

    static void tap(View view) {
        // Two seconds pass before every tap, so a debounce started by the previous tap has run
        // out. The idle afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void text(Fragment fragment, int id, String value) {
        ((TextView) fragment.getView().findViewById(id)).setText(value);
    }

    /** Title and message of the dialog on top. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty string when nothing is showing lets callers' contains checks simply fail
        // instead of throwing.
        if (d == null || !d.isShowing()) return "";
        TextView title = d.findViewById(R.id.alertTitle);
        TextView message = d.findViewById(R.id.alertMessage);
        // Result is "title|message". A missing view contributes an empty side.
        return (title == null ? "" : title.getText()) + "|" + (message == null ? "" : message.getText());
    }

    static void tapDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }
}
