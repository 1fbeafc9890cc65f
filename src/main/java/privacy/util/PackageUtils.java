/*
 * Reads the app's own version name from the package manager, returning an empty string when the
 * lookup throws.
 */
package privacy.util;

import android.content.Context;

public class PackageUtils {
    public static final String TAG = "Privacy_PackageUtils";

    public static String getVersionName(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        return version;
    }
}
