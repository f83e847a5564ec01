/*
 * Binds NotificationWrapper items to fragment_notifications_item rows and passes taps to one
 * optional listener by adapter position. Whether a title is bold depends on both the app-level
 * read flag given at construction and each notification's own read flag. updateAdapterList
 * replaces the whole list and refreshes every row.
 */
package bundle.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bundle.android.network.legacy.models.Notification;
import bundle.android.network.legacy.models.NotificationWrapper;

import com.lornenex.psmobile.MyGcmListenerService;
import com.lornenex.psmobile.databinding.FragmentNotificationsItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's notifications (fragment_notifications_item): icon by type, title, message and age;
 * unread ones in bold until the user has seen the list.
 */
public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private List<NotificationWrapper> items;
    /**
     * Fixed for the adapter's lifetime: when true no row is bold, whatever each item's flag says,
     * so changing it needs a new adapter.
     */
    private final boolean isNotificationRead;
    private boolean hasReachedEnd;
    private OnItemClickListener listener;

    public ActivityListAdapter(Context context, ArrayList<NotificationWrapper> items, boolean isNotificationRead) {
        this.context = context;
        // The caller's list is held as is until updateAdapterList; changes made to it show only
        // after a notify call.
        this.items = items;
        this.isNotificationRead = isNotificationRead;
    }

    public void setListItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setHasReachedEnd(boolean hasReachedEnd) {
        this.hasReachedEnd = hasReachedEnd;
    }

    public void updateAdapterList(List<NotificationWrapper> items) {
        // Copies the list, so later changes to the caller's list do not alter the rows until the
        // next update; notifyDataSetChanged rebinds every row.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public NotificationWrapper getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FragmentNotificationsItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Notification notification = items.get(position).getNotification();
        FragmentNotificationsItemBinding b = holder.binding;
        b.notificationIcon.setImageResource(MyGcmListenerService.getNotificationIconByTypeId(notification.getTypeId()));
        b.notificationTitle.setText(notification.getTitle());
        b.notificationContent.setText(notification.getMessage());
        // The date is treated as seconds; the L makes the multiplication long, so 1,700,000,000 s
        // becomes 1,700,000,000,000 ms without int overflow.
        b.notificationDate.setText(DateUtils.getRelativeTimeSpanString(notification.getDateCreated() * 1000L));
        // Bold only when both flags say unread: app not read and item not read gives bold; either
        // one read gives normal.
        boolean unread = !isNotificationRead && !notification.isRead();
        b.notificationTitle.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not at bind time, because rows can move
            // without a rebind; NO_POSITION during removal is ignored.
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) listener.onItemClick(v, at);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentNotificationsItemBinding binding;

        ViewHolder(FragmentNotificationsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
