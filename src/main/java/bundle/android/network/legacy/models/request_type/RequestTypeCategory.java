package bundle.android.network.legacy.models.request_type;

/**
 * A group of request types. JSON: {"id": 3, "name": "...", "description": "..."}
 */
public class RequestTypeCategory {

    /**
     * Read-only. A group shown in the type lists is a RequestType with category set.
     */
    private int id;
    private String name;
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
