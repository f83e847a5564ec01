/*
 * Builds Google Static Maps image URLs that show one pin at a point, choosing the pin image from a
 * request status, and reads the coordinates back out of such a URL. getMapUrl selects the pin and
 * delegates to buildStaticMapsUrl; the two coordinate getters rely on the marker parameter layout
 * that the builder writes.
 */
package bundle.android.utils.maps;

import android.util.Log;

public class StaticMapsHelper {

    private static final String TAG = StaticMapsHelper.class.getSimpleName();

    public final static String COMPLETED_PIN_URL = "http://pins.example/uploads/mobile/GreenMapPinNoOutline.png";
    public final static String IN_PROGRESS_PIN_URL = "http://pins.example/uploads/mobile/BlueMapPinNoOutline.png";
    public final static String SUBMITTED_PIN_URL = "http://pins.example/uploads/mobile/RedMapPinNoOutline.png";
    public final static String RECEIVED_PIN_URL = "http://pins.example/uploads/mobile/YellowMapPinNoOutline.png";
    public final static String OTHER_PIN_URL = "http://pins.example/uploads/mobile/GreyMapPinNoOutline.png";
    private final static String PIN_URL = "http://pins.example/uploads/mobile/";

    public final static String STATIC_MAPS_URL = "https://maps.googleapis.com/maps/api/staticmap?";

    private final static String STATIC_MAPS_PARAM_SIZE = "&size=%sx%s";
    private final static String PIPE_ENCODED = "%7C";
    private final static String STATIC_MAPS_PARAM_MARKERS_LAT_LONG = "&markers=icon:%s|%s,%s";
    private final static String STATIC_MAPS_PARAM_KEY = "&key=%s";
    private final static String STATIC_MAPS_PARAM_ZOOM = "&zoom=18";
    private final static String STATIC_MAPS_PARAM_SCALE = "&scale=1";
    private final static String STATIC_MAPS_PARAM_MAP_TYPE = "&maptype=roadmap";
    private final static String STATIC_MAPS_PARAM_SENSOR = "&sensor=false";

    public StaticMapsHelper(){}

    public static String buildStaticMapsUrl(int mapWidth, int mapHeight, String pinUrl, double latitude, double longitude, String key)
    {
        StringBuilder b = new StringBuilder();
        // When the system property psmobile.staticMapsUrl is set, it replaces the default base
        // URL.
        b.append(System.getProperty("psmobile.staticMapsUrl", STATIC_MAPS_URL));
        b.append(STATIC_MAPS_PARAM_ZOOM);
        b.append(STATIC_MAPS_PARAM_SCALE);
        b.append(STATIC_MAPS_PARAM_MAP_TYPE);
        b.append(STATIC_MAPS_PARAM_SENSOR);
        b.append(String.format(STATIC_MAPS_PARAM_SIZE, String.valueOf(mapWidth), String.valueOf(mapHeight)));
        // Only the marker parameter has its pipe encoded as %7C: pin P at 39.5, -75.25 yields
        // "&markers=icon:P%7C39.5,-75.25". The pin URL itself is inserted without further
        // encoding.
        b.append(String.format(STATIC_MAPS_PARAM_MARKERS_LAT_LONG, pinUrl, String.valueOf(latitude), String.valueOf(longitude)).replaceAll("[|]", PIPE_ENCODED));
        // The key has to come after the markers parameter, because getLongitudeFromUrl ends the
        // longitude at the next "&".
        b.append(String.format(STATIC_MAPS_PARAM_KEY, key));

        String result = b.toString();

        Log.d(TAG + " - buildStaticMapsUrl()", "result = " + result);

        return result;
    }

    /**
     * Reads from just after the first %7C up to the following comma, which is "39.5" for the
     * example above. An empty slice gives 0.0, while text that is not a number makes
     * Double.parseDouble throw NumberFormatException.
     */
    public static double getLatitudeFromUrl(String url)
    {
        String result = "";
        int startIndex = url.indexOf(PIPE_ENCODED) + PIPE_ENCODED.length();
        int endIndex = url.indexOf(",", startIndex);
        result = url.substring(startIndex, endIndex);

        Log.d(TAG + " - getLatitudeFromUrl()", "result = " + result);

        double value = 0.0;

        if (result != null && !result.isEmpty())
            value = Double.parseDouble(result);

        return value;
    }

    /**
     * Moves to the comma after the latitude and takes the text from just past it up to the next
     * "&"; for "...%7C39.5,-75.25&key=K" that is "-75.25".
     */
    public static double getLongitudeFromUrl(String url)
    {
        String result = "";
        int startIndex = url.indexOf(PIPE_ENCODED) + PIPE_ENCODED.length();
        startIndex = url.indexOf(",", startIndex);
        startIndex = url.indexOf(",", startIndex) + 1;

        int endIndex = url.indexOf("&", startIndex);
        result = url.substring(startIndex, endIndex);

        Log.d(TAG + " - getLongitudeFromUrl()", "result = " + result);

        double value = 0.0;

        if (result != null && !result.isEmpty())
            value = Double.parseDouble(result);

        return value;
    }

    public static String getMapUrl(int mapWidth, int mapHeight, double latitude, double longitude, String status, String key)
    {
        String pinUrl = OTHER_PIN_URL;

        // This guard is needed because a switch on a null String throws NullPointerException.
        // Null, empty and unmatched statuses all keep OTHER_PIN_URL, and the matched statuses are
        // the same four that MapMarkerFactory handles.
        if (status != null && !status.isEmpty())
        {
            switch(status)
            {
                case "completed":
                    pinUrl = COMPLETED_PIN_URL;
                    break;
                case "in progress":
                    pinUrl = IN_PROGRESS_PIN_URL;
                    break;
                case "submitted":
                    pinUrl = SUBMITTED_PIN_URL;
                    break;
                case "received":
                    pinUrl = RECEIVED_PIN_URL;
                    break;
            }
        }

        return buildStaticMapsUrl(mapWidth, mapHeight, pinUrl, latitude, longitude, key);
    }
}
