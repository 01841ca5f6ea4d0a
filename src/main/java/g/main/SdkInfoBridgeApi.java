/*
 * Exposes SDK information and a few SDK services to bridge callers as synchronous methods
 * registered by @BridgeMethod name. getAppInfo checks the request with PrivilegeChecker, then
 * builds a JSON object of device, locale, channel, identity and screen fields through
 * fillCommonInfo, which reads GameSdkConfig, SdkCoreData, DeviceInfoHelper and UserServices.
 * sendLogV3 forwards an event to AppLogNewUtils. registerExperiments and getExperimentValue
 * delegate to IABTestService, trackHeader delegates to ISecureService, and each wraps its result
 * in a JSON bridge response.
 */
package g.main;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.framework.module.spi.ServiceManager;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相关信息的api
 */
public class SdkInfoBridgeApi extends BaseBridgeApi {

    private static final String TAG = SdkInfoBridgeApi.class.getSimpleName();

    protected SdkInfoBridgeApi(@NotNull BridgeContext context) {
        super(context);
    }

    /**
     * Uses BridgeDefaults.DEFAULT_CONTEXT, so callers need no context of their own.
     */
    public SdkInfoBridgeApi() {
        this(BridgeDefaults.DEFAULT_CONTEXT);
    }

    /**
     * 获取主应用的app信息
     */
    @BridgeMethod(value = "getAppInfo", type = "SYNC", access = "public")
    public @NotNull
    BridgeResponse getAppInfo(@InjectedArg BridgeRequest bridgeRequest) {

        // An unprivileged request gets the "noPrivilege" failure code before any device or user
        // data is gathered.
        if (!PrivilegeChecker.checkPrivilege(bridgeRequest)) {
            return BridgeResults.failWithCode("noPrivilege");
        }

        final JSONObject retAppInfo = new JSONObject();
        try {
            // The request's activity serves as the Context for the status-bar and concave-screen
            // fields.
            fillCommonInfo(bridgeRequest, retAppInfo, PrivilegeChecker.checkPrivilege(bridgeRequest), bridgeRequest.getActivity());
            return BridgeResults.success(retAppInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return BridgeResults.failWithMessage("get app info error");
        }
    }

    /**
     * 埋点上传
     * logV3
     */
    @BridgeMethod(value = "sendLogV3", type = "SYNC")
    public BridgeResponse sendLogV3(@InjectedArg BridgeRequest bridgeRequest, @Param(value = "__all_params__") JSONObject jsonObject) {
        JSONObject data = new JSONObject();
        try {
            // A code of 1 means trackEvent had an activity. trackEvent also returns true when
            // params are empty or fail to parse, so 1 alone does not show that an event was sent.
            boolean result = trackEvent(bridgeRequest.getActivity(), jsonObject);
            if (result) {
                data.put("code", 1);
            } else {
                data.put("code", 0);
            }
        } catch (Exception e) {
            // The failure response carries the data object as it stood when the exception was
            // thrown.
            return BridgeResponse.FACTORY.failure("error", data);
        }
        return BridgeResponse.FACTORY.success(data, "success");
    }

    @BridgeMethod(value = "registerExperiments", type = "SYNC")
    public BridgeResponse registerExperiments(@Param("key") String key,
                                              @Param("owner") String owner,
                                              @Param("desc") String desc,
                                              @Param("defaultValue") Object defaultValue){
        // Only a String default becomes the variant. A default of 3, true or a JSON object is
        // registered with the variant "".
        String variant = "";
        if(defaultValue instanceof String){
            variant = (String) defaultValue;
        }
        // The service takes its arguments in the order key, desc, owner, variant, which differs
        // from the bridge parameter order.
        ServiceManager.get().getService(IABTestService.class).registerExperiment(key, desc, owner, variant);
        return BridgeResults.success(new JSONObject());
    }

    @BridgeMethod(value = "getExperimentValue", type = "SYNC")
    public BridgeResponse getExperimentValue(@Param("key") String key, @Param("exposure") String exposure){
        IABTestService abTestService = ServiceManager.get().getService(IABTestService.class);
        // If the service returns null, JSONObject.put removes the key, so "result" is then absent
        // from the response instead of holding null.
        String value = abTestService.getExperimentValue(key);
        JSONObject ret = new JSONObject();
        try {
            ret.put("result", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BridgeResults.success(ret);
    }

    @BridgeMethod(value = "trackHeader", type = "SYNC")
    public BridgeResponse trackHeader(){
        ISecureService secureService = ServiceManager.get().getService(ISecureService.class);
        // The header string from ISecureService is returned under "data"; a null value leaves
        // "data" absent, as with getExperimentValue.
        String headerValue = secureService.getSecureHeaders();
        JSONObject result = new JSONObject();
        try {
            result.put("data", headerValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BridgeResults.success(result);
    }

    protected void fillCommonInfo(BridgeRequest bridgeRequest, final JSONObject jsonObject, boolean fullInfo, Context context)
            throws Exception {
        // Failures inside this block are swallowed, so the OS, locale, model or channel fields may
        // be missing while the rest are still filled. The puts after this block are outside the
        // try, and their exceptions go to the caller.
        try {
            String version = Build.VERSION.RELEASE;
            // Caps the OS release at 10 characters: "12.0.1-custom-build" becomes "12.0.1-cus".
            if (version != null && version.length() > 10) {
                version = version.substring(0, 10);
            }
            jsonObject.put("os_version", version);
            // Joins language and country with a dash, e.g. "en-US". An empty country gives "en-".
            jsonObject.put("sdk_language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
            jsonObject.put("app_region", Locale.getDefault().getCountry());
            jsonObject.put("device_type", Build.MODEL);

            // The channel is added only when the request has an activity. The PangoLink channel
            // comes first; then "bsdk" if there is no config; then config.channel when
            // channel_data is null; otherwise channel_data.
            if (bridgeRequest != null && bridgeRequest.getActivity() != null) {
                String channelName = AppLogContext.getInstance().getPangoLinkChannel(bridgeRequest.getActivity());
                if (TextUtils.isEmpty(channelName)) {
                    if (SdkCoreData.getInstance().getConfig() == null) {
                        channelName = "bsdk";
                    } else if (SdkCoreData.getInstance().getConfig().channel_data == null) {
                        channelName = SdkCoreData.getInstance().getConfig().channel;
                    } else {
                        channelName = SdkCoreData.getInstance().getConfig().channel_data;
                    }
                }
                jsonObject.put("channel", channelName);
            }
        } catch (Exception e) {

        }

        jsonObject.put("platform", "0");
        jsonObject.put("install_id", DeviceInfoHelper.getInstallId());
        // The current time in milliseconds, as a string, so two calls in the same millisecond get
        // the same req_id.
        jsonObject.put("req_id", String.valueOf(System.currentTimeMillis()));
        // open_id and openudid both carry GameSdkConfig's unique id, which is "" before
        // setUniqueId and after resetUserInfo.
        jsonObject.put("open_id", GameSdkConfig.getUniqueId());
        jsonObject.put("openudid", GameSdkConfig.getUniqueId());
        jsonObject.put("version_name", AppInfoUtils.getVersionName(SdkCoreData.getInstance().getAppContext()));
        jsonObject.put("language", Locale.getDefault().getLanguage());
        jsonObject.put("device_id", DeviceInfoHelper.getDeviceId());
        jsonObject.put("iid", DeviceInfoHelper.getInstallId());
        jsonObject.put("device_platform", "android");
        jsonObject.put("access_token", GameSdkConfig.getAccessToken());
        if (FlavorUtilKt.isI18nFlavor()) {
            jsonObject.put("gsdk_version", GameSdkConfig.GLOBAL_SDK_VERSION);
        } else {
            jsonObject.put("gsdk_version", GameSdkConfig.SDK_VERSION);
        }

        // channel_op and aid are present only when SdkCoreData holds a config.
        if(SdkCoreData.getInstance().getConfig() != null) {
            jsonObject.put("channel_op", SdkCoreData.getInstance().getConfig().getChannelOp());
        }

        if (SdkCoreData.getInstance().getConfig() != null) {
            jsonObject.put("aid", SdkCoreData.getInstance().getConfig().appId);
        }

        // 上报user_id和user_type
        UserInfo currentUser = UserServices.INSTANCE.getCurrentUser();

        // userid_b and user_type are omitted when there is no current user.
        if (currentUser != null) {
            jsonObject.put("userid_b", currentUser.getUserId());
            jsonObject.put("user_type", currentUser.getUserType());
        }

        // The status bar height is cast to int, which drops any fractional part.
        jsonObject.put("status_bar_height", (int) ScreenUtils.getStatusBarHeight(context));
        jsonObject.put("is_concave_screen", ScreenUtils.isConcaveScreen(context));

    }

    /**
     * Returns false only when there is no context. Otherwise it returns true, whether or not an
     * event was sent.
     */
    private boolean trackEvent(Context context, JSONObject jsonObject) {
        if (context == null) {
            return false;
        }
        // optString yields "" for a missing "event", so an event without a name can still be sent.
        String eventName = jsonObject.optString("event");
        String params = jsonObject.optString("params");
        // The "params" string must parse as a JSON object. When it is empty no event is sent, and
        // a parse or send error is only printed.
        if (!TextUtils.isEmpty(params)) {
            try {
                AppLogNewUtils.onEventV3(eventName, new JSONObject(params));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
