/*
 * Wraps the user account endpoints: viewing and deleting the profile, login, profile and password
 * updates, password reset and registration. Each public static method makes a new UserService to
 * get a Retrofit proxy and subscribes on the io scheduler. It reports the outcome only as a
 * UserProfileEvent on the default EventBus, never as a return value. Results go into shared state:
 * getUserView copies the profile into the Model singletons through populateUserView and sets
 * Model.gotProfile, while login, update and delete change the API key and e-mail held by the
 * application. A success event is posted only after that state is written, so listeners can read
 * it at once.
 */
package bundle.android.network.legacy.services;

import android.text.TextUtils;
import android.util.Log;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.BasicResponse;
import bundle.android.network.legacy.models.UserLoginResponse;
import bundle.android.network.legacy.models.UserView;
import bundle.android.network.legacy.services.utils.RestClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class UserService extends AbstractService {

    private static final String TAG = UserService.class.getSimpleName();

    private UserApi mUserApi;

    public UserService(PublicStuffApplication app) {
        // Unlike the other services, this one uses the one-argument getRestAdapter.
        mUserApi = RestClient.getRestAdapter(app).create(UserApi.class);
    }

    public UserApi getApi() { return mUserApi; }

    public static void getUserView(PublicStuffApplication app) {

        // Cleared before the request, so it reads false while the fetch is in flight and stays
        // false on any failure; only a successful reply sets it back to true.
        Model.gotProfile = false;

        // A fresh service and proxy are made per call, and nothing is cached between requests.
        UserService.UserApi userApi = new UserService(app).getApi();

        final Observable<UserView> userViewObservable = userApi.getUserView();
        userViewObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<UserView>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(UserView userView) {

                        // A null body, a null status or an unsuccessful status all post the same
                        // USER_PROFILE_FAILED event and leave the Model fields as they were.
                        if (userView != null && userView.status != null && userView.status.isSuccessful()) {
                            // The Model is filled before gotProfile is set and the success event
                            // is posted, so listeners see complete data.
                            populateUserView(userView);

                            // flag the profile
                            Model.gotProfile = true;
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_PROFILE_SUCCESS));
                        } else {
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_PROFILE_FAILED));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // String.valueOf turns a null message into the text null, so the log call
                        // always gets a string.
                        Log.e(TAG, String.valueOf(error.getMessage()));
                        EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_PROFILE_FAILED));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Deletes the account behind the current API key. gotProfile is cleared first, whatever the
     * outcome.
     */
    public static void getUserDelete(final PublicStuffApplication app) {

        Model.gotProfile = false;

        UserService.UserApi userApi = new UserService(app).getApi();

        final Observable<BasicResponse> userDeleteObservable = userApi.getUserDelete();
        userDeleteObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BasicResponse userDeleteResponse) {

                        // Only a successful status counts as a delete; a null body or status posts
                        // USER_DELETE_FAILED.
                        if (userDeleteResponse != null && userDeleteResponse.status != null && userDeleteResponse.status.isSuccessful()) {
                            // On success the stored API key is set to an empty string; the e-mail
                            // values and the Model data are not touched here.
                            app.setUserApiKey("");
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_DELETE_SUCCESS));
                        } else {
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_DELETE_FAILED));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, String.valueOf(error.getMessage()));
                        // A transport error is reported like a rejected delete, and the stored key
                        // is left as it was.
                        EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_DELETE_FAILED));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Writes the reply into the shared Model.userInfo, Model.userEmailSettings and
     * Model.userPushSettings objects in place, field by field. Profile fields are copied as given,
     * nulls included.
     */
    private static void populateUserView(UserView userView) {

        Model.userInfo.setEmail(userView.email);
        Model.userInfo.setUserName(userView.username);
        Model.userInfo.setImage(userView.image);
        Model.userInfo.setFirstName(userView.firstname);
        Model.userInfo.setLastName(userView.lastname);
        Model.userInfo.setHomeAddress(userView.home_address);
        Model.userInfo.setWorkAddress(userView.work_address);
        Model.userInfo.setPhone(userView.phone);
        Model.userInfo.setTimezone(userView.timezone);
        Model.userInfo.setSubmittedCount(userView.request_count);
        Model.userInfo.setCommentedCount(userView.request_commented_on_public_count);
        Model.userInfo.setFollowedCount(userView.follow_count);

        // Settings arrive as integers, and only exactly 1 becomes true, so 0, 2 or any other value
        // gives false. A missing settings block leaves the earlier settings in the Model.
        if (userView.emailSettings != null) {
            Model.userEmailSettings.setRequestsAllChanges(userView.emailSettings.requests_all_changes == 1);
            Model.userEmailSettings.setRequestsOnlyCompleted(userView.emailSettings.requests_only_completed == 1);
            Model.userEmailSettings.setRequestsComments(userView.emailSettings.requests_comments == 1);
        }

        if (userView.pushSettings != null) {
            Model.userPushSettings.setRequestsAllChanges(userView.pushSettings.requests_all_changes == 1);
            Model.userPushSettings.setRequestsOnlyCompleted(userView.pushSettings.requests_only_completed == 1);
            Model.userPushSettings.setRequestsComments(userView.pushSettings.requests_comments == 1);
        }
    }

    /**
     * Success needs both a successful status and a non-empty api_key. On success the key is
     * stored, the e-mail is saved as both the signed-in and the verified address, and the
     * social-login flag is cleared.
     */
    public static void userLogin(final PublicStuffApplication app, String email, String password) {

        UserService.UserApi userApi = new UserService(app).getApi();

        final Observable<UserLoginResponse> userLoginObservable = userApi.userLogin(email, password);
        userLoginObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<UserLoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(UserLoginResponse userLoginResponse) {

                        // A successful status with an empty api_key still takes the failure
                        // branch.
                        if (userLoginResponse != null && userLoginResponse.status != null && userLoginResponse.status.isSuccessful()
                                && !TextUtils.isEmpty(userLoginResponse.api_key)) {
                            // Stored before the success event is posted, so listeners that read
                            // the app's key and e-mail see the new values.
                            app.setUserApiKey(userLoginResponse.api_key);
                            app.setUserEmail(email);
                            app.setSocialLogin(false);
                            app.setVerifiedEmail(email);
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_LOGIN_SUCCESS));
                        } else {

                            // Any failed reply clears the stored e-mail, API key and verified
                            // e-mail, so an earlier session does not survive a rejected login. A
                            // transport error in onError posts the failure without clearing them.
                            app.setUserEmail("");
                            app.setUserApiKey("");
                            app.setVerifiedEmail("");

                            // The server's status message is passed on only when it is present and
                            // non-empty; otherwise the event carries no message.
                            if (userLoginResponse != null && userLoginResponse.status != null
                                    && userLoginResponse.status.message != null && !userLoginResponse.status.message.isEmpty()) {
                                EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_LOGIN_FAILED, userLoginResponse.status.message));
                            } else {
                                EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_LOGIN_FAILED));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, String.valueOf(error.getMessage()));
                        EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_LOGIN_FAILED));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the profile fields as a form. The settings string goes in the jsonData field. The
     * shared Model is not changed here; on success a new e-mail becomes the signed-in (verified) one.
     */
    public static void userUpdate(PublicStuffApplication app, String userName, String firstName, String lastName, String email, String phone, String timezone, String settings) {

        UserService.UserApi userApi = new UserService(app).getApi();

        final Observable<BasicResponse> userUpdateObservable = userApi.userUpdate(userName, firstName, lastName, email, phone, timezone, settings);
        userUpdateObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BasicResponse userUpdateResponse) {

                        if (userUpdateResponse != null && userUpdateResponse.status != null && userUpdateResponse.status.isSuccessful()) {
                            // An empty e-mail leaves the account's e-mail as it was.
                            if (!TextUtils.isEmpty(email)) {
                                app.setUserEmail(email);
                                app.setVerifiedEmail(email);
                            }
                            // Posted after the e-mail is stored, so listeners read the updated
                            // values.
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_UPDATE_SUCCESS));
                        } else {
                            // The failure event carries the status message, which is null when the
                            // body or status is missing or the server sent no message. A transport
                            // error posts the event with no message.
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_UPDATE_FAILED,
                                    userUpdateResponse != null && userUpdateResponse.status != null ? userUpdateResponse.status.message : null));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, String.valueOf(error.getMessage()));
                        EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_UPDATE_FAILED));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The three values go out unchanged, and nothing local is stored on success; the outcome is
     * reported only as an event, with the server's status message on a failed reply.
     */
    public static void userPasswordUpdate(PublicStuffApplication app, String oldPassword, String newPassword, String newConfirmPassword) {

        UserService.UserApi userApi = new UserService(app).getApi();

        final Observable<BasicResponse> userPasswordUpdateObservable = userApi.userPasswordUpdate(oldPassword, newPassword, newConfirmPassword);
        userPasswordUpdateObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BasicResponse userPasswordUpdateResponse) {

                        // The outcome depends on the status alone, and a missing body or status
                        // counts as failure.
                        if (userPasswordUpdateResponse != null && userPasswordUpdateResponse.status != null && userPasswordUpdateResponse.status.isSuccessful()) {
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_UPDATE_PW_SUCCESS));
                        } else {
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_UPDATE_PW_FAILED,
                                    userPasswordUpdateResponse != null && userPasswordUpdateResponse.status != null ? userPasswordUpdateResponse.status.message : null));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, String.valueOf(error.getMessage()));
                        EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_UPDATE_PW_FAILED));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the server to reset the password for the given e-mail. Neither event carries a message,
     * and no stored state changes.
     */
    public static void userPasswordReset(PublicStuffApplication app, String email) {

        UserService.UserApi userApi = new UserService(app).getApi();

        final Observable<BasicResponse> userResetPasswordObservable = userApi.userPasswordReset(email);
        userResetPasswordObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BasicResponse userResetPasswordResponse) {

                        if (userResetPasswordResponse != null && userResetPasswordResponse.status != null && userResetPasswordResponse.status.isSuccessful()) {
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_RESET_PW_SUCCESS));
                        } else {
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_RESET_PW_FAILED));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, String.valueOf(error.getMessage()));
                        EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_RESET_PW_FAILED));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Registration does not sign the user in: even on success the returned api_key is only checked
     * for presence, never stored.
     */
    public static void userRegister(PublicStuffApplication app, String userName, String email, String password) {

        UserService.UserApi userApi = new UserService(app).getApi();

        final Observable<UserLoginResponse> userRegisterObservable = userApi.userRegister(userName, email, password);
        userRegisterObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<UserLoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(UserLoginResponse userLoginResponse) {

                        // The explicit failure status is tested first so the server's message,
                        // possibly null, can be passed on. Any other reply without a successful
                        // status and an api_key gets the failure event with no message.
                        if (userLoginResponse != null && userLoginResponse.status != null && userLoginResponse.status.isFailure()) {
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_REGISTER_FAILED, userLoginResponse.status.message));
                        } else if (userLoginResponse != null && userLoginResponse.status != null && userLoginResponse.status.isSuccessful()
                                && !TextUtils.isEmpty(userLoginResponse.api_key)) {
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_REGISTER_SUCCESS));
                        } else {
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_REGISTER_FAILED));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, String.valueOf(error.getMessage()));
                        EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_REGISTER_FAILED));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface UserApi {

        @GET("user_view")
        Observable<UserView> getUserView();

        @GET("user_delete")
        Observable<BasicResponse> getUserDelete();

        @FormUrlEncoded
        @POST("user_login")
        Observable<UserLoginResponse> userLogin(@Field("email") String email, @Field("password") String password);

        @FormUrlEncoded
        @POST("user_update")
        Observable<BasicResponse> userUpdate(@Field("username") String userName, @Field("firstname") String firstName, @Field("lastname") String lastName, @Field("email") String email, @Field("phone") String phone, @Field("timezone") String timezone, @Field("jsonData") String settings);

        @FormUrlEncoded
        @POST("user_password_update")
        Observable<BasicResponse> userPasswordUpdate(@Field("old_password") String oldPassword, @Field("new_password") String newPassword, @Field("new_password_confirm") String newPasswordConfirm);

        @FormUrlEncoded
        @POST("user_password_reset")
        Observable<BasicResponse> userPasswordReset(@Field("email") String email);

        /**
         * Returns the same response type as login, which lets userRegister check api_key.
         */
        @FormUrlEncoded
        @POST("user_register")
        Observable<UserLoginResponse> userRegister(@Field("username") String username, @Field("email") String email, @Field("password") String password);
    }
}
