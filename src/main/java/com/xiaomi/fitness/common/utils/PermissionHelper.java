/*
 * Checks and requests Android runtime permissions and reports each outcome to registered
 * callbacks. Static helpers test grant state for a context or for a grantResults array. An
 * instance holds the permissions plus a parallel secondaryPermissions array. A
 * requestPermissionsFrom call reports already-granted entries as true, asks the activity or
 * fragment for the rest and records the request code. The owner must forward its
 * onRequestPermissionsResult here, which matches that code and posts one callback per result to
 * the main thread.
 */
package com.xiaomi.fitness.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.xiaomi.fitness.common.concurrent.ExecutorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public final class PermissionHelper {
    public static final String RECORD_AUDIO_PERMISSION = "android.permission.RECORD_AUDIO";

    /**
     * An empty array returns true, since nothing fails the check.
     */
    public static boolean hasAllPermissions(@NonNull Context context, @NonNull String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only PERMISSION_DENIED counts as failure; an empty array counts as all granted.
     */
    public static boolean allGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPermissionDenied(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRationale(Fragment fragment, String[] permissions) {
        for (String permission : permissions) {
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public final Context context;
    public final String[] permissions;
    public final String[] secondaryPermissions;

    /**
     * Zero until a request is sent; onRequestPermissionsResult ignores results that carry any
     * other code.
     */
    public int requestCode;

    /**
     * Copy-on-write lets callbacks be added or removed while notifyCallbacks iterates.
     */
    public final List<PermissionCallback> callbacks = new CopyOnWriteArrayList<>();

    public PermissionHelper(@NonNull Context context,
                            String[] permissions,
                            @Nullable String[] secondaryPermissions) {
        // Throws NullPointerException at construction when UIUtils.getSafeContext yields null.
        this.context = Objects.requireNonNull(UIUtils.getSafeContext(context));
        this.permissions = permissions;
        this.secondaryPermissions = secondaryPermissions;
    }

    public void addCallback(@NonNull PermissionCallback callback) {
        callbacks.add(Objects.requireNonNull(callback));
    }

    public void removeCallback(PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callbacks.remove(callback);
    }

    @Nullable
    public final String getRationale(int index) {
        // Reads secondaryPermissions in step with permissions; a missing array or an index past
        // its end gives null.
        if (secondaryPermissions == null || secondaryPermissions.length <= index) {
            return null;
        }
        return secondaryPermissions[index];
    }

    public final void notifyCallbacks(String permission, boolean result) {
        for (PermissionCallback callback1 : callbacks) {
            if (callback1 == null) {
                continue;
            }
            callback1.onPermissionResult(this, permission, result);
        }
    }

    public final void notifyCallbacksOnMain(String permission, boolean result) {
        // Delivers through ExecutorHelper.postInMain, so callbacks run on the main thread
        // whichever thread reports the result.
        ExecutorHelper.postInMain(() -> notifyCallbacks(permission, result));
    }

    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Each index pairs permissions[i] with grantResults[i]; only PERMISSION_GRANTED is
        // reported as true.
        if (this.requestCode != requestCode) {
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            notifyCallbacksOnMain(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public boolean requestPermissionsFromActivity(@NonNull Activity activity, int requestCode) {
        Objects.requireNonNull(activity);
        List<String> needRequestList = new ArrayList<>();
        if (this.permissions != null) {
            for (int i = 0, n = this.permissions.length; i < n; i++) {
                String permission = this.permissions[i];
                String rationale = (this.secondaryPermissions != null && this.secondaryPermissions.length > i) ? this.secondaryPermissions[i] : null;
                // Granted entries are notified as true at once and kept out of the request; e.g.
                // with CAMERA granted and RECORD_AUDIO denied, CAMERA is notified and RECORD_AUDIO
                // is requested, followed by its secondary entry if that is non-empty.
                if (isPermissionDenied(this.context, permission)) {
                    needRequestList.add(permission);
                    if (!TextUtils.isEmpty(rationale)) {
                        needRequestList.add(rationale);
                    }
                } else {
                    notifyCallbacksOnMain(permission, true);
                }
            }
        }
        // An empty list means everything was already granted, so true returns with no prompt;
        // false means a system request is now pending.
        if (needRequestList.isEmpty()) {
            return true;
        }
        // Stored before the request is sent so the forwarded result can be matched.
        this.requestCode = requestCode;
        ActivityCompat.requestPermissions(activity, needRequestList.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * Same flow as requestPermissionsFromActivity, but reads secondary entries through
     * getRationale and asks the fragment, whose result callback must then be forwarded here.
     */
    public boolean requestPermissionsFromFragment(@NonNull Fragment fragment, int requestCode) {
        Objects.requireNonNull(fragment);
        List<String> needRequestList = new ArrayList<>();
        if (this.permissions != null) {
            for (int i = 0, n = this.permissions.length; i < n; i++) {
                String permission = this.permissions[i];
                String rationale = getRationale(i);
                if (isPermissionDenied(this.context, permission)) {
                    needRequestList.add(permission);
                    if (!TextUtils.isEmpty(rationale)) {
                        needRequestList.add(rationale);
                    }
                } else {
                    notifyCallbacksOnMain(permission, true);
                }
            }
        }
        if (needRequestList.isEmpty()) {
            return true;
        }
        this.requestCode = requestCode;
        fragment.requestPermissions(needRequestList.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * Called once per permission, with result true when granted; the helper is passed in so one
     * callback can tell several helpers apart.
     */
    public interface PermissionCallback {

        void onPermissionResult(@NonNull PermissionHelper helper,
                                @NonNull String permission,
                                boolean result);
    }
}
