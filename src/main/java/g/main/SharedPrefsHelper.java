/*
 * Reads and writes strings in a single private preferences file shared by all callers.
 */
package g.main;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsHelper {
    private static final String PREFS_NAME = "gsdk_prefs";

    private SharedPrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value, Context context) {
        // apply() makes the value visible to readers at once and writes it to disk in the
        // background, so no result or failure is reported.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(String key, Context context, String defaultValue) {
        // The context must be non-null; a missing key gives defaultValue.
        return prefs(context).getString(key, defaultValue);
    }
}
