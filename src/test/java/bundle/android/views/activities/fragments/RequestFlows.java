package bundle.android.views.activities.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import bundle.android.PublicStuffApplication;
import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.request_type.RequestType;
import bundle.android.network.legacy.models.request_type.RequestTypeNode;
import bundle.android.network.legacy.services.RequestTypeService;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

import testsupport.TestSupport;

/** What the host does for the request screens' tests: runs started services, finds fragments. */
final class RequestFlows {

    private RequestFlows() {
    }

    static PublicStuffApplication app() {
        return (PublicStuffApplication) RuntimeEnvironment.getApplication();
    }

    /** Jane, signed in and verified, so the main screen keeps her. */
    static void signIn() {
        app().setUserApiKey("key-jane");
        app().setUserEmail("jane@example.com");
        app().setVerifiedEmail("jane@example.com");
    }

    /** A tap, then the main looper idles (ButterKnife's click debouncer re-arms there). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fragment transactions may commit after this call returns, so this waits for the tag to
     * appear. The cast is unchecked, so a wrong T fails only where the caller uses the result.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, String tag) {
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    /** A request type as the server lists it, loaded the way the submit screen loads them. */
    static RequestType requestType(int id) {
        // The list is fetched only when the map is empty, so after a reset the service runs once
        // and is awaited; later calls reuse the map.
        if (Model.requestTypes.isEmpty()) {
            RequestTypeService.getRequestTypeList(app(), app().getCityClientId());
            TestSupport.waitUntil(() -> !Model.requestTypes.isEmpty());
        }
        for (List<RequestTypeNode> nodes : Model.requestTypes.values()) {
            for (RequestTypeNode node : nodes) {
                // Category nodes are skipped, so an id that matches only a category ends in the
                // AssertionError below.
                if (node.getRequestType().getId() == id && !node.getRequestType().isCategory()) return node.getRequestType();
            }
        }
        throw new AssertionError("no request type " + id);
    }
}
