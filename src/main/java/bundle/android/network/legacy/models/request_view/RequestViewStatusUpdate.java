package bundle.android.network.legacy.models.request_view;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of a request's activity feed: a status change (status set) or a plain comment (status null).
 * JSON: {"status": "completed"|null, "comment": "...", "user": "...", "date_created": 1700000000,
 * "attachments": [{"attachment": {...}}]}
 */
public class RequestViewStatusUpdate implements Serializable {

    private String status;
    private String comment;
    private String user;
    /**
     * Seconds since the epoch, as the example 1700000000 shows. Multiply by 1000 before building a
     * Java Date.
     */
    private long dateCreated;
    private List<RequestViewAttachmentWrapper> attachments;

    public String getStatus() {
        return status;
    }

    public String getComment() {
        return comment;
    }

    public String getUser() {
        return user;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    /**
     * Null when the entry has no "attachments" array. Each wrapper may itself hold a null
     * attachment.
     */
    public List<RequestViewAttachmentWrapper> getAttachments() {
        return attachments;
    }
}
