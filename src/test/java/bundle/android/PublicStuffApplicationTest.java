/*
 * Robolectric tests that saved drafts and the widget list fetched from the server survive a
 * process restart. The restart is made by attaching a fresh PublicStuffApplication to the same
 * base context. Each test starts from TestSupport.resetApp(). The test object registers on the
 * default EventBus to collect CityEvents, which show when the widget request has answered.
 */
package bundle.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.TestSupport.waitUntil;

import android.content.Context;
import android.content.ContextWrapper;

import bundle.android.model.events.CityEvent;
import bundle.android.model.vo.Model;
import bundle.android.model.vo.RequestDraftVO;
import bundle.android.model.vo.WidgetVO;
import bundle.android.network.legacy.services.WidgetsListService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PublicStuffApplicationTest {

    private PublicStuffApplication app;
    /**
     * Copy-on-write, because events may be added from the posting thread while waitUntil reads the
     * list on the test thread.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onCityEvent(CityEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        TestSupport.resetApp();
        app = (PublicStuffApplication) RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** A second application instance on the same storage, as after a restart of the process. */
    private PublicStuffApplication restart() {
        PublicStuffApplication restarted = new PublicStuffApplication();
        // attachBaseContext is protected, so it is called by reflection. Sharing app's base
        // context gives the new instance the same storage without running onCreate.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        return restarted;
    }

    @Test
    public void draftsAreKeptAcrossRestartsAndSavingADraftAgainReplacesIt() {
        RequestDraftVO pothole = new RequestDraftVO();
        pothole.setDescription("first words");
        RequestDraftVO graffiti = new RequestDraftVO();
        graffiti.setDescription("graffiti");
        app.saveAsDraft(pothole);
        app.saveAsDraft(graffiti);
        pothole.setDescription("edited words");
        // Saving pothole a second time must not add a third entry. After the restart there are 2
        // drafts, and the edited pothole keeps its first position.
        app.saveAsDraft(pothole);

        PublicStuffApplication restarted = restart();
        List<RequestDraftVO> drafts = restarted.getUserDrafts();
        assertEquals(2, drafts.size());
        assertEquals("edited words", drafts.get(0).getDescription());
        assertEquals("graffiti", drafts.get(1).getDescription());

        // Deleting through the restarted instance also shows in app's list, so the change is seen
        // through both instances.
        restarted.deleteDraft(drafts.get(0));
        assertEquals(1, app.getUserDrafts().size());
        assertEquals(graffiti, app.getUserDrafts().get(0));

        // Clearing through the original instance must leave a further restart with no drafts.
        app.deleteAllDrafts();
        assertTrue(restart().getUserDrafts().isEmpty());
    }

    @Test
    public void widgetsLoadedFromTheServerAreInTheStoreAfterARestart() {
        WidgetsListService.getWidgetsList(app, app.getCityClientId());
        // The request answers asynchronously, and any CityEvent counts as its completion, not only
        // one of type WIDGETS_LIST.
        waitUntil(() -> !events.isEmpty());

        List<WidgetVO> saved = restart().getStore().getExternalWidgetList();
        // More than one widget is required, so comparing the id lists also checks their order.
        assertTrue(Model.widgets.size() > 1);
        assertEquals(ids(Model.widgets), ids(saved));
        assertEquals(Model.widgets.get(0).getTitle(), saved.get(0).getTitle());
        assertEquals(Model.widgets.get(0).getFieldValue("category_id"), saved.get(0).getFieldValue("category_id"));
    }

    private static List<Integer> ids(List<WidgetVO> widgets) {
        List<Integer> ids = new ArrayList<>();
        for (WidgetVO widget : widgets) ids.add(widget.getId());
        return ids;
    }
}
