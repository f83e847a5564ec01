/*
 * Mutable holder of the signed-in user's profile. Model.userInfo starts as a fresh instance, so
 * every string getter returns null until a profile is copied in through the setters.
 */
package bundle.android.model.vo;

/**
 * The signed-in user's profile as last read from user_view.
 */
public class UserVO {

    private String email;
    private String userName;
    private String image;
    private String firstName;
    private String lastName;
    private String homeAddress;
    private String workAddress;
    private String phone;
    private String timezone;
    /**
     * Primitive ints, so an unset count is 0 rather than null, while the string fields above stay
     * null until set.
     */
    private int submittedCount;
    private int commentedCount;
    private int followedCount;

    /**
     * Null until a profile has been copied in, like every string getter here.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setSubmittedCount(int submittedCount) {
        this.submittedCount = submittedCount;
    }

    public void setCommentedCount(int commentedCount) {
        this.commentedCount = commentedCount;
    }

    public void setFollowedCount(int followedCount) {
        this.followedCount = followedCount;
    }
}
