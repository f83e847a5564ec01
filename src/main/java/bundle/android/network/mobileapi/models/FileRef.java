package bundle.android.network.mobileapi.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An uploaded file. JSON: {"id": 5, "url": "...", "content_type": "image/jpeg", "filename": "a.jpg"}
 */
public class FileRef implements Serializable {

    private int id;
    private String url;
    @SerializedName("content_type")
    private String contentType;
    private String filename;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public String getFilename() {
        return filename;
    }
}
