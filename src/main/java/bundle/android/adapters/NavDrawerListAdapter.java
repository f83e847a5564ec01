package bundle.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import bundle.android.PublicStuffApplication;
import bundle.android.model.drawer.NavDrawerItem;
import bundle.android.views.activity.base.BaseFragmentActivity;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.DrawerListItemBinding;

import java.util.List;

/**
 * Rows of the navigation drawer. A selected entry shows its filled glyph in the city colour, a
 * disabled one is dimmed and cannot be clicked, and the notifications entry carries a dot while
 * the app has unread notifications. Item ids are the positions, i.e. the MENU_* constants.
 */
public class NavDrawerListAdapter extends BaseAdapter {

    private static final float DISABLED_ALPHA = 0.4f;

    private final Context context;
    private final PublicStuffApplication app;
    private List<NavDrawerItem> items;

    public NavDrawerListAdapter(Context context, List<NavDrawerItem> items) {
        this.context = context;
        this.app = (PublicStuffApplication) context.getApplicationContext();
        this.items = items;
    }

    public void updateAdapterList(List<NavDrawerItem> items) {
        // Kept by reference, so changes made to that list show after the next
        // notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position ids equal the MENU_* constants only while the items stay in menu order.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Must be false for ListView to ask isEnabled per row, which is what makes disabled rows
        // unclickable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !items.get(position).isDisabled();
    }

    /**
     * The unread dot shows on the enabled notifications entry while notifications are unread.
     */
    private boolean showsUnreadDot(int position) {
        // Compares the position with MENU_NOTIFICATION, so the list order must match the menu
        // constants.
        return position == BaseFragmentActivity.MENU_NOTIFICATION && isEnabled(position)
                && !app.getIsNotificationRead();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerListItemBinding binding = convertView == null
                ? DrawerListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : DrawerListItemBinding.bind(convertView);
        NavDrawerItem item = items.get(position);

        binding.title.setText(item.getTitle());
        binding.icon.setText(item.isSelected() ? item.getIconSelected() : item.getIcon());
        // Color.parseColor throws IllegalArgumentException when city_base_color is not a form like
        // "#RRGGBB".
        int cityColor = Color.parseColor(app.getCityBaseColor());
        binding.title.setTextColor(item.isSelected() ? cityColor : ContextCompat.getColor(context, R.color.ps_text_primary));
        binding.icon.setTextColor(item.isSelected() ? cityColor : ContextCompat.getColor(context, R.color.ps_text_secondary));
        // Alpha is set both ways, because a recycled row may come from a disabled entry.
        binding.itemLayout.setAlpha(item.isDisabled() ? DISABLED_ALPHA : 1f);
        binding.notificationDot.setVisibility(showsUnreadDot(position) ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
