package bundle.android.network.mobileapi.models;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of sessions/login and sessions/fb_login. JSON: {"api_key": "...", "email": "..."}
 */
public class Session {

    /**
     * Needed because this client's default Gson matches field names exactly, not in snake_case.
     */
    @SerializedName("api_key")
    private String apiKey;
    private String email;

    public String getApiKey() {
        return apiKey;
    }

    public String getEmail() {
        return email;
    }
}
