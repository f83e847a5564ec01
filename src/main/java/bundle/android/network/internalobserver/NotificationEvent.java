package bundle.android.network.internalobserver;

/**
 * The user's notifications became read or unread; the drawer redraws its unread dot.
 */
public class NotificationEvent {

    public enum TYPE {
        READ, NOT_READ
    }

    public final TYPE type;
    /**
     * Stored as given beside the type; nothing here ties it to READ or NOT_READ.
     */
    public final boolean data;

    public NotificationEvent(TYPE type, boolean data) {
        this.type = type;
        this.data = data;
    }
}
