package bundle.android.network.internalobserver;

import androidx.fragment.app.DialogFragment;

/**
 * The button chosen in the camera dialog, with the dialog it came from.
 */
public class CameraDialogEvent {

    public enum TYPE {
        DIALOG_CAMERA_CLICKED, DIALOG_VIDEO_CLICKED, DIALOG_CAMERA_GALLERY, DIALOG_FILE_CLICKED,
        DIALOG_REMOVE_CLICKED, DIALOG_CANCEL_CLICKED
    }

    /**
     * Public and mutable; data is the dialog the click came from.
     */
    public TYPE type;
    public DialogFragment data;

    public CameraDialogEvent(TYPE type, DialogFragment data) {
        this.type = type;
        this.data = data;
    }
}
