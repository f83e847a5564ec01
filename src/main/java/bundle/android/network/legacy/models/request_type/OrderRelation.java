package bundle.android.network.legacy.models.request_type;

/**
 * Places one request type or group under a parent group (0 = top level).
 * JSON: {"parent_orderable_id": 0, "child_orderable_id": 7, "child_orderable_type": "RequestType"|"RequestTypeGroup",
 * "order_index": 2}
 */
public class OrderRelation {

    /**
     * 0 means the top level. Model.requestTypes is keyed by this parent id.
     */
    private int parentOrderableId;
    private int childOrderableId;
    private String childOrderableType;
    /**
     * Position within the parent; RequestTypeNode sorts by it.
     */
    private int orderIndex;

    public int getParentOrderableId() {
        return parentOrderableId;
    }

    public int getChildOrderableId() {
        return childOrderableId;
    }

    public String getChildOrderableType() {
        return childOrderableType;
    }

    public int getOrderIndex() {
        return orderIndex;
    }
}
