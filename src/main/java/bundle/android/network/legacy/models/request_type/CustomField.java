package bundle.android.network.legacy.models.request_type;

import java.io.Serializable;
import java.util.List;

/**
 * A question asked when submitting a request of a type.
 * JSON: {"id": 4, "name": "...", "description": "...", "type": "text"|"textarea"|"singleselect"|"multiselect"|"date",
 * "is_required": true, "options": ["a", "b"]}
 */
public class CustomField implements Serializable {

    private int id;
    private String name;
    private String description;
    /**
     * A plain string such as "singleselect"; nothing here checks it against the listed names.
     */
    private String type;
    private boolean isRequired;
    /**
     * Null when the JSON has no options.
     */
    private List<String> options;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public List<String> getOptions() {
        return options;
    }
}
