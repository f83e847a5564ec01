/*
 * Immutable carrier for the results of the user calls, with one type value per outcome. Each
 * public constructor fills at most one of the two extras, a message or the end-of-list flag, never
 * both; the one left out is null or false.
 */
package bundle.android.model.events;

/**
 * Outcome of a user call, with the server's message where there is one; list events also tell
 * whether the last page has been reached.
 */
public class UserProfileEvent {

    public enum Type {
        USER_PROFILE_SUCCESS, USER_PROFILE_FAILED,
        USER_LOGIN_SUCCESS, USER_LOGIN_FAILED,
        USER_REGISTER_SUCCESS, USER_REGISTER_FAILED,
        USER_UPDATE_SUCCESS, USER_UPDATE_FAILED,
        USER_UPDATE_PW_SUCCESS, USER_UPDATE_PW_FAILED,
        USER_RESET_PW_SUCCESS, USER_RESET_PW_FAILED,
        USER_DELETE_SUCCESS, USER_DELETE_FAILED,
        USER_GET_VERIFICATION_SUCCESS, USER_GET_VERIFICATION_FAILED,
        USER_SEND_VERIFICATION_EMAIL_SUCCESS, USER_SEND_VERIFICATION_EMAIL_FAILED,
        /**
         * Unlike the success and failure pairs above, these values have no paired failure value.
         */
        USER_REQUEST_TYPES,
        USER_ACTIVITY_SUCCESS, USER_ACTIVITY_FAILED,
        USER_FOLLOWED_REQUESTS, USER_COMMENTED_REQUESTS,
        USER_DRAFT_SUCCESS
    }

    private final Type type;
    private final String message;
    private final boolean reachedEnd;

    public UserProfileEvent(Type type) {
        this(type, null, false);
    }

    public UserProfileEvent(Type type, String message) {
        this(type, message, false);
    }

    /**
     * For paged lists: true once the last page has been reached, with the message left null.
     */
    public UserProfileEvent(Type type, boolean reachedEnd) {
        this(type, null, reachedEnd);
    }

    private UserProfileEvent(Type type, String message, boolean reachedEnd) {
        this.type = type;
        this.message = message;
        this.reachedEnd = reachedEnd;
    }

    public Type getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    /**
     * False for every event built with the message form or the type-only form.
     */
    public boolean hasReachedEnd() {
        return reachedEnd;
    }
}
