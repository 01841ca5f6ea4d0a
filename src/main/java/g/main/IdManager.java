/*
 * Pushes the current session's unique id to the analytics client.
 */
package g.main;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.ss.android.common.lib.AppLogNewUtils;

public final class IdManager {
    private IdManager() {
    }

    /**
     * Hands the current unique id to the analytics SDK, so later events carry it.
     */
    public static void refresh() {
        // Call this after the unique id changes, or later events keep carrying the old one.
        AppLogNewUtils.setUserUniqueId(GameSdkConfig.getUniqueId());
    }
}
