/*
 * Tests the map screen where a new request's location is chosen. Each test opens the screen with
 * an empty draft. search() gives the shadow geocoder one address and picks it from the
 * autocomplete list. Pressing done then either returns the draft holding that place or, for a
 * place outside the city, leaves the screen open behind a dialog.
 */
package bundle.android.views.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import bundle.android.model.vo.RequestDraftVO;

import com.lornenex.psmobile.R;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class NewRequestMapActivityV3Test {

    private NewRequestMapActivityV3 activity;

    @Before
    public void open() {
        TestSupport.resetApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewRequestMapActivityV3.class);
        // The activity reads the draft from this extra and sends it back under the same key.
        intent.putExtra("requestDraft", new RequestDraftVO());
        activity = Robolectric.buildActivity(NewRequestMapActivityV3.class, intent).setup().get();
    }

    /** Types an address and picks the first place the Geocoder offers for it. */
    private void search(String text, double latitude, double longitude) {
        Address found = new Address(Locale.US);
        found.setAddressLine(0, text);
        found.setPostalCode("19102");
        found.setLatitude(latitude);
        found.setLongitude(longitude);
        // The shadow geocoder answers lookups with this one address, so the autocomplete adapter
        // should end up with exactly one row.
        shadowOf(activity.geocoder).setFromLocation(Collections.singletonList(found));
        AutoCompleteTextView input = activity.findViewById(R.id.searchbar_search_input);
        input.setText(text);
        TestSupport.waitUntil(() -> input.getAdapter().getCount() == 1);
        // The listener is called directly with position 0, as a tap on the only suggestion would.
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    @Test
    public void placeInsideTheCityIsReturnedInTheDraft() {
        // These coordinates count as inside the city. The returned draft carries the address,
        // postal code and coordinates back unchanged, compared to 1e-9.
        search("1400 John F Kennedy Blvd", 39.9526, -75.1652);
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RequestDraftVO draft = (RequestDraftVO) shadowOf(activity).getResultIntent().getSerializableExtra("requestDraft");
        assertEquals("1400 John F Kennedy Blvd", draft.getAddress());
        assertEquals("19102", draft.getZipcode());
        assertEquals(39.9526, draft.getLatitude(), 1e-9);
        assertEquals(-75.1652, draft.getLongitude(), 1e-9);
    }

    @Test
    public void placeOutsideTheCityIsRefusedWithAMessage() {
        search("Camden waterfront", 39.9259, -75.1196);
        // Picking a place outside the city shows the outside-city dialog at once. Pressing done
        // then changes nothing: the activity does not finish, there is no result intent, and the
        // dialog stays up.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals(activity.getString(R.string.outsideCityTitle), title.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
