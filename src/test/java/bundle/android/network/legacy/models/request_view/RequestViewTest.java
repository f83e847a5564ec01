package bundle.android.network.legacy.models.request_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestViewTest {

    private static final String JSON = "{\"request_id\": 12, \"title\": \"Pothole\", \"request_status\": \"received\","
            + " \"lat\": 39.95, \"lon\": -75.16, \"follower_count\": 3, \"is_user_request\": true,"
            + " \"allow_citizen_closure\": true, \"is_visible\": true, \"display_foreign_id\": true,"
            + " \"attachments\": [{\"attachment\": {\"url\": \"u\", \"url_large\": \"null\", \"content_type\": \"image/png\"}}],"
            + " \"custom_fields\": [{\"custom_field\": {\"name\": \"B\", \"value\": \"2\", \"is_public\": 1, \"order\": 2}},"
            + " {\"custom_field\": {\"name\": \"A\", \"value\": \"true\", \"type\": \"checkbox\", \"order\": 1}}],"
            + " \"status_updates\": [{\"status_update\": {\"comment\": \"Seen\", \"user\": \"Jane\", \"date_created\": 1700000000}}]}";

    // The legacy client's naming policy, as RestClient sets it up.
    private final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    @Test
    public void serverJsonSurvivesAParcelRoundTrip() {
        RequestView parsed = gson.fromJson(JSON, RequestView.class);

        Parcel parcel = Parcel.obtain();
        parsed.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RequestView view = RequestView.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(12, view.getRequestId());
        assertEquals("Pothole", view.getTitle());
        assertEquals("received", view.getRequestStatus());
        assertEquals(-75.16, view.getLon(), 0);
        assertEquals(3, view.getFollowerCount());
        assertTrue(view.isUserRequest());
        assertFalse(view.isUserFlagged());
        assertTrue(view.isAllowCitizenClosure());
        assertFalse(view.isAllowResidentsToMarkPrivate());
        assertTrue(view.isDisplayForeignId());
        assertNull(view.getDescription());
        assertEquals("null", view.getAttachments().get(0).getAttachment().getUrlLarge());
        assertEquals("image/png", view.getAttachments().get(0).getAttachment().getContentType());
        assertEquals("Seen", view.getStatusUpdates().get(0).getStatusUpdate().getComment());
        assertNull(view.getStatusUpdates().get(0).getStatusUpdate().getStatus());
        assertEquals(1700000000L, view.getStatusUpdates().get(0).getStatusUpdate().getDateCreated());

        List<RequestViewCustomField> fields = new ArrayList<>();
        for (RequestViewCustomFieldWrapper wrapper : view.getCustomFields()) fields.add(wrapper.getCustomField());
        Collections.sort(fields);
        assertEquals("A", fields.get(0).getName());
        assertEquals("checkbox", fields.get(0).getType());
        assertEquals(1, fields.get(1).getIsPublic());
    }
}
