package g.main;

import android.app.Activity;

/**
 * Stand-in for the JS-bridge runtime of the SDK's web pages: one call from a page, with the
 * activity that shows the page (null when there is none) and the URL of the page that made it.
 */
public class BridgeRequest {
    private final Activity activity;
    private final String url;

    public BridgeRequest(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getUrl() {
        return url;
    }
}
