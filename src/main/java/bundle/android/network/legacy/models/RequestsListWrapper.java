/*
 * Wrapper matching the {"request": ...} level of a request list.
 */
package bundle.android.network.legacy.models;

/**
 * JSON: {"request": {...}}
 */
public class RequestsListWrapper {

    public RequestsListItem request;
}
