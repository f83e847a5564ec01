package bundle.android.network.legacy.services.utils;

import bundle.android.PublicStuffApplication;

import com.lornenex.psmobile.BuildConfig;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one Retrofit instance for the whole process. Two access paths share the same static slot,
 * so asking for a different client-id mode rebuilds the adapter and replaces the cached one.
 */
public class RestClient {
    private Retrofit restAdapter;
    private static RestClient mInstance;
    private boolean includeClientId;

    /**
     * Constructor - Used for RestClient initialization
     *
     * @param app - PublicStuffApplication
     */
    private RestClient(final PublicStuffApplication app, final boolean includeClientId) {
        // Gson Builder initialization
        final Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapterFactory(new ItemTypeAdapterFactory())
                .create();

        // Retrofit Client initialization
        restAdapter = new Retrofit.Builder()
                .client(getHttpClient(app, includeClientId))
                .baseUrl(System.getProperty("psmobile.legacyApiUrl", "https://vc0.citydesk.example/api/2.1/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Recorded after the adapter is built so the getters can tell which mode the cached
        // instance was made for.
        this.includeClientId = includeClientId;
    }

    /**
     * getRestAdapter method - Used to get RestClient instance
     *
     * @param app - PublicStuffApplication
     * @return restAdapter - Retrofit Instance
     */
    public static synchronized Retrofit getRestAdapter(final PublicStuffApplication app) {
        // The one-argument getter always wants the client id included. An instance cached with
        // includeClientId false is replaced, not reused.
        if (mInstance == null || !mInstance.includeClientId) {
            mInstance = new RestClient(app, true);
        }
        return mInstance.restAdapter;
    }

    /**
     * getRestAdapter method - Used to get RestClient instance
     *
     * @param app - PublicStuffApplication
     * @return restAdapter - Retrofit Instance
     */
    public static synchronized Retrofit getRestAdapter(final PublicStuffApplication app, final boolean includeClientId) {
        // Rebuilds whenever the requested mode differs from the cached one. Callers that alternate
        // between modes will recreate the OkHttp client and Retrofit each time.
        if (mInstance == null || mInstance.includeClientId != includeClientId) {
            mInstance = new RestClient(app, includeClientId);
        }
        return mInstance.restAdapter;
    }

    /**
     * getHttpClient method - Used to initialize OkHttpClient
     *
     * @param app - PublicStuffApplication
     * @return client - OkHttpClient
     */
    private OkHttpClient getHttpClient(final PublicStuffApplication app, final boolean includeClientId) {
        // OkHttpClient configuration
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        // Read timeout
        builder.readTimeout(50L, TimeUnit.SECONDS);

        // Connection timeout
        builder.connectTimeout(50L, TimeUnit.SECONDS);

        // Write timeout
        builder.writeTimeout(50L, TimeUnit.SECONDS);

        // Disable cache
        builder.cache(null);

        // Interceptor - Used for request/response event intercept/modify
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE));
        // Runs on every request and appends the shared query parameters. addQueryParameter appends
        // rather than replaces, so a parameter already present in the endpoint URL is sent twice.
        builder.addInterceptor((Interceptor.Chain chain) -> {

            // Request
            Request.Builder request = chain.request().newBuilder();

            // Http query param's initialization
            HttpUrl.Builder url = chain.request().url().newBuilder();

            // Bundle id
            url.addQueryParameter("bundle_id", app.getPackageName());

            // Version
            url.addQueryParameter("version", BuildConfig.VERSION_NAME);

            // Device
            url.addQueryParameter("device", "android");

            // Locale
            url.addQueryParameter("locale", app.getLocale());

            // Client id
            int cityClientId = app.getCityClientId();
            // client_id is sent only for a positive id and only in include mode. A zero or
            // negative id leaves the parameter out entirely.
            if (cityClientId > 0 && includeClientId) {
                url.addQueryParameter("client_id", String.valueOf(cityClientId));
            }

            // Api key
            String userApiKey = app.getUserApiKey();
            // api_key is always appended, even when the key is empty or null.
            url.addQueryParameter("api_key", userApiKey);

            // Only the URL is changed. The method, headers and body of the original request pass
            // through unchanged.
            return chain.proceed(request.url(url.build()).build());
        });

        // OkHttpClient building
        return builder.build();
    }
}
