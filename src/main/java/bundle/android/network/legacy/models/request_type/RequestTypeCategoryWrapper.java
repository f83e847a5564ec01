/*
 * Wrapper for one {"category": ...} entry of the request type answer.
 */
package bundle.android.network.legacy.models.request_type;

/**
 * JSON: {"category": {...}}
 */
public class RequestTypeCategoryWrapper {

    public RequestTypeCategory category;
}
