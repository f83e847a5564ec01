/*
 * Binds RequestsListItem values to cards built by inflating request_caseview into the cell's
 * cardView, with the view holder keeping the inner binding. Click and long click go to optional
 * listeners by the position at the moment of the tap. The public flags are read at bind time, so a
 * change to footerVisibility shows only once the rows are rebound, for example after
 * notifyDataSetChanged.
 */
package bundle.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bundle.android.network.legacy.models.RequestsListItem;
import bundle.android.utils.Utils;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.RequestCaseviewBinding;
import com.lornenex.psmobile.databinding.V3requestlistCellBinding;

import java.util.List;

/**
 * Request cards (v3requestlist_cell holding request_caseview): title, status, address and, in the
 * footer, comment and follower counts.
 */
public class RequestsListFragmentListViewAdapterV3 extends RecyclerView.Adapter<RequestsListFragmentListViewAdapterV3.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private final LayoutInflater inflater;
    private List<RequestsListItem> items;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    /** Set when the last page of the list has arrived; the pager then stops asking. */
    public boolean hasReachedEnd;
    /** Shows the comment and follower counts under each card. */
    public boolean footerVisibility = true;

    public RequestsListFragmentListViewAdapterV3(Context context, List<RequestsListItem> items) {
        this.inflater = LayoutInflater.from(context);
        // The list is held by reference, so changes the caller makes show only after a notify
        // call.
        this.items = items;
    }

    public void updateAdapterList(List<RequestsListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public RequestsListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V3requestlistCellBinding cell = V3requestlistCellBinding.inflate(inflater, parent, false);
        // Attaching to cardView puts the case view inside the card, while the cell's root becomes
        // the item view handed to RecyclerView.
        return new ViewHolder(cell.getRoot(), RequestCaseviewBinding.inflate(inflater, cell.cardView, true));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        RequestsListItem item = items.get(position);
        RequestCaseviewBinding b = holder.caseView;
        b.textTitle.setText(item.getTitle());
        b.textStatus.setText(item.getStatus());
        b.textAddress.setText(item.getAddress());
        // The image area is hidden for a null or empty image; loadImage still runs, with
        // R.color.ps_black_25 as its third argument.
        b.requestImageLayout.setVisibility(TextUtils.isEmpty(item.getImage()) ? View.GONE : View.VISIBLE);
        Utils.loadImage(b.requestImage, item.getImage(), R.color.ps_black_25);
        b.textNumComments.setText(String.valueOf(item.getCountComments()));
        b.textNumThumbs.setText(String.valueOf(item.getCountFollowers()));
        // The footer and its divider always share one visibility.
        int footer = footerVisibility ? View.VISIBLE : View.GONE;
        b.requestlistCellFooter.setVisibility(footer);
        b.requestlistCellDivider.setVisibility(footer);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (clickListener != null && at != RecyclerView.NO_POSITION) clickListener.onItemClick(v, at);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int at = holder.getAdapterPosition();
            // Returning false leaves the long press unhandled when there is no listener; returning
            // true consumes it, so no click follows.
            if (longClickListener == null || at == RecyclerView.NO_POSITION) return false;
            longClickListener.onItemLongClick(v, at);
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RequestCaseviewBinding caseView;

        ViewHolder(View itemView, RequestCaseviewBinding caseView) {
            super(itemView);
            this.caseView = caseView;
        }
    }
}
