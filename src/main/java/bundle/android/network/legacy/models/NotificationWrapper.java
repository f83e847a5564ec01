/*
 * Wrapper matching the {"notification": ...} level of a notification list.
 */
package bundle.android.network.legacy.models;

/**
 * JSON: {"notification": {...}}
 */
public class NotificationWrapper {

    private Notification notification;

    public Notification getNotification() {
        return notification;
    }
}
