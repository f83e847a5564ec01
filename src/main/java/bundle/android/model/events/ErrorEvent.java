package bundle.android.model.events;

/**
 * Posted when the server refuses a call; ERROR_UNAUTHORIZED_FAILED when it answers with a failure status.
 */
public class ErrorEvent {

    public enum Type {
        /**
         * The only type, posted when the server answers with a failure status.
         */
        ERROR_UNAUTHORIZED_FAILED
    }

    private final Type type;

    public ErrorEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
