/*
 * Wrapper for one {"order_relation": ...} entry of the request type answer.
 */
package bundle.android.network.legacy.models.request_type;

/**
 * JSON: {"order_relation": {...}}
 */
public class OrderRelationWrapper {

    public OrderRelation order_relation;
}
