/*
 * Tests each bridge method of SdkInfoBridgeApi against a real core config, session and activity
 * under Robolectric, reading replies through toJSON as a page would.
 */
package g.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkInfoBridgeApiTest {
    /**
     * Built from BASE_URL so that PrivilegeChecker accepts it.
     */
    private static final String TRUSTED_PAGE = ModuleBuildConfig.BASE_URL + "pages/info";

    private final SdkInfoBridgeApi api = new SdkInfoBridgeApi();
    private SdkConfig config;

    @Before
    public void startSdk() {
        // A fresh config for each test, with every channel source set, so the fallback test can
        // remove them one at a time. The user is reset because GameSdkConfig's static state
        // outlives a test.
        config = new SdkConfig();
        config.appId = "1782";
        config.channel = "store";
        config.channel_data = "store_data";
        config.channelOp = "op";
        SdkCoreData.getInstance().init(RuntimeEnvironment.getApplication(), config);
        GameSdkConfig.resetUserInfo();
    }

    private static Activity openedBy(String link) {
        // A null link gives an intent without data, so no link channel can be read.
        Intent intent = link == null ? new Intent() : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(Activity.class, intent).setup().get();
    }

    private JSONObject appInfo(Activity activity, String pageUrl) {
        return api.getAppInfo(new BridgeRequest(activity, pageUrl)).toJSON();
    }

    @Test
    public void getAppInfoGivesTheInfoOfTheLoggedInUser() throws Exception {
        GameSdkConfig.setsUserId(42L);
        GameSdkConfig.setLoginWay("guest");
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setUniqueId("u42");
        Activity activity = openedBy("https://link.example/open?channel=promo");

        // The link channel promo wins over the config's channel values.
        JSONObject reply = appInfo(activity, TRUSTED_PAGE);

        assertTrue(reply.getBoolean("success"));
        JSONObject data = reply.getJSONObject("data");
        assertEquals("promo", data.getString("channel"));
        assertEquals("0", data.getString("platform"));
        // Two keys carry the install id, and both open_id and openudid carry the unique id set
        // above.
        assertEquals(data.getString("iid"), data.getString("install_id"));
        assertFalse(data.getString("device_id").isEmpty());
        assertEquals("u42", data.getString("open_id"));
        assertEquals("u42", data.getString("openudid"));
        assertEquals("2.6.0-alpha23", data.getString("version_name"));
        assertEquals("token", data.getString("access_token"));
        assertEquals("op", data.getString("channel_op"));
        assertEquals("1782", data.getString("aid"));
        assertEquals(42L, data.getLong("userid_b"));
        assertEquals("guest", data.getString("user_type"));
        // Robolectric's resources define a status bar height, and its window reports no cutout.
        assertTrue(data.getInt("status_bar_height") > 0);
        assertFalse(data.getBoolean("is_concave_screen"));
        // The ids are kept in preferences, so a second call gives the same ones.
        JSONObject again = appInfo(activity, TRUSTED_PAGE).getJSONObject("data");
        assertEquals(data.getString("device_id"), again.getString("device_id"));
        assertEquals(data.getString("install_id"), again.getString("install_id"));

        GameSdkConfig.resetUserInfo();
        // After the reset, user id 0 means no current user, so the user fields are left out.
        assertFalse(appInfo(activity, TRUSTED_PAGE).getJSONObject("data").has("userid_b"));
    }

    @Test
    public void onlyTheSdksOwnPagesHavePrivilege() throws Exception {
        Activity activity = openedBy(null);
        for (String page : new String[] {"https://other.example/pages/info", null}) {
            // Both a foreign host and a null URL fail the privilege check.
            JSONObject reply = appInfo(activity, page);
            assertFalse(reply.getBoolean("success"));
            assertEquals("noPrivilege", reply.getString("code"));
            // org.json's put with a null value removes the key, so a failure built with null data
            // has no data key at all.
            assertFalse(reply.has("data"));
        }
    }

    @Test
    public void channelFallsBackToChannelDataThenChannelThenBsdk() throws Exception {
        Activity activity = openedBy("https://link.example/open?campaign=1");
        // The link has no channel parameter, so the order is tried: channel_data, then channel,
        // then bsdk.
        assertEquals("store_data", appInfo(activity, TRUSTED_PAGE).getJSONObject("data").getString("channel"));
        // Changing the config object is enough, because SdkCoreData holds it by reference.
        config.channel_data = null;
        assertEquals("store", appInfo(activity, TRUSTED_PAGE).getJSONObject("data").getString("channel"));
        SdkCoreData.getInstance().init(RuntimeEnvironment.getApplication(), null);
        JSONObject data = appInfo(activity, TRUSTED_PAGE).getJSONObject("data");
        assertEquals("bsdk", data.getString("channel"));
        // Without a config there is no app id either, so aid is left out.
        assertFalse(data.has("aid"));
    }

    @Test
    public void requestWithoutActivityGetsAllButTheChannel() throws Exception {
        // With no activity there is no link to read, so the channel is left out; screen values
        // fall back to 0 and false.
        JSONObject reply = appInfo(null, TRUSTED_PAGE);
        assertTrue(reply.getBoolean("success"));
        JSONObject data = reply.getJSONObject("data");
        assertFalse(data.has("channel"));
        assertEquals("android", data.getString("device_platform"));
        assertEquals(0, data.getInt("status_bar_height"));
        assertFalse(data.getBoolean("is_concave_screen"));
    }

    private static List<ShadowLog.LogItem> events() {
        return ShadowLog.getLogsForTag(AppLogNewUtils.TAG);
    }

    private JSONObject sendLog(Activity activity, String params) throws Exception {
        JSONObject all = new JSONObject().put("event", "level_up").put("params", params);
        return api.sendLogV3(new BridgeRequest(activity, TRUSTED_PAGE), all).toJSON();
    }

    @Test
    public void sendLogV3SendsThePagesEventWithTheUsersId() throws Exception {
        GameSdkConfig.setUniqueId("u7");
        // A reply code of 1 means the event was sent; exactly one analytics line must carry the
        // event name, its params and the unique id u7.
        JSONObject reply = sendLog(openedBy(null), "{\"level\":3}");

        assertTrue(reply.getBoolean("success"));
        assertEquals(1, reply.getJSONObject("data").getInt("code"));
        assertEquals(1, events().size());
        String line = events().get(0).msg;
        assertTrue(line, line.contains("level_up") && line.contains("{\"level\":3}") && line.contains("u7"));
    }

    @Test
    public void sendLogV3WithoutActivityOrWithBadParamsSendsNothing() throws Exception {
        // Without an activity the call still succeeds but returns code 0 and sends nothing.
        JSONObject noActivity = sendLog(null, "{\"level\":3}");
        assertTrue(noActivity.getBoolean("success"));
        assertEquals(0, noActivity.getJSONObject("data").getInt("code"));

        // Params that are not JSON still give code 1, so the code alone doesn't prove an event was
        // sent; the empty log below shows that neither call sent one.
        JSONObject badParams = sendLog(openedBy(null), "not json");
        assertTrue(badParams.getBoolean("success"));
        assertEquals(1, badParams.getJSONObject("data").getInt("code"));
        assertTrue(events().isEmpty());
    }

    @Test
    public void registeredExperimentGivesItsDefaultValue() throws Exception {
        api.registerExperiments("button_color", "owner", "desc", "blue");
        // No experiment server gives a value here, so the registered default comes back as the
        // result.
        JSONObject reply = api.getExperimentValue("button_color", "true").toJSON();
        assertTrue(reply.getBoolean("success"));
        assertEquals("blue", reply.getJSONObject("data").getString("result"));
    }

    @Test
    public void nonStringDefaultIsEmptyAndUnknownKeyHasNoResult() throws Exception {
        api.registerExperiments("max_level", "owner", "desc", 10);
        // A non-string default is kept as "".
        assertEquals("", api.getExperimentValue("max_level", "true").toJSON().getJSONObject("data").getString("result"));
        JSONObject unknown = api.getExperimentValue("never_registered", "true").toJSON();
        assertTrue(unknown.getBoolean("success"));
        // An unknown key gives a null value, which org.json drops, so the reply has no result key.
        assertFalse(unknown.getJSONObject("data").has("result"));
    }

    @Test
    public void trackHeaderGivesTheSecureHeaders() throws Exception {
        JSONObject reply = api.trackHeader().toJSON();
        assertTrue(reply.getBoolean("success"));
        // The headers arrive as a JSON string nested under data.data; they must parse as an object
        // with at least one key.
        JSONObject headers = new JSONObject(reply.getJSONObject("data").getString("data"));
        assertTrue(headers.length() > 0);
    }
}
