/*
 * Builds the current user from GameSdkConfig's session on each call, through a single shared
 * instance.
 */
package g.main;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

public final class UserServices {
    public static final UserServices INSTANCE = new UserServices();

    private UserServices() {
    }

    /**
     * The logged-in user, or null while none is.
     */
    public UserInfo getCurrentUser() {
        // A user id of 0 means no one is logged in, which is the state after resetUserInfo.
        if (GameSdkConfig.getsUserId() == 0) {
            return null;
        }
        return new UserInfo(GameSdkConfig.getsUserId(), GameSdkConfig.getLoginWay());
    }
}
