/*
 * Checks which GameSdkConfig state resetUserInfo clears and which it keeps, and how an empty
 * unique id is handled.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ss.android.common.lib.AppLogNewUtils;

import g.main.SharedPrefsHelper;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {
    private Context context;

    @Before
    public void resetStaticState() throws Exception {
        context = RuntimeEnvironment.getApplication();
        SdkCoreData.getInstance().init(context, new SdkConfig());
        GameSdkConfig.resetUserInfo();
        // The cached adid and last unique id are set back to null by reflection, so the getters
        // fall back to reading preferences again.
        for (String name : new String[] {"adid", "lastUniqueId"}) {
            Field field = GameSdkConfig.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void sessionStateSurvivesWhatItShould() throws Exception {
        // With nothing cached and nothing stored, both getters give "".
        assertEquals("", GameSdkConfig.getAdid());
        assertEquals("", GameSdkConfig.getsUniqueIdLast());
        SharedPrefsHelper.putString("unique_id_last", "u0", context);
        SharedPrefsHelper.putString("adid", "a0", context);
        // A value that appears only in preferences is picked up by the getters.
        assertEquals("u0", GameSdkConfig.getsUniqueIdLast());
        assertEquals("a0", GameSdkConfig.getAdid());

        assertTrue(GameSdkConfig.setUniqueId("u1"));
        GameSdkConfig.setAdid("a1");
        GameSdkConfig.setsUserId(5L);
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setLoginWay("guest");
        GameSdkConfig.setsIsVerify(true);
        GameSdkConfig.setUserCreateTime("1700000000");
        GameSdkConfig.roleId = "role";
        GameSdkConfig.serverID = "s1";
        GameSdkConfig.setGMPatchVersion("p1");
        GameSdkConfig.setUiFlag(3);
        GameSdkConfig.setLoginId();
        String loginId = GameSdkConfig.getLoginId();

        // The asserts below show the split: session fields (unique id, user id, token, login way,
        // verify flag, creation time) are cleared, while the last unique id and adid stay in
        // memory and in preferences. Role, server, patch version, UI flag and login id are also
        // kept.
        GameSdkConfig.resetUserInfo();

        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals(0L, GameSdkConfig.getsUserId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertNull(GameSdkConfig.getLoginWay());
        assertFalse(GameSdkConfig.getsIsVerify());
        assertEquals("", GameSdkConfig.getUserCreateTime());
        assertEquals("u1", GameSdkConfig.getsUniqueIdLast());
        assertEquals("u1", SharedPrefsHelper.getString("unique_id_last", context, ""));
        assertEquals("a1", GameSdkConfig.getAdid());
        assertEquals("a1", SharedPrefsHelper.getString("adid", context, ""));
        assertEquals("role", GameSdkConfig.roleId);
        assertEquals("s1", GameSdkConfig.serverID);
        assertEquals("p1", GameSdkConfig.getGMPatchVersion());
        assertEquals(3, GameSdkConfig.getUiFlag());
        assertEquals(loginId, GameSdkConfig.getLoginId());
        // A new setLoginId call always makes an id different from the kept one.
        GameSdkConfig.setLoginId();
        assertNotEquals(loginId, GameSdkConfig.getLoginId());
    }

    @Test
    public void emptyUniqueIdIsStoredButNotKeptOrHandedToAnalytics() throws Exception {
        GameSdkConfig.setUniqueId("u1");
        // setUniqueId returns false for "" yet still stores it, and the last unique id stays u1.
        assertFalse(GameSdkConfig.setUniqueId(""));
        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals("u1", GameSdkConfig.getsUniqueIdLast());

        // The first log line under this tag must end with u1, which shows that the empty id never
        // reached analytics.
        AppLogNewUtils.onEventV3("login", new JSONObject());
        String line = ShadowLog.getLogsForTag(AppLogNewUtils.TAG).get(0).msg;
        assertTrue(line, line.endsWith("user_unique_id=u1"));
    }
}
