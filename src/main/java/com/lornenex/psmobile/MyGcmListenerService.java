/*
 * Turns incoming Firebase data messages into system notifications, and registers the device again
 * whenever Firebase issues a new token. A message is shown only when its data map has non-empty
 * "route_url" and "type" values. The type picks one of the static intent builders: most take a
 * numeric id from the last path segment of the route, and the web-view builders pass the route on
 * whole. sendNotification then wraps that intent in a back stack, looks up a heading from the type
 * id and posts the notification.
 */
package com.lornenex.psmobile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import bundle.android.PublicStuffApplication;
import bundle.android.network.internalobserver.NotificationEvent;
import bundle.android.network.legacy.services.RegisterDeviceService;
import bundle.android.views.activity.base.BaseFragmentActivity;
import bundle.android.views.activity.base.IONActivity;
import bundle.android.views.activity.base.RequestDetailsActivityV4;
import bundle.android.views.activity.base.WebViewNavigationActivityV3;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyGcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyGcmListenerService";

    /**
     * Intent extra keys written by the builders below: WIDGET_ID_EXTRA and INTEREST_ID_EXTRA carry
     * an int, and the web-view keys carry a boolean flag and two strings.
     */
    public static final String WIDGET_ID_EXTRA = "WIDGET_ID_EXTRA";
    public static final String LAUNCH_WEB_VIEW_EXTRA = "LAUNCH_WEB_VIEW_EXTRA";
    public static final String WEB_VIEW_URL_EXTRA = "WEB_VIEW_URL_EXTRA";
    public static final String INTEREST_ID_EXTRA = "INTEREST_ID_EXTRA";
    public static final String WEB_VIEW_TITLE_EXTRA = "WEB_VIEW_TITLE_EXTRA";

    /**
     * Type ids that select a heading or icon in the lookup methods at the bottom; they are not the
     * ids passed to NotificationManager.notify, which come from the current time.
     */
    public static final int NOTIFICATION_ID_REQUEST_COMMENT = 0x1;
    public static final int NOTIFICATION_ID_REQUEST_STATUS = 0x2;
    public static final int NOTIFICATION_ID_ANNOUNCEMENT = 0x3;
    public static final int NOTIFICATION_ID_MESSAGE = 0x4;
    public static final int NOTIFICATION_ID_INTEREST = 0x5;
    public static final int NOTIFICATION_ID_URL = 0x6;
    public static final int NOTIFICATION_ID_WIDGET = 0x7;

    /**
     * Keys and type values read from the message data map; a type string not listed here produces
     * no notification.
     */
    private static final String ROUTE_URL_KEY = "route_url";
    private static final String TYPE_KEY = "type";
    private static final String TITLE_KEY = "title";
    private static final String NOTIFICATION_TYPE_REQUEST_COMMENT = "request_comment";
    private static final String NOTIFICATION_TYPE_REQUEST_STATUS = "request_status";
    private static final String NOTIFICATION_TYPE_ANNOUNCEMENT = "announcement";
    private static final String NOTIFICATION_TYPE_MESSAGE = "message";
    private static final String NOTIFICATION_TYPE_INTEREST = "interest";
    private static final String NOTIFICATION_TYPE_URL = "url";
    private static final String NOTIFICATION_TYPE_WIDGET = "widget";

    @Override
    public void onNewToken(String token) {
        // Sends the fresh token to RegisterDeviceService along with the user value stored on the
        // application, so each token rotation leads to a new registration.
        super.onNewToken(token);
        PublicStuffApplication publicStuffApplication = (PublicStuffApplication) getApplication();
        RegisterDeviceService.registerDevice(publicStuffApplication, token, publicStuffApplication.getUserGCM());

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null) {

            Map<String, String> data = remoteMessage.getData();

            if (data != null) {
                if (data.containsKey(ROUTE_URL_KEY) && data.containsKey(TYPE_KEY)) {
                    String routeUrl = data.get(ROUTE_URL_KEY);
                    String notificationType = data.get(TYPE_KEY);
                    // containsKey alone would let a key mapped to an empty string through, and a
                    // null type would throw in the string switch below.
                    if (!TextUtils.isEmpty(routeUrl) && !TextUtils.isEmpty(notificationType)) {
                        String title = "";
                        // Falls back to the app name when the title is absent or empty; this text
                        // becomes the notification body, not its heading.
                        if (data.containsKey(TITLE_KEY) && !TextUtils.isEmpty(data.get(TITLE_KEY))) {
                            title = data.get(TITLE_KEY);
                        } else {
                            title = getString(R.string.app_name);
                        }

                        PublicStuffApplication publicStuffApplication = (PublicStuffApplication) getApplicationContext();

                        // The application is marked unread and the event is posted before the type
                        // is checked, so even an unrecognised type sets the unread state.
                        publicStuffApplication.setIsNotificationRead(false);
                        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.TYPE.NOT_READ, true));

                        // There is no default branch, so an unknown type posts nothing.
                        // Announcement, message and url all build the same web-view intent and
                        // differ only in type id.
                        switch (notificationType) {
                            case NOTIFICATION_TYPE_REQUEST_COMMENT: {
                                sendNotification(title, getRequestDetailsIntent(this, routeUrl), NOTIFICATION_ID_REQUEST_COMMENT, RequestDetailsActivityV4.class);
                                break;
                            }
                            case NOTIFICATION_TYPE_REQUEST_STATUS: {
                                sendNotification(title, getRequestDetailsIntent(this, routeUrl), NOTIFICATION_ID_REQUEST_STATUS, RequestDetailsActivityV4.class);
                                break;
                            }
                            case NOTIFICATION_TYPE_ANNOUNCEMENT: {
                                sendNotification(title, getWebViewIntent(this, routeUrl, title), NOTIFICATION_ID_ANNOUNCEMENT, WebViewNavigationActivityV3.class);
                                break;
                            }
                            case NOTIFICATION_TYPE_MESSAGE: {
                                sendNotification(title, getWebViewIntent(this, routeUrl, title), NOTIFICATION_ID_MESSAGE, WebViewNavigationActivityV3.class);
                                break;
                            }
                            case NOTIFICATION_TYPE_INTEREST: {
                                sendNotification(title, getIONIntent(this, routeUrl), NOTIFICATION_ID_INTEREST, IONActivity.class);
                                break;
                            }
                            case NOTIFICATION_TYPE_URL : {
                                sendNotification(title, getWebViewIntent(this, routeUrl, title), NOTIFICATION_ID_URL, WebViewNavigationActivityV3.class);
                                break;
                            }
                            case NOTIFICATION_TYPE_WIDGET: {
                                // The widget intent targets BaseFragmentActivity; the class passed
                                // here only supplies the parent stack in sendNotification.
                                sendNotification(title, getWidgetIntent(this, routeUrl), NOTIFICATION_ID_WIDGET, WebViewNavigationActivityV3.class);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    public static Intent getRequestDetailsIntent(Context context, String url) {
        Intent intent = new Intent(context, RequestDetailsActivityV4.class);

        // Takes the text after the last slash: ".../requests/42" gives "42", which parses to 42.
        // With no slash, lastIndexOf returns -1 and the whole URL is parsed; a trailing slash
        // yields "" and fails.
        String id = url.substring(url.lastIndexOf("/") + 1);

        // On a non-numeric id the error is logged and the intent is returned without a request_id
        // extra.
        try {
            int idInt = Integer.parseInt(id);
            intent.putExtra("request_id", idInt);
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getMessage());
        }

        return intent;
    }

    public static Intent getIONIntent(Context context, String url) {
        Intent intent = new Intent(context, IONActivity.class);
        String id = url.substring(url.lastIndexOf("/") + 1);

        try {
            int idInt = Integer.parseInt(id);
            intent.putExtra(INTEREST_ID_EXTRA, idInt);
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getMessage());
        }

        return intent;
    }

    public static Intent getWidgetIntent(Context context, String url) {
        Intent intent = new Intent(context, BaseFragmentActivity.class);
        String id = url.substring(url.lastIndexOf("/") + 1);

        try {
            int idInt = Integer.parseInt(id);
            intent.putExtra(WIDGET_ID_EXTRA, idInt);
            // The flags are set only when the id parses; on failure the intent has neither the
            // extra nor the flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getMessage());
        }

        return intent;
    }

    private static Intent getWebViewIntent(Context context, String url, String title) {
        Intent webViewIntent = new Intent(context, BaseFragmentActivity.class);
        // The route URL is stored whole, with no parsing, so a web-view intent never fails to
        // build.
        webViewIntent.putExtra(LAUNCH_WEB_VIEW_EXTRA, true);
        webViewIntent.putExtra(WEB_VIEW_URL_EXTRA, url);
        webViewIntent.putExtra(WEB_VIEW_TITLE_EXTRA, title);
        webViewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return webViewIntent;
    }


    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param message GCM message received.
     */
    private void sendNotification(String message, Intent inboxIntent, int typeId, Class activity) {
        PublicStuffApplication application = (PublicStuffApplication) getApplication();
        // The heading comes from the type id, while the message argument, which holds the data
        // map's title, becomes the body text.
        String title = getString(getNotificationTitleByTypeId(typeId));
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; the builder below names the same channel
        // id on every version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "Publicstuff_Channel_ID";
            NotificationChannel channel = new NotificationChannel(channelId, "Publicstuff Channel", NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(channel);
        }
        // getCityBaseColor must return a string Color.parseColor accepts, such as "#RRGGBB";
        // otherwise this chain throws IllegalArgumentException, outside the try below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Publicstuff_Channel_ID")
                .setContentTitle(title)
                .setTicker(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentInfo(getString(R.string.app_name))
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.launcher))
                .setColor(Color.parseColor(application.getCityBaseColor()))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true);

        // The timestamp serves twice. As the intent action, it keeps each PendingIntent distinct
        // even though all of them use request code 0 with FLAG_UPDATE_CURRENT. Cast to int, it is
        // the notify id.
        long notificationId = System.currentTimeMillis();
        try {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            // Adds the parent chain declared for the given activity class, so Back from the opened
            // screen goes up through that chain.
            stackBuilder.addParentStack(activity);
            inboxIntent.setAction(Long.toString(notificationId));
            stackBuilder.addNextIntent(inboxIntent);
            PendingIntent inboxPendingIntent;
            inboxPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(inboxPendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification notification = builder.build();


        // The cast keeps the low 32 bits of the millisecond time, so an id can be negative, and
        // two messages in the same millisecond share an id, so the second replaces the first.
        notificationManager.notify((int) notificationId, notification);
    }

    public static int getNotificationIconByTypeId(int typeId) {
        // Type ids without a case (announcement, url, widget and unknown values) keep the alert
        // icon.
        int iconId = R.drawable.notification_alert;

        switch (typeId) {
            case MyGcmListenerService.NOTIFICATION_ID_REQUEST_COMMENT: {
                iconId = R.drawable.notification_comment;
                break;
            }
            case MyGcmListenerService.NOTIFICATION_ID_REQUEST_STATUS: {
                iconId = R.drawable.notification_status;
                break;
            }
            case MyGcmListenerService.NOTIFICATION_ID_MESSAGE: {
                iconId = R.drawable.notification_message;
                break;
            }
            case MyGcmListenerService.NOTIFICATION_ID_INTEREST: {
                iconId = R.drawable.interests_84dp;
                break;
            }
        }

        return iconId;
    }

    public static int getNotificationTitleByTypeId(int typeId) {
        // Type ids 3, 6 and 7 and any unknown value keep the announcement heading; for example, a
        // url notification (6) gets that heading.
        int titleId = R.string.announcement;

        switch (typeId) {
            case MyGcmListenerService.NOTIFICATION_ID_REQUEST_COMMENT: {
                titleId = R.string.newComment;
                break;
            }
            case MyGcmListenerService.NOTIFICATION_ID_REQUEST_STATUS: {
                titleId = R.string.statusChanged;
                break;
            }
            case MyGcmListenerService.NOTIFICATION_ID_MESSAGE: {
                titleId = R.string.message;
                break;
            }
            case MyGcmListenerService.NOTIFICATION_ID_INTEREST: {
                titleId = R.string.interest;
                break;
            }
        }

        return titleId;
    }
}
