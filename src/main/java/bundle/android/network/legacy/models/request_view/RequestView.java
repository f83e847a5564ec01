/*
 * Details of one request, filled from JSON and made Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must write and read the same values in the
 * same order. The seven boolean flags travel as one array and the three lists as serialized
 * ArrayLists. Only requestId has a setter, and statusUpdates is created empty on its first read
 * when it is absent.
 */
package bundle.android.network.legacy.models.request_view;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A request as the details screen shows it; the is_user_* flags are for the calling user.
 * JSON: {"request_id", "title", "description", "address", "location", "zipcode", "lat", "lon",
 * "request_status", "user", "url_title", "request_url", "date_created", "follower_count",
 * "is_user_request", "is_user_flagged", "is_user_following", "allow_citizen_closure", "is_visible",
 * "allow_residents_to_mark_private", "display_foreign_id",
 * "attachments": [{"attachment": {...}}], "custom_fields": [{"custom_field": {...}}],
 * "status_updates": [{"status_update": {...}}]}
 */
public class RequestView implements Parcelable {

    private int requestId;
    private String title;
    private String description;
    private String address;
    private String location;
    private String zipcode;
    private double lat;
    private double lon;
    private String requestStatus;
    private String user;
    private String urlTitle;
    private String requestUrl;
    private long dateCreated;
    private boolean isUserRequest;
    private boolean isUserFlagged;
    private boolean isUserFollowing;
    private boolean allowCitizenClosure;
    private boolean isVisible;
    private boolean allowResidentsToMarkPrivate;
    private boolean displayForeignId;
    /**
     * These two may be null, and their getters return them as they are, unlike getStatusUpdates.
     */
    private List<RequestViewAttachmentWrapper> attachments;
    private List<RequestViewCustomFieldWrapper> customFields;
    /**
     * Declared as an ArrayList rather than a List; writeToParcel still copies it the same way as
     * the other two.
     */
    private ArrayList<RequestViewStatusUpdateWrapper> statusUpdates;

    public RequestView() {
    }

    /**
     * The casts are unchecked because readSerializable returns Object and generic types are
     * erased, so a wrong element type shows up only when an element is used.
     */
    @SuppressWarnings("unchecked")
    protected RequestView(Parcel in) {
        requestId = in.readInt();
        title = in.readString();
        description = in.readString();
        address = in.readString();
        location = in.readString();
        zipcode = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        requestStatus = in.readString();
        user = in.readString();
        urlTitle = in.readString();
        requestUrl = in.readString();
        dateCreated = in.readLong();
        // The length 7 must equal the number of flags written in writeToParcel, because
        // Parcel.readBooleanArray fails when the lengths differ; adding a flag means changing both
        // places and the index mapping below.
        boolean[] flags = new boolean[7];
        in.readBooleanArray(flags);
        isUserRequest = flags[0];
        isUserFlagged = flags[1];
        isUserFollowing = flags[2];
        allowCitizenClosure = flags[3];
        isVisible = flags[4];
        allowResidentsToMarkPrivate = flags[5];
        displayForeignId = flags[6];
        // A list written as null reads back as null here.
        attachments = (List<RequestViewAttachmentWrapper>) in.readSerializable();
        customFields = (List<RequestViewCustomFieldWrapper>) in.readSerializable();
        statusUpdates = (ArrayList<RequestViewStatusUpdateWrapper>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor field for field; swapping two fields of the
        // same type would pass silently and leave their values swapped.
        dest.writeInt(requestId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(address);
        dest.writeString(location);
        dest.writeString(zipcode);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(requestStatus);
        dest.writeString(user);
        dest.writeString(urlTitle);
        dest.writeString(requestUrl);
        dest.writeLong(dateCreated);
        // The array order fixes the indexes 0 to 6 that the constructor reads back.
        dest.writeBooleanArray(new boolean[]{isUserRequest, isUserFlagged, isUserFollowing,
                allowCitizenClosure, isVisible, allowResidentsToMarkPrivate, displayForeignId});
        // Copied into an ArrayList because writeSerializable takes a Serializable and the List
        // interface is not one; each element must also be Serializable or the write throws.
        dest.writeSerializable(attachments == null ? null : new ArrayList<>(attachments));
        dest.writeSerializable(customFields == null ? null : new ArrayList<>(customFields));
        dest.writeSerializable(statusUpdates == null ? null : new ArrayList<>(statusUpdates));
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<RequestView> CREATOR = new Creator<RequestView>() {
        @Override
        public RequestView createFromParcel(Parcel in) {
            return new RequestView(in);
        }

        @Override
        public RequestView[] newArray(int size) {
            // Returns an array of nulls of the requested size, to be filled by the caller.
            return new RequestView[size];
        }
    };

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getZipcode() {
        return zipcode;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getUser() {
        return user;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public boolean isUserRequest() {
        return isUserRequest;
    }

    public boolean isUserFlagged() {
        return isUserFlagged;
    }

    public boolean isUserFollowing() {
        return isUserFollowing;
    }

    public boolean isAllowCitizenClosure() {
        return allowCitizenClosure;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isAllowResidentsToMarkPrivate() {
        return allowResidentsToMarkPrivate;
    }

    public boolean isDisplayForeignId() {
        return displayForeignId;
    }

    public List<RequestViewAttachmentWrapper> getAttachments() {
        return attachments;
    }

    public List<RequestViewCustomFieldWrapper> getCustomFields() {
        return customFields;
    }

    /**
     * Creates and keeps an empty list on the first call when none was set, so callers never get
     * null and whatever they add is seen on later calls.
     */
    public ArrayList<RequestViewStatusUpdateWrapper> getStatusUpdates() {
        if (statusUpdates == null) statusUpdates = new ArrayList<>();
        return statusUpdates;
    }
}
