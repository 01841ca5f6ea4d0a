/*
 * Makes and keeps per-install ids in SharedPrefsHelper's preferences. SdkCoreData.init must have
 * run first, or the null context makes the call fail.
 */
package g.main;

import android.content.Context;

import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import java.util.UUID;

/**
 * Device and install ids: each made at random on first use and kept in the app's preferences.
 */
public final class DeviceInfoHelper {
    private DeviceInfoHelper() {
    }

    public static String getDeviceId() {
        return keptId("device_id");
    }

    public static String getInstallId() {
        return keptId("install_id");
    }

    /**
     * Synchronized so that two first calls can't both see no id and store two different ones.
     * apply() updates the in-memory preferences at once, so the next call reads the same id. The
     * stored empty string stands for "not yet made".
     */
    private static synchronized String keptId(String key) {
        Context context = SdkCoreData.getInstance().getAppContext();
        String id = SharedPrefsHelper.getString(key, context, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SharedPrefsHelper.putString(key, id, context);
        }
        return id;
    }
}
