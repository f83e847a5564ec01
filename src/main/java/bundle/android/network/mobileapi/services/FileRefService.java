/*
 * Reads and uploads file references on the file_refs endpoint of the mobile API. FileRefApi
 * declares a GET of one reference by id and a multipart POST, and the constructor binds that
 * interface to a Retrofit adapter from RestClient. uploadFile builds a multipart part from a local
 * File and a MIME type string. It then runs the POST on io threads and hands the Result to a
 * CustomObserver with a new FileRefEvent.
 */
package bundle.android.network.mobileapi.services;

import android.content.Context;

import bundle.android.PublicStuffApplication;
import bundle.android.network.mobileapi.models.FileRef;
import bundle.android.network.mobileapi.models.Result;
import bundle.android.network.mobileapi.models.events.FileRefEvent;
import bundle.android.network.mobileapi.services.utils.CustomObserver;
import bundle.android.network.mobileapi.services.utils.RestClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * FileRefService service
 */
public class FileRefService extends AbstractService {
    // Tag
    private static final String TAG = FileRefService.class.getSimpleName();

    // Service path
    private static final String PATH = "file_refs";

    // MobileAPI
    private FileRefService.FileRefApi mFileRefApi;

    /**
     * @param app
     */
    public FileRefService(final PublicStuffApplication app) {
        mFileRefApi = RestClient.getRestAdapter(app).create(FileRefService.FileRefApi.class);
    }

    // Get FileRef Rest api
    public FileRefService.FileRefApi getApi() {
        return mFileRefApi;
    }

    /**
     * FileRefApi interface
     */
    public interface FileRefApi {

        /**
         * One file reference by its id: file_refs/{id}.
         */
        @GET(PATH + "/{id}")
        Observable<Result<FileRef>> show(@Path("id") final int id);

        /**
         * Sends exactly one part. uploadFile names that part uploadedfile and uses the file's own
         * name as its filename.
         */
        @Multipart
        @POST(PATH)
        Observable<Result<FileRef>> create(@Part MultipartBody.Part file);

    }

    /**
     * Uploads a file using a multipart request and broadcasts the result with a FileRefEvent
     *
     * @param activity
     */
    public static void uploadFile(final Context activity, final File file, String mimeType) {
        // The context's application must be a PublicStuffApplication, or the cast throws
        // ClassCastException.
        final PublicStuffApplication app = ((PublicStuffApplication) activity.getApplicationContext());
        // Every upload builds its own service and API proxy; nothing is reused between calls.
        FileRefService fileRefService = new FileRefService(app);
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);

        // MultipartBody.Part
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadedfile", file.getName(), requestFile);

        // OkHttp reads the file body when the request is written on an io thread, not when the
        // part above is built, so the file must still exist until the upload runs. If mimeType
        // cannot be parsed, MediaType.parse returns null and the part is sent without a content
        // type.
        fileRefService.getApi().create(body)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CustomObserver<>(app, new FileRefEvent()));

    }

}
