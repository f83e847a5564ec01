package bundle.android.network.legacy.models.request_view;

import bundle.android.network.legacy.models.Status;

/**
 * Answer of request_view. JSON: {"response": {"status": {...}, "request": {...RequestView...}}}
 */
public class RequestViewResponse {

    /**
     * Both fields are read from inside the "response" envelope. Callers use request only when
     * status is successful.
     */
    public Status status;
    public RequestView request;
}
