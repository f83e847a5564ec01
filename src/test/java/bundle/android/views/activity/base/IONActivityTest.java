/*
 * Tests the interest-subscription screen and the setup prompt that leads to it. The list has
 * groups whose first child holds one chip per interest. The tests tap chips, then check the chip's
 * selected state and the ion_save_id_map kept on the server's account. setupDialog picks out the
 * setup alert that is still showing.
 */
package bundle.android.views.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Checkable;
import android.widget.ExpandableListView;
import android.widget.TextView;

import bundle.android.PublicStuffApplication;
import bundle.android.views.activities.fragments.AccountFlows;
import bundle.android.views.dialogs.CustomAlertDialog;

import com.google.gson.JsonObject;
import com.lornenex.psmobile.MyGcmListenerService;
import com.lornenex.psmobile.R;
import com.plumillonforge.android.chipview.ChipView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class IONActivityTest {

    private final PublicStuffApplication app = (PublicStuffApplication) RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        TestSupport.resetApp();
    }

    private JsonObject saves() {
        // This map has one key per saved interest id. For example, it gains "11" after the second
        // chip of the first group is tapped.
        return ApiStandIn.shared().state().account("jane@example.com").getAsJsonObject("ion_save_id_map");
    }

    @Test
    public void interestsShowTheUsersSavesAndTogglingChangesThemOnTheServer() {
        app.setUserApiKey("key-jane");
        // Interest 20 belongs to the second group (the later saves show ids 20 and 21 there), and
        // the screen is expected to open with that group expanded.
        Intent intent = new Intent(app, IONActivity.class).putExtra(MyGcmListenerService.INTEREST_ID_EXTRA, 20);
        IONActivity ion = Robolectric.buildActivity(IONActivity.class, intent).setup().get();
        ExpandableListView list = ion.findViewById(R.id.expandable_list_view);
        // The adapter fills only after a server call, so the test waits for the two expected
        // groups.
        AccountFlows.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        assertTrue(((TextView) ion.findViewById(R.id.ionTitle)).getText().toString().contains("Philadelphia"));
        assertTrue(list.isGroupExpanded(1));

        // The first interest starts out saved and the second does not. Tapping the second saves id
        // 11 on the server and marks ION as configured.
        assertTrue(chip(list, 0, 0).isSelected());
        assertFalse(chip(list, 0, 1).isSelected());
        chip(list, 0, 1).performClick();
        AccountFlows.await(() -> chip(list, 0, 1).isSelected());
        assertTrue(saves().has("11"));
        assertTrue(app.isIONConfigured());

        // Tapping a chip that is already selected unsaves it, which removes id 10.
        chip(list, 0, 0).performClick();
        AccountFlows.await(() -> !chip(list, 0, 0).isSelected());
        assertFalse(saves().has("10"));

        // The category chip subscribes to all of its interests.
        list.getExpandableListAdapter().getChildView(1, 0, true, null, list).findViewById(R.id.subscribe).performClick();
        // After the category chip is tapped, the second interest of that group is selected, and
        // both of the group's ids are saved.
        AccountFlows.await(() -> chip(list, 1, 1).isSelected());
        assertTrue(saves().has("20") && saves().has("21"));
    }

    @Test
    public void categoryChipShowsAWordAndItsCheckedState() {
        app.setUserApiKey("key-jane");
        IONActivity ion = Robolectric.buildActivity(IONActivity.class).setup().get();
        ExpandableListView list = ion.findViewById(R.id.expandable_list_view);
        AccountFlows.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        // The subscribe control in each group's first child shows the subscribe-all word. It is
        // Checkable, and its background's current drawable changes with the checked state, so
        // toggling it must produce a different drawable.
        TextView all = list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.subscribe);
        assertEquals(ion.getString(R.string.ionSubscribeAll), all.getText().toString());
        Drawable unchecked = all.getBackground().getCurrent();
        ((Checkable) all).toggle();
        assertNotSame(unchecked, all.getBackground().getCurrent());
    }

    @Test
    public void signedOutUserSignsInFirstThenSeesTheInterests() {
        IONActivity ion = Robolectric.buildActivity(IONActivity.class).setup().get();
        // With no key stored, the screen first starts the registration launcher. The test stores a
        // key and then delivers RESULT_OK, after which the interests load.
        Intent started = shadowOf(ion).getNextStartedActivity();
        assertEquals(RegistrationLauncherV3.class.getName(), started.getComponent().getClassName());
        app.setUserApiKey("key-jane");
        shadowOf(ion).receiveResult(started, android.app.Activity.RESULT_OK, null);
        ExpandableListView list = ion.findViewById(R.id.expandable_list_view);
        AccountFlows.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
    }

    /** The chip of an interest, as the list draws it now. */
    private static View chip(ExpandableListView list, int group, int interest) {
        // A group's first child holds all of its chips in a ChipView. The interest index picks the
        // chip, and chip_layout is the part that holds the selection and takes the click.
        ChipView chips = list.getExpandableListAdapter().getChildView(group, 0, true, null, list).findViewById(R.id.chip_view);
        return chips.getChildAt(interest).findViewById(R.id.chip_layout);
    }

    private CustomAlertDialog setupDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Returns the first shown alert that is still showing, and fails the test if there is
            // none.
            if (d instanceof CustomAlertDialog && d.isShowing()) return (CustomAlertDialog) d;
        }
        throw new AssertionError("no ION setup dialog");
    }

    @Test
    public void setupDialogOffersSetupOrLater() {
        BaseFragmentActivity main = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        CustomAlertDialog setup = setupDialog();
        assertEquals(main.getString(R.string.ionSetupTitle), ((TextView) setup.findViewById(R.id.alertTitle)).getText().toString());
        // Confirming the setup dialog starts the ION activity.
        setup.findViewById(R.id.alertConfirm).performClick();
        assertEquals(IONActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(BaseFragmentActivity.class).setup();
        setup = setupDialog();
        // A second main screen gives a fresh setup dialog. Cancelling it closes that dialog and
        // brings up an AppCompat AlertDialog in its place.
        setup.findViewById(R.id.alertCancel).performClick();
        AccountFlows.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(setup.isShowing());
    }
}
