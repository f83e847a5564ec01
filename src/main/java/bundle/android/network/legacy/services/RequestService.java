/*
 * Declares the legacy request endpoints as a Retrofit interface and adds static helpers for view,
 * follow and flagging. Each helper builds a new service, creates the call and hands it to post.
 * post subscribes on io threads and turns the RequestViewResponse into a RequestViewEvent of the
 * success or failure type it was given. The list, followed, commented and create endpoints have no
 * helper and are reached only through getApi().
 */
package bundle.android.network.legacy.services;

import android.util.Log;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.RequestViewEvent;
import bundle.android.network.legacy.models.RequestSubmitResponse;
import bundle.android.network.legacy.models.RequestsList;
import bundle.android.network.legacy.models.request_view.RequestViewResponse;
import bundle.android.network.legacy.services.utils.RestClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Requests: lists, view, create, follow and flags. View, follow and flags report through a
 * RequestViewEvent carrying the request as the server now shows it.
 */
public class RequestService extends AbstractService {

    private static final String TAG = RequestService.class.getSimpleName();

    /**
     * Values of the flag form field; each of the three flag helpers sends exactly one of them.
     */
    private static final String FLAG_INAPPROPRIATE = "inappropriate";
    private static final String FLAG_COMPLETED = "completed";
    private static final String FLAG_PRIVATE = "private";

    private RequestApi mRequestApi;

    public RequestService(PublicStuffApplication app) {
        mRequestApi = RestClient.getRestAdapter(app).create(RequestApi.class);
    }

    public RequestApi getApi() {
        return mRequestApi;
    }

    public static void getRequestView(PublicStuffApplication app, int requestId) {
        post(new RequestService(app).getApi().getRequestView(requestId),
                RequestViewEvent.Type.REQUEST_VIEW_SUCCESS, RequestViewEvent.Type.REQUEST_VIEW_FAILED);
    }

    /**
     * Follows the request, or stops following it when the user already does.
     */
    public static void requestFollow(PublicStuffApplication app, int requestId) {
        post(new RequestService(app).getApi().requestFollow(requestId),
                RequestViewEvent.Type.REQUEST_FOLLOW_SUCCESS, RequestViewEvent.Type.REQUEST_FOLLOW_FAILED);
    }

    public static void flagInappropriate(PublicStuffApplication app, int requestId) {
        flag(app, requestId, FLAG_INAPPROPRIATE, null);
    }

    /**
     * Only the completed flag carries a reason; the other two helpers pass null.
     */
    public static void flagCompleted(PublicStuffApplication app, int requestId, String reason) {
        flag(app, requestId, FLAG_COMPLETED, reason);
    }

    public static void flagPrivate(PublicStuffApplication app, int requestId) {
        flag(app, requestId, FLAG_PRIVATE, null);
    }

    /**
     * All three flags share the FLAG event types, so a subscriber cannot tell from the type which
     * flag finished.
     */
    private static void flag(PublicStuffApplication app, int requestId, String flag, String reason) {
        post(new RequestService(app).getApi().requestFlag(requestId, flag, reason),
                RequestViewEvent.Type.REQUEST_FLAG_SUCCESS, RequestViewEvent.Type.REQUEST_FLAG_FAILED);
    }

    /**
     * On success the event carries response.request and no message. On a failed status it carries
     * no request and the server message, if any. On a transport error it carries neither, after
     * the error is logged.
     */
    private static void post(Observable<RequestViewResponse> observable, RequestViewEvent.Type success, RequestViewEvent.Type failure) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response != null && response.status != null && response.status.isSuccessful()) {
                        EventBus.getDefault().post(new RequestViewEvent(success, response.request, null));
                    } else {
                        String message = response != null && response.status != null ? response.status.message : null;
                        EventBus.getDefault().post(new RequestViewEvent(failure, null, message));
                    }
                }, error -> {
                    Log.e(TAG, String.valueOf(error.getMessage()));
                    EventBus.getDefault().post(new RequestViewEvent(failure, null, null));
                });
    }

    public interface RequestApi {

        /**
         * Requests nearest the point first; filters (status, request_type_id, my_requests, after,
         * before) are sent as they are.
         */
        @GET("requests_list")
        Observable<RequestsList> getRequestsList(@Query("lat") double lat, @Query("lon") double lon, @Query("page") int page,
                                                 @Query("limit") int limit, @QueryMap Map<String, String> filters);

        /**
         * Paged by page and limit only; unlike view, follow and flag, these answers are not turned
         * into events here.
         */
        @GET("user_requests_followed")
        Observable<RequestsList> getFollowedRequests(@Query("page") int page, @Query("limit") int limit);

        @GET("user_requests_commented")
        Observable<RequestsList> getCommentedRequests(@Query("page") int page, @Query("limit") int limit);

        /**
         * The request id goes in the query string, and the answer's request field is what post
         * forwards on success.
         */
        @GET("request_view")
        Observable<RequestViewResponse> getRequestView(@Query("request_id") int requestId);

        /**
         * lat and lon are boxed Double so a caller can pass null, and Retrofit leaves null form
         * fields out of the body; custom_fields and file_ref_ids each travel as one string.
         */
        @FormUrlEncoded
        @POST("request_create")
        Observable<RequestSubmitResponse> createRequest(@Field("request_type_id") int requestTypeId, @Field("description") String description,
                                                        @Field("address") String address, @Field("zipcode") String zipcode,
                                                        @Field("lat") Double lat, @Field("lon") Double lon, @Field("is_private") int isPrivate,
                                                        @Field("custom_fields") String customFields, @Field("file_ref_ids") String fileRefIds);

        @FormUrlEncoded
        @POST("request_follow")
        Observable<RequestViewResponse> requestFollow(@Field("request_id") int requestId);

        /**
         * reason may be null, in which case only request_id and flag are sent.
         */
        @FormUrlEncoded
        @POST("request_flag")
        Observable<RequestViewResponse> requestFlag(@Field("request_id") int requestId, @Field("flag") String flag, @Field("reason") String reason);
    }
}
