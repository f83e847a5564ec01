/*
 * A request type as read from the server, also used as the value for groups of types. Only id,
 * name, description and category have setters; the other fields are filled only from JSON, so a
 * group built through the setters keeps 0, false or null for them. It is Serializable, and
 * RequestDraftVO holds one.
 */
package bundle.android.network.legacy.models.request_type;

import java.io.Serializable;
import java.util.List;

/**
 * A request type, or (category = true, built by RequestTypeService) a group of them.
 * JSON: {"id": 7, "name": "...", "description": "...", "allow_anonymous": 0|1, "force_private": 0|1,
 * "address_required": true, "confirmation": "...", "custom_fields": [{...CustomField...}]}
 */
public class RequestType implements Serializable {

    private int id;
    private String name;
    private String description;
    private boolean category;
    /**
     * These two are 0 or 1 ints from the server, unlike addressRequired, which is a boolean.
     */
    private int allowAnonymous;
    private int forcePrivate;
    private boolean addressRequired;
    private String confirmation;
    /**
     * Never set in this class; null unless filled from JSON, and that includes groups.
     */
    private List<CustomField> customFields;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isCategory() {
        return category;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }

    public int getAllowAnonymous() {
        return allowAnonymous;
    }

    public int getForcePrivate() {
        return forcePrivate;
    }

    public boolean isAddressRequired() {
        return addressRequired;
    }

    public String getConfirmation() {
        return confirmation;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }
}
