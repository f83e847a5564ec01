/*
 * Request body for the Facebook login call; its fields are final and have no getters, so only JSON
 * serialization reads them.
 */
package bundle.android.model.facebook;

import com.google.gson.annotations.SerializedName;

/**
 * The Facebook account sent to sessions/fb_login.
 * JSON: {"fb_id": "...", "email": "...", "name": "...", "access_token": "..."}
 */
public class FbUser {

    /**
     * SerializedName sets the JSON keys fb_id and access_token; email and name use their field
     * names as keys.
     */
    @SerializedName("fb_id")
    private final String fbId;
    private final String email;
    private final String name;
    @SerializedName("access_token")
    private final String accessToken;

    public FbUser(String fbId, String email, String name, String accessToken) {
        this.fbId = fbId;
        this.email = email;
        this.name = name;
        this.accessToken = accessToken;
    }
}
