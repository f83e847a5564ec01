/*
 * Supplies the rows of a choice dialog, one text per row, and reuses recycled row views through
 * view binding instead of inflating each time.
 */
package bundle.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lornenex.psmobile.databinding.DialogListItemBinding;

import java.util.List;

/**
 * The rows of a choice dialog, one text per row.
 */
public class DialogItemAdapter extends BaseAdapter {

    private final List<String> items;

    public DialogItemAdapter(List<String> items) {
        this.items = items;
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
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bind reuses the recycled row's views; only the first use of a row pays for inflation.
        DialogListItemBinding binding = convertView == null
                ? DialogListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : DialogListItemBinding.bind(convertView);
        binding.dialogListItemTextview.setText(items.get(position));
        return binding.getRoot();
    }
}
