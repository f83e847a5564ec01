package bundle.android.network.mobileapi.models;

/**
 * Payload of sessions/is_verified_user and sessions/send_verification_email.
 * JSON: {"status": "true"|"false"|"sent"|...}
 */
public class StatusResponse {

    private String status;

    /**
     * A string, not a boolean: compare it with "true" rather than parsing it.
     */
    public String getStatus() {
        return status;
    }
}
