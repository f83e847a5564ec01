package bundle.android.network.legacy.services;

import android.text.TextUtils;
import android.util.Log;

import bundle.android.PublicStuffApplication;
import bundle.android.network.legacy.models.BasicResponse;
import bundle.android.network.legacy.services.utils.RestClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Registers the device's push token with the server, for the signed-in user when there is one.
 */
public class RegisterDeviceService extends AbstractService {

    private static final String TAG = RegisterDeviceService.class.getSimpleName();

    private RegisterDeviceApi mRegisterDeviceApi;

    public RegisterDeviceService(PublicStuffApplication app) {
        mRegisterDeviceApi = RestClient.getRestAdapter(app).create(RegisterDeviceApi.class);
    }

    public RegisterDeviceApi getApi() {
        return mRegisterDeviceApi;
    }

    /**
     * Sends the token with the one registered before (oldToken), which it replaces; once the server
     * accepts it, the token is stored as the app's GCM value.
     */
    public static void registerDevice(final PublicStuffApplication app, final String token, String oldToken) {
        // A null or empty token makes no call and leaves the stored GCM value unchanged.
        if (TextUtils.isEmpty(token)) {
            Log.i(TAG, "no push token to register");
            return;
        }
        // Retrofit leaves a null oldToken out of the form.
        new RegisterDeviceService(app).getApi().registerDevice(token, oldToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response != null && response.status != null && response.status.isSuccessful()) {
                        // Stored only after the server accepts it, so a failed registration keeps
                        // the earlier stored value.
                        app.setUserGCM(token);
                    } else {
                        // Failures are only logged; no event is posted.
                        Log.e(TAG, "device not registered: " + (response != null && response.status != null ? response.status.message : null));
                    }
                }, error -> Log.e(TAG, String.valueOf(error.getMessage())));
    }

    public interface RegisterDeviceApi {

        @FormUrlEncoded
        @POST("device_register")
        Observable<BasicResponse> registerDevice(@Field("device_token") String token, @Field("old_device_token") String oldToken);
    }
}
