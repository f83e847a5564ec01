/*
 * Fetches the signed-in user's notifications from notifications_list and publishes them through
 * Model.userActivityList and UserProfileEvents. getUserAlerts builds a new service, whose
 * constructor creates the Retrofit proxy, then runs the GET on io threads. On success the list is
 * filtered, stored, then announced. Every other outcome posts USER_ACTIVITY_FAILED, preceded by an
 * error event when the status reports failure.
 */
package bundle.android.network.legacy.services;

import android.util.Log;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.ErrorEvent;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.NotificationList;
import bundle.android.network.legacy.models.NotificationWrapper;
import bundle.android.network.legacy.services.utils.RestClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.GET;

/**
 * The signed-in user's notifications (activity), all at once, newest first.
 */
public class NotificationService extends AbstractService {

    private static final String TAG = NotificationService.class.getSimpleName();

    private NotificationApi mNotificationApi;

    public NotificationService(PublicStuffApplication app) {
        mNotificationApi = RestClient.getRestAdapter(app).create(NotificationApi.class);
    }

    public NotificationApi getApi() {
        return mNotificationApi;
    }

    /**
     * Replaces Model.userActivityList and posts USER_ACTIVITY_SUCCESS with the end reached, as the
     * whole list comes in one answer. A failure status also posts ERROR_UNAUTHORIZED_FAILED.
     */
    public static void getUserAlerts(PublicStuffApplication app) {
        new NotificationService(app).getApi().getUserAlerts()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(notificationList -> {
                    if (notificationList != null && notificationList.status != null && notificationList.status.isSuccessful()) {
                        // Builds a new list instead of changing the answer, dropping null wrappers
                        // and wrappers without a notification, so readers can call
                        // getNotification() without a null check; a missing list stores an empty
                        // one.
                        List<NotificationWrapper> notifications = new ArrayList<>();
                        if (notificationList.notifications != null) {
                            for (NotificationWrapper wrapper : notificationList.notifications) {
                                if (wrapper != null && wrapper.getNotification() != null) notifications.add(wrapper);
                            }
                        }
                        // Assigned before the event is posted, so a handler that reads
                        // Model.userActivityList in response to the event finds the new list.
                        Model.userActivityList = notifications;
                        EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_ACTIVITY_SUCCESS, true));
                    } else {
                        // When the status also reports failure, ERROR_UNAUTHORIZED_FAILED is
                        // posted before USER_ACTIVITY_FAILED; a null answer or a null status posts
                        // only the latter.
                        if (notificationList != null && notificationList.status != null && notificationList.status.isFailure()) {
                            EventBus.getDefault().post(new ErrorEvent(ErrorEvent.Type.ERROR_UNAUTHORIZED_FAILED));
                        }
                        EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_ACTIVITY_FAILED));
                    }
                }, error -> {
                    Log.e(TAG, String.valueOf(error.getMessage()));
                    // Transport errors post only USER_ACTIVITY_FAILED and leave
                    // Model.userActivityList as it was.
                    EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_ACTIVITY_FAILED));
                });
    }

    public interface NotificationApi {

        @GET("notifications_list")
        Observable<NotificationList> getUserAlerts();
    }
}
