package bundle.android.network.mobileapi.models;

/**
 * A city served by the app. JSON: {"id": 1, "name": "..."}
 */
public class Client {

    /**
     * Gson leaves id at 0 when the JSON has no "id".
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
