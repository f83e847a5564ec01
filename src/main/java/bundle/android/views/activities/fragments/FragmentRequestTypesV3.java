/*
 * Shows request types from Model.requestTypes, a lookup from a group id to its child nodes with 0
 * as the root. Without a search text it lists the direct children of the category given in the
 * arguments; with one it walks the whole tree from the root and keeps every leaf type whose name
 * or description contains the text, ignoring case. The list is rebuilt by showList on view
 * creation, on start, on a request type event and on each search change. A tap hands the type to
 * the listener, either to open a deeper level or to go on to address selection.
 */
package bundle.android.views.activities.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import bundle.android.interfaces.RequestTypeInterface;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.request_type.RequestType;
import bundle.android.network.legacy.models.request_type.RequestTypeNode;

import com.lornenex.psmobile.databinding.FragmentRequestTypesBinding;
import com.lornenex.psmobile.databinding.V3RequestTypeCellBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One level of the request type tree (the children of START_CATEGORY_KEY in Model.requestTypes),
 * or, while a search text is set, every request type whose name or description holds it.
 */
public class FragmentRequestTypesV3 extends AbstractFragment {

    public static final String START_CATEGORY_KEY = "START_CATEGORY_KEY";

    private RequestTypeInterface listener;
    private final List<RequestType> shown = new ArrayList<>();
    private TypesAdapter adapter;
    /**
     * Kept trimmed; an empty string means no search.
     */
    private String query = "";

    public void setRequestTypeListener(RequestTypeInterface listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRequestTypesBinding binding = FragmentRequestTypesBinding.inflate(inflater, container, false);
        adapter = new TypesAdapter();
        binding.requestTypesListView.setAdapter(adapter);
        binding.requestTypesListView.setOnItemClickListener((parent, view, position, id) -> {
            RequestType type = shown.get(position);
            // Taps are ignored until a listener is set.
            if (listener == null) return;
            // A category opens another level of this list for its children; any other type moves
            // on to choosing an address.
            if (type.isCategory()) listener.addOrReplaceFragmentRequestTypes(type.getId(), true, type.getName());
            else listener.goToAddressSelection(type);
        });
        showList();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The types may have come before this screen listened for them.
        if (adapter != null) showList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestTypes(UserProfileEvent event) {
        // Other profile events leave the list as it is.
        if (event.getType() == UserProfileEvent.Type.USER_REQUEST_TYPES) showList();
    }

    public void filterRequestTypes(String query) {
        this.query = query.trim();
        // Before the view exists the text is only stored, and onCreateView applies it.
        if (adapter != null) showList();
    }

    private void showList() {
        shown.clear();
        if (query.isEmpty()) {
            // With no arguments, the root group 0 is listed.
            int startCategory = getArguments() != null ? getArguments().getInt(START_CATEGORY_KEY) : 0;
            List<RequestTypeNode> nodes = Model.requestTypes.get(startCategory);
            if (nodes != null) {
                for (RequestTypeNode node : nodes) shown.add(node.getRequestType());
            }
        } else {
            // The search always starts at root 0, so it covers the whole tree, not just the
            // current category.
            addMatches(0, query.toLowerCase(Locale.getDefault()));
        }
        adapter.notifyDataSetChanged();
    }

    // Request types under a group at any depth, each once.
    private void addMatches(int groupId, String text) {
        List<RequestTypeNode> nodes = Model.requestTypes.get(groupId);
        if (nodes == null) return;
        for (RequestTypeNode node : nodes) {
            RequestType type = node.getRequestType();
            // Categories are descended into but never listed themselves while searching.
            if (type.isCategory()) {
                addMatches(type.getId(), text);
            } else if (!shown.contains(type) && (contains(type.getName(), text) || contains(type.getDescription(), text))) {
                shown.add(type);
            }
        }
    }

    private static boolean contains(String value, String text) {
        // A null name or description never matches; both sides are lowercased with the default
        // locale.
        return value != null && value.toLowerCase(Locale.getDefault()).contains(text);
    }

    private class TypesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public RequestType getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return shown.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound rather than inflated again.
            V3RequestTypeCellBinding cell = convertView == null
                    ? V3RequestTypeCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : V3RequestTypeCellBinding.bind(convertView);
            RequestType type = shown.get(position);
            cell.requestTypeTitle.setText(type.getName());
            cell.requestTypeDescription.setText(type.getDescription());
            cell.requestTypeDescription.setVisibility(TextUtils.isEmpty(type.getDescription()) ? View.GONE : View.VISIBLE);
            // INVISIBLE keeps the arrow's space on rows without children, while categories show
            // it.
            cell.navi.setVisibility(type.isCategory() ? View.VISIBLE : View.INVISIBLE);
            return cell.getRoot();
        }
    }
}
