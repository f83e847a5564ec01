package bundle.android.network.legacy.models.request_type;

import bundle.android.network.legacy.models.Status;

import java.util.List;

/**
 * Answer of requesttypes_list. JSON: {"response": {"status": {...}, "request_types": [{"request_type": {...}}],
 * "categories": [{"category": {...}}], "order_relations": [{"order_relation": {...}}]}}
 */
public class RequestTypeList {

    public Status status;
    /**
     * Types and categories say what exists; order_relations say where each goes. Any list is null
     * when absent.
     */
    public List<RequestTypeWrapper> request_types;
    public List<RequestTypeCategoryWrapper> categories;
    public List<OrderRelationWrapper> order_relations;
}
