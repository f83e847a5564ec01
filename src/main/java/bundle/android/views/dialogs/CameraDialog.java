package bundle.android.views.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import bundle.android.network.internalobserver.CameraDialogEvent;

import com.lornenex.psmobile.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Where an attachment comes from: camera, video, gallery or file, or removing the current one.
 * The choice goes to the host activity when it is a CameraDialogListener, otherwise straight on
 * the EventBus as the CameraDialogEvent such a host would post.
 */
public class CameraDialog extends DialogFragment {

    public interface CameraDialogListener {
        void onDialogCameraClick(DialogFragment dialog);

        void onDialogVideoClick(DialogFragment dialog);

        void onDialogGalleryClick(DialogFragment dialog);

        void onDialogFileClick(DialogFragment dialog);

        void onDialogRemoveClick(DialogFragment dialog);

        void onDialogCancelClick(DialogFragment dialog);
    }

    private static final String KEY_SHOW_REMOVE = "showRemove";

    public static CameraDialog newInstance(boolean showRemove) {
        CameraDialog dialog = new CameraDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_REMOVE, showRemove);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<CameraDialogEvent.TYPE> types = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        add(types, labels, CameraDialogEvent.TYPE.DIALOG_CAMERA_CLICKED, R.string.cameraTakePhoto);
        add(types, labels, CameraDialogEvent.TYPE.DIALOG_VIDEO_CLICKED, R.string.cameraRecordVideo);
        add(types, labels, CameraDialogEvent.TYPE.DIALOG_CAMERA_GALLERY, R.string.cameraGallery);
        add(types, labels, CameraDialogEvent.TYPE.DIALOG_FILE_CLICKED, R.string.cameraFile);
        if (getArguments() != null && getArguments().getBoolean(KEY_SHOW_REMOVE)) {
            add(types, labels, CameraDialogEvent.TYPE.DIALOG_REMOVE_CLICKED, R.string.cameraRemove);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.cameraDialogTitle)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> choose(types.get(which)))
                .setNegativeButton(R.string.cancel, (dialog, which) -> choose(CameraDialogEvent.TYPE.DIALOG_CANCEL_CLICKED))
                .create();
    }

    private void add(List<CameraDialogEvent.TYPE> types, List<String> labels, CameraDialogEvent.TYPE type, int label) {
        types.add(type);
        labels.add(getString(label));
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        choose(CameraDialogEvent.TYPE.DIALOG_CANCEL_CLICKED);
    }

    private void choose(CameraDialogEvent.TYPE type) {
        if (!(getActivity() instanceof CameraDialogListener)) {
            EventBus.getDefault().post(new CameraDialogEvent(type, this));
            return;
        }
        CameraDialogListener listener = (CameraDialogListener) getActivity();
        switch (type) {
            case DIALOG_CAMERA_CLICKED:
                listener.onDialogCameraClick(this);
                break;
            case DIALOG_VIDEO_CLICKED:
                listener.onDialogVideoClick(this);
                break;
            case DIALOG_CAMERA_GALLERY:
                listener.onDialogGalleryClick(this);
                break;
            case DIALOG_FILE_CLICKED:
                listener.onDialogFileClick(this);
                break;
            case DIALOG_REMOVE_CLICKED:
                listener.onDialogRemoveClick(this);
                break;
            default:
                listener.onDialogCancelClick(this);
                break;
        }
    }
}
