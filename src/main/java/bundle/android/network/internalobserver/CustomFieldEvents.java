package bundle.android.network.internalobserver;

/**
 * From the custom fields part of the submit screen: a new privacy message (data: String) or an
 * updated draft (data: RequestDraftVO).
 */
public class CustomFieldEvents {

    public enum TYPE {
        MESSAGE_PRIVACY_MESSAGE, UPDATE_REQUEST_DRAFT
    }

    public final TYPE type;
    /**
     * Listeners cast by type: String for MESSAGE_PRIVACY_MESSAGE, RequestDraftVO for
     * UPDATE_REQUEST_DRAFT.
     */
    public final Object data;

    public CustomFieldEvents(TYPE type, Object data) {
        this.type = type;
        this.data = data;
    }
}
