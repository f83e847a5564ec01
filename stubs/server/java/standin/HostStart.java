package standin;

import android.widget.ListView;

import bundle.android.model.drawer.NavDrawerItem;
import bundle.android.model.vo.WidgetVO;
import bundle.android.views.activity.base.BaseFragmentActivity;

import com.lornenex.psmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestSupport;

/**
 * The host's part of the start command (see README): runs the API stand-in on this machine,
 * launches BaseFragmentActivity under Robolectric with the API setting pointed at it, and prints
 * what the screen shows. Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStart {

    @Test
    public void start() {
        TestSupport.resetApp();
        System.out.println("API stand-in: " + ApiStandIn.shared().url());
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        TestSupport.waitUntil(() -> {
            ListView home = activity.findViewById(R.id.widgetsListView);
            return home != null && home.getCount() > home.getHeaderViewsCount();
        });
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        ListView drawer = activity.findViewById(R.id.drawerListView);
        for (int i = drawer.getHeaderViewsCount(); i < drawer.getCount(); i++) {
            NavDrawerItem item = (NavDrawerItem) drawer.getItemAtPosition(i);
            System.out.println("Drawer: " + item.getTitle() + (item.isDisabled() ? " (disabled)" : "")
                    + (item.isSelected() ? " (selected)" : ""));
        }
        ListView home = activity.findViewById(R.id.widgetsListView);
        for (int i = home.getHeaderViewsCount(); i < home.getCount(); i++) {
            WidgetVO widget = (WidgetVO) home.getItemAtPosition(i);
            System.out.println("Home: " + widget.getTitle() + " (type " + widget.getWidgetTypeId() + ")");
        }
    }
}
