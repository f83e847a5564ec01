package bundle.android.network.legacy.models;

/**
 * One entry of the user's activity. type_id: 1 comment, 2 status change, 3 announcement, 4 message,
 * 5 interest (ION), 6 url, 7 widget.
 * JSON: {"id": 9, "type_id": 1, "title": "...", "message": "...", "route_url": "...", "is_read": false,
 * "date_created": 1700000000}
 */
public class Notification {

    private int id;
    /**
     * One of the type_id values listed above; unknown ones are kept as sent.
     */
    private int typeId;
    private String title;
    private String message;
    private String routeUrl;
    /**
     * The only field with a setter; marking an entry read changes just this copy.
     */
    private boolean isRead;
    /**
     * Kept as a long, so large values are not truncated.
     */
    private long dateCreated;

    public int getId() {
        return id;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public long getDateCreated() {
        return dateCreated;
    }
}
