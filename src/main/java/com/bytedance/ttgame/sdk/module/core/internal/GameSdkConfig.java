/*
 * Holds process-wide SDK session and identity state in static fields reached through static
 * getters and setters. The adid and the last unique id are also written to shared preferences, and
 * their getters fall back to the stored copy when the in-memory field is null or empty.
 * setUniqueId records a non-empty id as both current and last, then calls IdManager.refresh.
 * resetUserInfo clears only the per-user fields and leaves the persisted entries and the role,
 * adid, login-id and UI values in place.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import g.main.IdManager;
import g.main.SharedPrefsHelper;

import java.util.UUID;

public class GameSdkConfig {
    private static String uniqueId = "";
    private static String accessToken = "";
    private static String adid = "";
    /**
     * Starts as null rather than "", so getsUniqueIdLast reads shared preferences until
     * saveLastUniqueId runs in this process.
     */
    private static String lastUniqueId;
    private static long userId = 0;
    private static String loginWay;


    /**
     * These role fields are public and written directly, with no setter; resetUserInfo does not
     * clear them.
     */
    public static String serverID = "";
    public static String roleId = "";
    public static String roleName = "";
    private static String userCreateTime = "";

    private static boolean isVerify = false;

    /**
     * SdkInfoBridgeApi reports GLOBAL_SDK_VERSION as gsdk_version in the i18n flavor, else SDK_VERSION.
     */
    public static final String SDK_VERSION = "2.6.0-alpha23";
    public static final String GLOBAL_SDK_VERSION = "2.6.0-alpha23";

    public static final int DOMESTIC_AID = 1781;

    public static final int OVERSEA_AID = 1782;

    public static final int DOMESTIC_SDK_APP_ID = 2292;

    public static final int OVERSEA_SDK_APP_ID = 2293;

    private static String gmPatchVersion = "";

    private static String loginId = "";

    private static int uiFlag;

    /**
     * Returns true only for a non-empty id. A null or empty id is still stored as the current id,
     * but it neither overwrites the saved last id nor refreshes IdManager, so after
     * setUniqueId("") getsUniqueIdLast still returns the previous id.
     */
    public static boolean setUniqueId(String uniqueId) {
        if (!TextUtils.isEmpty(uniqueId)) {
            GameSdkConfig.uniqueId = uniqueId;
            saveLastUniqueId(uniqueId);
            IdManager.refresh();
            return true;
        }
        GameSdkConfig.uniqueId = uniqueId;
        return false;
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        GameSdkConfig.accessToken = accessToken;
    }

    public static void setAdid(String adid) {
        GameSdkConfig.adid = adid;
        // Writes through to shared preferences under "adid", so getAdid can still return the value
        // after the static field has been reset, for example by a process restart.
        SharedPrefsHelper.putString("adid", adid, SdkCoreData.getInstance().getAppContext());
    }

    /**
     * A non-empty in-memory value wins. Otherwise the stored "adid" entry is read, with a default
     * of "". The stored value is not cached back into the field, so every such call reads
     * preferences again.
     */
    public static String getAdid() {
        if (!StringUtil.isNullOrEmpty(GameSdkConfig.adid)) {
            return GameSdkConfig.adid;
        }
        return SharedPrefsHelper.getString("adid", SdkCoreData.getInstance().getAppContext(), "");
    }

    /**
     * Same fallback as getAdid, using the "unique_id_last" entry.
     */
    public static String getsUniqueIdLast() {
        if (!StringUtil.isNullOrEmpty(GameSdkConfig.lastUniqueId)) {
            return GameSdkConfig.lastUniqueId;
        }
        return SharedPrefsHelper.getString("unique_id_last", SdkCoreData.getInstance().getAppContext(), "");
    }

    private static void saveLastUniqueId(String uniqueId) {
        GameSdkConfig.lastUniqueId = uniqueId;
        SharedPrefsHelper.putString("unique_id_last", uniqueId, SdkCoreData.getInstance().getAppContext());
    }

    public static long getsUserId() {
        return userId;
    }

    public static void setsUserId(long userId) {
        GameSdkConfig.userId = userId;
    }

    public static String getLoginWay() {
        return loginWay;
    }

    public static void setLoginWay(String loginWay) {
        GameSdkConfig.loginWay = loginWay;
    }

    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String userCreateTime) {
        GameSdkConfig.userCreateTime = userCreateTime;
    }

    public static boolean getsIsVerify() {
        return isVerify;
    }

    public static void setsIsVerify(boolean isVerify) {
        GameSdkConfig.isVerify = isVerify;
    }

    public static void setGMPatchVersion(String version) {
        gmPatchVersion = version;
    }

    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }

    public static String getLoginId() {
        return loginId;
    }

    /**
     * Takes no argument. Each call replaces loginId with a new random UUID string, and getLoginId
     * returns "" until the first call.
     */
    public static void setLoginId() {
        loginId = UUID.randomUUID().toString();
    }

    public static int getUiFlag() {
        return uiFlag;
    }

    public static void setUiFlag(int uiFlag) {
        GameSdkConfig.uiFlag = uiFlag;
    }

    /**
     * Clears only the user-bound fields. lastUniqueId, both preference entries, the role and
     * server fields, adid, loginId, gmPatchVersion and uiFlag all keep their values. loginWay goes
     * back to null, while the other strings become "".
     */
    public static void resetUserInfo() {
        uniqueId = "";
        userId = 0;
        accessToken = "";
        loginWay = null;
        isVerify = false;
        userCreateTime = "";
    }
}
