/*
 * Turns GeoJSON multipolygons into lat/lng rings, draws them on a GoogleMap as a tinted veil with
 * the city left clear, tests points against such rings and formats Address lines.
 * drawCityBoundaries fills the caller's two lists and then hands them to drawGrayOutMap;
 * isInsideBoundaries takes lists of the same shape, so passing the filled lists checks a point
 * against exactly what was drawn.
 */
package bundle.android.utils.maps;

import android.content.Context;
import android.location.Address;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.MultiPolygon;
import com.cocoahero.android.geojson.Polygon;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.Ring;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;
import com.lornenex.psmobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapsUtils {

    private static final String TAG = MapsUtils.class.getSimpleName();

    /**
     * Appends to holes and additionalArea rather than replacing their contents, so lists reused
     * across calls keep earlier rings. Ring 0 of each polygon goes into holes and every later ring
     * into additionalArea; a polygon with rings A, B and C adds A to holes and B and C to
     * additionalArea. Objects that are not a MultiPolygon, null included, are skipped.
     */
    public static void drawCityBoundaries(Context context,
                                          List<GeoJSONObject> geoJSONObjects,
                                          GoogleMap googleMap,
                                          List<List<LatLng>> holes,
                                          List<List<LatLng>> additionalArea) {

        // loop through geojson objects and add inner and outer geofence rings
        // outer would be the inclusive fence, while inner would be the exclusions
        for (GeoJSONObject geojson : geoJSONObjects) {
            if (geojson != null && geojson instanceof MultiPolygon) {
                MultiPolygon multiPolygon = (MultiPolygon) geojson;
                List<Polygon> polygons = multiPolygon.getPolygons();
                for (Polygon poly : polygons) {
                    List<Ring> rings = poly.getRings();
                    for (int i = 0; i < rings.size(); i++) {
                        Ring r = rings.get(i);
                        List<Position> positions = r.getPositions();
                        List<LatLng> coords = new ArrayList<>();
                        for (Position p : positions) {
                            coords.add(new LatLng(p.getLatitude(), p.getLongitude()));
                        }

                        if (i == 0) {
                            holes.add(coords);
                        } else {
                            additionalArea.add(coords);
                        }
                    }
                }
            }
        }


        // Nothing is drawn unless at least one outer ring was collected; otherwise only an error
        // is logged.
        if (holes != null && !holes.isEmpty() && additionalArea != null) {
            drawGrayOutMap(context, googleMap, holes, additionalArea);
        } else {
            Log.e(TAG, "couldn't draw geo fence");
        }
    }

    /**
     * Draws one polygon spanning nearly the whole world with the collected outer rings cut out as
     * holes, so the tint covers everything except the city. The inner rings are then drawn as
     * separate polygons with the same fill and stroke, tinting the excluded pockets again.
     */
    private static void drawGrayOutMap(Context context,
                                       GoogleMap googleMap,
                                       List<List<LatLng>> boundaries,
                                       List<List<LatLng>> additionalArea) {

        int fillColor = ContextCompat.getColor(context, R.color.ps_black_25);
        int strokeColor = ContextCompat.getColor(context, R.color.ps_true_blue);
        float strokeWidth=5;

        PolygonOptions options = new PolygonOptions();
        options.addAll(getWorldCoords());
        options.fillColor(fillColor);
        options.strokeColor(strokeColor);
        options.strokeWidth(strokeWidth);
        googleMap.addPolygon(options).setHoles(boundaries);

        // Null or empty rings are skipped rather than added as polygons.
        for(List<LatLng> additionalAreas : additionalArea) {
            if(additionalAreas != null && !additionalAreas.isEmpty()) {
                options = new PolygonOptions();
                options.addAll(additionalAreas);
                options.fillColor(fillColor);
                options.strokeColor(strokeColor);
                options.strokeWidth(strokeWidth);
                googleMap.addPolygon(options);
            }
        }
    }

    // corners of a polygon covering almost the whole world, used as the grayed-out outer area
    private static List<LatLng> getWorldCoords() {

        double northWestLatitude = 90d;

        double northWestLongitude = -180.0f;

        double southWestLatitude = -89.9f;
        double southWestLongitude = -179.9f;

        double middleSouthLongitude = 0.0f;

        double southEastLatitude = -89.9f;
        double southEastLongitude = 179.9f;

        double middleEastLatitude = 0.0f;
        double northEastLongitude = 179.9f;

        double northEastLatitude = 89.9f;

        double middleNorthLatitude = 89.9f;
        double middleNorthLongitude = 0.0f;

        double innerNorthWestLongitude = -179.9f;
        double innerNorthWestLatitude = 89.9f;

        double middleWestLongitude = -179.9f;
        double middleWestLatitude = 0.0f;
        // The vertices run from the north-west corner down the west side, along the south through
        // its middle to the south-east, up the east side through its middle to the north-east,
        // back along the north through its middle, to a point just inside the north-west corner
        // and then to the middle of the west side. Every value stops at 89.9 or 179.9 except the
        // first vertex.
        return Arrays.asList(
            new LatLng(northWestLatitude, northWestLongitude),
            new LatLng(southWestLatitude, southWestLongitude),
            new LatLng(southWestLatitude, middleSouthLongitude),
            new LatLng(southEastLatitude, southEastLongitude),
            new LatLng(middleEastLatitude, southEastLongitude),
            new LatLng(northEastLatitude, northEastLongitude),
            new LatLng(middleNorthLatitude, middleNorthLongitude),
            new LatLng(innerNorthWestLatitude, innerNorthWestLongitude),
            new LatLng(middleWestLatitude, middleWestLongitude)
        );

    }

    /**
     * A point counts as inside when it lies in at least one boundary ring and in none of the
     * additional areas, so an additional area wins even over a boundary hit; with no boundaries
     * the result is false. PolyUtil is called with geodesic false, so ring edges are treated as
     * straight segments on the Mercator projection.
     */
    public static boolean isInsideBoundaries(LatLng location, List<List<LatLng>> boundaries, List<List<LatLng>> additionalAreas) {
        // default to location not inside
        boolean locationInsideBoundary = false;
        // check if incoming location lies inside boundary
        if(boundaries != null && !boundaries.isEmpty()) {
            for (List<LatLng> latLngs : boundaries) {
                if (PolyUtil.containsLocation(location, latLngs, false)) {
                    locationInsideBoundary = true;
                    break;
                }
            }
        }

        // make sure the location is not excluded by any of the additional areas
        if(additionalAreas != null && !additionalAreas.isEmpty()) {
            // Returns false at the first additional area that contains the point, whatever the
            // boundary check found.
            for(List<LatLng> latLngs : additionalAreas) {
                if (PolyUtil.containsLocation(location, latLngs, false)) {
                    return false;
                }
            }
        }

        // if we reached here, final result to return is locationInsideBoundary
        return locationInsideBoundary;
    }

    // returns an empty string instead of null when there is no address
    public static String getCompleteAddress(Address address) {
        // getMaxAddressLineIndex is -1 when the address has no lines, which also yields "". Lines
        // are joined with ", ", so lines "A" and "B" give "A, B".
        if (address == null || address.getMaxAddressLineIndex() <= -1) return "";

        StringBuilder result = new StringBuilder();
        for (int addressIndex = 0; addressIndex <= address.getMaxAddressLineIndex(); addressIndex++) {
            if (addressIndex > 0) {
                result.append(", ");
            }
            result.append(address.getAddressLine(addressIndex));
        }

        return result.toString();
    }

}
