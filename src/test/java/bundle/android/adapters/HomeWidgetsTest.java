/*
 * Robolectric tests that start the main activity and read the rows of the home widget ListView.
 * They also tap rows by title to see which activity or fragment each kind of widget opens.
 * startHome waits until the list holds at least one row past its headers. tap finds a row by its
 * title, clicks it, and drains the main looper. nextStarted and shown then inspect the started
 * intents and the fragment in the main content area.
 */
package bundle.android.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.browser.customtabs.CustomTabsService;
import androidx.fragment.app.Fragment;

import bundle.android.model.vo.WidgetVO;
import bundle.android.views.activities.fragments.FragmentCreateRequest;
import bundle.android.views.activities.fragments.NearbyRequestFragment;
import bundle.android.views.activity.base.BaseFragmentActivity;
import bundle.android.views.activity.base.IONActivity;
import bundle.android.views.activity.base.WebViewNavigationActivityV3;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.V3listviewWidgetsBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestSupport;

/** The home screen's widget list (FragmentHomeV3) and where tapping each kind of widget leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    private BaseFragmentActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetApp();
    }

    private void startHome() {
        activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        // Widgets load asynchronously. Header rows are subtracted because headers alone already
        // give a nonzero count.
        TestSupport.waitUntil(() -> list() != null && list().getCount() - list().getHeaderViewsCount() > 0);
    }

    private ListView list() {
        return activity.findViewById(R.id.widgetsListView);
    }

    private void tap(String title) {
        ListView list = list();
        // The loop starts after the headers, because header items are not WidgetVO and the cast
        // would fail on them.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            if (title.equals(((WidgetVO) list.getItemAtPosition(i)).getTitle())) {
                // getView builds a fresh row only to pass it to the click listener. The position
                // and id come from the list, as in a real tap.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                // Idling runs the work the click posted to the main thread, so started activities
                // and fragment changes exist before the caller checks them.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reaching this point means no row past the headers has that title.
        fail(title + " is not on the home screen");
    }

    private Intent nextStarted(Class<?> target) {
        // Consumes the recorded starts in order and skips non-matching ones. An intent passed over
        // by one call is gone for every later call.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        }
        throw new AssertionError(target.getSimpleName() + " was not started");
    }

    private Fragment shown() {
        // Pending transactions are run first, so the fragment a tap just committed is found in the
        // container.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContentLayout);
    }

    @Test
    public void homeShowsTheCitysActiveWidgetsInTheirRows() {
        startHome();

        List<String> rows = new ArrayList<>();
        for (int i = list().getHeaderViewsCount(); i < list().getCount(); i++) {
            V3listviewWidgetsBinding row = V3listviewWidgetsBinding.bind(list().getAdapter().getView(i, null, list()));
            // A row whose submit button is visible is written as "[button text]". Any other row is
            // written as glyph, title, " / ", subtitle, so a row without a glyph starts with a
            // space.
            rows.add(row.newRequestButtonLinearLayout.getVisibility() == View.VISIBLE
                    ? "[" + row.buttonText.getText() + "]"
                    : row.widgetImage.getText() + " " + row.widgetText.getText() + " / " + row.widgetSubText.getText());
        }
        // The inactive "Old Portal" is left out; submit widgets are the city-coloured buttons; a
        // logo without a glyph ("calendar") shows no icon.
        assertEquals(Arrays.asList(
                "[Report a Problem]",
                activity.getString(R.string.accelicons_nearby) + " Nearby Requests / See what neighbours reported",
                "[Report a Pothole]",
                activity.getString(R.string.accelicons_web) + " City News / News from City Hall",
                " Trash Schedule / Pickup days by street",
                activity.getString(R.string.accelicons_interests) + " My Interests / Choose what you hear about"), rows);
    }

    @Test
    public void tappingEachKindOfWidgetOpensItsTarget() {
        startHome();

        tap("City News");
        Intent web = nextStarted(WebViewNavigationActivityV3.class);
        assertEquals("City News", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/web/news.html"));

        tap("My Interests");
        nextStarted(IONActivity.class);

        tap("Report a Pothole");
        // A submit widget replaces the main content with FragmentCreateRequest. That fragment
        // loads its request types into a nested container.
        assertTrue(shown() instanceof FragmentCreateRequest);
        // The widget's category (category_id 1) is opened under the widget's title.
        TestSupport.waitUntil(() -> {
            Fragment types = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The nested fragment appears later, so its START_CATEGORY_KEY argument is polled
            // until it equals 1.
            return types != null && types.getArguments() != null && types.getArguments().getInt("START_CATEGORY_KEY") == 1;
        });
        assertEquals("Report a Pothole", activity.getSupportActionBar().getTitle().toString());

        // Going back home rebuilds the list, so the test waits for widget rows again before the
        // last tap.
        activity.displayView(BaseFragmentActivity.MENU_HOME);
        TestSupport.waitUntil(() -> list() != null && list().getCount() > list().getHeaderViewsCount());
        tap("Nearby Requests");
        assertTrue(shown() instanceof NearbyRequestFragment);
    }

    @Test
    public void aWebWidgetOpensInChromeCustomTabsWhenChromeOffersThem() {
        // Registers a custom-tabs service for the browser package in the package manager, so the
        // app finds a browser that answers the custom-tabs action.
        ComponentName chrome = new ComponentName("com.android.chrome", "org.chromium.chrome.browser.customtabs.CustomTabsConnectionService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(chrome);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(chrome, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        // No real browser answers the bind here.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        startHome();

        tap("Trash Schedule");
        Intent tab = null;
        // Every started intent is checked: none may target the in-app web view. The last
        // ACTION_VIEW intent is kept as the tab.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent() != null && i.getComponent().getClassName().equals(WebViewNavigationActivityV3.class.getName()));
            if (Intent.ACTION_VIEW.equals(i.getAction())) tab = i;
        }
        // If no ACTION_VIEW intent was started, tab is null and this line throws, which fails the
        // test.
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.getDataString().endsWith("/web/trash.html"));
    }
}
