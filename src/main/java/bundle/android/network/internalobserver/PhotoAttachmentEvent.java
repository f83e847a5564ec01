package bundle.android.network.internalobserver;

/**
 * From the add-photo part of the submit screen: upload the file at a path (data: String) or
 * remove the attachment.
 */
public class PhotoAttachmentEvent {

    public enum TYPE {
        UPLOAD_ATTACHMENT, REMOVE_ATTACHMENT
    }

    public final TYPE type;
    /**
     * A String path for UPLOAD_ATTACHMENT; listeners cast it, so any other object fails there.
     */
    public final Object data;

    public PhotoAttachmentEvent(TYPE type, Object data) {
        this.type = type;
        this.data = data;
    }
}
