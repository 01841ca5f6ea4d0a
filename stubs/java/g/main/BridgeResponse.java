package g.main;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the JS-bridge runtime of the SDK's web pages: the reply to one call, which the
 * runtime hands back to the page as the JSON of toJSON().
 */
public class BridgeResponse {
    public static final Factory FACTORY = new Factory();

    private final boolean success;
    private final String msg;
    private final JSONObject data;
    private final String code;

    BridgeResponse(boolean success, String msg, JSONObject data, String code) {
        this.success = success;
        this.msg = msg;
        this.data = data;
        this.code = code;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("success", success);
            json.put("msg", msg);
            json.put("data", data);
            json.put("code", code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static class Factory {
        public BridgeResponse success(JSONObject data, String msg) {
            return new BridgeResponse(true, msg, data, null);
        }

        public BridgeResponse failure(String msg, JSONObject data) {
            return new BridgeResponse(false, msg, data, null);
        }
    }
}
