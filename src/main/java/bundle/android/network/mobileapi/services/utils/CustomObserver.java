/*
 * RxJava observer that copies a mobile API Result into the event object it was given and posts
 * that object on EventBus. Posting happens on whichever thread delivers the result. onNext fills
 * in success, payload and server message; onError marks failure and uses the exception's message.
 * The other callbacks do nothing.
 */
package bundle.android.network.mobileapi.services.utils;

import android.util.Log;

import bundle.android.PublicStuffApplication;
import bundle.android.network.mobileapi.models.Result;
import bundle.android.network.mobileapi.models.events.AbstractEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns a mobile API Result into its event (success, payload, server or error message) and posts
 * it.
 */
public class CustomObserver<T> implements Observer<Result<T>> {

    private static final String TAG = CustomObserver.class.getSimpleName();

    private final PublicStuffApplication app;
    private final AbstractEvent<T> event;

    public CustomObserver(PublicStuffApplication app, AbstractEvent<T> event) {
        this.app = app;
        this.event = event;
    }

    /**
     * The Disposable is not kept, so this observer gives no way to cancel the call.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<T> result) {
        // A null result gives success false, a null model and a null message.
        event.setSuccessful(result != null && result.isSuccessful());
        event.setModel(result != null ? result.getResponse() : null);
        event.setMessage(result != null && result.getStatus() != null ? result.getStatus().getMessage() : null);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()));
        // The model is left as it was, so a new event is posted with a null model.
        event.setSuccessful(false);
        event.setMessage(e.getMessage());
        EventBus.getDefault().post(event);
    }

    @Override
    public void onComplete() {
    }
}
