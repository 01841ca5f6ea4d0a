/*
 * Screen facts for pages: the height of the status bar and whether the display has a cutout.
 */
package g.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowInsets;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * The system's status bar height in pixels; 0 without a context.
     */
    public static float getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        // getIdentifier gives 0 when the system defines no such dimension, and that is mapped to a
        // height of 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getDimension converts the resource to pixels for this device's density.
        return id == 0 ? 0 : resources.getDimension(id);
    }

    /**
     * True when the activity's window reports a display cutout.
     */
    public static boolean isConcaveScreen(Context context) {
        // Any non-activity context, or an activity without a window, counts as having no cutout.
        if (!(context instanceof Activity) || ((Activity) context).getWindow() == null) {
            return false;
        }
        // getRootWindowInsets is null until the decor view is attached, so this check is only
        // meaningful after the activity has been set up.
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
