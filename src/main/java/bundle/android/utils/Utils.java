package bundle.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bundle.android.PublicStuff;
import bundle.android.PublicStuffApplication;
import bundle.android.views.dialogs.CustomAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.SnackbarLayoutBinding;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Dialogs, messages and small helpers shared by the screens.
 */
public final class Utils {

    private static final String TAG = "Utils";
    /**
     * Two background threads are shared by all image loads, so at most two downloads run at once
     * and the rest queue.
     */
    private static final ExecutorService IMAGE_LOADER = Executors.newFixedThreadPool(2);

    private Utils() {
    }

    /**
     * A message with a single OK button. Nothing is shown for a finishing activity.
     */
    public static void showInfoDialog(Context context, String title, String message) {
        if (!canShowDialog(context)) return;
        new CustomAlertDialog(context, title, message, context.getString(R.string.uibaseOk), null).show();
    }

    /**
     * A question with a confirm button (runs onConfirm) and cancel (runs onCancel); either may be null.
     */
    public static void showCustomDialog(Context context, String message, String confirmText,
                                        final Runnable onConfirm, final Runnable onCancel) {
        if (!canShowDialog(context)) return;
        showTwoButtonDialog(context, message, confirmText, context.getString(R.string.cancel), onConfirm, onCancel);
    }

    /**
     * The generic message for a request that failed without a message of its own.
     */
    public static void responseFail(Context context) {
        if (context == null) return;
        showInfoDialog(context, context.getString(R.string.an_error_occured), null);
    }

    /**
     * Checks the connection first: runs whenConnected when there is one; otherwise tells the user,
     * runs whenNotConnected (may be null) and, if finishActivity, closes the calling activity.
     */
    public static void noConnectionDialog(final Context context, Runnable whenConnected,
                                          Runnable whenNotConnected, final boolean finishActivity) {
        if (context == null) return;
        // whenConnected must not be null. It runs at once on the calling thread.
        if (isNetworkAvailable(context)) {
            whenConnected.run();
            return;
        }
        // whenNotConnected runs even when no dialog can be shown.
        if (whenNotConnected != null) whenNotConnected.run();
        if (!canShowDialog(context)) return;
        final CustomAlertDialog dialog = new CustomAlertDialog(context,
                context.getString(R.string.uibaseNoConnectionTitle),
                context.getString(R.string.uibaseNoConnectionMsg),
                context.getString(R.string.uibaseOk), null);
        dialog.setListener(v -> {
            dialog.dismiss();
            // The activity closes only after the user taps OK, and only when the context is an
            // Activity.
            if (finishActivity && context instanceof Activity) ((Activity) context).finish();
        });
        dialog.show();
    }

    /**
     * Offers to retry a failed operation: Retry runs retry, Cancel runs cancel. The dialog cannot
     * be dismissed otherwise, so exactly one of them runs.
     */
    public static void showRetryDialog(Context context, String message, Runnable retry, Runnable cancel) {
        // When no dialog can be shown, cancel runs, so the caller is never left waiting for an
        // answer.
        if (!canShowDialog(context)) {
            if (cancel != null) cancel.run();
            return;
        }
        showTwoButtonDialog(context, message, context.getString(R.string.uibaseRetry),
                context.getString(R.string.cancel), retry, cancel);
    }

    /**
     * Tells the user that the request needs a location before it can be sent.
     */
    public static void showErrorLocationDialog(Context context) {
        showInfoDialog(context, context.getString(R.string.uibaseLocationErrorTitle),
                context.getString(R.string.uibaseLocationErrorMsg));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The confirmation after a request was submitted: its number (unless the id is the city's
     * foreign id or unknown), the request type's own message and a note when it is private.
     */
    public static void displayConfirmationDialog(Activity activity, int requestId, String requestTypeMessage,
                                                 boolean isPrivate, boolean isForeignId) {
        if (!canShowDialog(activity)) return;
        // An id of 0 or below counts as unknown and gets the message without a number.
        StringBuilder message = new StringBuilder(requestId > 0 && !isForeignId
                ? activity.getString(R.string.uibaseRequestSubmittedNumber, requestId)
                : activity.getString(R.string.uibaseRequestSubmitted));
        if (!TextUtils.isEmpty(requestTypeMessage)) {
            message.append("\n\n").append(requestTypeMessage);
        }
        if (isPrivate) {
            message.append("\n\n").append(activity.getString(R.string.uibaseRequestPrivate));
        }
        showInfoDialog(activity, activity.getString(R.string.uibaseRequestSubmittedTitle), message.toString());
    }

    /**
     * Gives the view the city's colour as background, keeping the shape of a shape background.
     */
    public static void setCityBackgroundView(PublicStuffApplication app, View view) {
        int color = Color.parseColor(app.getCityBaseColor());
        Drawable background = view.getBackground();
        // mutate() keeps the shape (corners, stroke) and changes only this view's fill. Any other
        // background is replaced by a plain colour.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            view.setBackground(new ColorDrawable(color));
        }
    }

    /**
     * A snackbar on view with the app's own look (snackbar_layout): icon and message.
     */
    public static void showSnackBar(Activity activity, View view, String message, PublicStuff.Delegate delegate) {
        if (activity == null || view == null) return;
        // The text stays empty: the stock children are hidden next, and the app's own layout is
        // added in their place.
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        ViewGroup snackbarView = (ViewGroup) snackbar.getView();
        for (int i = 0; i < snackbarView.getChildCount(); i++) {
            snackbarView.getChildAt(i).setVisibility(View.GONE);
        }
        // The layout is not attached here, only filled in, and addView attaches it below once it
        // is set up.
        SnackbarLayoutBinding binding = SnackbarLayoutBinding.inflate(LayoutInflater.from(activity), snackbarView, false);
        binding.snackbarMessage.setText(message);
        // Only a success delegate gets the check glyph; any other delegate shows the message
        // alone.
        if (delegate instanceof PublicStuff.Delegate.Success) {
            binding.snackbarIcon.setText(R.string.accelicons_check);
        } else {
            binding.snackbarIcon.setVisibility(View.GONE);
        }
        snackbarView.setBackgroundColor(Color.parseColor(
                ((PublicStuffApplication) activity.getApplication()).getCityBaseColor()));
        snackbarView.addView(binding.getRoot());
        snackbar.show();
    }

    /**
     * Turns a photo's bitmap upright according to the orientation its file records.
     */
    public static Bitmap rotateBitmap(File file, Bitmap bitmap) {
        // Null input, an unreadable file or a normal orientation returns the same bitmap
        // unchanged.
        if (file == null || bitmap == null) return bitmap;
        int degrees;
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            Log.w(TAG, "orientation not read: " + file, e);
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // This returns a new rotated bitmap, with filtering, and leaves the given one as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The icon glyph (R.string.accelicons_*) a widget's logo names, e.g. "request" or
     * ".../request.png" gives accelicons_request; 0 when there is none.
     */
    public static int getWidgetIconResId(PublicStuffApplication app, String logo) {
        // A logo without "/" is used whole. For example, "icons/Street-Light.png" gives
        // "accelicons_street_light". The logo must not be null.
        String name = logo.substring(logo.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot intact.
        if (dot > 0) name = name.substring(0, dot);
        name = "accelicons_" + name.toLowerCase(Locale.US).replace('-', '_');
        // getIdentifier gives 0 when no such string exists.
        return app.getResources().getIdentifier(name, "string", app.getPackageName());
    }

    /**
     * Shows the placeholder (0 = none), then the image at url once it is loaded off the main
     * thread. A later call on the same view wins over a load still running, as when a list row
     * is reused.
     */
    public static void loadImage(final ImageView view, final String url, int placeholderResId) {
        // The tag is set before the load starts, so an older load that finishes later finds a
        // different url and is dropped.
        view.setTag(R.id.uibaseImageUrl, url);
        if (placeholderResId != 0) {
            view.setImageResource(placeholderResId);
        } else {
            // This clears the image a reused row still shows.
            view.setImageDrawable(null);
        }
        if (TextUtils.isEmpty(url)) return;
        IMAGE_LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                // Data that cannot be decoded gives null, and the placeholder then stays.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w(TAG, "image not loaded: " + url, e);
            }
            final Bitmap loaded = bitmap;
            // The view may only be touched on the main thread, so the result is posted back to it.
            view.post(() -> {
                if (loaded != null && url.equals(view.getTag(R.id.uibaseImageUrl))) {
                    view.setImageBitmap(loaded);
                }
            });
        });
    }

    private static void showTwoButtonDialog(Context context, String message, String confirmText, String cancelText,
                                            final Runnable onConfirm, final Runnable onCancel) {
        // The message is shown as the title, with an empty body.
        final CustomAlertDialog dialog = new CustomAlertDialog(context, message, "", confirmText, cancelText);
        // Back and outside taps are blocked, so every close goes through the listener below.
        dialog.setCancelable(false);
        dialog.setListener(v -> {
            dialog.dismiss();
            // Any view other than the confirm button counts as cancel.
            Runnable action = v.getId() == R.id.alertConfirm ? onConfirm : onCancel;
            if (action != null) action.run();
        });
        dialog.show();
    }

    private static boolean canShowDialog(Context context) {
        // Null contexts and finishing activities get no dialog, while a context that is not an
        // Activity passes.
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }
}
