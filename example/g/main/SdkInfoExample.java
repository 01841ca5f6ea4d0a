/*
 * Drives SdkInfoBridgeApi the way a host would, under Robolectric: it starts the SDK core with a
 * config, sets up a logged-in session in GameSdkConfig and opens an activity from a deep link. It
 * then calls each bridge method, using one request from a page on the BASE_URL host and one from
 * another host. Setup comes first so that getAppInfo has an app context, a config and a user to
 * report. Each reply is printed as a page would get it, followed by the analytics lines recorded
 * in the log.
 */
package g.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part: a game starts the SDK, logs a user in and opens a page from a link, and the
 * JS-bridge runtime calls each bridge method of SdkInfoBridgeApi. Run: mvn -q test -Dtest=SdkInfoExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkInfoExample {

    @Test
    public void run() throws Exception {
        SdkConfig config = new SdkConfig();
        config.appId = "1782";
        config.channel = "google_play";
        config.channelOp = "gsdk_op";
        // init keeps the application context that the device and install ids are stored through,
        // so it must run before getAppInfo.
        SdkCoreData.getInstance().init(RuntimeEnvironment.getApplication(), config);

        // A non-zero user id is what makes UserServices report a logged-in user; with 0 the reply
        // carries no user fields.
        GameSdkConfig.setsUserId(10001L);
        GameSdkConfig.setLoginWay("guest");
        GameSdkConfig.setAccessToken("token-10001");
        GameSdkConfig.setUniqueId("unique-10001");

        // The link's channel query parameter, spring_campaign here, is what getAppInfo reports as
        // the channel, in place of the config's channel.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(ModuleBuildConfig.BASE_URL + "landing?channel=spring_campaign"));
        // setup() takes the activity through create, start and resume, so it has a window for the
        // screen checks.
        Activity activity = Robolectric.buildActivity(Activity.class, link).setup().get();
        BridgeRequest trusted = new BridgeRequest(activity, ModuleBuildConfig.BASE_URL + "pages/info");
        // This page is on another host, so getAppInfo answers it with the noPrivilege code and no
        // data.
        BridgeRequest other = new BridgeRequest(activity, "https://other-site.example/pages/info");
        SdkInfoBridgeApi api = new SdkInfoBridgeApi();

        print("getAppInfo (trusted page)", api.getAppInfo(trusted));
        print("getAppInfo (other page)", api.getAppInfo(other));
        // The params value is a string holding JSON; if the string doesn't parse, sendLogV3 sends
        // nothing.
        JSONObject event = new JSONObject().put("event", "level_up").put("params", "{\"level\":3}");
        print("sendLogV3", api.sendLogV3(trusted, event));
        print("registerExperiments", api.registerExperiments("button_color", "growth", "Buy button colour", "blue"));
        print("getExperimentValue", api.getExperimentValue("button_color", "true"));
        print("trackHeader", api.trackHeader());

        System.out.println("analytics events sent:");
        // Each event sent to analytics shows up here as one log line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppLogNewUtils.TAG)) {
            System.out.println("  " + item.msg);
        }
    }

    private static void print(String call, BridgeResponse response) throws Exception {
        System.out.println(call + ": " + response.toJSON().toString(2));
    }
}
