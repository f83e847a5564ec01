/*
 * Maps a request status string to a map pin image and keeps one BitmapDescriptor per status, so
 * each status loads its drawable only once per factory instance; getPinBitmap reads the cache and
 * falls back to getPinResourceId on a miss.
 */
package bundle.android.utils.maps;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.lornenex.psmobile.R;

import java.util.HashMap;
import java.util.Map;

public class MapMarkerFactory {

    /**
     * Created lazily on the first lookup; a null status is a valid HashMap key, so it is cached
     * like any other status.
     */
    private Map<String, BitmapDescriptor> cachedPins;

    public BitmapDescriptor getPinBitmap(String status) {

        if(cachedPins == null) {
            cachedPins = new HashMap<>();
        }

        BitmapDescriptor bitmapDescriptor = cachedPins.get(status);

        // On a miss the drawable is loaded and stored: the first "completed" call loads the green
        // drawable, and later "completed" calls return that same descriptor.
        if(bitmapDescriptor == null) {
            int markerId = getPinResourceId(status);
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(markerId);
            cachedPins.put(status, bitmapDescriptor);
        }

        return bitmapDescriptor;
    }

    private static int getPinResourceId(final String status) {
        int id;

        // A null or unknown status gets the grey pin.
        switch (status == null ? "" : status) {
            case "completed":
                id = R.drawable.map_pin_green;
                break;
            case "received":
                id = R.drawable.map_pin_yellow;
                break;
            case "submitted":
                id = R.drawable.map_pin_red;
                break;
            case "in progress":
                id = R.drawable.map_pin_blue;
                break;
            default:
                id = R.drawable.map_pin_grey;
                break;
        }

        return id;
    }

}
