/*
 * Carries the result of posting a comment and, for a failure, the message to show; the constructor
 * leaves it to the caller to pair the type with the message.
 */
package bundle.android.model.events;

/**
 * Outcome of posting a comment on a request.
 */
public class CommentEvent {

    public enum Type {
        COMMENT_POST_SUCCESS, COMMENT_POST_FAILED
    }

    private final Type type;
    private final String errorMsg;

    public CommentEvent(Type type, String errorMsg) {
        this.type = type;
        this.errorMsg = errorMsg;
    }

    public Type getType() {
        return type;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
