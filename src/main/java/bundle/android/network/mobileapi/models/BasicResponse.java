package bundle.android.network.mobileapi.models;

/**
 * Payload of answers that carry no data of their own. JSON: {"message": "..."}
 */
public class BasicResponse {

    /**
     * Only the payload; the status sits in the Result envelope.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
