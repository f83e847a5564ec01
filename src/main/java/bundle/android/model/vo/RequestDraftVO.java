/*
 * Mutable form state for a request being written, filled through setters by the submit screens and
 * kept as a draft. Each draft gets a random UUID when it is constructed, and equality and hash use
 * only that id, so editing any other field leaves a draft equal to itself in sets and lists. The
 * attachments list and the custom field map are final and returned directly, so callers change
 * them in place. convertToRequestListVO turns the draft into a list row that can be shown beside
 * server requests.
 */
package bundle.android.model.vo;

import android.content.Context;

import bundle.android.network.legacy.models.RequestsListItem;
import bundle.android.network.legacy.models.request_type.RequestType;
import bundle.android.network.mobileapi.models.FileRef;

import com.lornenex.psmobile.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * A request being written: what the submit screens collect and what is kept as a draft. Two
 * drafts are the same draft when their ids match.
 */
public class RequestDraftVO implements Serializable {

    /**
     * A non-transient field with no setter, so it stays fixed for the draft's life and Java
     * serialization keeps it with the draft.
     */
    private String draftId = UUID.randomUUID().toString();
    private RequestType requestType;
    private String description;
    private String address;
    private String zipcode;
    /**
     * Boxed so that an unset position stays null; convertToRequestListVO turns null into 0.
     */
    private Double latitude;
    private Double longitude;
    private final List<FileRef> attachments = new ArrayList<>();
    // Answers of the request type's custom fields, by custom field id.
    private final HashMap<Integer, String> customFieldValues = new HashMap<>();
    private boolean isPrivate;
    private boolean toSendOnConnectivity;

    /**
     * The draft as a row of the request lists, with the drafts' status label.
     */
    public RequestsListItem convertToRequestListVO(Context context) {
        // Example: a draft with no type, no attachments and a null latitude gives the title "",
        // image null and lat 0; the row id is always 0 for a draft.
        String title = requestType != null ? requestType.getName() : "";
        String image = attachments.isEmpty() ? null : attachments.get(0).getUrl();
        return new RequestsListItem(0, title, description, address, zipcode,
                context.getString(R.string.draftStatus), image,
                latitude != null ? latitude : 0, longitude != null ? longitude : 0);
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public List<FileRef> getAttachments() {
        return attachments;
    }

    public HashMap<Integer, String> getCustomFieldValues() {
        return customFieldValues;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean getToSendOnConnectivity() {
        return toSendOnConnectivity;
    }

    public void setToSendOnConnectivity(boolean toSendOnConnectivity) {
        this.toSendOnConnectivity = toSendOnConnectivity;
    }

    @Override
    public boolean equals(Object o) {
        // Any other class, or null, is unequal; hashCode hashes the same id, so the two stay
        // consistent.
        return o instanceof RequestDraftVO && draftId.equals(((RequestDraftVO) o).draftId);
    }

    @Override
    public int hashCode() {
        return draftId.hashCode();
    }
}
