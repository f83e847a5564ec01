/*
 * Builds the mobile API Retrofit once per process and returns that one instance on every later
 * call. getRestAdapter creates it on first use from the app it is given. Its OkHttp client times
 * out after 50 seconds, keeps no cache and adds the app's identity and session to each request as
 * query parameters.
 */
package bundle.android.network.mobileapi.services.utils;

import bundle.android.PublicStuffApplication;

import com.lornenex.psmobile.BuildConfig;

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
 * Holds one Retrofit instance of the mobile API for the whole process. Answers are Result
 * envelopes read as they come; every call carries the same shared query parameters as the
 * legacy API, client id included.
 */
public class RestClient {
    private static RestClient mInstance;
    private final Retrofit restAdapter;

    private RestClient(final PublicStuffApplication app) {
        // The base URL comes from the psmobile.mobileApiUrl system property when set, otherwise
        // from the build constant; Gson converts answers with default settings.
        restAdapter = new Retrofit.Builder()
                .client(getHttpClient(app))
                .baseUrl(System.getProperty("psmobile.mobileApiUrl", BuildConfig.MOBILE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so two first callers cannot build two clients; the app passed on later calls is
     * ignored, because the interceptor keeps the one from the first call.
     */
    public static synchronized Retrofit getRestAdapter(final PublicStuffApplication app) {
        if (mInstance == null) {
            mInstance = new RestClient(app);
        }
        return mInstance.restAdapter;
    }

    private OkHttpClient getHttpClient(final PublicStuffApplication app) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .readTimeout(50L, TimeUnit.SECONDS)
                .connectTimeout(50L, TimeUnit.SECONDS)
                .writeTimeout(50L, TimeUnit.SECONDS)
                .cache(null);

        // Level NONE logs nothing. This interceptor runs before the parameter interceptor, so at a
        // higher level it would show URLs without the added parameters.
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE));
        // Runs for each request, so locale, client id and api key are read fresh on every call,
        // and a change takes effect on the next call without rebuilding Retrofit.
        builder.addInterceptor((Interceptor.Chain chain) -> {
            Request.Builder request = chain.request().newBuilder();
            HttpUrl.Builder url = chain.request().url().newBuilder();
            url.addQueryParameter("bundle_id", app.getPackageName());
            url.addQueryParameter("version", BuildConfig.VERSION_NAME);
            url.addQueryParameter("device", "android");
            url.addQueryParameter("locale", app.getLocale());
            int cityClientId = app.getCityClientId();
            // An id of 0 or below sends no client_id; for example, 12 sends client_id=12.
            if (cityClientId > 0) {
                url.addQueryParameter("client_id", String.valueOf(cityClientId));
            }
            url.addQueryParameter("api_key", app.getUserApiKey());
            return chain.proceed(request.url(url.build()).build());
        });
        return builder.build();
    }
}
