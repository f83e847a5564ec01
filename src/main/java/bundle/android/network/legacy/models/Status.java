package bundle.android.network.legacy.models;

/**
 * Status block of every legacy answer. JSON: {"type": "success"|"error", "code": 200, "message": "..."}
 */
public class Status {

    public String type;
    public String message;

    /**
     * Case-insensitive; a null or any other type is neither success nor failure.
     */
    public boolean isSuccessful() {
        return "success".equalsIgnoreCase(type);
    }

    public boolean isFailure() {
        return "error".equalsIgnoreCase(type);
    }
}
