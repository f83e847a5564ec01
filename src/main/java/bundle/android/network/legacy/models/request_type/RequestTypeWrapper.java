/*
 * Wrapper for one {"request_type": ...} entry of the request type answer.
 */
package bundle.android.network.legacy.models.request_type;

/**
 * JSON: {"request_type": {...}}
 */
public class RequestTypeWrapper {

    public RequestType request_type;
}
