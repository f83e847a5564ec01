package bundle.android.network.legacy.models;

/**
 * Answer of request_create. JSON: {"response": {"status": {...}, "request_id": 12}}
 */
public class RequestSubmitResponse {

    public Status status;
    /**
     * 0 when absent, e.g. on an error answer; read it only after status shows success.
     */
    public int request_id;
}
