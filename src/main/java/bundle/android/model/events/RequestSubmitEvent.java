/*
 * Immutable carrier for the result of a request submission; the type says which of the two payload
 * fields holds data.
 */
package bundle.android.model.events;

/**
 * Outcome of submitting a request: the new request's id, or the server's error message.
 */
public class RequestSubmitEvent {

    public enum Type {
        REQUEST_SUBMIT_SUCCESS, REQUEST_SUBMIT_FAILED
    }

    private final Type type;
    private final int requestId;
    private final String errorMsg;

    /**
     * Success form: the error message stays null.
     */
    public RequestSubmitEvent(Type type, int requestId) {
        this(type, requestId, null);
    }

    /**
     * Failure form: the id is set to 0, so getRequestId means something only for
     * REQUEST_SUBMIT_SUCCESS.
     */
    public RequestSubmitEvent(Type type, String errorMsg) {
        this(type, 0, errorMsg);
    }

    private RequestSubmitEvent(Type type, int requestId, String errorMsg) {
        this.type = type;
        this.requestId = requestId;
        this.errorMsg = errorMsg;
    }

    public Type getType() {
        return type;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
