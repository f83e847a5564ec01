package bundle.android.network.legacy.models.request_view;

import java.io.Serializable;

/**
 * A file attached to a request. JSON: {"url": "...", "url_large": "..."|"null", "content_type": "image/jpeg"}
 */
public class RequestViewAttachment implements Serializable {

    private String url;
    private String urlLarge;
    private String contentType;

    public String getUrl() {
        return url;
    }

    /**
     * urlLarge can hold the text "null" instead of a JSON null, so check the text before loading
     * it.
     */
    public String getUrlLarge() {
        return urlLarge;
    }

    public String getContentType() {
        return contentType;
    }
}
