package bundle.android.network.mobileapi.models;

/**
 * A city served by the app. JSON: {"id": 1, "name": "...", "state": "..."}
 */
public class Client {

    private int id;
    private String name;
    private String state;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }
}
