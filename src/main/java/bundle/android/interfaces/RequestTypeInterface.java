package bundle.android.interfaces;

import bundle.android.network.legacy.models.request_type.RequestType;

/**
 * What a request type list asks of its host: open a category's list, or go on with a chosen type.
 */
public interface RequestTypeInterface {

    /**
     * replace says whether the shown list is replaced or the new one is added.
     */
    void addOrReplaceFragmentRequestTypes(int startCategory, boolean replace, String title);

    void goToAddressSelection(RequestType requestType);
}
