/*
 * Gson model of an uploaded file; its id is what CommentService joins into file_ref_ids.
 */
package bundle.android.network.mobileapi.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An uploaded file. JSON: {"id": 5, "url": "...", "content_type": "image/jpeg"}
 */
public class FileRef implements Serializable {

    private int id;
    private String url;
    /**
     * Maps the snake_case JSON key; id and url match their field names.
     */
    @SerializedName("content_type")
    private String contentType;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }
}
