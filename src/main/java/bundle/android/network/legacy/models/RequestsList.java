package bundle.android.network.legacy.models;

import java.util.List;

/**
 * Answer of the request list calls (nearby, followed, commented).
 * JSON: {"response": {"status": {...}, "requests": [{"request": {...}}]}}
 */
public class RequestsList {

    public Status status;
    /**
     * Null when absent; each entry wraps one RequestsListItem.
     */
    public List<RequestsListWrapper> requests;
}
