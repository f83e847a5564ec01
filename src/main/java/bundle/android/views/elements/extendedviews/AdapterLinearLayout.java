/*
 * Shows one child view per adapter item. It rebuilds all of its children whenever the adapter
 * reports a change or an invalidation. setAdapter moves the one shared observer from the old
 * adapter to the new one and fills the layout at once.
 */
package bundle.android.views.elements.extendedviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows one child per adapter item, for short lists inside a scrolling screen.
 * The children are rebuilt whenever the adapter's data changes.
 */
public class AdapterLinearLayout extends LinearLayout {

    private Adapter adapter;

    /**
     * One observer instance is kept so the same object can be unregistered later; both callbacks
     * do a full rebuild.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public AdapterLinearLayout(Context context) {
        super(context);
    }

    public AdapterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        // Unregistering first stops a replaced adapter from triggering rebuilds of this layout
        // later.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        // A null adapter leaves the layout empty after the views are removed.
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are never recycled: convertView is null, so each rebuild creates every row
            // again. With 20 items, a single change inflates 20 new views.
            addView(adapter.getView(i, null, this));
        }
    }
}
