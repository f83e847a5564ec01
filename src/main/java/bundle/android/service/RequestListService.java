/*
 * Runs each start request as one asynchronous fetch: onStartCommand picks the list to load from
 * the intent's extras, builds the API from RequestService and subscribes to the returned
 * observable on the io scheduler. Results pass through isSuccessful, items and merge into the
 * static lists on Model, and the outcome is posted on the default EventBus so screens can reread
 * those lists. Every path (success, unsuccessful status or error) ends in stopSelf(startId), so
 * the service stays alive only while a fetch is pending.
 */
package bundle.android.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.RequestListEvent;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.RequestsList;
import bundle.android.network.legacy.models.RequestsListItem;
import bundle.android.network.legacy.models.RequestsListWrapper;
import bundle.android.network.legacy.services.RequestService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads one page of a request list from the server:
 * LOAD_PAGE_KEY (from 0) the requests nearest the device, with LOAD_RESET and the LOAD_FILTERED_KEY
 * filters, into Model.requestsList (RequestListEvent);
 * LOAD_PAGE_SUPPORTED_KEY / LOAD_PAGE_SUBMITTED_KEY (from 1) the requests the user follows / has
 * commented on, into Model.followedRequestsList / Model.commentedRequestsList (UserProfileEvent).
 * A first page replaces the list, later pages append.
 */
public class RequestListService extends Service {

    private static final String TAG = RequestListService.class.getSimpleName();

    private static final String LOAD_PAGE_KEY = "LOAD_PAGE_KEY";
    private static final String LOAD_RESET = "LOAD_RESET";
    private static final String LOAD_FILTERED_KEY = "LOAD_FILTERED_KEY";
    private static final String LOAD_PAGE_SUPPORTED_KEY = "LOAD_PAGE_SUPPORTED_KEY";
    private static final String LOAD_PAGE_SUBMITTED_KEY = "LOAD_PAGE_SUBMITTED_KEY";
    /**
     * Items asked for per page; a page that comes back shorter marks the end, e.g. 7 items means
     * no more pages, while 10 means another may exist.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, final int startId) {
        PublicStuffApplication app = (PublicStuffApplication) getApplication();
        RequestService.RequestApi api = new RequestService(app).getApi();

        // A null intent carries no page to load, so this start is ended at once.
        if (intent == null) {
            stopSelf(startId);
        } else if (intent.hasExtra(LOAD_PAGE_SUPPORTED_KEY)) {
            final int page = intent.getIntExtra(LOAD_PAGE_SUPPORTED_KEY, 1);
            // These pages count from 1 here but are sent zero-based, so page 1 asks the server for
            // page 0.
            loadUserList(api.getFollowedRequests(page - 1, PAGE_SIZE), page, true, startId);
        } else if (intent.hasExtra(LOAD_PAGE_SUBMITTED_KEY)) {
            final int page = intent.getIntExtra(LOAD_PAGE_SUBMITTED_KEY, 1);
            loadUserList(api.getCommentedRequests(page - 1, PAGE_SIZE), page, false, startId);
        } else {
            final int page = intent.getIntExtra(LOAD_PAGE_KEY, 0);
            // Page 0 always resets, even without LOAD_RESET.
            final boolean reset = intent.getBooleanExtra(LOAD_RESET, false) || page == 0;
            Map<String, String> filters = (Map<String, String>) intent.getSerializableExtra(LOAD_FILTERED_KEY);
            if (reset) {
                // Cleared before the fetch, so screens see an empty list while it loads, and it
                // stays empty if the fetch fails.
                Model.requestsList = new ArrayList<>();
            }
            // Latitude at index 0, longitude at index 1.
            double[] location = getLocation(app);
            // Missing filters are sent as an empty map rather than null.
            api.getRequestsList(location[0], location[1], page, PAGE_SIZE, filters != null ? filters : new HashMap<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(requestsList -> {
                        if (isSuccessful(requestsList)) {
                            List<RequestsListItem> items = items(requestsList);
                            // On reset the page replaces the list; otherwise it is appended to
                            // whatever Model.requestsList holds when this response arrives.
                            Model.requestsList = merge(reset ? null : Model.requestsList, items);
                            // The last argument tells listeners whether another page may exist,
                            // counted after null entries have been dropped.
                            EventBus.getDefault().post(new RequestListEvent(RequestListEvent.Type.REQUESTS_LIST_SUCCESS,
                                    page, items.size() >= PAGE_SIZE));
                        } else {
                            EventBus.getDefault().post(new RequestListEvent(RequestListEvent.Type.REQUESTS_LIST_FAILED));
                        }
                        stopSelf(startId);
                    }, error -> {
                        // String.valueOf turns a null message into the text "null" for the log.
                        Log.e(TAG, String.valueOf(error.getMessage()));
                        EventBus.getDefault().post(new RequestListEvent(RequestListEvent.Type.REQUESTS_LIST_FAILED));
                        stopSelf(startId);
                    });
        }
        // Not restarted by the system after being killed, so a lost fetch is not retried.
        return START_NOT_STICKY;
    }

    /**
     * A failure ends the paging (reached end) and leaves the list as it was.
     */
    private void loadUserList(Observable<RequestsList> observable, final int page, final boolean followed, final int startId) {
        final UserProfileEvent.Type type = followed ? UserProfileEvent.Type.USER_FOLLOWED_REQUESTS
                : UserProfileEvent.Type.USER_COMMENTED_REQUESTS;
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(requestsList -> {
                    // Starts true so an unsuccessful response also ends paging without touching
                    // either list.
                    boolean reachedEnd = true;
                    if (isSuccessful(requestsList)) {
                        List<RequestsListItem> items = items(requestsList);
                        if (followed) {
                            // Page 1 or lower replaces the list; later pages append to it.
                            Model.followedRequestsList = merge(page <= 1 ? null : Model.followedRequestsList, items);
                        } else {
                            Model.commentedRequestsList = merge(page <= 1 ? null : Model.commentedRequestsList, items);
                        }
                        reachedEnd = items.size() < PAGE_SIZE;
                    }
                    EventBus.getDefault().post(new UserProfileEvent(type, reachedEnd));
                    stopSelf(startId);
                }, error -> {
                    Log.e(TAG, String.valueOf(error.getMessage()));
                    EventBus.getDefault().post(new UserProfileEvent(type, true));
                    stopSelf(startId);
                });
    }

    private static boolean isSuccessful(RequestsList requestsList) {
        // A null response or a null status counts as failure.
        return requestsList != null && requestsList.status != null && requestsList.status.isSuccessful();
    }

    private static List<RequestsListItem> items(RequestsList requestsList) {
        List<RequestsListItem> items = new ArrayList<>();
        if (requestsList.requests != null) {
            for (RequestsListWrapper wrapper : requestsList.requests) {
                // Null wrappers and wrappers without a request are skipped, so a page of 10
                // entries with one null gives 9 items.
                if (wrapper != null && wrapper.request != null) items.add(wrapper.request);
            }
        }
        return items;
    }

    /**
     * A new list (so screens reading the old one are not disturbed): the earlier items, then the
     * page's.
     */
    private static List<RequestsListItem> merge(List<RequestsListItem> earlier, List<RequestsListItem> page) {
        List<RequestsListItem> merged = earlier != null ? new ArrayList<>(earlier) : new ArrayList<>();
        merged.addAll(page);
        return merged;
    }

    /**
     * The device's last known position when location may be read, else the city's centre.
     */
    private double[] getLocation(PublicStuffApplication app) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // Tries each enabled provider in the order the manager returns them and uses the
                // first one that has a last known fix.
                for (String provider : locationManager.getProviders(true)) {
                    try {
                        Location location = locationManager.getLastKnownLocation(provider);
                        if (location != null) {
                            return new double[]{location.getLatitude(), location.getLongitude()};
                        }
                    } catch (SecurityException e) {
                        // Access can still be refused for a single provider; that provider is
                        // skipped and the next one is tried.
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }
                }
            }
        }
        // Reached without location permission, without a location manager, or when no provider has
        // a fix.
        return new double[]{app.getCityLatitude(), app.getCityLongitude()};
    }
}
