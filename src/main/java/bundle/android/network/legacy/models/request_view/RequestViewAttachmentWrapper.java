/*
 * Holds one attachment under its wrapper key; getAttachment returns the inner model, null when
 * absent.
 */
package bundle.android.network.legacy.models.request_view;

import java.io.Serializable;

/**
 * JSON: {"attachment": {...}}
 */
public class RequestViewAttachmentWrapper implements Serializable {

    private RequestViewAttachment attachment;

    public RequestViewAttachment getAttachment() {
        return attachment;
    }
}
