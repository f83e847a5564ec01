package bundle.android.network.legacy.models;

import java.util.List;

/**
 * Answer of the user's notification list. JSON: {"response": {"status": {...}, "notifications": [{"notification": {...}}]}}
 */
public class NotificationList {

    public Status status;
    /**
     * Null when the answer has no list; each entry wraps one Notification.
     */
    public List<NotificationWrapper> notifications;
}
