/*
 * Posts a comment to the comment_add endpoint and reports the outcome as a CommentEvent on
 * EventBus. postComment builds a new service, whose constructor makes the Retrofit proxy from
 * RestClient's adapter. It then joins the attachment ids into one form field and subscribes on io
 * threads. The success or error callback posts exactly one event, COMMENT_POST_SUCCESS or
 * COMMENT_POST_FAILED.
 */
package bundle.android.network.legacy.services;

import android.text.TextUtils;
import android.util.Log;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.CommentEvent;
import bundle.android.network.legacy.models.BasicResponse;
import bundle.android.network.legacy.services.utils.RestClient;
import bundle.android.network.mobileapi.models.FileRef;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Posts a comment, with the ids of its uploaded attachments, on a request.
 */
public class CommentService extends AbstractService {

    private static final String TAG = CommentService.class.getSimpleName();

    private CommentApi mCommentApi;

    public CommentService(PublicStuffApplication app) {
        mCommentApi = RestClient.getRestAdapter(app).create(CommentApi.class);
    }

    public CommentApi getApi() {
        return mCommentApi;
    }

    /**
     * Returns at once without blocking; the outcome arrives later as a CommentEvent posted from an
     * io thread, so handlers that touch views must move to the main thread.
     */
    public static void postComment(PublicStuffApplication app, int requestId, String comment, List<FileRef> attachments) {
        // A null list and null entries are skipped: ids 5, null, 9 give "5,9", and no attachments
        // give an empty string.
        List<String> ids = new ArrayList<>();
        if (attachments != null) {
            for (FileRef fileRef : attachments) {
                if (fileRef != null) ids.add(String.valueOf(fileRef.getId()));
            }
        }

        new CommentService(app).getApi().postComment(requestId, comment, TextUtils.join(",", ids))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> {
                    // Only a non-null answer whose status reports success counts; anything else is
                    // a failure carrying the server message when one came back.
                    if (response != null && response.status != null && response.status.isSuccessful()) {
                        EventBus.getDefault().post(new CommentEvent(CommentEvent.Type.COMMENT_POST_SUCCESS, null));
                    } else {
                        String message = response != null && response.status != null ? response.status.message : null;
                        EventBus.getDefault().post(new CommentEvent(CommentEvent.Type.COMMENT_POST_FAILED, message));
                    }
                }, error -> {
                    // Network and parsing errors end here; String.valueOf guards against a null
                    // message, and the event carries no message.
                    Log.e(TAG, String.valueOf(error.getMessage()));
                    EventBus.getDefault().post(new CommentEvent(CommentEvent.Type.COMMENT_POST_FAILED, null));
                });
    }

    public interface CommentApi {

        @FormUrlEncoded
        @POST("comment_add")
        Observable<BasicResponse> postComment(@Field("request_id") int requestId, @Field("comment") String comment,
                                              @Field("file_ref_ids") String fileRefIds);
    }
}
