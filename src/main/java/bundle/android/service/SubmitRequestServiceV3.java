/*
 * Sends one draft per start command: it checks the intent's draft, collects its attachment ids and
 * calls createRequest on the io scheduler. The subscriber deletes the draft through the
 * application only when the status is successful, then posts the result; every failure posts
 * REQUEST_SUBMIT_FAILED with a message, and each path stops the service with its startId.
 */
package bundle.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.RequestSubmitEvent;
import bundle.android.model.vo.RequestDraftVO;
import bundle.android.network.legacy.services.RequestService;
import bundle.android.network.mobileapi.models.FileRef;

import com.google.gson.Gson;
import com.lornenex.psmobile.R;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the draft given under "requestDraft" as a new request and posts a RequestSubmitEvent
 * with the new request's id, or with the server's message. A sent draft is no longer kept.
 */
public class SubmitRequestServiceV3 extends Service {

    private static final String TAG = SubmitRequestServiceV3.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final PublicStuffApplication app = (PublicStuffApplication) getApplication();
        // A null intent is treated like a missing draft.
        final RequestDraftVO draft = intent != null ? (RequestDraftVO) intent.getSerializableExtra("requestDraft") : null;
        // Without a request type there is no type id to send, so the submission is refused before
        // any network call.
        if (draft == null || draft.getRequestType() == null) {
            EventBus.getDefault().post(new RequestSubmitEvent(RequestSubmitEvent.Type.REQUEST_SUBMIT_FAILED, getString(R.string.an_error_occured)));
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        // Ids are sent as one comma-separated string, e.g. attachments with ids 5 and 9 give
        // "5,9".
        List<String> fileRefIds = new ArrayList<>();
        for (FileRef fileRef : draft.getAttachments()) {
            fileRefIds.add(String.valueOf(fileRef.getId()));
        }

        // Privacy is sent as 1 or 0 and the custom field values as Gson JSON.
        new RequestService(app).getApi().createRequest(draft.getRequestType().getId(), draft.getDescription(),
                        draft.getAddress(), draft.getZipcode(), draft.getLatitude(), draft.getLongitude(),
                        draft.isPrivate() ? 1 : 0, new Gson().toJson(draft.getCustomFieldValues()), TextUtils.join(",", fileRefIds))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response != null && response.status != null && response.status.isSuccessful()) {
                        // The draft is deleted before the event is posted, so listeners reacting
                        // to success no longer find it stored.
                        app.deleteDraft(draft);
                        EventBus.getDefault().post(new RequestSubmitEvent(RequestSubmitEvent.Type.REQUEST_SUBMIT_SUCCESS, response.request_id));
                    } else {
                        // An empty or missing server message falls back to the generic error text.
                        String message = response != null && response.status != null ? response.status.message : null;
                        EventBus.getDefault().post(new RequestSubmitEvent(RequestSubmitEvent.Type.REQUEST_SUBMIT_FAILED,
                                TextUtils.isEmpty(message) ? getString(R.string.an_error_occured) : message));
                    }
                    stopSelf(startId);
                }, error -> {
                    Log.e(TAG, String.valueOf(error.getMessage()));
                    EventBus.getDefault().post(new RequestSubmitEvent(RequestSubmitEvent.Type.REQUEST_SUBMIT_FAILED, getString(R.string.an_error_occured)));
                    stopSelf(startId);
                });
        // Not restarted if killed, so a submission cut short is not resent automatically.
        return START_NOT_STICKY;
    }
}
