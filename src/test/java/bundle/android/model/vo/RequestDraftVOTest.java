/*
 * Robolectric tests of RequestDraftVO.convertToRequestListVO, which turns a draft into a row of
 * the request list. The title comes from the request type's name, the status is the draft-status
 * string, the image is the first attachment's URL, and the coordinates are copied. An empty draft
 * gives default values.
 */
package bundle.android.model.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import bundle.android.network.legacy.models.RequestsListItem;
import bundle.android.network.legacy.models.request_type.RequestType;
import bundle.android.network.mobileapi.models.FileRef;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestDraftVOTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void convertsToListRowWithTypeNameDraftLabelAndFirstAttachment() {
        RequestDraftVO draft = new RequestDraftVO();
        RequestType type = new RequestType();
        type.setName("Pothole");
        draft.setRequestType(type);
        draft.setDescription("Deep hole");
        draft.setAddress("1 Main St");
        draft.setLatitude(39.95);
        // Attachments are parsed from JSON with Gson, so only id and url are set. The one added
        // first, id 5, must become the row image.
        draft.getAttachments().add(new Gson().fromJson("{\"id\": 5, \"url\": \"http://h/files/5/a.jpg\"}", FileRef.class));
        draft.getAttachments().add(new Gson().fromJson("{\"id\": 6, \"url\": \"http://h/files/6/b.jpg\"}", FileRef.class));

        RequestsListItem item = draft.convertToRequestListVO(context);

        assertEquals("Pothole", item.getTitle());
        assertEquals("Deep hole", item.getDescription());
        assertEquals("1 Main St", item.getAddress());
        assertEquals(context.getString(com.lornenex.psmobile.R.string.draftStatus), item.getStatus());
        assertEquals("http://h/files/5/a.jpg", item.getImage());
        assertEquals(39.95, item.getLat(), 0);
        // The longitude was never set, so it converts as 0.
        assertEquals(0, item.getLon(), 0);
    }

    @Test
    public void draftWithoutTypeOrPlaceGivesEmptyTitleAndNoImage() {
        RequestsListItem item = new RequestDraftVO().convertToRequestListVO(context);

        // With no request type, the title is an empty string rather than null. With no
        // attachments, the image is null.
        assertEquals("", item.getTitle());
        assertNull(item.getImage());
    }
}
