/*
 * Checks the dialogs Utils builds against a plain activity that is created fresh before each test,
 * reading their views by id through Robolectric's latest-dialog shadow. Button taps go through
 * click, which idles the main looper so that handlers posted by the click have run before the test
 * reads ran. Each callback appends its own label to ran, so the list shows both which callbacks
 * ran and in what order.
 */
package bundle.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.lornenex.psmobile.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shared dialogs' rules: connection check, retry choice, submit confirmation; MIME types. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private Activity activity;
    private final List<String> ran = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so dialogs can be shown on
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads whichever dialog was shown last, so it must be called after the dialog under test
     * appears and before another one does.
     */
    private String shown(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutAConnectionTheWorkIsNotRunAndTheUserIsTold() {
        // Robolectric's default connectivity reports an active network, so the first call runs the
        // work directly and shows no dialog.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Utils.noConnectionDialog(activity, () -> ran.add("work"), () -> ran.add("failed"), false);
        assertEquals(List.of("work"), ran);

        // A null active network is the no-connection case: the failure callback runs instead of
        // the work, the titled dialog appears, and confirming it finishes the activity in this
        // call, which passes true as the last argument.
        shadowOf(manager).setActiveNetworkInfo(null);
        Utils.noConnectionDialog(activity, () -> ran.add("work"), () -> ran.add("failed"), true);
        assertEquals(List.of("work", "failed"), ran);
        assertEquals(activity.getString(R.string.uibaseNoConnectionTitle), shown(R.id.alertTitle));
        click(R.id.alertConfirm);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void retryDialogRunsTheChosenAnswerOnly() {
        Utils.showRetryDialog(activity, "Upload failed", () -> ran.add("retry"), () -> ran.add("cancel"));
        Dialog first = ShadowDialog.getLatestDialog();
        // Not cancelable, so the back key cannot dismiss it without one of the two answers
        // running.
        assertFalse(shadowOf(first).isCancelable());
        click(R.id.alertCancel);
        Utils.showRetryDialog(activity, "Upload failed", () -> ran.add("retry"), () -> ran.add("cancel"));
        click(R.id.alertConfirm);
        // Each dialog ran only the callback of the button that was tapped, in tap order, and the
        // first dialog closed once it was answered.
        assertEquals(List.of("cancel", "retry"), ran);
        assertFalse(first.isShowing());
    }

    @Test
    public void confirmationNamesTheRequestUnlessItsIdIsForeign() {
        // With id 42 and the flags true then false, the message joins the numbered-submission
        // string, the given text and the private notice, with a blank line between each part.
        Utils.displayConfirmationDialog(activity, 42, "The streets team will look at it.", true, false);
        assertEquals(activity.getString(R.string.uibaseRequestSubmittedNumber, 42)
                + "\n\nThe streets team will look at it.\n\n" + activity.getString(R.string.uibaseRequestPrivate),
                shown(R.id.alertMessage));

        // With the flags reversed and empty text, only the plain submitted string is shown: no
        // number, no extra text and no private notice.
        Utils.displayConfirmationDialog(activity, 42, "", false, true);
        assertEquals(activity.getString(R.string.uibaseRequestSubmitted), shown(R.id.alertMessage));
    }
}
