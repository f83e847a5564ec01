/*
 * Holds one activity feed entry under its wrapper key; getStatusUpdate returns the inner model, or
 * null.
 */
package bundle.android.network.legacy.models.request_view;

import java.io.Serializable;

/**
 * JSON: {"status_update": {...}}
 */
public class RequestViewStatusUpdateWrapper implements Serializable {

    private RequestViewStatusUpdate statusUpdate;

    public RequestViewStatusUpdate getStatusUpdate() {
        return statusUpdate;
    }
}
