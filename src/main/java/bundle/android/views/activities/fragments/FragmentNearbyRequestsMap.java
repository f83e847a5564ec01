/*
 * Shows the loaded nearby requests as pins on a Google map and in a horizontal list laid over it.
 * onCreateView builds a FrameLayout with an empty map container under the overlay. onViewCreated
 * puts a SupportMapFragment into that container and asks for the map. refresh copies
 * Model.requestsList into items, which the list adapter and the pins share. Pins are drawn only
 * after onMapReady sets map, so an earlier refresh fills only the list and onMapReady draws the
 * pins itself. Each marker carries its RequestsListItem as its tag, linking a pin to its list row
 * and its request.
 */
package bundle.android.views.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bundle.android.model.events.RequestListEvent;
import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.RequestsListItem;
import bundle.android.utils.maps.MapMarkerFactory;
import bundle.android.viewmodel.FragmentNearbyRequestImpl;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.FragmentNearbyRequestsMapOverlayBinding;
import com.lornenex.psmobile.databinding.RequestCaseviewMapBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Map tab of the nearby screen: a pin per loaded request, coloured by status, over a
 * horizontal list of the same requests; tapping a pin brings its request into the list.
 */
public class FragmentNearbyRequestsMap extends AbstractFragment implements OnMapReadyCallback {

    private FragmentNearbyRequestImpl contract;
    private final List<RequestsListItem> items = new ArrayList<>();
    /**
     * Gives each pin a bitmap chosen from the request's status.
     */
    private final MapMarkerFactory markerFactory = new MapMarkerFactory();
    private GoogleMap map;
    private RecyclerView overlayList;
    private OverlayAdapter adapter;

    public void setContract(FragmentNearbyRequestImpl contract) {
        this.contract = contract;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        FrameLayout mapContainer = new FrameLayout(requireContext());
        // The container needs an id so the child fragment transaction can place the map in it.
        mapContainer.setId(R.id.nearbyMapContainer);
        root.addView(mapContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay is attached to root after the map container, so it is drawn on top of the
        // map.
        FragmentNearbyRequestsMapOverlayBinding overlay = FragmentNearbyRequestsMapOverlayBinding.inflate(inflater, root, true);
        overlayList = overlay.mapOverlayRecyclerView;
        overlayList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new OverlayAdapter();
        overlayList.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a configuration change the child manager may already hold the map fragment under
        // the "map" tag. A new one is added only when none is found.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag("map");
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            // commitNow adds the fragment synchronously rather than on a later pass of the
            // manager.
            getChildFragmentManager().beginTransaction().add(R.id.nearbyMapContainer, mapFragment, "map").commitNow();
        }
        mapFragment.getMapAsync(this);
        refresh();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMarkerClickListener(marker -> {
            // indexOf finds the pin's request because the tag is the same object that refresh put
            // in items. A pin whose request is no longer in items scrolls nothing.
            int index = items.indexOf(marker.getTag());
            if (index >= 0) overlayList.smoothScrollToPosition(index);
            // Returning false keeps the map's default marker handling, such as opening the info
            // window, in addition to the scroll.
            return false;
        });
        map.setOnInfoWindowClickListener(marker ->
                NearbyRequestFragment.openRequest(requireContext(), ((RequestsListItem) marker.getTag()).getId()));
        addPins();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestList(RequestListEvent event) {
        refresh();
    }

    private void refresh() {
        items.clear();
        items.addAll(Model.requestsList);
        adapter.notifyDataSetChanged();
        if (map != null) addPins();
    }

    private void addPins() {
        // Clearing first keeps old pins from piling up when refresh runs again with new requests.
        map.clear();
        // LatLngBounds.Builder.build needs at least one point, so with no requests the camera is
        // left where it is.
        if (items.isEmpty()) return;
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (RequestsListItem item : items) {
            LatLng position = new LatLng(item.getLat(), item.getLon());
            Marker marker = map.addMarker(new MarkerOptions().position(position).title(item.getTitle())
                    .snippet(item.getAddress())
                    .icon(markerFactory.getPinBitmap(item.getStatus() != null ? item.getStatus() : "")));
            marker.setTag(item);
            bounds.include(position);
        }
        // Leaves an eighth of the screen width as padding around the pins; on a 1080-pixel-wide
        // screen that is 135 pixels.
        int padding = getResources().getDisplayMetrics().widthPixels / 8;
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), padding));
    }

    private class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final RequestCaseviewMapBinding binding;

            Holder(RequestCaseviewMapBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(RequestCaseviewMapBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final RequestsListItem item = items.get(position);
            holder.binding.textTitle.setText(item.getTitle());
            holder.binding.textAddress.setText(item.getAddress());
            holder.binding.textStatus.setText(item.getStatus());
            holder.binding.textNumComments.setText(String.valueOf(item.getCountComments()));
            holder.binding.textNumThumbs.setText(String.valueOf(item.getCountFollowers()));
            // Images are the gallery tab's; the overlay cells stay text only.
            holder.binding.requestImageLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> NearbyRequestFragment.openRequest(v.getContext(), item.getId()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
