package bundle.android.network.legacy.models.request_view;

import java.io.Serializable;

/**
 * A custom field answer shown on a request; rows sort by order.
 * JSON: {"id": 4, "name": "...", "type": "text"|"checkbox"|..., "value": "...", "is_public": 1, "order": 0}
 */
public class RequestViewCustomField implements Serializable, Comparable<RequestViewCustomField> {

    private int id;
    private String name;
    private String type;
    private String value;
    private int isPublic;
    private int order;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * An int flag, not a boolean: the example sends 1.
     */
    public int getIsPublic() {
        return isPublic;
    }

    /**
     * Sorts ascending by order only. Rows with equal orders compare as 0, and a stable sort such
     * as Collections.sort keeps them in the order they arrived.
     */
    @Override
    public int compareTo(RequestViewCustomField other) {
        return Integer.compare(order, other.order);
    }
}
