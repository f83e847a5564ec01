/*
 * Reads a client's ION view and the current user's ION view, and updates the user's saved ION ids,
 * through the mobile API. IONApi maps these three calls to a GET on client_ion_view/{id}, a GET on
 * user_ion_view/me and a PATCH on user_ion_view/me. Each static helper builds a new IONService and
 * runs its call on io threads. It then hands the Result to a CustomObserver with an event of the
 * matching type: ClientIONViewEvent, UserIONViewEvent or UserIONSaveEvent.
 */
package bundle.android.network.mobileapi.services;

import android.content.Context;

import bundle.android.PublicStuffApplication;
import bundle.android.network.mobileapi.models.BasicResponse;
import bundle.android.network.mobileapi.models.Result;
import bundle.android.network.mobileapi.models.events.ClientIONViewEvent;
import bundle.android.network.mobileapi.models.events.UserIONSaveEvent;
import bundle.android.network.mobileapi.models.events.UserIONViewEvent;
import bundle.android.network.mobileapi.models.ion.ClientIONView;
import bundle.android.network.mobileapi.models.ion.UserIONView;
import bundle.android.network.mobileapi.services.utils.CustomObserver;
import bundle.android.network.mobileapi.services.utils.RestClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public class IONService extends AbstractService {
    // Tag
    private static final String TAG = IONService.class.getSimpleName();

    // Service path
    private static final String PATH_CLIENT_VIEW = "client_ion_view";
    /**
     * One fixed path serves both the GET and the PATCH for the user view; no user id is ever
     * passed, because the path ends in me.
     */
    private static final String PATH_USER_VIEW = "user_ion_view/me";

    // MobileAPI
    private IONApi mIONApi;

    public IONService(final PublicStuffApplication app) {
        // Each IONService instance gets its own IONApi proxy from the RestClient adapter.
        mIONApi = RestClient.getRestAdapter(app).create(IONApi.class);
    }

    // Get ION Rest api
    public IONApi getApi() {
        return mIONApi;
    }

    /**
     * IONApi interface
     */
    public interface IONApi {
        /**
         * Get client ION view info
         *
         * @param clientId (client id)
         */
        @GET(PATH_CLIENT_VIEW + "/{id}")
        Observable<Result<ClientIONView>> getClientIONView(@Path("id") int clientId);

        /**
         * Get user ION View info
         */
        @GET(PATH_USER_VIEW)
        Observable<Result<UserIONView>> getUserIONView();

        /**
         * Patch adding to or removing from user ION View's ion_save_id_map
         *
         * @param ionSaveIdMap
         * @return response
         */
        @PATCH(PATH_USER_VIEW)
        Observable<Result<BasicResponse>> patchUserIONSave(@Body Map<String, Map<Integer, Boolean>> ionSaveIdMap);
    }

    /**
     * clientId goes into the path unchanged, so 42 requests client_ion_view/42; no range or sign
     * check is made before sending.
     */
    public static void getClientIONView(final Context ctx, final int clientId) {
        // The cast fails with ClassCastException unless the application is a
        // PublicStuffApplication.
        final PublicStuffApplication app = ((PublicStuffApplication) ctx.getApplicationContext());
        new IONService(app).getApi()
                .getClientIONView(clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CustomObserver<>(app, new ClientIONViewEvent()));
    }

    /**
     * Takes no user argument; the me path decides which view is read.
     */
    public static void getUserIONView(final Context ctx) {
        final PublicStuffApplication app = ((PublicStuffApplication) ctx.getApplicationContext());
        new IONService(app).getApi()
                .getUserIONView()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CustomObserver<>(app, new UserIONViewEvent()));
    }

    /**
     * ionSaveIdMap is sent as given. Per the API comment, each id entry adds to or removes from
     * the user's ion_save_id_map.
     */
    public static void patchUserIONSave(final Context ctx, Map<Integer, Boolean> ionSaveIdMap) {
        final PublicStuffApplication app = ((PublicStuffApplication) ctx.getApplicationContext());
        final IONService ionService = new IONService(app);

        // The caller's map is nested one level under user_ion_view, so {7=true} is sent as
        // {user_ion_view={7=true}}. The caller's map itself is not copied.
        final Map<String, Map<Integer, Boolean>> map = new HashMap<>();
        map.put("user_ion_view", ionSaveIdMap);
        // Request and callbacks both run on io threads, so UserIONSaveEvent is produced off the
        // main thread.
        ionService.getApi()
                .patchUserIONSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CustomObserver<>(app, new UserIONSaveEvent()));
    }
}
