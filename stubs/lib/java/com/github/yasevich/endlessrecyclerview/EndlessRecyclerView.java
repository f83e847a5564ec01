package com.github.yasevich.endlessrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.github.yasevich:endless-recyclerview (not served by Maven): a RecyclerView that
 * asks its Pager for the next page when the last item comes into view and shows a progress row
 * at the end while refreshing.
 */
public class EndlessRecyclerView extends RecyclerView {

    public interface Pager {
        boolean shouldLoad();

        void loadNextPage();
    }

    private Pager pager;
    private int progressLayout;
    private boolean refreshing;
    private Adapter<ViewHolder> adapter;
    private ProgressAdapter wrapper;

    public EndlessRecyclerView(Context context) {
        this(context, null);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loading changes the list, which a scroll callback must not do: check after it.
                post(EndlessRecyclerView.this::checkLoad);
            }
        });
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public void setProgressView(int layoutResId) {
        progressLayout = layoutResId;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        if (wrapper != null && progressLayout != 0) {
            wrapper.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        wrapper = adapter == null ? null : new ProgressAdapter();
        super.setAdapter(wrapper);
    }

    /** The adapter given to setAdapter, not the wrapper that adds the progress row. */
    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    private void checkLoad() {
        if (pager == null || refreshing || !(getLayoutManager() instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (last + 1 >= count && pager.shouldLoad()) {
            setRefreshing(true);
            pager.loadNextPage();
        }
    }

    /** Shows the caller's rows, then one progress row while refreshing. */
    private final class ProgressAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_PROGRESS = Integer.MIN_VALUE;

        ProgressAdapter() {
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean showsProgress(int position) {
            return refreshing && progressLayout != 0 && position == adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + (refreshing && progressLayout != 0 ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return showsProgress(position) ? TYPE_PROGRESS : adapter.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_PROGRESS) {
                View view = LayoutInflater.from(parent.getContext()).inflate(progressLayout, parent, false);
                return new ViewHolder(view) {
                };
            }
            return adapter.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Bound through the caller's adapter, so that holders report positions in it.
            if (!showsProgress(position)) adapter.bindViewHolder(holder, position);
        }
    }
}
