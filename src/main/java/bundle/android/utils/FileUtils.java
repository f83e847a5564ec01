package bundle.android.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;
import java.util.Locale;

/**
 * File helpers for attachments.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The MIME type that the file's extension stands for, or null when it is unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A name with no extension or a trailing dot, such as "notes" or "notes.", has no type.
        if (dot < 0 || dot == name.length() - 1) return null;
        // Locale.US keeps the lower-casing independent of the device language. For example,
        // "PHOTO.JPG" looks up "jpg".
        String extension = name.substring(dot + 1).toLowerCase(Locale.US);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            // The platform table may lack entries the JDK's table has.
            mimeType = URLConnection.guessContentTypeFromName(name.toLowerCase(Locale.US));
        }
        return mimeType;
    }
}
