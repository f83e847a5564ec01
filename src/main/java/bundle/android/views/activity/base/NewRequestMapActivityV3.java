package bundle.android.views.activity.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import bundle.android.model.vo.RequestDraftVO;
import bundle.android.utils.Utils;
import bundle.android.utils.maps.MapsUtils;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.MultiPolygon;
import com.cocoahero.android.geojson.Polygon;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.Ring;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.AccelaSearchBarBinding;
import com.lornenex.psmobile.databinding.NewrequestmapBinding;
import com.lornenex.psmobile.databinding.PlacesAutoCompleteListItemBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Picks the place of a new request: a typed address (Geocoder), the device location, or the
 * point under the pin in the map's centre. Only places inside the city are taken; Done returns
 * the draft under "requestDraft" with address, zipcode, latitude and longitude.
 */
public class NewRequestMapActivityV3 extends AbstractMainActivity implements OnMapReadyCallback {

    private static final int REQUEST_CODE_LOCATION = 10600;
    private static final float ZOOM = 17f;

    Geocoder geocoder;
    private RequestDraftVO requestDraft;
    private final List<List<LatLng>> boundaries = new ArrayList<>();
    private final List<List<LatLng>> additionalAreas = new ArrayList<>();
    private AccelaSearchBarBinding searchBar;
    private GoogleMap map;
    private boolean movedByUser;
    private Address place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewrequestmapBinding binding = NewrequestmapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.chooseLocation);
        }
        requestDraft = (RequestDraftVO) getIntent().getSerializableExtra("requestDraft");
        if (requestDraft == null) requestDraft = new RequestDraftVO();
        geocoder = new Geocoder(this, Locale.getDefault());
        readBoundaries(app.getCityBoundaries());

        searchBar = AccelaSearchBarBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        searchBar.searchbarCheckedIcon.setVisibility(View.GONE);
        final PlacesAdapter adapter = new PlacesAdapter();
        searchBar.searchbarSearchInput.setAdapter(adapter);
        searchBar.searchbarSearchInput.setOnItemClickListener((parent, view, position, id) ->
                choose(adapter.getItem(position), true, true));

        FrameLayout mapContainer = new FrameLayout(this);
        mapContainer.setId(R.id.newRequestMapContainer);
        binding.mapLayout.addView(mapContainer, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentByTag("map");
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.newRequestMapContainer, mapFragment, "map").commitNow();
        }
        mapFragment.getMapAsync(this);

        if (requestDraft.getLatitude() != null && requestDraft.getLongitude() != null) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, requestDraft.getAddress());
            address.setPostalCode(requestDraft.getZipcode());
            address.setLatitude(requestDraft.getLatitude());
            address.setLongitude(requestDraft.getLongitude());
            choose(address, true, false);
        } else if (hasLocationPermission()) {
            useDeviceLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    // The city's outer rings and the areas cut out of it, from its GeoJSON MultiPolygon.
    private void readBoundaries(List<GeoJSONObject> geoJSONObjects) {
        if (geoJSONObjects == null) return;
        for (GeoJSONObject geojson : geoJSONObjects) {
            if (!(geojson instanceof MultiPolygon)) continue;
            for (Polygon polygon : ((MultiPolygon) geojson).getPolygons()) {
                List<Ring> rings = polygon.getRings();
                for (int i = 0; i < rings.size(); i++) {
                    List<LatLng> coords = new ArrayList<>();
                    for (Position p : rings.get(i).getPositions()) coords.add(new LatLng(p.getLatitude(), p.getLongitude()));
                    (i == 0 ? boundaries : additionalAreas).add(coords);
                }
            }
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_LOCATION && hasLocationPermission()) useDeviceLocation();
    }

    @SuppressWarnings("MissingPermission")
    private void useDeviceLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        // A device outside the city leaves the choice to the user without a message.
        if (best != null) locate(best.getLatitude(), best.getLongitude(), false);
    }

    /**
     * The address at a point, looked up off the main thread; the point itself stays the place.
     */
    private void locate(final double latitude, final double longitude, final boolean tellIfOutside) {
        new Thread(() -> {
            List<Address> found;
            try {
                found = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException | IllegalArgumentException e) {
                found = null;
            }
            final Address address = found != null && !found.isEmpty() ? found.get(0) : new Address(Locale.getDefault());
            if (address.getMaxAddressLineIndex() < 0) {
                address.setAddressLine(0, String.format(Locale.US, "%.5f, %.5f", latitude, longitude));
            }
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            runOnUiThread(() -> {
                if (!isFinishing()) choose(address, false, tellIfOutside);
            });
        }).start();
    }

    // Runs on the Filter's worker thread; API 33 answers through a listener.
    private List<Address> geocode(String name) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return geocoder.getFromLocationName(name, 5);
            final List<List<Address>> answer = new ArrayList<>();
            final CountDownLatch done = new CountDownLatch(1);
            geocoder.getFromLocationName(name, 5, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(@NonNull List<Address> addresses) {
                    answer.add(addresses);
                    done.countDown();
                }

                @Override
                public void onError(String errorMessage) {
                    done.countDown();
                }
            });
            done.await(10, TimeUnit.SECONDS);
            return answer.isEmpty() ? null : answer.get(0);
        } catch (IOException | IllegalArgumentException | InterruptedException e) {
            return null;
        }
    }

    private void choose(Address address, boolean moveMap, boolean tellIfOutside) {
        LatLng point = new LatLng(address.getLatitude(), address.getLongitude());
        if (!boundaries.isEmpty() && !MapsUtils.isInsideBoundaries(point, boundaries, additionalAreas)) {
            if (tellIfOutside) Utils.showInfoDialog(this, getString(R.string.outsideCityTitle), getString(R.string.outsideCity));
            return;
        }
        place = address;
        searchBar.searchbarSearchInput.setText(MapsUtils.getCompleteAddress(address), false);
        searchBar.searchbarSearchInput.dismissDropDown();
        if (moveMap && map != null) map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, ZOOM));
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        MapsUtils.drawCityBoundaries(this, app.getCityBoundaries(), map, new ArrayList<>(), new ArrayList<>());
        LatLng start = place != null ? new LatLng(place.getLatitude(), place.getLongitude())
                : new LatLng(app.getCityLatitude(), app.getCityLongitude());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, ZOOM));
        map.setOnCameraMoveStartedListener(reason -> movedByUser = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        // The pin stays in the middle of the map: a drag picks the point under it.
        map.setOnCameraIdleListener(() -> {
            if (movedByUser) {
                movedByUser = false;
                LatLng target = map.getCameraPosition().target;
                locate(target.latitude, target.longitude, true);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.v3menufilters, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            if (place == null) {
                Utils.showErrorLocationDialog(this);
            } else {
                requestDraft.setAddress(MapsUtils.getCompleteAddress(place));
                requestDraft.setZipcode(place.getPostalCode());
                requestDraft.setLatitude(place.getLatitude());
                requestDraft.setLongitude(place.getLongitude());
                setResult(RESULT_OK, new Intent().putExtra("requestDraft", requestDraft));
                finish();
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Addresses matching the typed text; the Filter looks them up on its own worker thread.
     */
    private class PlacesAdapter extends BaseAdapter implements Filterable {

        private List<Address> addresses = Collections.emptyList();

        @Override
        public int getCount() {
            return addresses.size();
        }

        @Override
        public Address getItem(int position) {
            return addresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlacesAutoCompleteListItemBinding item = convertView == null
                    ? PlacesAutoCompleteListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : PlacesAutoCompleteListItemBinding.bind(convertView);
            Address address = addresses.get(position);
            item.line1.setText(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName());
            List<String> parts = new ArrayList<>();
            for (String part : new String[]{address.getLocality(), address.getAdminArea(), address.getPostalCode()}) {
                if (!TextUtils.isEmpty(part)) parts.add(part);
            }
            item.line2.setText(TextUtils.join(", ", parts));
            return item.getRoot();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    List<Address> found = null;
                    if (constraint != null && constraint.length() >= 3) found = geocode(constraint.toString());
                    results.values = found != null ? found : Collections.emptyList();
                    results.count = found != null ? found.size() : 0;
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    addresses = (List<Address>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    return MapsUtils.getCompleteAddress((Address) resultValue);
                }
            };
        }
    }
}
