package bundle.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.TestSupport.waitUntil;

import android.content.Intent;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.RequestSubmitEvent;
import bundle.android.model.vo.RequestDraftVO;
import bundle.android.network.legacy.models.request_type.RequestType;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SubmitRequestServiceV3Test {

    private PublicStuffApplication app;
    private final List<RequestSubmitEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onSubmit(RequestSubmitEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        TestSupport.resetApp();
        app = (PublicStuffApplication) RuntimeEnvironment.getApplication();
        app.setUserApiKey("key-jane");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private RequestDraftVO potholeDraft() {
        RequestType pothole = new RequestType();
        pothole.setId(11);
        pothole.setName("Pothole");
        RequestDraftVO draft = new RequestDraftVO();
        draft.setRequestType(pothole);
        draft.setDescription("Deep hole by the school");
        draft.setAddress("1500 Market St");
        draft.setZipcode("19102");
        draft.setLatitude(39.9524);
        draft.setLongitude(-75.1656);
        draft.setPrivate(true);
        return draft;
    }

    private RequestSubmitEvent submit(RequestDraftVO draft) {
        app.saveAsDraft(draft);
        Intent intent = new Intent(app, SubmitRequestServiceV3.class).putExtra("requestDraft", draft);
        Robolectric.buildService(SubmitRequestServiceV3.class, intent).create().startCommand(0, 1);
        waitUntil(() -> !events.isEmpty());
        return events.get(0);
    }

    @Test
    public void theDraftBecomesARequestOnTheServerAndIsNoLongerKept() {
        RequestDraftVO draft = potholeDraft();
        draft.getCustomFieldValues().put(101, "Large");

        RequestSubmitEvent event = submit(draft);

        assertEquals(RequestSubmitEvent.Type.REQUEST_SUBMIT_SUCCESS, event.getType());
        JsonObject created = ApiStandIn.shared().state().request(event.getRequestId());
        assertEquals(11, created.get("request_type_id").getAsInt());
        assertEquals("Deep hole by the school", created.get("description").getAsString());
        assertEquals("1500 Market St", created.get("address").getAsString());
        assertEquals(39.9524, created.get("lat").getAsDouble(), 1e-6);
        assertEquals(1, created.get("user_id").getAsInt());
        assertEquals(false, created.get("is_visible").getAsBoolean());
        assertEquals("Large", created.getAsJsonArray("custom_fields").get(0).getAsJsonObject().get("value").getAsString());
        assertTrue(app.getUserDrafts().isEmpty());
    }

    @Test
    public void aRefusedDraftGivesTheServersMessageAndStaysSaved() {
        RequestSubmitEvent event = submit(potholeDraft());

        assertEquals(RequestSubmitEvent.Type.REQUEST_SUBMIT_FAILED, event.getType());
        assertEquals("Please answer: Size of pothole", event.getErrorMsg());
        assertEquals(1, app.getUserDrafts().size());
    }
}
