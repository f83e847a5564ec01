/*
 * Immutable carrier for the result of a view, follow or flag call on a request, with one success
 * and one failure value per call.
 */
package bundle.android.model.events;

import bundle.android.network.legacy.models.request_view.RequestView;

/**
 * Outcome of loading, following or flagging a request; the request as the server now shows it.
 */
public class RequestViewEvent {

    public enum Type {
        REQUEST_VIEW_SUCCESS, REQUEST_VIEW_FAILED,
        REQUEST_FOLLOW_SUCCESS, REQUEST_FOLLOW_FAILED,
        REQUEST_FLAG_SUCCESS, REQUEST_FLAG_FAILED
    }

    private final Type type;
    private final RequestView requestView;
    private final String errorMsg;

    /**
     * One constructor serves every type, and nothing here ties the type to which of the view and
     * the message is filled, so either may be null for any type.
     */
    public RequestViewEvent(Type type, RequestView requestView, String errorMsg) {
        this.type = type;
        this.requestView = requestView;
        this.errorMsg = errorMsg;
    }

    public Type getType() {
        return type;
    }

    public RequestView getRequestView() {
        return requestView;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
