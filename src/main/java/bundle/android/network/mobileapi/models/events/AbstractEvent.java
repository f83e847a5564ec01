package bundle.android.network.mobileapi.models.events;

/**
 * Base of the events CustomObserver posts for a Result<T>: the payload, whether the call
 * succeeded and the server's (or the error's) message.
 */
public abstract class AbstractEvent<T> {

    /**
     * One instance is filled and posted per call. On an error, model is left as it was, which is
     * null for a new event.
     */
    private boolean successful;
    private T model;
    private String message;

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
