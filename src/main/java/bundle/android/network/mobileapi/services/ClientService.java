/*
 * Fetches the clients linked to a bundle id from the mobile API. The constructor asks RestClient
 * for a Retrofit adapter and creates a ClientApi proxy from it. The static getClientsByBundleId
 * builds a new ClientService for each call, runs the GET on io threads and passes the Result to a
 * CustomObserver together with a new ClientEvent.
 */
package bundle.android.network.mobileapi.services;

import android.content.Context;

import bundle.android.PublicStuffApplication;
import bundle.android.network.mobileapi.models.Client;
import bundle.android.network.mobileapi.models.Result;
import bundle.android.network.mobileapi.models.events.ClientEvent;
import bundle.android.network.mobileapi.services.utils.CustomObserver;
import bundle.android.network.mobileapi.services.utils.RestClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * ClientService class
 */
public class ClientService extends AbstractService {
    // Tag
    private static final String TAG = ClientService.class.getSimpleName();

    // Service path
    private static final String PATH = "clients";

    // MobileAPI
    private ClientApi mClientApi;

    public ClientService(final PublicStuffApplication app) {
        // A new ClientApi proxy is created for each ClientService instance, and getApi returns
        // that same proxy.
        mClientApi = RestClient.getRestAdapter(app).create(ClientApi.class);
    }

    // Get Client Rest api
    public ClientApi getApi() {
        return mClientApi;
    }

    /**
     * ClientApi interface
     */
    public interface ClientApi {
        /**
         * Get all cities (with city client id and bundle id) bundle id corresponds to
         *
         * @param bundleId
         */
        @GET(PATH)
        Observable<Result<List<Client>>> index(@Query("bundle_id") String bundleId);
    }

    public static void getClientsByBundleId(final Context ctx, final String bundleId) {
        // The cast requires the application object to be a PublicStuffApplication; any other
        // application class throws ClassCastException here.
        final PublicStuffApplication app = ((PublicStuffApplication) ctx.getApplicationContext());
        // Both the request and delivery to the observer run on io threads, never the Android main
        // thread; the method returns nothing, so callers get the outcome only through the
        // observer.
        new ClientService(app).getApi()
                .index(bundleId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CustomObserver<>(app, new ClientEvent()));
    }
}
