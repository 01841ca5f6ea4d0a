/*
 * Decides whether a bridge call comes from a page allowed to get SDK data.
 */
package g.main;

import android.net.Uri;

public final class PrivilegeChecker {
    private PrivilegeChecker() {
    }

    /**
     * Only the SDK's own pages, those on the host of ModuleBuildConfig.BASE_URL, have privilege.
     */
    public static boolean checkPrivilege(BridgeRequest request) {
        if (request == null || request.getUrl() == null) {
            return false;
        }
        String host = Uri.parse(request.getUrl()).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(ModuleBuildConfig.BASE_URL).getHost());
    }
}
