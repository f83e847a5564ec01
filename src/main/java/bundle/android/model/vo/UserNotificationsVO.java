/*
 * Holds one group of notification switches, all false until set; Model keeps one fresh instance
 * for push settings and one for e-mail settings.
 */
package bundle.android.model.vo;

/**
 * One group (push or e-mail) of the user's notification settings.
 */
public class UserNotificationsVO {

    /**
     * Plain booleans, whereas UserView.Settings carries the same three settings as ints of 1 or 0.
     */
    private boolean requestsAllChanges;
    private boolean requestsOnlyCompleted;
    private boolean requestsComments;

    public boolean isRequestsAllChanges() {
        return requestsAllChanges;
    }

    public void setRequestsAllChanges(boolean requestsAllChanges) {
        this.requestsAllChanges = requestsAllChanges;
    }

    public boolean isRequestsOnlyCompleted() {
        return requestsOnlyCompleted;
    }

    public void setRequestsOnlyCompleted(boolean requestsOnlyCompleted) {
        this.requestsOnlyCompleted = requestsOnlyCompleted;
    }

    public boolean isRequestsComments() {
        return requestsComments;
    }

    public void setRequestsComments(boolean requestsComments) {
        this.requestsComments = requestsComments;
    }
}
