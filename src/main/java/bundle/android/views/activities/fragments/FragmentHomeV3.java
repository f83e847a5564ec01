/*
 * Builds the home list: a header inflated from HomeListHeaderBinding scrolls with parallax above
 * the widgets of Model.widgets. A tap on a widget row hands it to
 * HomeFragmentListViewAdapterV3.widgetTypeRedirection. refreshWidgets lets the owner push a new
 * Model.widgets into the same adapter.
 */
package bundle.android.views.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bundle.android.adapters.HomeFragmentListViewAdapterV3;
import bundle.android.model.vo.Model;
import bundle.android.model.vo.WidgetVO;
import bundle.android.views.activity.base.BaseFragmentActivity;

import com.lornenex.psmobile.databinding.HomeListHeaderBinding;
import com.lornenex.psmobile.databinding.V3listviewfragmentBinding;

/**
 * The home screen: the city's banner above the list of its widgets (Model.widgets); tapping a
 * widget opens its target.
 */
public class FragmentHomeV3 extends Fragment {

    private HomeFragmentListViewAdapterV3 adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        V3listviewfragmentBinding binding = V3listviewfragmentBinding.inflate(inflater, container, false);
        binding.widgetsListView.addParallaxedHeaderView(
                HomeListHeaderBinding.inflate(inflater, binding.widgetsListView, false).getRoot());
        // The adapter gets the list that Model.widgets holds at this moment. A later replacement
        // of that field reaches it only through refreshWidgets.
        adapter = new HomeFragmentListViewAdapterV3(getActivity(), Model.widgets);
        binding.widgetsListView.setAdapter(adapter);
        binding.widgetsListView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            // Only WidgetVO items redirect, and only inside a BaseFragmentActivity; any other item
            // is ignored.
            if (item instanceof WidgetVO && getActivity() instanceof BaseFragmentActivity) {
                HomeFragmentListViewAdapterV3.widgetTypeRedirection((BaseFragmentActivity) getActivity(), (WidgetVO) item);
            }
        });
        return binding.getRoot();
    }

    /**
     * Shows the current Model.widgets (the list object may have been replaced).
     */
    public void refreshWidgets() {
        // Before onCreateView has run there is no adapter, so a refresh then does nothing.
        if (adapter != null) {
            adapter.updateAdapterList(Model.widgets);
        }
    }
}
