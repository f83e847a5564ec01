package bundle.android.network.legacy.models.request_type;

/**
 * A request type (or group) at its place in a parent's list; lists sort by order index.
 */
public class RequestTypeNode implements Comparable<RequestTypeNode> {

    /**
     * Final, so a node's type and place are fixed once it is built.
     */
    private final RequestType requestType;
    private final int orderIndex;

    public RequestTypeNode(RequestType requestType, int orderIndex) {
        this.requestType = requestType;
        this.orderIndex = orderIndex;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    /**
     * Only orderIndex counts, e.g. 1 sorts before 2. Equal indexes tie, and a stable sort such as
     * Collections.sort keeps them in input order.
     */
    @Override
    public int compareTo(RequestTypeNode other) {
        return Integer.compare(orderIndex, other.orderIndex);
    }
}
