/*
 * Static helpers for Android runtime permission checks, for reading system properties through the
 * getprop shell command, and for matching vendor and product id pairs against fixed sets.
 * setMainContext stores a process-wide context and a Handler bound to that context's main looper.
 * getMainContext, getMainHandler and isBluetoothPermissionGrantedForS read that shared state, so
 * setMainContext must run before them. Each named id check requires vid 10007 and compares the pid
 * against its own fixed set, while isContains searches the whole mPid table instead.
 */
package com.xiaomi.aivsbluetoothsdk.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    public static final int LOCATION_GPS_SETTING_REQUEST_CODE = 2;
    public static final int OPEN_PERMISSION_SETTING_REQUEST_CODE = 3;

    /**
     * Checked only on API level 31 and above, by isBluetoothPermissionGrantedForS.
     */
    public static final String[] BLUETOOTH_S_PERMISSIONS = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"};

    /**
     * Null until setMainContext runs; releaseMainContext clears its pending messages before
     * nulling it.
     */
    private static Handler mainHandler = null;

    /**
     * Searched as one flat set by isContains; most rows repeat the pid set of one isXxx check
     * below, and a pid may appear in more than one row.
     */
    private static int[][] mPid = {new int[]{20570, 20574}, new int[]{20533, 20539}, new int[]{20548, 20549}, new int[]{20579, 20580}, new int[]{20607, 20608}, new int[]{20609, 20610}, new int[]{20588, 20589, 20590, 20591, 20606}, new int[]{20579, 20586, 20597, 20587}, new int[]{20629}, new int[]{20616, 20617, 20618, 20619, 20620, 20621, 20636}, new int[]{20651, 20652, 20653}, new int[]{20637, 20638, 20655}, new int[]{20639, 20640, 20647}};

    /**
     * Shared process-wide and null until setMainContext, so getMainContext and
     * isBluetoothPermissionGrantedForS depend on that call.
     */
    private static Context mainContext = null;

    public static <T> T checkNotNull(T reference) {
        // Calling getClass on null throws NullPointerException with no message; otherwise the same
        // object is returned unchanged.
        reference.getClass();
        return reference;
    }

    public static boolean checkPermissions(Context context, String permission) {
        // Zero is PackageManager.PERMISSION_GRANTED; isNeedCheck returns true, so the context is
        // always queried.
        return !isNeedCheck() || context.checkSelfPermission(permission) == 0;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static boolean checkPermissions(Context context, String[] permissions) {
        if (!isNeedCheck()) {
            return true;
        }
        // Collects every denied permission and reports true only when none were denied; an empty
        // array yields true.
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != 0) {
                result.add(permission);
            }
        }
        return result.size() == 0;
    }

    public static void checkAllNotNull(Object... reference) {
        // The first null element throws NullPointerException through getClass; a null array also
        // throws when iterated.
        for (Object obj : reference) {
            obj.getClass();
        }
    }

    public static Context getMainContext() {
        return mainContext;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static String getProp(String property) {
        BufferedReader reader = null;
        try {
            try {
                // Returns the first line the command prints, which is null when it prints nothing;
                // any exception while starting it or reading returns null. The reader is closed in
                // finally on both paths.
                Process process = Runtime.getRuntime().exec("getprop " + property);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                return reader.readLine();
            } catch (Exception e) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return null;
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
            }
        }
    }

    public static boolean isBluetoothPermissionGrantedForS() {
        // Below API level 31 the check is skipped and access is reported as granted.
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        // Uses the stored context, so setMainContext must have run first; all three permissions
        // must be granted.
        return checkPermissions(getMainContext(), BLUETOOTH_S_PERMISSIONS);
    }

    public static boolean isConsiderAddrDiff(int vid, int pid) {
        // Example: vid 10007 with pid 20629 is true because 20629 sits in an mPid row; any other
        // vid gives false.
        return vid == 10007 && isContains(pid);
    }

    public static boolean isContains(int type) {
        // Returns on the first match; a value absent from every row returns false.
        for (int i = 0; i < mPid.length; i++) {
            for (int i2 : mPid[i]) {
                if (type == i2) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isDevUsingAdvV1V2(int vendorId, int productId) {
        // Short-circuits on the first matching check; for example (10007, 20629) stops at isN77S.
        return isN75(vendorId, productId) || isN76(vendorId, productId) || isN74(vendorId, productId) || isN77S(vendorId, productId) || isN79(vendorId, productId) || isO71(vendorId, productId) || isO76(vendorId, productId) || isO77(vendorId, productId);
    }

    public static boolean isK75S(int vid, int pid) {
        return vid == 10007 && (pid == 20570 || pid == 20574);
    }

    public static boolean isL71(int vid, int pid) {
        return vid == 10007 && (pid == 20533 || pid == 20539);
    }

    public static boolean isM75A(int vid, int pid) {
        return vid == 10007 && (pid == 20548 || pid == 20549);
    }

    public static boolean isM79(int vid, int pid) {
        return vid == 10007 && (pid == 20579 || pid == 20580);
    }

    public static boolean isMiui() {
        // True when getProp returns a non-empty value; a null result from getProp counts as empty.
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    public static boolean isN74(int vid, int pid) {
        return vid == 10007 && (pid == 20607 || pid == 20608);
    }

    public static boolean isN75(int vid, int pid) {
        return vid == 10007 && (pid == 20609 || pid == 20610);
    }

    public static boolean isN76(int vid, int pid) {
        return vid == 10007 && (pid == 20588 || pid == 20589 || pid == 20590 || pid == 20591 || pid == 20606);
    }

    public static boolean isN77(int vid, int pid) {
        return vid == 10007 && (pid == 20586 || pid == 20597 || pid == 20587);
    }

    public static boolean isN77S(int vid, int pid) {
        return vid == 10007 && pid == 20629;
    }

    public static boolean isN79(int vid, int pid) {
        return vid == 10007 && (pid == 20616 || pid == 20617 || pid == 20618 || pid == 20619 || pid == 20620 || pid == 20621 || pid == 20636);
    }

    private static boolean isNeedCheck() {
        // Returns true, so both checkPermissions overloads always query the context.
        return true;
    }

    public static boolean isO71(int vid, int pid) {
        return vid == 10007 && (pid == 20651 || pid == 20652 || pid == 20653);
    }

    public static boolean isO76(int vid, int pid) {
        return vid == 10007 && (pid == 20637 || pid == 20638 || pid == 20655);
    }

    public static boolean isO77(int vid, int pid) {
        return vid == 10007 && (pid == 20639 || pid == 20640 || pid == 20647);
    }

    public static boolean isUnknownVidPid(int vid, int pid) {
        // Both ids equal to 0xFFFF.
        return vid == 65535 && pid == 65535;
    }

    public static void printID(int vid, int pid) {
        // Logs both ids in hex; for example vid 10007 prints as 0x2717.
        XLog.i("CommonUtil", ", vid:0x" + Integer.toHexString(vid) + ", pid:0x" + Integer.toHexString(pid));
    }

    private static void releaseMainContext() {
        XLog.i("CommonUtil", "releaseMainContext");
        Handler handler = mainHandler;
        if (handler != null) {
            // A null token removes every pending callback and message, so none run after the
            // handler is dropped.
            handler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (mainContext != null) {
            mainContext = null;
            System.gc();
        }
    }

    public static void setMainContext(Context context) {
        // checkNotNull throws before either field changes, so a null context leaves the earlier
        // state intact; a new Handler replaces any previous one without clearing that one's queue.
        mainContext = checkNotNull(context);
        mainHandler = new Handler(mainContext.getMainLooper());
    }

    @Override
    public void finalize() throws Throwable {
        // Collecting any CommonUtil instance clears the shared static context and handler for the
        // whole process.
        releaseMainContext();
        super.finalize();
    }
}
