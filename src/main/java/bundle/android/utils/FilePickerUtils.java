package bundle.android.utils;

/**
 * Kinds of attached files, by MIME type.
 */
public final class FilePickerUtils {

    private FilePickerUtils() {
    }

    public static boolean isImage(String mimeType) {
        // The match ignores case, so "IMAGE/PNG" counts as an image. A null type counts as neither
        // image nor video.
        return mimeType != null && mimeType.toLowerCase().startsWith("image/");
    }

    private static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.toLowerCase().startsWith("video/");
    }

    /**
     * The drawable that stands for a file of this type. For a thumbnail of an image the image
     * itself is shown, so there is none (0).
     */
    public static int getPlaceholderFromMime(String mimeType, boolean isThumbnail) {
        if (isImage(mimeType)) {
            return isThumbnail ? 0 : android.R.drawable.ic_menu_gallery;
        }
        if (isVideo(mimeType)) {
            return android.R.drawable.ic_media_play;
        }
        // Any other type, including null, gets the generic icon.
        return android.R.drawable.ic_menu_agenda;
    }
}
