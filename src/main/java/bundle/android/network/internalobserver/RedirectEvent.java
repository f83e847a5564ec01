package bundle.android.network.internalobserver;

/**
 * Asks the submit screen to open the address picker (data: RequestDraftVO) or to go back to the
 * request types.
 */
public class RedirectEvent {

    public enum TYPE {
        REDIRECT_ADDRESS_ACTIVITY, REDIRECT_REQUEST_TYPE_CHANGED
    }

    public final TYPE type;
    /**
     * Cast by the listener to RequestDraftVO for REDIRECT_ADDRESS_ACTIVITY.
     */
    public final Object data;

    public RedirectEvent(TYPE type, Object data) {
        this.type = type;
        this.data = data;
    }
}
