/*
 * Immutable snapshot of the logged-in user, taken when the object is built.
 */
package g.main;

public class UserInfo {
    private final long userId;
    private final String userType;

    public UserInfo(long userId, String userType) {
        this.userId = userId;
        this.userType = userType;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }
}
