package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK, whose server can't be had here: each event is recorded as one
 * line in the Android log, with the user unique id it was last handed.
 */
public final class AppLogNewUtils {
    public static final String TAG = "AppLogNewUtils";

    private static volatile String userUniqueId;

    private AppLogNewUtils() {
    }

    public static void setUserUniqueId(String uniqueId) {
        userUniqueId = uniqueId;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "event=" + event + " params=" + params + " user_unique_id=" + userUniqueId);
    }
}
