/*
 * Holds one custom field answer under its wrapper key; getCustomField returns the inner model, or
 * null.
 */
package bundle.android.network.legacy.models.request_view;

import java.io.Serializable;

/**
 * JSON: {"custom_field": {...}}
 */
public class RequestViewCustomFieldWrapper implements Serializable {

    private RequestViewCustomField customField;

    public RequestViewCustomField getCustomField() {
        return customField;
    }
}
