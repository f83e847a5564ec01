package bundle.android.network.legacy.models;

/**
 * Answer of user_view. JSON: {"response": {"status": {...}, "email", "username", "image", "firstname",
 * "lastname", "home_address", "work_address", "phone", "timezone", "request_count",
 * "request_commented_on_public_count", "follow_count", "email_settings": {...}, "push_settings": {...}}}
 */
public class UserView {

    public Status status;
    public String email;
    public String username;
    public String image;
    public String firstname;
    public String lastname;
    public String home_address;
    public String work_address;
    public String phone;
    public String timezone;
    /**
     * These counts read 0 when missing from the answer.
     */
    public int request_count;
    public int request_commented_on_public_count;
    public int follow_count;
    /**
     * Either group is null when the answer lacks it.
     */
    public Settings emailSettings;
    public Settings pushSettings;

    /**
     * One group of notification settings; each value is 1 (on) or 0 (off).
     * JSON: {"requests_all_changes": 1, "requests_only_completed": 0, "requests_comments": 1}
     */
    public static class Settings {
        /**
         * Ints, not booleans: 1 means on and 0 off, as in the JSON.
         */
        public int requests_all_changes;
        public int requests_only_completed;
        public int requests_comments;
    }
}
