/*
 * Drives RequestListService the way the host starts it, with intent extras that name a page, a
 * reset flag, filters or a followed-requests page, and checks what it leaves in Model and what it
 * posts on the default EventBus. After resetting the app, the test instance registers itself on
 * the bus, collects each RequestListEvent and UserProfileEvent into its own list, and unregisters
 * after each test. Each load records the list size, starts the service, polls until a new event
 * arrives and returns that event, so answers are read in the order the service posts them.
 * Expected counts come from the request records held by ApiStandIn.
 */
package bundle.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.TestSupport.waitUntil;

import android.content.Intent;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.RequestListEvent;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.RequestsListItem;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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
public class RequestListServiceTest {

    /**
     * Copy-on-write because events are added on whatever thread posts them while the test thread
     * polls the size.
     */
    private final List<RequestListEvent> listEvents = new CopyOnWriteArrayList<>();
    private final List<UserProfileEvent> userEvents = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onList(RequestListEvent event) {
        listEvents.add(event);
    }

    @Subscribe
    public void onUser(UserProfileEvent event) {
        userEvents.add(event);
    }

    @Before
    public void setUp() {
        // resetApp comes before registering, so no event from an earlier test's state reaches
        // these lists.
        TestSupport.resetApp();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from collecting events posted during later tests.
        EventBus.getDefault().unregister(this);
    }

    /** Starts the service as the host does for a started intent, and waits for its answer. */
    private RequestListEvent load(int page, boolean reset, HashMap<String, String> filters) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestListService.class);
        intent.putExtra("LOAD_PAGE_KEY", page);
        intent.putExtra("LOAD_RESET", reset);
        if (filters != null) intent.putExtra("LOAD_FILTERED_KEY", filters);
        // Taken before the start so the returned event is the first one this start produced, not
        // one left from an earlier load.
        int before = listEvents.size();
        // create() then startCommand with flags 0 and startId 1 runs onStartCommand with the
        // intent built above.
        Robolectric.buildService(RequestListService.class, intent).create().startCommand(0, 1);
        waitUntil(() -> listEvents.size() > before);
        // If more than one event arrived, only the first after the start is returned.
        return listEvents.get(before);
    }

    @Test
    public void pagesOfNearbyRequestsAppendUntilTheLastAndAResetStartsAgain() {
        RequestListEvent first = load(0, true, null);
        assertEquals(RequestListEvent.Type.REQUESTS_LIST_SUCCESS, first.getType());
        assertTrue(first.hasMore());
        // A reset load of page 0 fills Model with a page of 10.
        assertEquals(10, Model.requestsList.size());
        // Without a device location the city's centre is used: the nearest seed request comes first.
        assertEquals(1, Model.requestsList.get(0).getId());

        // Keeps asking for the next page until an answer says there is no more; with, say, 25
        // visible requests, pages 0, 1 and 2 load, so page ends at 2 and the last event must carry
        // that number.
        int page = 0;
        RequestListEvent last = first;
        while (last.hasMore()) last = load(++page, false, null);
        assertEquals(page, last.getPage());
        // Non-reset loads append, so after the last page the list holds every matching request;
        // the id set below catches a request repeated across pages.
        assertEquals(visibleRequests(null), Model.requestsList.size());
        Set<Integer> ids = new HashSet<>();
        for (RequestsListItem item : Model.requestsList) ids.add(item.getId());
        assertEquals(Model.requestsList.size(), ids.size());

        // A 'closed' status filter is expected to yield items whose status reads 'completed', and
        // the reset replaces the appended list with that single page of at most 10.
        HashMap<String, String> closed = new HashMap<>();
        closed.put("status", "closed");
        load(0, true, closed);
        assertEquals(Math.min(10, visibleRequests("completed")), Model.requestsList.size());
        for (RequestsListItem item : Model.requestsList) assertEquals("completed", item.getStatus());
    }

    /** The city's public requests in the stand-in, of the given status (any when null). */
    private static int visibleRequests(String status) {
        int count = 0;
        for (JsonElement e : ApiStandIn.shared().state().list("requests")) {
            JsonObject r = e.getAsJsonObject();
            // With status null every visible record of client 1001 counts; otherwise the status
            // string must also match exactly.
            if (r.get("client_id").getAsInt() == 1001 && r.get("is_visible").getAsBoolean()
                    && (status == null || status.equals(r.get("status").getAsString()))) count++;
        }
        return count;
    }

    @Test
    public void followedRequestsOfTheUserFillTheirOwnList() {
        PublicStuffApplication app = (PublicStuffApplication) RuntimeEnvironment.getApplication();
        // A user key is set and the extra LOAD_PAGE_SUPPORTED_KEY is sent instead of
        // LOAD_PAGE_KEY, so the answer arrives as a UserProfileEvent rather than a
        // RequestListEvent.
        app.setUserApiKey("key-jane");
        Intent intent = new Intent(app, RequestListService.class).putExtra("LOAD_PAGE_SUPPORTED_KEY", 1);
        Robolectric.buildService(RequestListService.class, intent).create().startCommand(0, 1);
        waitUntil(() -> !userEvents.isEmpty());

        assertEquals(UserProfileEvent.Type.USER_FOLLOWED_REQUESTS, userEvents.get(0).getType());
        // A single answer both reaches the end and holds exactly requests 2 and 5.
        assertTrue(userEvents.get(0).hasReachedEnd());
        Set<Integer> ids = new HashSet<>();
        for (RequestsListItem item : Model.followedRequestsList) ids.add(item.getId());
        assertEquals(new HashSet<>(Arrays.asList(2, 5)), ids);
        // The followed load leaves the nearby list as resetApp left it, empty.
        assertTrue(Model.requestsList.isEmpty());
    }
}
