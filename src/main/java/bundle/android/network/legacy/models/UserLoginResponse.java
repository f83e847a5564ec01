package bundle.android.network.legacy.models;

/**
 * Answer of user_login / user_register. JSON: {"response": {"status": {...}, "api_key": "..."}}
 */
public class UserLoginResponse {

    public Status status;
    /**
     * Null when the answer has no api_key.
     */
    public String api_key;
}
