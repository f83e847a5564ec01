/*
 * Reports whether a page of nearby requests loaded, with that page's number and whether more pages
 * follow.
 */
package bundle.android.model.events;

/**
 * Outcome of loading a page of nearby requests into Model.requestsList.
 */
public class RequestListEvent {

    public enum Type {
        REQUESTS_LIST_SUCCESS, REQUESTS_LIST_FAILED
    }

    private final Type type;
    private final int page;
    private final boolean hasMore;

    public RequestListEvent(Type type) {
        // The short form sets page 0 and hasMore to false, so a listener that pages on hasMore
        // stops asking.
        this(type, 0, false);
    }

    public RequestListEvent(Type type, int page, boolean hasMore) {
        this.type = type;
        this.page = page;
        this.hasMore = hasMore;
    }

    public Type getType() {
        return type;
    }

    public int getPage() {
        return page;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
