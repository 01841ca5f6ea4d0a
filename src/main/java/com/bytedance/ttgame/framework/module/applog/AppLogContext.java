/*
 * Reads the deep-link channel from the intent that opened an activity; the single shared instance
 * holds no state.
 */
package com.bytedance.ttgame.framework.module.applog;

import android.app.Activity;
import android.net.Uri;

public class AppLogContext {
    private static final AppLogContext INSTANCE = new AppLogContext();

    public static AppLogContext getInstance() {
        return INSTANCE;
    }

    /**
     * The "channel" query parameter of the link that opened the activity, or null.
     */
    public String getPangoLinkChannel(Activity activity) {
        // The activity must be non-null; an intent without data, such as one opened from a
        // launcher, gives null here. For example, a link ending in landing?channel=spring_campaign
        // gives spring_campaign.
        Uri link = activity.getIntent() == null ? null : activity.getIntent().getData();
        return link == null ? null : link.getQueryParameter("channel");
    }
}
