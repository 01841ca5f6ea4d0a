/*
 * Reads the app's versionName from the package manager.
 */
package g.main;

import android.content.Context;

public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /**
     * The package's versionName, or null when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
