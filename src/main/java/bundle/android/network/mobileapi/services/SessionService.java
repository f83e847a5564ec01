/*
 * Calls the sessions endpoints of the mobile API: email and password login, Facebook login,
 * checking whether an email is verified, and requesting a new verification email. SessionApi
 * declares those four requests. fbLogin hands its Result to a CustomObserver with a SessionEvent.
 * The two verification helpers instead subscribe inline observers that turn every outcome into a
 * UserProfileEvent of a SUCCESS or FAILED type on the default EventBus, attaching the server's
 * status string when one is present. Every helper builds a new SessionService and runs both the
 * request and its callbacks on io threads.
 */
package bundle.android.network.mobileapi.services;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.model.facebook.FbUser;
import bundle.android.network.mobileapi.models.Result;
import bundle.android.network.mobileapi.models.Session;
import bundle.android.network.mobileapi.models.StatusResponse;
import bundle.android.network.mobileapi.models.events.SessionEvent;
import bundle.android.network.mobileapi.services.utils.CustomObserver;
import bundle.android.network.mobileapi.services.utils.RestClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * SessionService class
 */
public class SessionService extends AbstractService {
    // Tag
    private static final String TAG = SessionService.class.getSimpleName();

    // Service path
    private static final String PATH = "sessions";

    // MobileAPI
    private SessionApi mSessionApi;

    public SessionService(final PublicStuffApplication app) {
        // The proxy is created per instance. login has no static helper in this class and is
        // reached only through getApi.
        mSessionApi = RestClient.getRestAdapter(app).create(SessionApi.class);
    }

    // Get Session Rest api
    public SessionApi getApi() {
        return mSessionApi;
    }

    /**
     * SessionApi interface
     */
    public interface SessionApi {
        /**
         * User login method
         *
         * @param email
         * @param password
         */
        @FormUrlEncoded
        @POST(PATH + "/login")
        Observable<Result<Session>> login(@Field("email") final String email, @Field("password") final String password);

        /**
         * User Facebook login method
         *
         * @param user bundle.android.model.facebook.FbUser
         */

        @Headers("Content-Type: application/json")
        @POST(PATH + "/fb_login")
        Observable<Result<Session>> fbLogin(@Body FbUser user);

        /**
         * is_verified info
         *
         * @return Observable<Result < bundle.android.network.mobileapi.models.StatusResponse>>
         */
        @GET(PATH + "/is_verified_user")
        Observable<Result<StatusResponse>> isVerifiedUser(@Query("user_email") String userEmail);

        /**
         * New verification email is sent to the user
         *
         * @return Observable<Result < bundle.android.network.mobileapi.models.StatusResponse>>
         */
        @POST(PATH + "/send_verification_email")
        Observable<Result<StatusResponse>> sendVerificationEmail(@Query("user_email") String userEmail);

    }

    /**
     * Perform a facebook login with the given facebook user information
     *
     * @param fbUser
     */
    public static void fbLogin(final Context context, final FbUser fbUser) {
        // The cast requires a PublicStuffApplication and throws ClassCastException otherwise.
        final PublicStuffApplication app = (PublicStuffApplication) context.getApplicationContext();
        SessionService sessionService = new SessionService(app);
        // The body is the FbUser object, sent with an explicit JSON content type declared on
        // fbLogin.
        sessionService.getApi().fbLogin(fbUser)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CustomObserver<>(app, new SessionEvent()));
    }

    /**
     * @param context        to get application
     * @param userEmailParam current user's email
     */
    public static void getUserVerificationInfo(final Context context, final String userEmailParam) {

        final PublicStuffApplication app = (PublicStuffApplication) context.getApplicationContext();
        final SessionService sessionService = new SessionService(app);
        // Unlike fbLogin, this result is interpreted here rather than by CustomObserver, and every
        // outcome is reported as a USER_GET_VERIFICATION_* UserProfileEvent.
        sessionService.getApi().isVerifiedUser(userEmailParam)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Result<StatusResponse>>() {
                    // The Disposable is not stored, so nothing in this class cancels the request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Result<StatusResponse> result) {
                        // A null result skips all checks and falls to the else branch below, which
                        // posts FAILED without a status.
                        if (result != null) {
                            StatusResponse statusResponse = result.getResponse();
                            // Success needs a non-null status, isSuccessful, and a non-empty
                            // status string in the response. Any other case, a missing response
                            // included, is a failure.
                            if (result.getStatus() == null || !result.isSuccessful() || statusResponse == null || TextUtils.isEmpty(statusResponse.getStatus())) {
                                // A failure still forwards the server's status when there is one.
                                // With isSuccessful false and status "s", FAILED is posted
                                // carrying "s"; with a null response or an empty status, FAILED is
                                // posted with no string.
                                if (statusResponse != null && statusResponse.getStatus() != null && !statusResponse.getStatus().isEmpty()) {
                                    EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_GET_VERIFICATION_FAILED, statusResponse.getStatus()));
                                } else {
                                    EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_GET_VERIFICATION_FAILED));
                                }
                            } else {
                                // Reached only when the result status is non-null, isSuccessful is
                                // true and the response holds a non-empty status, so the status
                                // passed here cannot be null.
                                EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_GET_VERIFICATION_SUCCESS, statusResponse.getStatus()));
                            }
                        } else {
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_GET_VERIFICATION_FAILED));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text null, so the log call
                        // always gets a string.
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        // Network and parsing errors end the stream here. Listeners get the same
                        // FAILED type as a rejected result, but never with a status attached.
                        EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_GET_VERIFICATION_FAILED));
                    }

                    // Nothing to do here, because the event has already been posted from onNext or
                    // onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * @param app            application
     * @param userEmailParam current user's email
     */
    public static void sendVerificationEmail(final PublicStuffApplication app, final String userEmailParam) {
        // Unlike the other helpers, this one takes the application directly, so it performs no
        // cast.
        SessionService sessionService = new SessionService(app);
        // The email travels as a query parameter on a POST that has no body.
        sessionService.getApi().sendVerificationEmail(userEmailParam)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Result<StatusResponse>>() {
                    // The Disposable is discarded, as in getUserVerificationInfo.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result<StatusResponse> result) {

                        // A null result is treated as a failure with no status, through the else
                        // branch at the end of onNext.
                        if (result != null) {
                            // Success follows the same rule as the verification check: a non-null
                            // result status, isSuccessful true, and a response with a non-empty
                            // status string.
                            StatusResponse statusResponse = result.getResponse();
                            // A non-empty status string is required for success; a missing
                            // response object is a failure.
                            if (result.getStatus() == null || !result.isSuccessful() || statusResponse == null || TextUtils.isEmpty(statusResponse.getStatus())) {
                                // This braceless if/else covers only the two post calls under it.
                                // The status is forwarded on failure when it is non-empty, and
                                // otherwise FAILED is posted bare.
                                if (statusResponse != null && statusResponse.getStatus() != null && !statusResponse.getStatus().isEmpty())
                                    EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_SEND_VERIFICATION_EMAIL_FAILED, statusResponse.getStatus()));
                                else
                                    EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_SEND_VERIFICATION_EMAIL_FAILED));
                            } else {
                                // All success conditions have been checked above, so
                                // statusResponse and its status are non-null here.
                                EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_SEND_VERIFICATION_EMAIL_SUCCESS, statusResponse.getStatus()));
                            }
                        } else {
                            // A null result posts USER_SEND_VERIFICATION_EMAIL_FAILED with no
                            // status.
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_SEND_VERIFICATION_EMAIL_FAILED));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the message as text even when it is null, through String.valueOf.
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        // Any transport or conversion error is reported as a bare FAILED event,
                        // the same event a null result produces.
                        EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_SEND_VERIFICATION_EMAIL_FAILED));
                    }

                    // Left empty because onNext or onError has already posted the only event.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
