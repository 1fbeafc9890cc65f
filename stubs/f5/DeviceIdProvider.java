// Replacement for the unserved device-identifier provider (OAID/VAID) that DeviceUtil calls; this host has no such provider, so it has no ids.
package f5;

import android.content.Context;

public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    /** The OAID, or null when the device has no identifier provider. */
    public static String getOAID(Context context) {
        return null;
    }

    /** The VAID, or null when the device has no identifier provider. */
    public static String getVAID(Context context) {
        return null;
    }
}
