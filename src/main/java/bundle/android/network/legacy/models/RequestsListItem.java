/*
 * Read-only row of a request list, filled either from server JSON or, for drafts, through the
 * nine-value constructor. It has no setters and its fields are private, so a row does not change
 * after it is built.
 */
package bundle.android.network.legacy.models;

/**
 * One request in a list (nearby, followed, commented, drafts).
 * JSON: {"id": 12, "title": "...", "description": "...", "address": "...", "zipcode": "...", "status": "...",
 * "image": "...", "lat": 39.95, "lon": -75.16, "date_created": 1700000000, "count_comments": 2,
 * "count_followers": 3}
 */
public class RequestsListItem {

    private int id;
    private String title;
    private String description;
    private String address;
    private String zipcode;
    private String status;
    private String image;
    /**
     * Primitive doubles, so a row without coordinates reads 0.0 for both rather than null.
     */
    private double lat;
    private double lon;
    private long dateCreated;
    private int countComments;
    private int countFollowers;

    /**
     * Leaves every field at its default: 0, null or 0.0.
     */
    public RequestsListItem() {
    }

    /**
     * Sets nine fields and leaves dateCreated and both counts at 0; RequestDraftVO passes id 0,
     * the draft status label and 0 for missing coordinates.
     */
    public RequestsListItem(int id, String title, String description, String address, String zipcode,
                            String status, String image, double lat, double lon) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.address = address;
        this.zipcode = zipcode;
        this.status = status;
        this.image = image;
        this.lat = lat;
        this.lon = lon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getCountComments() {
        return countComments;
    }

    public int getCountFollowers() {
        return countFollowers;
    }
}
