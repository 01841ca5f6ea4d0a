/*
 * Tells whether this build is the i18n flavor; a null FLAVOR gives false.
 */
package com.bytedance.ttgame.framework.module.util;

import g.main.FrameworkBuildConfig;

public final class FlavorUtilKt {
    private FlavorUtilKt() {
    }

    public static boolean isI18nFlavor() {
        return "i18n".equals(FrameworkBuildConfig.FLAVOR);
    }
}
