package g.main;

import org.json.JSONObject;

/**
 * Stand-in for the JS-bridge runtime of the SDK's web pages: shorthands for the usual replies.
 */
public final class BridgeResults {
    private BridgeResults() {
    }

    public static BridgeResponse success(JSONObject data) {
        return BridgeResponse.FACTORY.success(data, "success");
    }

    public static BridgeResponse failWithCode(String code) {
        return new BridgeResponse(false, null, null, code);
    }

    public static BridgeResponse failWithMessage(String msg) {
        return BridgeResponse.FACTORY.failure(msg, null);
    }
}
